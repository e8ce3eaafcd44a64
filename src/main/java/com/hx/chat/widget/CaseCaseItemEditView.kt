/*
 * Builds a horizontal row holding a label TextView and a right-aligned EditText, both set up from
 * CaseItemEditView styleable attributes that are read once during construction. The constructor
 * passes the AttributeSet to initViews, which creates the label, then the editor, and adds them in
 * that order. Only after both are added does it apply the label text, the editor's initial text
 * and the hint. textValue reads and writes the editor's text directly, so callers can use it
 * instead of going through mEdt.
 */
package com.hx.chat.widget

import android.content.Context
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.content.res.TypedArray
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.hx.chat.R

class CaseCaseItemEditView : LinearLayout {
    private var mTv: TextView? = null
    var mEdt: EditText? = null
    lateinit var mTypedAttrs: TypedArray

    private val mContext: Context = context

    @JvmOverloads
    constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(mContext, attrs, defStyleAttr) {
        this.mContext = mContext
        initViews(attrs)
    }

    var textValue: String = ""
        set(value) {
            field = value
            mEdt?.setText(value)
        }
        get() = mEdt?.text.toString()

    /**
     * Reads the styled attributes into mTypedAttrs. Each setting below falls back to its default
     * when its attribute is absent, for example a label minimum width of 0 or an enabled editor.
     */
    private fun initViews(attrs: AttributeSet?) {
        mTypedAttrs = context.obtainStyledAttributes(attrs, R.styleable.CaseItemEditView)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        mTv = TextView(mContext)
        mTv?.setTextColor(resources.getColor(R.color.txtBlackD8))
        val mindiwidth = mTypedAttrs.getDimension(R.styleable.CaseItemEditView_itemedit_text_miniWidth, 0f)
        mTv?.minimumWidth = mindiwidth.toInt()
        mTv?.textSize = 18f
        addView(mTv)

        mEdt = EditText(mContext)
        // Width 0 with weight 1 lets the editor take all the space left over after the label.
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        params.leftMargin = mTypedAttrs.getDimension(R.styleable.CaseItemEditView_itemedit_marginLeft, 0f).toInt()
        params.gravity = Gravity.RIGHT
        mEdt?.layoutParams = params
        mEdt?.background = null
        val edtmax = mTypedAttrs.getInteger(R.styleable.CaseItemEditView_itemedit_edit_maxLines, 0)
        // 0 is the default when no maximum line count is given, so in that case the editor keeps
        // its own line limit.
        if (edtmax != 0) {
            mEdt?.maxLines = edtmax
        }
        mEdt?.setSingleLine(true)
        mEdt?.textSize = 18f
        mEdt?.setHintTextColor(resources.getColor(R.color.txtGray_3f))
        // The enabled state is set first because the text color and the background below are both
        // chosen from it.
        mEdt?.isEnabled = mTypedAttrs.getBoolean(R.styleable.CaseItemEditView_itemedit_enabled, true)
        mEdt?.setTextColor(if (mEdt!!.isEnabled) {
            mTypedAttrs.getColor(R.styleable.CaseItemEditView_itemedit_enabled_color, resources.getColor(R.color.color_8C8C8C))
        } else {
            mTypedAttrs.getColor(R.styleable.CaseItemEditView_itemedit_not_enabled_color, resources.getColor(R.color.txtBlackD8))
        })
        // For phone fields, the key listener accepts only the ten digits, which narrows the signed
        // decimal number input type.
        if (mTypedAttrs.getBoolean(R.styleable.CaseItemEditView_itemedit_isphone, false)) {
            mEdt?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED

            mEdt?.keyListener = DigitsKeyListener.getInstance("0123456789")
        }
        mEdt?.gravity = Gravity.RIGHT
        mEdt?.setBackgroundResource(if (mEdt!!.isEnabled) R.drawable.bg_case_edit_border_bottom_selector else R.drawable.bg_case_edit_border_none_selector)

        addView(mEdt)

        mTv?.text = mTypedAttrs.getString(R.styleable.CaseItemEditView_itemedit_text)
        mEdt?.setText(mTypedAttrs.getString(R.styleable.CaseItemEditView_itemedit_edit_text))
        mEdt?.hint = mTypedAttrs.getString(R.styleable.CaseItemEditView_itemedit_hint)
    }
}
