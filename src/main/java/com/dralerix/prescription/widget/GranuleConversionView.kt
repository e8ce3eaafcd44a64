/*
 * Shows a granule amount either as an editable number with minus and add buttons or as plain text,
 * chosen by the read-only attribute at inflation. Title, initial number and that flag come from
 * the GranuleView attributes. setInputNumber writes one value to both the text view and the
 * editor, while getInputNumber and isEmptyOrZero read only the editor. The buttons step the editor
 * by 0.1 with BigDecimal, and a text-change hook deletes the last character whenever the text
 * breaks the allowed format.
 */
package com.dralerix.prescription.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dralerix.common.utils.XCommonUtil
import com.dralerix.prescription.R
import com.dralerix.xbaselib.ext.afterTextChange
import com.dralerix.xbaselib.ext.show
import kotlinx.android.synthetic.main.view_granule_conversion.view.*
import java.math.BigDecimal

/**
 * 颗粒转换
 */
class GranuleConversionView : LinearLayout {

    lateinit var mTypedAttrs: TypedArray

    var onTextChangedListener: ((String)->Unit)? = null


    /**
     * With no attribute set, title and number start empty and the read-only flag falls back to
     * false, so the editor is shown.
     */
    constructor(context: Context) : super(context) {
        initViews(context, null)
    }
    /**
     * Every constructor inflates the layout and attaches the listeners.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context, attrs)
    }

    /**
     * Inflation must come first: the synthetic view references used below resolve only once the
     * layout is attached to this view.
     */
    private fun initViews(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_granule_conversion, this, true)
        mTypedAttrs = context.obtainStyledAttributes(attrs, R.styleable.GranuleView)

        tvTitle.text = mTypedAttrs.getString(R.styleable.GranuleView_granuleTitle)
        tvNumber.text = mTypedAttrs.getString(R.styleable.GranuleView_granuleNumber)
        etNumber.setText(mTypedAttrs.getString(R.styleable.GranuleView_granuleNumber))

        //是否只读
        val readOnly = mTypedAttrs.getBoolean(R.styleable.GranuleView_granuleReadOnly, false)
        llInput.show(!readOnly)
        tvNumber.show(readOnly)

        initListener()
    }

    /**
     * Switches to display mode after construction; tvNumber keeps whatever setInputNumber or the
     * attribute last gave it, not text typed into the editor.
     */
    fun isReadOnly(){
        llInput.show(false)
        tvNumber.show(true)
    }

    fun setInputNumber(number: String){
        //校验1位小数点
        val text = XCommonUtil.getOneDigits(number)
        tvNumber.text = text
        etNumber.setText(text)
    }

    fun getInputNumber(): String {
        return etNumber.text.toString().trim()
    }

    fun isEmptyOrZero(): Boolean {
        if (etNumber.text.isEmpty()){
            return true
        }
        // The raw editor text is parsed, e.g. "0.0" gives true and "0.1" false.
        return etNumber.text.toString().toFloat() <= 0
    }

    private fun initListener() {
        ivMinus.setOnClickListener {
            // Clearing focus first runs the focus listener, so a trailing dot as in "5." is
            // removed before the value is read.
            etNumber.clearFocus()
            try {
                val input = etNumber.text.toString().trim()
                if (input.isNotEmpty()) {
                    val currentValue = BigDecimal(input)
                    // Values of 0.1 or less are left alone, so stepping down from 0.3 stops at
                    // 0.1.
                    if (currentValue.compareTo(BigDecimal("0.1")) <= 0) {
                        return@setOnClickListener
                    }
                    val newValue = currentValue.subtract(BigDecimal("0.1"))
                    // Setting the text runs the format hook below on the new value.
                    etNumber.setText(newValue.toString()) //设置新值
                }
            } catch (e: NumberFormatException) {
                //忽略无效数字
            }
        }
        ivAdd.setOnClickListener {
            etNumber.clearFocus()
            try {
                val input = etNumber.text.toString().trim()
                if (input.isNotEmpty()) {
                    val currentValue = BigDecimal(input) //把当前值转换为BigDecimal
                    // BigDecimal keeps exact tenths: 0.2 plus 0.1 gives "0.3", not a binary float
                    // approximation.
                    val newValue = currentValue.add(BigDecimal("0.1")) //增加0.1
                    etNumber.setText(newValue.toString()) //设置新值
                }
            } catch (e: NumberFormatException) {
                //忽略无效数字
            }
        }
        //限制输入格式：最多两位整数、一位小数，不能以0、00或.开头
        etNumber.afterTextChange { s, text ->

            if (text.indexOf("00") != 0 && text.indexOf(".") != 0 && !text.contains("..")) {
                // A leading zero must be followed by a dot: typing "05" trims back to "0".
                if (text.length > 1 && text.indexOf("0") == 0 && text[1] != '.') {
                    if (s != null) {
                        s.delete(text.length - 1, text.length)
                    }
                    return@afterTextChange
                }
                if (!text.contains(".") && text.length > 2) {
                    if (s != null) {
                        s.delete(text.length - 1, text.length)
                    }
                    return@afterTextChange
                }
                // A dot three places from the end means a second decimal was typed: "1.25" becomes
                // "1.2".
                if (text.contains(".") && text.indexOf(".") == text.length - 3) {
                    if (s != null) {
                        s.delete(text.length - 1, text.length)
                    }
                    return@afterTextChange
                }
                // Values strictly between 99 and 100, such as "99.5", are replaced by "99" with
                // the cursor after it.
                if (text.isNotEmpty() && text.toFloat() > 99 && text.toFloat() < 100) {
                    etNumber.setText("99")
                    etNumber.setSelection(2)
                }
            } else {
                // Text starting with "00" or "." or holding ".." loses its last character, e.g.
                // "." becomes empty.
                if (s != null) {
                    s.delete(text.length - 1, text.length)
                }
            }
        }

        //失去焦点时去掉末尾的小数点
        etNumber.setOnFocusChangeListener { view, hasFocus ->
            var text = etNumber.text.toString()
            // Only on losing focus: "12." becomes "12".
            if (!hasFocus && text.isNotEmpty() && text.indexOf(".") == text.length - 1) {
                text = text.substring(0, text.length - 1)
                etNumber.setText(text)
            }
        }



    }
}
