/*
 * Carries out each room operation by building a request from TxServiceFactory's service, composing
 * bindToLife and ioMain with the context, and subscribing a BaseObserver. Each observer forwards
 * success to the matching view callback and every failure to allFailure, so that callback alone
 * does not tell the view which call failed. Only getRemainCount passes a payload onward; the other
 * operations discard the response body.
 */
package com.tencent.liteav.trtccalling.ui.videocall.room

import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.TxServiceFactory
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.JsonObject

class RoomVideoPresenter : RoomVideoContract.RoomVideoPresenter() {
    override fun removeUser(roomId: Int, patientTxId: String, patientId: String, type: Int, clinic_id: String, pid: String, code: String, docId: String) {
        // The service expects type before patientId, so these two change places relative to this
        // method's own parameters; keep the order aligned if either signature changes.
        TxServiceFactory.getService()
                .removeUser(roomId, patientTxId, type, patientId, clinic_id, pid, code, docId)
                .compose(bindToLife)
                .compose(MyRxScheduler.ioMain(mContext))
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(t: Any) {
                        // The response body t is ignored; only completion matters here.
                        view?.removeUserSuccess()
                    }

                    override fun onFail(msg: String) {
                        view?.allFailure(msg)
                    }
                })
    }

    /**
     * Takes clinic_id first, whereas stopRoom takes roomId first; both pass their arguments to the
     * service in the order they receive them.
     */
    override fun dismissRoom(clinic_id: String, roomId: Int) {
        TxServiceFactory.getService()
                .dismissRoom(clinic_id, roomId)
                .compose(bindToLife)
                .compose(MyRxScheduler.ioMain(mContext))
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(t: Any) {
                        view?.dismissRoomSuccess()
                    }

                    override fun onFail(msg: String) {
                        view?.allFailure(msg)
                    }
                })
    }

    override fun stopRoom(roomId: Int, clinic_id: String) {
        TxServiceFactory.getService()
                .stopRoom(roomId, clinic_id)
                .compose(bindToLife)
                .compose(MyRxScheduler.ioMain(mContext))
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(t: Any) {
                        view?.stopRoomSuccess()
                    }

                    override fun onFail(msg: String) {
                        view?.allFailure(msg)
                    }
                })
    }

    /**
     * Success only triggers inviteDoctorSuccess; nothing from the response is passed along.
     */
    override fun inviteDoctor(clinic_id: String) {
        TxServiceFactory.getService()
                .inviteDoctor(clinic_id)
                .compose(bindToLife)
                .compose(MyRxScheduler.ioMain(mContext))
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(t: Any) {
                        view?.inviteDoctorSuccess()
                    }

                    override fun onFail(msg: String) {
                        view?.allFailure(msg)
                    }
                })
    }

    override fun getRemainCount(clinic_id: String) {
        TxServiceFactory.getService()
                .getRemainCount(clinic_id)
                .compose(bindToLife)
                .compose(MyRxScheduler.ioMain(mContext))
                .subscribe(object : BaseObserver<JsonObject>() {
                    override fun onSuccess(t: JsonObject) {
                        // The type is non-null in Kotlin, yet this check stops a null passed in by
                        // platform code from reaching getRemainCountSuccess.
                        if (t != null) {
                            view?.getRemainCountSuccess(t)
                        }
                    }

                    override fun onFail(msg: String) {
                        view?.allFailure(msg)
                    }
                })
    }

    /**
     * The room state update uses the service's diagnosing call, which takes clinic_id alone.
     */
    override fun updateRoomState(clinic_id: String) {
        TxServiceFactory.getService()
                .diagnosing(clinic_id)
                .compose(bindToLife)
                .compose(MyRxScheduler.ioMain(mContext))
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(t: Any) {
                        view?.updateRoomStateSuccess()
                    }

                    override fun onFail(msg: String) {
                        view?.allFailure(msg)
                    }
                })
    }
}
