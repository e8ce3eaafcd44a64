/*
 * Shows a non-cancelable dialog in one of two modes chosen by type: 1 asks the user to confirm a
 * reordering with confirm and cancel buttons, and any other value reports a finished sort and
 * closes itself after a three-second countdown. Callers set patientName, sortDate and
 * onConfirmClickListener before the view is created, because initView reads them only once. The
 * confirm button and the countdown both invoke the listener, while cancel only dismisses.
 */
package com.dralerix.visit.dialog

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dralerix.visit.R
import com.dralerix.xbaselib.ext.dip2px
import com.dralerix.xbaselib.ext.show

class VisitSortDialog(var type:Int = 0) : DialogFragment() {

    lateinit var mView: View
    private var timer: CountDownTimer? = null
    var onConfirmClickListener: (() -> Unit)? = null
    var patientName: String = ""
    var sortDate = ""

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Width is the screen width minus 80 dp in pixels, e.g. 1080 px minus 240 px at density 3
        // gives 840 px; height wraps the content.
        dialog?.window?.setLayout(dm.widthPixels-(80.dip2px(context as Context)), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close it, so only the buttons or the countdown do.
        isCancelable = false
        // Re-created by the fragment manager (rotation, process restore) it has lost its listener,
        // so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A countdown left running would dismiss a fragment that is gone.
        timer?.cancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mView = inflater.inflate(R.layout.dialog_visit_sort_hint, null)
        initView()
        initListener()
        return mView
    }

    private fun initView() {
        mView.findViewById<TextView>(R.id.tvTitle).text = if (type == 1) "温馨提示" else "排序成功"
        mView.findViewById<TextView>(R.id.tvTitle)
                .setCompoundDrawablesWithIntrinsicBounds(
                        if (type == 1) R.drawable.icon_sort_hint else R.drawable.ic_selected ,0,0,0)
        mView.findViewById<TextView>(R.id.tvCancel).show(type == 1)
        mView.findViewById<View>(R.id.line).show(type == 1)

        if (type == 1) {
            mView.findViewById<TextView>(R.id.tvHint).text = "请您提前跟患者沟通好就诊时间，避免发生不必要的投诉及误解。"
            mView.findViewById<TextView>(R.id.tvConfirm).text = "已沟通，确认调整排序"
        } else {
            // An empty patientName drops the trailing clause, leaving only the date sentence.
            mView.findViewById<TextView>(R.id.tvHint)
                    .text = "已将您所选择的患者排列到${sortDate}日列表中" +
                    if (patientName.isEmpty()) "" else "患者"+patientName+"前面"
            mView.findViewById<TextView>(R.id.tvConfirm).text = "知道了 3s"
            countDownTimer()
        }
    }

    private fun initListener() {
        mView.findViewById<TextView>(R.id.tvConfirm).setOnClickListener(object :View.OnClickListener {
            // Each listener object keeps its own lastTime, so confirm and cancel are throttled
            // independently.
            var lastTime:Long = 0
            val intervalTime = 1000
            override fun onClick(v: View?) {
                val tmpTime = System.currentTimeMillis()
                // Clicks within 1000 ms of the last accepted one are ignored, so a double tap
                // fires the listener only once.
                if (tmpTime - lastTime > intervalTime) {
                    lastTime = tmpTime
                    onConfirmClickListener?.invoke()
                    dismiss()
                    timer?.cancel()
                }
            }
        })
        mView.findViewById<TextView>(R.id.tvCancel).setOnClickListener(object :View.OnClickListener {
            var lastTime:Long = 0
            val intervalTime = 1000
            override fun onClick(v: View?) {
                val tmpTime = System.currentTimeMillis()
                if (tmpTime - lastTime > intervalTime) {
                    lastTime = tmpTime
                    dismiss()
                }
            }
        })
    }

    private fun countDownTimer() {
        var num = 3
        // Runs for (3 + 1) * 1000 = 4000 ms with one tick per second; the ticks show 3s, 2s and
        // 1s, and the tick that sees num at 0 dismisses and confirms, which leaves onFinish
        // nothing to do.
        timer = object : CountDownTimer(((num + 1) * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (num == 0) {
                    timer?.cancel()
                    // The screen may be stopped (its state saved) when the count runs out.
                    dismissAllowingStateLoss()
                    // Here the listener runs after dismissal, while the confirm button calls it
                    // before dismissing.
                    onConfirmClickListener?.invoke()
                } else {
                    mView.findViewById<TextView>(R.id.tvConfirm).text = "知道了 ${num}s"
                    num--
                }
            }

            override fun onFinish() {

            }
        }.start()
    }
}
