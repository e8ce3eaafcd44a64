/*
 * Shows a titled block of tappable hot-search words. The layout is inflated into this vertical
 * LinearLayout, and setData fills its FlowLayout with one inflated TextView per string. A tap
 * passes that string to flowClick.
 */
package com.sysavan.patient.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.sysavan.patient.R
import com.google.android.material.internal.FlowLayout

class HotSearchView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? =null, defStyleAttr:Int=0):LinearLayout(mContext,attrs,defStyleAttr){

    /**
     * The property is read at tap time, so assigning it after setData still affects existing
     * chips; the default ignores taps.
     */
    var flowClick:(String)->Unit={}
    init {
        initView()
    }

    fun initView() {
        orientation = LinearLayout.VERTICAL
        inflate(context, R.layout.view_hot_search, this)
    }

    fun setTitle(title: String?) {
        if (title != null) {
            val tv=findViewById<TextView>(R.id.tv_title)
            tv.text=title
        }
    }

    fun setData(data: List<String>?) {
        // Previous chips are cleared first, so repeated calls replace the words rather than add to
        // them; null data leaves the flow empty.
        findViewById<FlowLayout>(R.id.flyt_hotword).removeAllViews()
        val size = data?.size
        if (size != null) {
            for (i in 0 until size) {
                findViewById<FlowLayout>(R.id.flyt_hotword).addView(
                        (View.inflate(
                                findViewById<FlowLayout>(R.id.flyt_hotword).context,
                                R.layout.item_flow_search,
                                null) as TextView).apply {
                            text = data[i]
                            setOnClickListener {
                                flowClick(data[i])
                            }
                        })
            }
        }
    }


}
