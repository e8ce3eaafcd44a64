/*
 * Requests the consignee list with the stored token and binds the request to the view's lifecycle.
 * It applies MyRxScheduler.ioMain scheduling and forwards success or failure to the view only if
 * one is still attached.
 */
package com.sysavan.patient.ui.returnvisit.site

import com.sysavan.patient.bean.ConsigneeSiteResponse
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler

class SiteListPresenter: SiteListContract.SiteListPresenter() {
    override fun consigneeList() {
        DyServiceFactory.getService().consigneeList(CommonUtil.getToken())
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object :BaseObserver<ConsigneeSiteResponse>(){
                override fun onSuccess(t: ConsigneeSiteResponse?) {
                    getView()?.consigneeListSuccess(t!!)
                }

                override fun onFail(msg: String) {
                    super.onFail(msg)
                    getView()?.consigneeListFailure(msg)
                }
            })
    }
}
