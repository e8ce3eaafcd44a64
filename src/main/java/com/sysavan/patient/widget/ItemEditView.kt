/*
 * Builds a one-line form row in code: a label TextView followed by an EditText that takes the
 * remaining width, both set up from the ItemEditView styled attributes. textValue reads and writes
 * the field's text.
 */
package com.sysavan.patient.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.sysavan.patient.R

class ItemEditView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? =null, defStyleAttr:Int=0)
    :LinearLayout(mContext,attrs,defStyleAttr){

    lateinit var mTypedAttrs:TypedArray
    private var mTv: TextView?=null


    init {
        initViews(attrs)
    }

    private fun initViews(attrs: AttributeSet?) {
        mTypedAttrs = context.obtainStyledAttributes(attrs, R.styleable.ItemEditView)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        mTv = TextView(mContext)
        mTv?.setTextColor(resources.getColor(R.color.txtBlackD8))
        // Attribute index 5 is the label's minimum width; getDimension gives pixels and toInt
        // truncates.
        mTv?.minimumWidth=mTypedAttrs.getDimension(5,0f).toInt()
        addView(mTv)
        mEdt = EditText(mContext)
        // Zero width with weight 1 makes the field fill whatever space the label leaves.
        val edtParam = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1f)
        edtParam.leftMargin = mTypedAttrs.getDimension(3,0f).toInt()
        mEdt?.layoutParams=edtParam
        mEdt?.background = null
        mEdt?.maxLines = 1
        mEdt?.setSingleLine(true)
        mEdt?.setHintTextColor(resources.getColor(R.color.txtGray_3f))
        mEdt?.setTextColor(resources.getColor(R.color.txtBlackA5))
        mEdt?.isEnabled=mTypedAttrs.getBoolean(0, true)
        // Index 2 turns on numeric entry. The input type allows decimal and sign flags, but the
        // key listener below accepts only the ten digits.
        if (mTypedAttrs.getBoolean(2,false)){

            mEdt?.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED)
            mEdt?.keyListener = DigitsKeyListener.getInstance("0123456789")
        }

        addView(mEdt)

        mTv?.text=mTypedAttrs.getString(4)
        mEdt?.hint = mTypedAttrs.getString(1)
    }

    var mEdt:EditText?=null
        get() = field
        set(value) {
            field=value
        }
    /**
     * The getter reads the EditText live, so it returns what the user typed rather than the last
     * assigned value.
     */
    var textValue:String=""
        set(value) {
            field=value
            mEdt?.setText(value)

        }
        get() = mEdt?.text.toString()
}
