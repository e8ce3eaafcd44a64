/*
 * Shows a centred reminder about a consultation slot. initData() stores the notice and its type,
 * then calls show(). show() opens the dialog only when the caller has set notiShow and a notice is
 * held. Once the view is built, initViews() fills in the title and time range and clears notiShow,
 * so each later showing needs it set again.
 */
package com.sysavan.patient.ui.room

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.sysavan.patient.R
import com.sysavan.patient.bean.BeanRoomNotify
import com.fh.baselib.utils.SingleClickUtil

class VideoNotifyDialog : CenterDialog() {

    // Own getter name keeps clear of the inherited getActivity()
    @get:JvmName("getActivity_2")
    var activity: Context? = null
    var notiShow = false

    private var bean: BeanRoomNotify? = null
    private var notifyType = ""
    private var TYPE_30_MINUTE = "3"
    private var TYPE_END = "4"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (rotation, process restore) it has lost the notice,
        // so it closes (through super: its window is not made yet, which dismiss() below skips).
        if (savedInstanceState != null) super.dismiss()
    }

    override fun layout(): Int {
        return R.layout.dialog_video_notify
    }

    override fun initViews() {

        val close = layout.findViewById<ImageView>(R.id.close)
        SingleClickUtil.proxyOnClickListener(
            close
        ) {
            dismiss()
        }

        val title = layout.findViewById<TextView>(R.id.title)
        // Any type other than these two codes keeps the title text from the layout.
        if (notifyType == TYPE_30_MINUTE) {
            title.text = "距离接诊时间还有30分钟\n请提前进入候诊室"
        } else if (notifyType == TYPE_END) {
            title.text = "距离接诊结束还有30分钟\n请注意安排"
        }

        // Both timestamps need at least 16 characters or substring throws; the text becomes
        // characters 5–9 of begin_time, a space, then characters 11–15 of each time joined by "~".
        var dd = bean!!.begin_time.substring(5, 10)
        var time1 = bean!!.begin_time.substring(11, 16)
        var time2 = bean!!.end_time.substring(11, 16)

        val time = layout.findViewById<TextView>(R.id.time)
        time.text = dd +" "+ time1 +"~"+ time2

        notiShow = false

    }

    override fun dismiss() {
        if (dialog != null && dialog!!.isShowing) {
            super.dismiss()
        }
    }

    fun initData(bean: BeanRoomNotify?) {
        if (bean != null) {
            this.bean = bean
            // A notice with a null type throws here even though the notice itself is non-null.
            this.notifyType = bean.type!!
            show()
        }
    }

    fun show() {
        if (notiShow) {
            if (bean == null) return
            // activity must be an AppCompatActivity, or this cast throws.
            show(activity as AppCompatActivity)
        }

    }

}
