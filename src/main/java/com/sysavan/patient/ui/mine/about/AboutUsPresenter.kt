/*
 * Runs the about screen's network calls. Each method gets the service from DyServiceFactory, binds
 * the request to the presenter's lifecycle with getBindToLife, switches threads with
 * MyRxScheduler.ioMain, and passes the result to the attached view, if there is one, through the
 * contract callbacks.
 */
package com.sysavan.patient.ui.mine.about

import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.upload.UploadBean
import com.fh.baselib.utils.AppUtil
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.rx.MyRxScheduler

class AboutUsPresenter : AboutUsContract.AboutUsPresenter() {
    override fun outLogin() {
        // Sends the stored token. On failure the base observer's handling runs first, and then the
        // view gets the same message.
        DyServiceFactory.getService().outlogin(CommonUtil.getToken())
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<MutableList<String>>() {
                override fun onSuccess(t: MutableList<String>?) {
                    getView()?.outLoginSuccess()
                }

                override fun onFail(msg: String) {
                    super.onFail(msg)
                    getView()?.outLoginFailure(msg)
                }

            })
    }

    override fun uploadApp() {
        LogUtil.i("App升级")
        // Asks for update info with the installed version code. Only success reaches the view,
        // because no onFail override sends errors on to uploadAppFailure.
        DyServiceFactory.getService().upload(1, AppUtil.getVersionCode(mContext))
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<UploadBean>() {
                override fun onSuccess(t: UploadBean?) {
                    getView()?.uploadAppSuccess(t!!)
                }
            })
    }
}
