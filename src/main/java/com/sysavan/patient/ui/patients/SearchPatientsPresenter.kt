/*
 * Sends the two patient search requests through the DyServiceFactory service. Each request is
 * bound to the view's lifecycle and scheduled with MyRxScheduler.ioMain before its result goes to
 * the view. Results are passed through view?, so a detached view receives nothing.
 */
package com.sysavan.patient.ui.patients

import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.entity.order.PassportList
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler
import com.dralerix.common.bean.OrderBean

class SearchPatientsPresenter : SearchPatientsContract.SearchPatientsPresenter() {


    /**
     * 按昵称查询患者列表
     */
    override fun getPatients(doctorId: String, nikename: String, pageIndex: Int) {
        // A null PassportList is handed to getPatientsSuccess unchanged, so the view must accept
        // null.
        DyServiceFactory.getService().getPatientsList(nikename)
                .compose(getBindToLife())
                .compose(MyRxScheduler.ioMain(mContext, true))
                .subscribe(object : BaseObserver<PassportList?>() {
                    override fun onSuccess(t: PassportList?) {
                        view?.getPatientsSuccess(t)
                    }

                    override fun onFail(msg: String) {
                        view?.getPatientsFailure(msg)
                    }
                })
    }

    /**
     * 获取复诊患者的订单信息
     */
    override fun getRevisitPatient(
            patient_id: String,
            doctor_id: String,
            user_info_id: String,
            group_id: String
    ) {
        DyServiceFactory.getService().getRevisitPatient(patient_id, doctor_id, user_info_id, group_id)
                .compose(getBindToLife())
                .compose(MyRxScheduler.ioMain(mContext, true))
                .subscribe(object : BaseObserver<OrderBean?>() {
                    override fun onSuccess(t: OrderBean?) {
                        // A null OrderBean reaches neither callback, so the view gets no answer
                        // for an empty body.
                        t?.let { view?.getRevisitPatientSuccess(it) }
                    }

                    override fun onFail(msg: String) {
                        view?.getRevisitPatientFailure(msg)
                    }
                })
    }

}
