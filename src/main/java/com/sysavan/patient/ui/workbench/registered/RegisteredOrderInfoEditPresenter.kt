/*
 * Implements the order-edit presenter by sending network requests through the service from
 * DyServiceFactory, with a token from CommonUtil. Each request is composed with bindToLife and
 * MyRxScheduler.ioMain, and BaseObserver routes its result to the view. Time slots come from one
 * of two endpoints chosen by source_type, and an order update forwards all ten of its parameters
 * unchanged. Every view call is a safe call, so nothing is delivered while view is null.
 */
package com.sysavan.patient.ui.workbench.registered

import com.sysavan.patient.bean.BeanRes
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.entity.ClinicalTimeBean
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler
import java.text.ParseException

class RegisteredOrderInfoEditPresenter : RegisteredOrderInfoEditContract.RegisteredOrderInfoEditPresenter() {
    override fun getClinicalTime(docid: String,source_type:Int) {
        // Only source_type 1 uses getdocclass; any other value, such as 0 or 2, falls through to
        // getOrderAddnumber.
        if(source_type==1){
            DyServiceFactory.getService().getdocclass(CommonUtil.getToken(),docid)
                .compose(this.bindToLife())
                .compose(MyRxScheduler.ioMain())
                .subscribe(object : BaseObserver<List<ClinicalTimeBean>?>() {
                    override fun onSuccess(t: List<ClinicalTimeBean>?) {
                        // This branch does no emptiness check, so an empty list still reaches
                        // getClinicalTimeSuccess.
                        view?.getClinicalTimeSuccess(t!!)
                    }

                    override fun onFail(msg: String) {
                        view?.getClinicalTimeFailure(msg)
                    }
                })
        }else{
            DyServiceFactory.getService().getOrderAddnumber(CommonUtil.getToken(),docid)
                .compose(this.bindToLife())
                .compose(MyRxScheduler.ioMain())
                .subscribe(object : BaseObserver<List<ClinicalTimeBean>?>() {
                    override fun onSuccess(t: List<ClinicalTimeBean>?) {
                        // A null or empty list produces neither callback, so the view hears
                        // nothing for it.
                        if(null != t && t.isNotEmpty()){
                            view?.getClinicalTimeSuccess(t)
                        }
                    }

                    override fun onFail(msg: String) {
                        view?.getClinicalTimeFailure(msg)
                    }
                })
        }
    }

    override fun orderUpdate(
        order_id: Int,
        sex: Int,
        patient_name: String,
        card_id: String,
        mobile: String,
        change_class_time_id: String,
        edit_type: String,
        change_classes_id: String,
        age: String,
        first_ts: String
    ) {
        // Arguments go in the same order as this method's parameters, with the token first.
        DyServiceFactory.getService().orderUpdate(
            CommonUtil.getToken(),
            order_id,
            sex,
            patient_name,
            card_id,
            mobile,
            change_class_time_id,
            edit_type,
            change_classes_id,
            age,
            first_ts
        )
            .compose(this.bindToLife())
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<BeanRes?>() {
                @Throws(ParseException::class)
                override fun onSuccess(bean: BeanRes?) {
                    // A null response is dropped without calling either view method.
                    if (null != bean ) {
                        view?.orderUpdateSuccess(bean)
                    }
                }

                override fun onFail(msg: String) {
                    view?.orderUpdateFailure(msg)
                }
            })

    }

}
