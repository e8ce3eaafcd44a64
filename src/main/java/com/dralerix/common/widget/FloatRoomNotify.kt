/*
 * Shows a one-line notification bar over an activity's content, a set distance up from the bottom
 * of the screen, whose into button runs a caller-supplied callback. Calls chain: setMessage and
 * click configure the bar, show attaches it the first time through addContentView and afterwards
 * only makes it visible, and hide sets it gone and clears the add flag.
 */
package com.dralerix.common.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.dralerix.common.R
import com.dralerix.common.utils.DisplayUtils
import com.dralerix.common.utils.ScreenUtils

class FloatRoomNotify @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {


    lateinit var view: View
    lateinit var clickFunc: ()->Unit

    init {
        initViews()
    }

    private fun initViews() {
        view = LayoutInflater.from(context)
            .inflate(R.layout.layout_float_video_notify, this)
        view.findViewById<TextView>(R.id.into).setOnClickListener {
            clickFunc()
        }
    }

    var add = false
    fun show(act: Activity,bottomHeight:Float):FloatRoomNotify{
        if(!add) {
            add = true
            // y is the screen height minus the dp2px result, so for a screen height of 2000 and a
            // dp2px result of 180 the bar's top edge sits at 1820.
            y = (ScreenUtils.getScreenHeight(act) - DisplayUtils.dp2px(
                act,
                bottomHeight
            )).toFloat()

            try {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; if adding throws, such
                // as for a view that still has a parent after hide() reset the flag, the bar is
                // only made visible again.
                act.addContentView(this, ViewGroup.LayoutParams(-1, -2))
            } catch (e: Exception) {
                visibility = View.VISIBLE
            }
        }else{
            visibility=View.VISIBLE
        }
        return this
    }

    fun hide():FloatRoomNotify{
        visibility= View.GONE
        add=false
        return this
    }

    fun setMessage(s:String):FloatRoomNotify{
        view.findViewById<TextView>(R.id.message).text=s
        return this
    }

    fun click(f:(()->Unit))=this.also {
        clickFunc=f
    }

}
