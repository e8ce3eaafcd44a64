/*
 * Builds a stat tile in code. A name label, a count and a hidden extra line are added as child
 * TextViews in that order, and the name and starting count come from the styled attributes.
 * Setting tvNumValue rewrites the count through formatWithUnit, which adds a smaller, differently
 * coloured one-character unit. setAppendTextValue fills the extra line with a two-colour label and
 * number.
 */
package com.sysavan.patient.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import com.sysavan.patient.R
import com.fh.baselib.utils.ScreenUtils

class HomeItemCountView @JvmOverloads constructor(context: Context, attrs: AttributeSet ?=null, defStyleAttr:Int=0):LinearLayout(context,attrs,defStyleAttr){
    private var mContext: Context? = null
    lateinit var mTypedAttrs:TypedArray
    lateinit var tvName:TextView
    lateinit var tvNum:TextView
    lateinit var tvAppend:TextView
    lateinit var tvAppendValue:TextView

    /**
     * Only the setter is customised: it stores the value and rebuilds the count text each time, so
     * 12 becomes "12单" with the unit styled.
     */
    var tvNumValue:Int=0
        set(value) {
            field=value
            tvNum.text=formatWithUnit(field.toString())
        }

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        this.mContext = context
        // Indexes 0 and 1 used below are positions within the HomeItemCountView styleable: the
        // name text and the initial count text.
        mTypedAttrs = mContext!!.obtainStyledAttributes(attrs, R.styleable.HomeItemCountView)
        tvName = TextView(mContext)
        val layoutparamsName = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        tvName.layoutParams = layoutparamsName

        tvName.setTextColor(resources.getColor(R.color.txtBlackA5))
        tvName.textSize = 14.0f
        tvName.gravity = Gravity.CENTER
        tvName.text = mTypedAttrs.getString(0)
        addView(tvName)

        tvNum = TextView(mContext)
        val layoutparamsNum = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Layout margins are raw pixels, so this gap does not scale with screen density.
        layoutparamsNum.topMargin=6

        tvNum.layoutParams = layoutparamsNum
        tvNum.gravity = Gravity.CENTER
        tvNum.setTextColor(resources.getColor(R.color.color_D9000000))
        tvNum.textSize = 26.0f
        // The initial count is shown as given, without the unit suffix that tvNumValue adds; a
        // missing attribute gives an empty count.
        tvNum.text = mTypedAttrs.getString(1) ?: ""
        addView(tvNum)

        tvAppend = TextView(mContext)

        tvAppend.gravity = Gravity.CENTER
        val layoutparamsAppend = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutparamsAppend.topMargin=4
        tvAppend.layoutParams = layoutparamsAppend
        tvAppend.textSize = 12.0f
        // It stays hidden until its visibility is changed from outside, because setAppendTextValue
        // only sets the text.
        tvAppend.visibility = GONE
        addView(tvAppend)
    }
    fun setAppendTextValue(num:Int){
        val spannableString = SpannableString("新增+$num")
        //获取 ‘新增’的字符串范围，为整个字符串前2位
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#80000000")),
                0,2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        //获取 具体数字的范围，为整个字符串除前2位外所有
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FA6400")),
                2,spannableString.length,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        tvAppend.text = spannableString}

    fun setTvNumColor(color:Int) {
        tvNum.setTextColor(color)
    }

    /**
     * The unit is the last character, so both spans run from length-1 to length. An empty str
     * still gives a one-character string styled entirely as the unit. The unit size is 12 dp
     * converted to pixels by ScreenUtils.
     */
    fun formatWithUnit(str: String):SpannableString{
        val spannableString = SpannableString(str+"单")
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.txtBlack72)),
            spannableString.length-1,spannableString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(AbsoluteSizeSpan(ScreenUtils.dip2px(mContext,12f)),
            spannableString.length-1,spannableString.length,Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannableString}
}
