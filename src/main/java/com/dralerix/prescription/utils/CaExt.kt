/*
 * Runs a certificate-based signing check through the BJCA SDK before letting a caller continue.
 * caAuthentication asks the server for sign info and compares it with any certificate already on
 * the device. If that certificate matches and suits the device, it goes straight to PIN handling.
 * Otherwise it hands off to certDown, which downloads a certificate, may ask for a drawn stamp,
 * and then calls keepPin. The same success and error callbacks are passed down the whole chain, so
 * exactly one step decides the outcome, and a cancelled dialog calls neither.
 */
package com.dralerix.prescription.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import cn.org.bjca.sdk.core.kit.BJCASDK
import cn.org.bjca.sdk.core.kit.YWXListener
import com.dralerix.common.bean.CaInfoBean
import com.dralerix.common.bean.UndefinedBean
import com.dralerix.common.config.XCommonConfig
import com.dralerix.prescription.net.RelatedApiService
import com.dralerix.prescription.ui.dialog.CaHomeDialog
import com.dralerix.xbaselib.base.XBaseActivity
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.utils.GsonUtil
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * @param success 验证通过
 * @param error 验证失败
 * CA验证 医生端
 */
fun XBaseActivity<*>.caAuthentication(activity: FragmentActivity, success: () -> Unit, error: (msg: String) -> Unit): XBaseActivity<*> {
    // Unless both the doctor check and CA_OPEN hold, success runs at once, before the function
    // returns.
    if (!(isLibTypeDoctor() && XCommonConfig.CA_OPEN)) { //医生端+开启CA开关
        success()
    } else {
        // The coroutine is tied to this activity's lifecycleScope, so it is cancelled if the
        // activity is destroyed; the function returns this before any callback fires.
        lifecycleScope.launch {
            flow {
                val rapi: RelatedApiService = getRAPI()
                // The flow emits one response from sign(), so collect runs once.
                emit(rapi.sign())
            }.collect() {
                when (it.code) {
                    200 -> {
                        // With data present, the device certificate is reused only if it exists
                        // and its open id equals the server's ca_open_id; otherwise a fresh one is
                        // downloaded.
                        it.data?.apply {
                            //手机上是否已经有医院颁发的证书
                            if (BJCASDK.getInstance().existsCert(activity) && (BJCASDK.getInstance()
                                    .getOpenId(activity) == this.ca_open_id)
                            ) {
                                // The SDK hands back JSON, which is parsed into UndefinedBean;
                                // isDeviceFit decides whether the stored certificate can be used
                                // here.
                                BJCASDK.getInstance().getUserInfo(activity, XCommonConfig.CLIENTID, YWXListener {
                                    val caInfo = GsonUtil.GsonToBean(it, UndefinedBean::class.java)
                                    if (caInfo.isDeviceFit) {
                                        // If PIN exemption is already active, no dialog is shown.
                                        if (BJCASDK.getInstance().isPinExempt(activity)) {
                                            success()
                                        } else {
                                            // Finishing this dialog runs keepPin, which may still
                                            // return success at once if exemption became active
                                            // meanwhile.
                                            val caHomePwdDialog = CaHomeDialog().apply {
                                                fromFlag = true
                                            }
                                            caHomePwdDialog.show(supportFragmentManager, "caPwdDialog")
                                            caHomePwdDialog.setFinishClickListener(object : CaHomeDialog.FinishClickListener {
                                                override fun finishClick() {
                                                    caHomePwdDialog.dismiss()
                                                    keepPin(activity, success) { msg -> error(msg) }
                                                }

                                                // Cancelling only dismisses the dialog, so the
                                                // caller gets neither success nor error.
                                                override fun cancelClick() {
                                                    caHomePwdDialog.dismiss()
                                                }
                                            })
                                        }
                                    } else {
                                        certDown(activity, this, success) { msg -> error(msg) }
                                    }
                                })
                            } else {
                                certDown(activity, this, success) { msg -> error(msg) }
                            }
                        } ?: run {
                            if (it.code != 200) it.message
                        }
                    }
                    403 -> {
                        // The 403 code is passed to AgainLogin; error is still called below,
                        // because 403 is not 200.
                        AgainLogin.againLogin(it.code)
                    }
                    else -> {
                        if (it.code != 200) it.message
                    }
                }
                // Every non-200 response, 403 included, is reported once through error after the
                // branch above.
                if (it.code != 200) error(it.message)
            }
        }
    }
    return this
}

