/*
 * Compound view that builds three TextViews in code from styleable attributes: a name label, a
 * large number and an initially gone line for an added count. Assigning tvNumValue reformats the
 * number through aa, which adds a unit character in a smaller, lighter span. setAppendTextValue
 * builds a two-colour string for the third view. Orientation is not set here, so it comes from the
 * LinearLayout attributes or the horizontal default.
 */
package com.dralerix.common.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dralerix.common.R
import com.dralerix.common.utils.ScreenUtils

class HomeItemCountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private var mContext: Context? = null
  lateinit var tvName: TextView
  lateinit var tvNum: TextView
  lateinit var tvAppend: TextView
  lateinit var tvAppendValue: TextView
  // Not named mAttributes: android.view.View has a private String[] field of that name, which the
  // Kotlin compiler picks over the property when compiling against the full framework classes.
  lateinit var mTypedAttributes: TypedArray

  /**
   * Backing value for tvNum; the attribute text shown at construction doesn't pass through this
   * setter, so it carries no unit character until the first assignment.
   */
  var tvNumValue = 0
      set(value) {
          field = value
          tvNum.setText(aa(field.toString()))
      }

  init {
        initView(context,attrs)
  }

    private fun initView(context: Context,attrs: AttributeSet?) {
        mContext=context
        // Read once in initView so the name and number attributes can seed the text views;
        // getString returns null for an attribute that isn't set, which is why numStr falls back
        // to an empty string.
        mTypedAttributes=mContext!!.obtainStyledAttributes(attrs, R.styleable.HomeItemCountView)
        tvName= TextView(mContext)
        val layoutparamsName= LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        tvName.layoutParams=layoutparamsName
        tvName.setTextColor(resources.getColor(R.color.base_text_65))
        tvName.textSize=14f
        tvName.gravity=Gravity.CENTER
        tvName.text= mTypedAttributes.getString(R.styleable.HomeItemCountView_homeItemCountname_text)
        addView(tvName)

        tvNum= TextView(mContext)
        val layoutparamsNum= LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // LayoutParams margins are raw pixels, not dp, so this gap scales differently across
        // screen densities.
        layoutparamsNum.topMargin=6
        tvNum.layoutParams=layoutparamsNum
        tvNum.gravity=Gravity.CENTER
        tvNum.setTextColor(resources.getColor(R.color.base_text_85))
        tvNum.textSize=26f
        var numStr=mTypedAttributes.getString(R.styleable.HomeItemCountView_homeItemCountnum_text)
        if (numStr==null){
            numStr=""
        }
        tvNum.text=numStr
        addView(tvNum)

        tvAppend= TextView(mContext)
        tvAppend.gravity= Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
        val layoutparamsAppend= LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutparamsAppend.topMargin=4
        tvAppend.layoutParams=layoutparamsAppend
        tvAppend.setTextSize(12f)
        // Starts gone; setAppendTextValue only sets the text, so the view appears only once its
        // visibility is changed.
        tvAppend.visibility= View.GONE
        addView(tvAppend)
    }


    fun setAppendTextValue(num:Int){
        // The prefix is the two escaped characters, so index 2 separates it from the '+' and the
        // number. For num = 5 the string has 4 characters: the prefix at 0–2 is half-transparent
        // black and '+5' at 2–4 is orange.
        val reStr="\u65b0\u589e+$num"
        val spannableString = SpannableString(reStr)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#80000000")),
            0,
            2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FA6400")),
            2,
            reStr.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        tvAppend.text=spannableString
    }

    fun setTvNumColor(color: Int){
        tvNum.setTextColor(color)
    }


    fun aa(str: String): SpannableString {// appends the unit character in a smaller, lighter style
        // For str "12" the result has 3 characters, and both spans run from length minus one to
        // length. They cover only the appended character, giving it the base_text_45 colour and a
        // size from ScreenUtils.dip2px of 12.
        val str1="$str"+"\u5355";
        val spannableString = SpannableString(str1)
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.base_text_45))
            , spannableString.length - "\u5355".length
            , spannableString.length
            , Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(ScreenUtils.dip2px(mContext, 12f))
            , spannableString.length - "\u5355".length
            , spannableString.length
            , Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannableString
    }
}
