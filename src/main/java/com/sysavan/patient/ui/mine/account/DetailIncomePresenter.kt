/*
 * Fetches one page of income details for an id with the current token and passes the list to the
 * view. Observer failures and a null body both end in incomeDetailsFailure, so the view has only
 * one failure path.
 */
package com.sysavan.patient.ui.mine.account

import com.sysavan.patient.bean.IncomeDetailsBean
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler

class DetailIncomePresenter():DetailIncomeContract.DetailIncomePresenter() {

    override fun incomeDetails(id:String,pageIndex:Int) {
        DyServiceFactory.service.incomeDetails(CommonUtil.getToken(), id,pageIndex)
                .compose(getBindToLife())
                .compose(MyRxScheduler.ioMain(mContext, false))
                .subscribe(object : BaseObserver<List<IncomeDetailsBean>>() {
                    override fun onSuccess(t: List<IncomeDetailsBean>?) {
                        // A null body is reported through incomeDetailsFailure.
                        if (t != null) view?.incomeDetailsSuccess(t) else view?.incomeDetailsFailure("")
                    }

                    override fun onFail(msg: String) {
                        // The base observer handles the failure first, and then the view receives
                        // the same message.
                        super.onFail(msg)
                        view?.incomeDetailsFailure(msg)
                    }
                })
    }

}
