/*
 * A text button that runs a 30-second countdown: start() disables it and shows the remaining
 * seconds in white, a timer callback rewrites the label each interval, and on the last tick the
 * view re-enables itself, restores the plain label and cancels the timer. Every enable change goes
 * through the overridden setEnabled, which swaps the background drawable.
 */
package com.hyphenate.easeui.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.fh.baselib.R
import com.fh.baselib.utils.rx.RxTimer

/**
 * 倒计时按钮
 *
 */
class CaptchaView : AppCompatTextView {

    lateinit var rxTimer: RxTimer

    /**
     * Countdown length in seconds; the first label shows this value and the final tick index is
     * time - 1.
     */
    val time = 30L

    val m = 1000L  // 间隔多久再次倒计时

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * 初始化view
     */
    private fun initViews() {
        text = "提醒患者填写问诊单"
        setTextSize(14f)
        rxTimer = RxTimer()
    }

    /**
     * 开始倒计时
     */
    fun start() {
        text = setTvSendColor("提醒患者填写问诊单(${time}s)")
        isEnabled = false
        // With time = 30, tick 0 shows 29s, tick 28 shows 1s and tick 29 shows 0s before the plain
        // label is restored.
        rxTimer.interval(m, object : RxTimer.RxAction {  // 每隔多久刷新一次
            override fun action(tick: Long) {
                text = setTvSendColor("提醒患者填写问诊单(${time - 1 - tick}s)")
                if (tick == time - 1) {
                    isEnabled = true
                    text = "提醒患者填写问诊单"
                    rxTimer.cancel()
                }
            }
        })
    }

    /**
     * 设置发送字体颜色
     */
    private fun setTvSendColor(str: String): SpannableString {
        val sendStr = str
        val sendSpan = SpannableString(sendStr)
        sendSpan.setSpan(
            ForegroundColorSpan(
                resources.getColor(R.color.white)
            ), 0, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return sendSpan
    }

    /**
     * 取消倒计时
     */
    fun cancel() {
        // Stopping here leaves the view disabled and showing the last count, since only the final
        // tick re-enables it.
        rxTimer.cancel()
    }

    /**
     * 设置是否可用
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The text color is set to white in both states, so only the background shows the
        // difference.
        setTextColor(resources.getColor(R.color.white))
        background = if (enabled) {
            resources.getDrawable(R.drawable.bg_remind_inquiry_yes)
        } else {
            resources.getDrawable(R.drawable.bg_remind_inquiry_no)
        }
    }

}
