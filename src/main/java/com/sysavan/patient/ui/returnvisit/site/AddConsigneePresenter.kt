/*
 * Sends the consignee form with the user's token to the consigneeEdit service. The request is tied
 * to the view's lifecycle and run through the io-to-main scheduler, and the outcome goes back to
 * the view.
 */
package com.sysavan.patient.ui.returnvisit.site

import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler

class AddConsigneePresenter : AddConsigneeContract.AddConsigneePresenter() {
    override fun addConsignee(id:String,zname:String,mobile:String,province:String,city:String,area:String,address:String,`default`:Int,status:Int) {
        DyServiceFactory.getService()
                .consigneeEdit(CommonUtil.getToken(), id, zname, mobile, province, city, area, address, `default`,status)
                .compose(bindToLife)
                .compose(MyRxScheduler.ioMain(mContext, true))
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(t: Any?) {
                        view?.addConsigneeSuccess(t!!)
                    }

                    override fun onFail(msg: String) {
                        // The base observer's own failure handling runs before the view gets the
                        // same message.
                        super.onFail(msg)
                        view?.addConsigneeFailure(msg)
                    }
                })
    }

}
