/*
 * Sends the six registration values to the inputdocinfo service and reports the result to the
 * view, composing bindToLife and ioMain(mContext, false) before subscribing.
 */
package com.sysavan.patient.ui.login

import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.rx.MyRxScheduler

import java.util.ArrayList

class RegisterPresenter : RegisterContract.RegisterPresenter(){
    override fun inputdocinfo(mobile: String, name: String, city: String, hospital: String, department: String, position: String) {
        DyServiceFactory.service
                .inputdocinfo(mobile, name, city, hospital, department, position)
                .compose(bindToLife)
                .compose(MyRxScheduler.ioMain(mContext, false))
                .subscribe(object : BaseObserver<ArrayList<String>>() {

                    // Base message handling runs before the view is told; entity-form failures are
                    // not overridden here and stay with BaseObserver.
                    override fun onFail(msg: String) {
                        super.onFail(msg)
                        view?.inputdocinfoFailure()
                    }

                    // The returned list is ignored apart from logging a fixed message.
                    override fun onSuccess(t: ArrayList<String>?) {
                        LogUtil.i("医生信息提交成功")
                        view?.inputdocinfoSuccess()
                    }

                })
    }
}
