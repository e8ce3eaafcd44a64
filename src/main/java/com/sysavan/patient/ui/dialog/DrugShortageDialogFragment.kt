/*
 * Non-cancelable dialog that reports a drug missing at a pharmacy and asks whether to keep
 * switching. Callers must set contentCs and the click listeners before the view is created,
 * because onCreateView reads them once through initViews and later changes are not applied.
 * onCreateView also makes the window background transparent. onStart sets the width to the screen
 * width minus 84dp and the height to wrap content.
 */
package com.sysavan.patient.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sysavan.patient.R
import com.fh.baselib.base.BaseLeakDialogFragment
import com.fh.baselib.utils.ScreenUtils

/**
 * 缺药提示弹窗
 */
class DrugShortageDialogFragment : BaseLeakDialogFragment() {
    lateinit var baseView: View
    var leftClick: View.OnClickListener? = null
    var rightClick: View.OnClickListener? = null
    var imgDismissClick: View.OnClickListener? = null

    // 给content赋值后 会高亮显示
    var contentCs: CharSequence = ""

    override fun onStart() {
        super.onStart()
        //为获取屏幕宽、高
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Example: on a 1080px screen where 84dp converts to 252px, the dialog is 828px wide.
        dialog?.window?.setLayout(
            dm.widthPixels - ScreenUtils.dip2px(context, 84f),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back key and outside taps do not close the dialog, so closing depends on the
        // caller's listeners.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        baseView = inflater.inflate(R.layout.fragment_dialog_drug_shortage, null)
        initViews()
        return baseView
    }

    fun initViews() {
        val content = "该药房缺少"
        val content1 = "，是否继续切换？"
        val sb = SpannableStringBuilder("$content$contentCs$content1")
        val blueSpan1 = ForegroundColorSpan(Color.parseColor("#FFFA541C"))
        // The span covers only contentCs. With "阿莫西林" (length 4) after the 5-character prefix, the
        // span runs from 5 to 9. An empty contentCs gives a zero-length span from 5 to 5.
        sb.setSpan(blueSpan1, content.length, content.length + contentCs.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        baseView.findViewById<TextView>(R.id.tv_content).text = sb
        // A button whose listener is null gets no handler here, so tapping it does nothing from
        // this code.
        if (leftClick != null) {
            baseView.findViewById<TextView>(R.id.tv_left).setOnClickListener(leftClick)
        }
        if (rightClick != null) {
            baseView.findViewById<TextView>(R.id.tv_right).setOnClickListener(rightClick)
        }
    }
}
