/*
 * Builds a labelled form row from styled XML attributes by inflating a layout into itself and
 * showing one of four edit fields chosen by an integer input type. getTextValue later branches on
 * that same input type to pick which field to read, so its branches must stay in step with
 * initViews. When the arrow attribute is set, the plain field is disabled and the row takes every
 * touch away from its children.
 */
package com.sysavan.patient.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.sysavan.patient.R
import com.sysavan.patient.utils.show
import kotlinx.android.synthetic.main.view_item_add_number_source.view.*

class AddNumberSourceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    // Input type codes compared with the integer read at styleable index 1; 0 (TYPE_TEXT) is also
    // the fallback when that attribute is absent.
    private var TYPE_TEXT = 0
    private var arrowShow = false
    private val TYPE_PHONE = 1
    private val TYPE_IDCARD = 2
    private val TYPE_AGE = 3
    private val TYPE_SEX = 4
    private var inputType = TYPE_TEXT

    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_item_add_number_source, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddNumberSourceItemView)
        // A missing attribute gives null here, which leaves the title empty.
        val title = typedArray.getString(4)
        tvText.text = title
        val hint = typedArray.getString(0)
        edtValue.hint = hint
        arrowShow = typedArray.getBoolean(2, false)
        imgArrow.show(arrowShow)
        // Only edtValue is disabled, so an arrow row with a non-text input type still has an
        // enabled field, though it never receives touches.
        edtValue.isEnabled = !arrowShow
        val caution = typedArray.getBoolean(3, true)
        // INVISIBLE rather than GONE keeps the caution mark's space, so the title sits at the same
        // offset either way.
        tvCaution.visibility = if (caution) View.VISIBLE else View.INVISIBLE
        // A value outside 0 to 4 matches no branch below, so the layout's own visibilities stay
        // and getTextValue falls back to edtValue.
        inputType = typedArray.getInt(1, TYPE_TEXT)
        if (inputType == TYPE_TEXT) {
            edtValue.show(true)
            edtPhone.show(false)
            edtIdCard.show(false)
            edtSex.show(false)
        } else if (inputType == TYPE_PHONE) {
            edtValue.show(false)
            edtPhone.show(true)
            edtIdCard.show(false)
            edtSex.show(false)
            // The hint was first set on edtValue only, so the phone and ID card fields copy it
            // here.
            edtPhone.hint = hint
        } else if (inputType == TYPE_IDCARD) {
            edtValue.show(false)
            edtPhone.show(false)
            edtIdCard.show(true)
            edtSex.show(false)
            edtIdCard.hint = hint
        } else if (inputType == TYPE_AGE) {
            edtValue.show(true)
            edtPhone.show(false)
            edtIdCard.show(false)
            edtSex.show(false)
            // TYPE_AGE reuses edtValue with a numeric keyboard and at most three characters, e.g.
            // "120" but not "1200".
            edtValue.inputType = InputType.TYPE_CLASS_NUMBER
            edtValue.filters = arrayOf<InputFilter>(LengthFilter(3))
        } else if (inputType == TYPE_SEX) {
            edtValue.show(false)
            edtPhone.show(false)
            edtIdCard.show(false)
            edtSex.show(true)
        }
    }

    // Returning true while the arrow shows keeps touch events away from the child fields and sends
    // them to this row's own handling.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (arrowShow) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    // Reads the visible field for the current input type; TYPE_AGE and unknown types both read
    // edtValue.
    fun getTextValue(): String {
        val text: String
        if (inputType == TYPE_TEXT) {
            text = edtValue.text.toString()
        } else if (inputType == TYPE_PHONE) {
            text = edtPhone.getPhoneText()
        } else if (inputType == TYPE_IDCARD) {
            text = edtIdCard.getIdCardText()
        } else if (inputType == TYPE_AGE) {
            text = edtValue.text.toString()
        } else if (inputType == TYPE_SEX) {
            text = edtSex.text.toString()
        } else {
            text = edtValue.text.toString()
        }
        return text
    }
}
