/*
 * Inflates a section header whose title comes from a styled attribute and whose arrow and "see
 * more" text show or hide together, driven by one boolean attribute.
 */
package com.sysavan.patient.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.sysavan.patient.R
import kotlinx.android.synthetic.main.layout_doctor_home_page_item.view.*

class DoctorHomePageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_doctor_home_page_item, this, true)
        val mTypedAttrs = context.obtainStyledAttributes(attrs, R.styleable.DoctorHomePageItemView)
        val title = mTypedAttrs.getString(1)
        tv_title.text = title
        // The default false hides both the arrow and the text when the attribute is absent.
        val showSeeMore = mTypedAttrs.getBoolean(0, false)
        img_arrow_right.visibility = if (showSeeMore) View.VISIBLE else View.GONE
        tv_see_more.visibility = if (showSeeMore) View.VISIBLE else View.GONE
    }

    // The listener goes on the text only, so taps on the arrow are not handled here.
    fun setSeeMoreListener(l: View.OnClickListener) {
        tv_see_more.setOnClickListener(l)
    }
}