//从云医通下载证书
fun certDown(activity: FragmentActivity, bean: CaInfoBean, success: () -> Unit, error: (msg: String) -> Unit) {
    // This uses the FragmentActivity's scope, not the receiver's, so it works for any caller
    // holding an activity.
    activity.lifecycleScope.launch {
        flow {
            val rapi: RelatedApiService = getRAPI()
            // doctorNewInfo supplies ca_mobile, which the SDK certDown call below needs.
            emit(rapi.doctorNewInfo())
        }.collect {
            when (it.code) {
                200 -> {
                    it.data?.apply {
                        val caHomeDialog = CaHomeDialog().apply {
                            // The dialog is given the stamp image the server already holds, which
                            // may be empty.
                            imgUrl = bean.ca_sign_image
                        }
                        caHomeDialog.show(activity.supportFragmentManager, "caHomeDialog")
                        caHomeDialog.setFinishClickListener(object : CaHomeDialog.FinishClickListener {
                            override fun finishClick() {
                                caHomeDialog.dismiss()
                                // The download starts only after the user finishes the dialog; a
                                // status of "0" counts as success in the checks below.
                                BJCASDK.getInstance()
                                    .certDown(activity, XCommonConfig.CLIENTID, this@apply.ca_mobile, YWXListener { its ->
                                        val caInfo = GsonUtil.GsonToBean(its, UndefinedBean::class.java)
                                        if (caInfo.status == "0") {
                                            // An empty ca_sign_image means no stamp exists yet.
                                            // For example, "" leads to drawStamp, then to a status
                                            // of "0", then to keepPin; a non-empty value skips
                                            // straight to keepPin.
                                            if (bean.ca_sign_image == "") {
                                                //还没有签名图片时，打开签名界面绘制签章
                                                BJCASDK.getInstance().drawStamp(activity, XCommonConfig.CLIENTID, YWXListener {
                                                    val info = GsonUtil.GsonToBean(it, UndefinedBean::class.java)
                                                    if (info.status == "0") {
                                                        keepPin(activity, success) { msg ->
                                                            error(msg)
                                                        }
                                                    } else {
                                                        // Any non-"0" stamp result reports the SDK message
                                                        // through error.
                                                        error(GsonUtil.GsonToBean(it, UndefinedBean::class.java).message)
                                                    }
                                                })
                                            } else {
                                                keepPin(activity, success) { msg ->
                                                    error(msg)
                                                }
                                            }
                                        } else {
                                            // A failed download ends the chain here, and keepPin
                                            // is never reached.
                                            error(GsonUtil.GsonToBean(its, UndefinedBean::class.java).message)
                                        }
                                    })
                            }

                            override fun cancelClick() {
                                caHomeDialog.dismiss()
                            }
                        })
                    } ?: run {
                        if (it.code != 200) it.message
                    }
                }
                403 -> {
                    AgainLogin.againLogin(it.code)
                }
                else -> {
                    if (it.code != 200) it.message
                }
            }
            // As in caAuthentication, each non-200 code ends in one error call.
            if (it.code != 200) error(it.message)
        }
    }
}

//免密 静默签名
private fun keepPin(activity: FragmentActivity, success: () -> Unit, error: (msg: String) -> Unit) {
    // Where exemption is already active, success is called without contacting the SDK.
    if (BJCASDK.getInstance().isPinExempt(activity)) {
        success()
    } else {
        // The SDK is asked to keep the PIN for XCommonConfig.KEEPDAY; only a status of "0" counts
        // as success, and anything else forwards the message to error.
        BJCASDK.getInstance().keepPin(activity, XCommonConfig.CLIENTID, XCommonConfig.KEEPDAY, YWXListener {
            GsonUtil.GsonToBean(it, UndefinedBean::class.java).let { o ->
                if ("0" == o.status) {
                    success()
                } else {
                    error(GsonUtil.GsonToBean(it, UndefinedBean::class.java).message)
                }
            }
        })
    }
}
