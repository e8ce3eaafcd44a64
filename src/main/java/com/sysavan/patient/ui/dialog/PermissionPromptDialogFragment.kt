/*
 * Shows a blocking consent dialog whose two buttons either exit the app or post the code 3001 on
 * RxBus, then dismiss. `initViews` fills item 2 and item 3 from the `cp_name` string resource. It
 * builds item 1 as a styled string in which the two bracketed agreement titles are tinted and open
 * the web view at their own URLs. `show` is overridden so the dialog can be added after the host's
 * state has been saved.
 */
package com.sysavan.patient.ui.dialog

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.sysavan.patient.R
import com.fh.baselib.base.BaseDialogFragment
import com.fh.baselib.net.DyApi
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.widget.NoLineClickableSpan
import com.dralerix.common.utils.ActivityManagers
import gorden.rxbus2.RxBus

/**
 * 权限提示
 */
class PermissionPromptDialogFragment : BaseDialogFragment() {
    override fun layout(): Int {
        return R.layout.fragment_permission_prompt
    }

    override fun initViews() {
        // With `isCancelable` false, the back key and outside touches do not close the dialog, so
        // the user has to press one of the two buttons.
        isCancelable = false
        clickBackCancel(true)
        SingleClickUtil.proxyOnClickListener(baseView.findViewById<TextView>(R.id.tv_no_agree), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                // Declining asks `ActivityManagers` to exit the app and then dismisses the dialog.
                ActivityManagers.getInstance().AppExit()
                dismiss()
            }
        })
        SingleClickUtil.proxyOnClickListener(baseView.findViewById<TextView>(R.id.tv_agree), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                // Agreeing only posts the code 3001 on the bus; any reaction to consent happens in
                // whatever subscribes to it.
                RxBus.get().send(3001)
                dismiss()
            }
        })
        val strAgreement = "「医助注册协议」"
        val strPrivacy = "「法律声明与隐私协议」"
        val strDesc = "1、请充分阅读并理解${strAgreement}和${strPrivacy}我们将按法律法规要求，采取相应安全保护措施，尽力保护您的个人信息安全可控；"
        baseView.findViewById<TextView>(R.id.tv_content2).text = "2、在确认充分理解并同意后使用${resources.getString(R.string.cp_name)}相关产品或服务；"
        // Item 3 is appended on a new line after item 2 in tv_content2.
        baseView.findViewById<TextView>(R.id.tv_content2).append("\n3、如果您不同意，将可能影响使用${resources.getString(R.string.cp_name)}的产品和服务；")
        // `txtStyle` holds only `strDesc`, so `indexOf` on `strDesc` gives valid span offsets.
        // Counting characters, `strAgreement` covers 10 to 18 and `strPrivacy` covers 19 to 30.
        val txtStyle = SpannableStringBuilder()
        txtStyle.append(strDesc)
        val clickableSpan2 = object : NoLineClickableSpan("中国") {
            override fun onClick(widget: View) {
                JumpUtil.jumpActivityWithString("/web/webView", DyApi.CP_M_URL + CommonParam.REGISTRATION_PROTOCOL)
            }
        }
        // `SPAN_EXCLUSIVE_EXCLUSIVE` keeps the span from growing if text is later inserted at
        // either edge of the title.
        txtStyle.setSpan(clickableSpan2, strDesc.indexOf(strAgreement), strDesc.indexOf(strAgreement) + strAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.colorPrimary))
        txtStyle.setSpan(colorSpan, strDesc.indexOf(strAgreement), strDesc.indexOf(strAgreement) + strAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickableSpan11 = object : NoLineClickableSpan("中国") {
            override fun onClick(widget: View) {
                JumpUtil.jumpActivityWithString("/web/webView", DyApi.CP_M_URL + CommonParam.PRIVACY_POLICY)
            }
        }
        // The privacy title gets the same clickable and colour pair as the agreement title, but it
        // opens the `PRIVACY_POLICY` page.
        txtStyle.setSpan(clickableSpan11, strDesc.indexOf(strPrivacy), strDesc.indexOf(strPrivacy) + strPrivacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val colorSpan1 = ForegroundColorSpan(resources.getColor(R.color.colorPrimary))
        txtStyle.setSpan(colorSpan1, strDesc.indexOf(strPrivacy), strDesc.indexOf(strPrivacy) + strPrivacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without `LinkMovementMethod`, the `TextView` would not send touches to the
        // `ClickableSpan`s, and the titles would be coloured but not clickable.
        baseView.findViewById<TextView>(R.id.tv_conent).movementMethod = LinkMovementMethod.getInstance()
        baseView.findViewById<TextView>(R.id.tv_conent).text = txtStyle
        setContentViewBackground(R.drawable.bg_eudpd_bottom_selector)
    }

    /**
     * Committing with `commitAllowingStateLoss` lets the dialog be shown after
     * `onSaveInstanceState`. The add is then lost if the state is restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
