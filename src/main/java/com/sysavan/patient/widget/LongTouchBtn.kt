/*
 * onTouchEvent starts the repeat runnable on press and stops it on lift or cancel. pressed guards
 * the runnable, and repeated decides whether the lift still clicks. The interval is 100 ms until
 * setOnLongTouchListener sets another.
 */
package com.sysavan.patient.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * A key that repeats while held: after a press lasts longer than the interval it calls
 * [LongTouchListener.onLongTouch] once per interval until the finger is lifted. A short tap stays
 * an ordinary click.
 */
class LongTouchBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var longTouchListener: LongTouchListener? = null
    private var interval = 100L
    private var pressed = false
    private var repeated = false

    private val repeat = object : Runnable {
        override fun run() {
            // A run that was already queued stops here once the finger is up.
            if (!pressed) return
            repeated = true
            longTouchListener?.onLongTouch()
            // The runnable reposts itself: with an interval of 100, a 350 ms hold fires at 100,
            // 200 and 300 ms.
            postDelayed(this, interval)
        }
    }

    interface LongTouchListener {
        fun onLongTouch()
    }

    fun setOnLongTouchListener(listener: LongTouchListener, time: Int) {
        longTouchListener = listener
        interval = time.toLong()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressed = true
                repeated = false
                postDelayed(repeat, interval)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pressed = false
                removeCallbacks(repeat)
                // After any repeat, the lift is consumed and the pressed look cleared, so no click
                // follows; a short tap falls through to super and clicks.
                if (repeated) {
                    isPressed = false
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
