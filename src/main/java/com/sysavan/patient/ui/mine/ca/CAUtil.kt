/*
 * Runs the CA certificate flow for the logged-in user. caCertification points BJCASDK at the
 * configured server, then asks the backend for the account's CA open id and switches the result to
 * the main thread. It then branches on whether a local certificate exists and whether its open id
 * matches. A matching certificate is shown or checked and given pin exemption through keepPin. A
 * mismatched one, or a missing one in view mode, goes to undefined, which downloads by phone
 * number and then calls keepPin. SDK results arrive as JSON strings in YWXListener callbacks, and
 * a status of "0" means success.
 */
package com.sysavan.patient.ui.mine.ca

import cn.org.bjca.sdk.core.kit.BJCASDK
import cn.org.bjca.sdk.core.kit.YWXListener
import com.sysavan.patient.bean.CaInfoBean
import com.dralerix.common.bean.UndefinedBean
import com.sysavan.patient.common.AccountConfig
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.utils.rx.MyRxScheduler

object CAUtil {
    /**
     * Any type other than VIEW_CERTIFICATE, this value included, takes the status-check and
     * pin-exemption branch.
     */
    val TIMELINESS = 0
    val VIEW_CERTIFICATE = 1

    /**
     * @param activity  cxt
     * @param type      VIEW_CERTIFICATE 为查看证书，其余为检查证书状态与免签
     */
    fun caCertification(activity: BaseActivity, type: Int) {
        // The server environment is set before the backend call, so every SDK call in the
        // callbacks below uses it.
        BJCASDK.getInstance().setServerUrl(AccountConfig.CA_ENV_TYPE)
        DyServiceFactory.getService()
            .sign(CommonUtil.getToken())
            .compose(MyRxScheduler.ioMain(activity, false))
            .subscribe(object : BaseObserver<CaInfoBean>() { //成功
                override fun onSuccess(caInfo: CaInfoBean?) {
                    LogUtil.i("后台CA入口接口调用成功$caInfo")
                    // A null caInfo also yields a null-or-empty open id, so a missing response
                    // shows the account-error toast, not a crash.
                    if (caInfo?.ca_open_id.isNullOrEmpty()!!) {
                        ToastUtil.show("账号异常请联系客服")
                    } else {
                        //是否有证书
                        if (BJCASDK.getInstance().existsCert(activity)) {
                            LogUtil.i("本地有证书")
                            //判断证书是否与登陆账号是同一个账号
                            if (BJCASDK.getInstance().getOpenId(activity) == caInfo?.ca_open_id) {
                                LogUtil.i("证书跟登录账号唯一")
                                //看见证书
                                if (type == VIEW_CERTIFICATE) {
                                    BJCASDK.getInstance()
                                        .showCertActivity(
                                            activity,
                                            AccountConfig.CLIENTID,
                                            object : YWXListener {
                                                override fun callback(s: String?) {
                                                    if (s.isNullOrEmpty()) {
                                                        ToastUtil.show("查看证书失败")
                                                    } else {
                                                        val bcjaUrl = GsonUtil.GsonToBean(
                                                            s,
                                                            UndefinedBean::class.java
                                                        )
                                                        // Only a non-"0" status is surfaced, with the SDK's
                                                        // own message; a successful view gives no toast.
                                                        if ("0" != bcjaUrl.status) {
                                                            ToastUtil.show(bcjaUrl.message)
                                                        }
                                                    }
                                                }
                                            })
                                } else {
                                    //是否证书超时
                                    isCertificateExpired(activity)
                                    //是否免签
                                    if (!BJCASDK.getInstance().isPinExempt(activity)) {
                                        //开启免签
                                        keepPin(activity)
                                    }
                                }
                            } else {
                                LogUtil.i("证书录账号不唯一")
                                undefined(activity)
                            }
                        } else {
                            LogUtil.i("本地没有证书需下载")
                            //下载证书
                            if (type == VIEW_CERTIFICATE) {
                                // With no local certificate, the check type does nothing; only
                                // viewing starts a download.
                                undefined(activity)
                            }
                        }
                    }
                }

                // Beyond the base observer's handling, a failure is only logged, and no SDK call
                // is made.
                override fun onFail(msg: String) {
                    super.onFail(msg)
                    LogUtil.e("后台CA入口，接口调用失败")
                }
            })
    }

    /**
     * 下载证书
     */
     fun undefined(activity: BaseActivity) {
        //下载证书
        BJCASDK.getInstance().certDown(activity,
            AccountConfig.CLIENTID,
            User.getPhone(),
            object : YWXListener {
                override fun callback(bjcaResultInfo: String?) {
                    LogUtil.i("证书下载信息回调$bjcaResultInfo")
                    if (bjcaResultInfo.isNullOrEmpty()) {
                        ToastUtil.show("证书下载失败请重试")
                    } else {
                        // The callback string is parsed into UndefinedBean; status "0" counts as a
                        // successful download, and any other status shows the returned message.
                        val bcjaUrl = GsonUtil.GsonToBean(bjcaResultInfo, UndefinedBean::class.java)
                        //下载成功
                        if ("0" == bcjaUrl.status) {
                            ToastUtil.show("证书下载成功")
                            //设置免签
                            keepPin(activity)
                        } else {
                            ToastUtil.show(bcjaUrl.message)
                        }
                    }
                }
            })
    }

    /**
     * 公用，设置免签
     */
     fun keepPin(activity: BaseActivity) {
        // The pin is kept for CommonParam.KEEPDAY; the callback result is only logged and is not
        // checked for success.
        BJCASDK.getInstance()
            .keepPin(activity, AccountConfig.CLIENTID, CommonParam.KEEPDAY, object : YWXListener {
                override fun callback(result: String?) {
                    LogUtil.i("开启免签")
                }
            })
    }

    /**
     * 是否证书过期
     */
     fun isCertificateExpired(activity: BaseActivity) {
        // The user info JSON is only logged, and nothing here acts on expiry, so the caller goes
        // on to the pin-exemption check without waiting.
        BJCASDK.getInstance().getUserInfo(activity, AccountConfig.CLIENTID, object : YWXListener {
            override fun callback(json: String?) {
                LogUtil.i("CA用户信息返回：$json")
            }
        })
    }


}
