/*
 * Shows a bottom popup with two choices, picture and camera, that forwards the chosen one to an
 * ImgClickListener and then closes itself. Each button has its own debounce timestamp, so a second
 * tap on the same button within one second is ignored. Register the listener with setClickListener
 * before the user can tap.
 */
package com.dralerix.prescription.ui.dialog

import android.view.View
import android.widget.TextView

import com.dralerix.prescription.R

class SelectPicFragment : XBottomPopDialog() {

    override fun layoutId(): Int {
        return R.layout.fragment_select_pic
    }

    override fun initViews() {
        super.initViews()
        mView.findViewById<TextView>(R.id.tvPic).setOnClickListener(object : View.OnClickListener{
            //防止重复点击，间隔1秒
            private var lastTime = 0L
            override fun onClick(it: View) {
                val tmpTime = System.currentTimeMillis()
                // lastTime starts at 0, so the first tap always passes. A tap at 5000ms followed
                // by one at 5800ms fires only once, because 800 is not greater than 1000.
                if (tmpTime - lastTime > 1000L) {
                    lastTime = tmpTime
                    clickListener?.imageClick()
                    dismiss()
                }
            }
        })

        mView.findViewById<TextView>(R.id.tvCamera).setOnClickListener(object : View.OnClickListener{
            //防止重复点击，间隔1秒
            private var lastTime = 0L
            override fun onClick(it: View) {
                val tmpTime = System.currentTimeMillis()
                if (tmpTime - lastTime > 1000L) {
                    lastTime = tmpTime
                    // dismiss runs even when no listener is set, so the popup still closes.
                    clickListener?.cameraClick()
                    dismiss()
                }
            }
        })
    }

    /**
     * Null until setClickListener is called; both buttons use the safe call, so taps before then
     * only close the popup.
     */
    private var clickListener: ImgClickListener? = null

    interface ImgClickListener {
        fun imageClick()
        fun cameraClick()
    }

    fun setClickListener(listener: ImgClickListener) {
        this@SelectPicFragment.clickListener = listener
    }

}
