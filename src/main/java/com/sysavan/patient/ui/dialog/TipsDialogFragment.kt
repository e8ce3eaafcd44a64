/*
 * Shows a tips dialog asking the user to accept the user agreement and the privacy agreement, with
 * each title rendered as a blue clickable link. The back button only dismisses the dialog. The
 * text is built as one spannable string whose link and color spans are located by searching for
 * the bracketed titles.
 */
package com.sysavan.patient.ui.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.sysavan.patient.R
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.base.BaseDialogFragment
import com.fh.baselib.net.DyApi
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.widget.NoLineClickableSpan

class TipsDialogFragment : BaseDialogFragment() {

    override fun layout(): Int {
        return R.layout.fragment_dialog_tips
    }

    override fun initViews() {
        clickBackCancel(true)
        val tv_back: TextView = baseView.findViewById(R.id.tv_back)
        SingleClickUtil.proxyOnClickListener(tv_back, object : SingleClickUtil.SingleClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })
        val builder = SpannableStringBuilder()
        val text = "        您需要同意《大医课堂用户协议》及《大医课堂隐私协议》，才能继续使用我们的产品服务。"
        builder.append(text)
        builder.setSpan(object : NoLineClickableSpan("中国") {
            override fun onClick(widget: View) {
                // Terms open in the no-login web view, with the mobile base URL prefixed.
                JumpUtil.jumpActivityWithString("/web/webViewNoLogin", DyApi.CP_M_URL+ CommonParam.TERMS)
            }
        }, text.indexOf("《大医课堂用户协议》"), text.indexOf("《大医课堂用户协议》") + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#289FDD")), text.indexOf("《大医课堂用户协议》"), text.indexOf("《大医课堂用户协议》") + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.setSpan(object : NoLineClickableSpan("中国") {
            override fun onClick(widget: View) {
                // Privacy goes to the ordinary web view with CommonParam.PRIVACY passed alone,
                // with no base URL added.
                JumpUtil.jumpActivityWithString("/web/webView", CommonParam.PRIVACY)
            }
        }, text.indexOf("《大医课堂隐私协议》"), text.indexOf("《大医课堂隐私协议》") + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#289FDD")), text.indexOf("《大医课堂隐私协议》"), text.indexOf("《大医课堂隐私协议》") + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val tv_content: TextView = baseView.findViewById(R.id.tv_content)
        // Without LinkMovementMethod, the TextView would not send taps to the clickable spans.
        tv_content.movementMethod = LinkMovementMethod.getInstance()
        tv_content.text = builder
    }
}
