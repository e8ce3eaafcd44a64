/*
 * Implements the room-info presenter by turning each request into one call on the service returned
 * by DyServiceFactory. Every call is composed with getBindToLife() and MyRxScheduler.ioMain before
 * it is subscribed. Each call then follows the same path: the BaseObserver's onSuccess goes to the
 * matching view success callback, and onFail passes its message to the failure callback. Results
 * reach the view only through view?., so nothing is delivered while no view is attached. The
 * methods keep no shared state of their own, so they can be called in any order.
 */
package com.sysavan.patient.ui.room.roominfo

import com.sysavan.patient.bean.RoomWaitPatientBean
import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.entity.CauseBean
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler

class RoomInfoPresenter : RoomInfoContract.RoomInfoPresenter() {

    override fun getRoomInfoList(id: String, type: Int) {
        // Every method uses the same compose chain, and all six pass false as the second argument
        // of ioMain.
        DyServiceFactory.getService().waitingroom(id).compose(getBindToLife())
                .compose(MyRxScheduler.ioMain(mContext, false))
                .subscribe(object : BaseObserver<RoomWaitPatientBean?>() {
                    override fun onSuccess(t: RoomWaitPatientBean?) {
                        // A successful response with a null body calls neither view callback, so
                        // the view receives no reply in that case.
                        if (t != null) {
                            view?.getRoomInfoListSuccess(t)
                        }
                    }

                    override fun onFail(msg: String) {
                        view?.getRoomInfoListFailure(msg)
                    }
                })
    }

    override fun saveReason(order_id: String, type: String, reason: String) {
        DyServiceFactory.getService().saveReason(order_id, type, reason).compose(getBindToLife())
                .compose(MyRxScheduler.ioMain(mContext, false))
                .subscribe(object : BaseObserver<Any?>() {
                    // The response body is never read, so any success, including a null body, ends
                    // in saveReasonSuccess.
                    override fun onSuccess(t: Any?) {
                        view?.saveReasonSuccess()
                    }

                    override fun onFail(msg: String) {
                        view?.saveReasonFailure(msg)
                    }
                })
    }

    override fun getCause() {
        DyServiceFactory.getService().reasonList().compose(getBindToLife())
                .compose(MyRxScheduler.ioMain(mContext, false))
                .subscribe(object : BaseObserver<ArrayList<CauseBean>?>() {
                    override fun onSuccess(t: ArrayList<CauseBean>?) {
                        // A null list is dropped rather than replaced by an empty one. As a
                        // result, getCauseSuccess only ever receives a non-null list.
                        if (t != null) {
                            view?.getCauseSuccess(t)
                        }
                    }

                    override fun onFail(msg: String) {
                        view?.getCauseFailure(msg)
                    }
                })
    }

    override fun sendCase(clinic_id: String, pid: String) {
        DyServiceFactory.getService().sendCase(clinic_id, pid).compose(getBindToLife())
                .compose(MyRxScheduler.ioMain(mContext, false))
                .subscribe(object : BaseObserver<Any?>() {
                    override fun onSuccess(t: Any?) {
                        view?.sendCaseSuccess()
                    }

                    override fun onFail(msg: String) {
                        view?.sendCaseFailure(msg)
                    }
                })
    }

    override fun invitePatient(clinic_id: String, pid: String, id: String, position: Int) {
        // Only clinic_id and pid are sent to the server. The observer closure captures id and
        // position and returns them on success, so invitePatient("c1", "p9", "42", 3) ends in
        // invitePatientSuccess("42", 3).
        DyServiceFactory.getService().invitePatient(clinic_id, pid).compose(getBindToLife())
                .compose(MyRxScheduler.ioMain(mContext, false))
                .subscribe(object : BaseObserver<Any?>() {
                    override fun onSuccess(t: Any?) {
                        view?.invitePatientSuccess(id, position)
                    }

                    override fun onFail(msg: String) {
                        view?.invitePatientFailure(msg)
                    }
                })
    }

    override fun delayDiagnose(clinic_id: String, id: String) {
        // Here the second service argument is id, whereas sendCase and invitePatient pass a pid.
        DyServiceFactory.getService().delayDiagnose(clinic_id, id).compose(getBindToLife())
                .compose(MyRxScheduler.ioMain(mContext, false))
                .subscribe(object : BaseObserver<Any?>() {
                    override fun onSuccess(t: Any?) {
                        view?.delayDiagnoseSuccess()
                    }

                    override fun onFail(msg: String) {
                        view?.delayDiagnoseFailure(msg)
                    }
                })
    }
}
