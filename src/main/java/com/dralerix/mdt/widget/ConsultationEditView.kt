/*
 * A compound input row for consultation opinions: it inflates its layout, sets the title, hint,
 * side text, radio group, divider, input area and counter from XML attributes, then wires the
 * listeners. A yes/no radio choice shows or hides the input area when a hint is set. The counter
 * tracks the typed length, and callers receive events through three nullable function properties.
 * setRadioFlag/getRadioFlag and setEdtCount/getEdtCount convert between the widget and plain
 * string values.
 */
package com.dralerix.mdt.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dralerix.mdt.R
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show
import kotlinx.android.synthetic.main.view_eidt_consultation.view.*

/**
 * 多学科会诊--意见或建议输入框
 */
class ConsultationEditView : LinearLayout {
    // This constructor inflates nothing, so the child views exist only when the view is built
    // through the two constructors that take attributes.
    constructor(context: Context) : super(context)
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

    // Assigned in initViews and holds the attributes read from XML for this view.
    lateinit var mTypedAttrs: TypedArray
    private fun initViews(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_eidt_consultation, this, true)
        mTypedAttrs = context.obtainStyledAttributes(attrs, R.styleable.ConsultationEditView)
        tvConditionDescription.text = mTypedAttrs.getString(R.styleable.ConsultationEditView_recordTitle)
        ediRecord.hint = mTypedAttrs.getString(R.styleable.ConsultationEditView_recordHint)
        // Every show flag defaults to hidden except the counter, which defaults to visible;
        // focusability defaults to true.
        tvRecordRightTv.visibility = if (mTypedAttrs.getBoolean(R.styleable.ConsultationEditView_recordShowTextView, false)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvRecordRightTv.text = mTypedAttrs.getString(R.styleable.ConsultationEditView_recordRightText)
        rdoGrpRecord.visibility = if (mTypedAttrs.getBoolean(R.styleable.ConsultationEditView_recordShowRadioGroup, false)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        recordDivider.visibility = if (mTypedAttrs.getBoolean(R.styleable.ConsultationEditView_recordShowDivider, false)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        lineConditionDescription.visibility = if (mTypedAttrs.getBoolean(R.styleable.ConsultationEditView_recordShowEditView, false)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        ediRecord.isFocusable = mTypedAttrs.getBoolean(R.styleable.ConsultationEditView_recordEditFocusable, true)
        tvNum.visibility = if (mTypedAttrs.getBoolean(R.styleable.ConsultationEditView_recordShowCountView, true)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // With the counter hidden, a single LengthFilter of 100000 characters replaces the edit
        // text's filters.
        if (!mTypedAttrs.getBoolean(R.styleable.ConsultationEditView_recordShowCountView, true)) {
            ediRecord.setFilters(arrayOf(InputFilter.LengthFilter(100000)))
        }
        initListener()
    }

    fun getEditText() = ediRecord

    fun getInputEditText(): String {
        return if (ediRecord != null) {
            ediRecord.text.toString().trim()
        } else {
            ""
        }
    }

    // "1" checks rdoNo and "2" checks rdoYes; any other non-empty value sets both to unchecked,
    // and an empty value changes nothing. Checking a button also fires the group listener below,
    // so onRadioClickListener is called as well. The input area follows the flag only when a hint
    // is set.
    fun setRadioFlag(flag: String) {
        if (flag.isNotEmpty()) {
            rdoNo.isChecked = flag == "1"
            rdoYes.isChecked = flag == "2"
            if (ediRecord.hint != null && ediRecord.hint.isNotEmpty()) {
                lineConditionDescription.show(flag == "2")
            }
        }
    }

    // The inverse of setRadioFlag; returns "" when neither button is checked.
    fun getRadioFlag(): String {
        return if (rdoNo.isChecked) {
            "1"
        } else if (rdoYes.isChecked) {
            "2"
        } else {
            ""
        }
    }

    private fun initListener() {
        //右侧文字点击(防重复点击)
        tvRecordRightTv.click {
            onRecordRightTvClickListener?.invoke()
        }
        //单选切换时回调并控制输入区显示
        rdoGrpRecord.setOnCheckedChangeListener { radioGroup, i ->
            if (i == R.id.rdoNo) {
                onRadioClickListener?.invoke(false)
                if (ediRecord.hint != null && ediRecord.hint.isNotEmpty()) {
                    lineConditionDescription.show(false)
                }
            } else if (i == R.id.rdoYes) {
                onRadioClickListener?.invoke(true)
                if (ediRecord.hint != null && ediRecord.hint.isNotEmpty()) {
                    lineConditionDescription.show(true)
                }
            }

        }

        ediRecord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(ediable: Editable?) {
                // The count uses the untrimmed text, so "ab " shows 3/500; the 500 is only part of
                // the label.
                val textNum = ediable?.toString()?.length ?: 0
                tvNum.text = "$textNum/500"
                tvNum.setTextColor(
                    resources.getColor(
                        if (textNum == 0) {
                            R.color.txtGray_3f
                        } else {
                            R.color.color_D8000000
                        }
                    )
                )
                onTextChangedListener?.invoke(ediable.toString())
            }

        })
    }

    //右侧按钮
    var onRecordRightTvClickListener: (() -> Unit)? = null

    //选择按钮
    var onRadioClickListener: ((isShow: Boolean) -> Unit)? = null

    // Receives the full text after each change, including text set through setEdtCount.
    var onTextChangedListener: ((txt: String) -> Unit)? = null

    private var edtCount: String? = null

    fun setEdtCount(value: String?) {
        // setText runs afterTextChanged, so the counter and onTextChangedListener update here too.
        ediRecord.setText(value ?: "")
        ediRecord.setSelection(ediRecord.text.length)
        this.edtCount = value
    }

    // Returns the last value passed to setEdtCount, not any text typed since.
    fun getEdtCount(): String {
        return edtCount ?: ""
    }
}
