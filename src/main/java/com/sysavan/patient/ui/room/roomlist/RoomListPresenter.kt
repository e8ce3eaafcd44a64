/*
 * Sends the room-list screen's network requests and turns each reply into a call on the attached
 * view. Every method takes the service from DyServiceFactory, applies bindToLife and then
 * MyRxScheduler.ioMain, and subscribes a BaseObserver whose onSuccess or onFail forwards to the
 * matching view callback. The view is reached through getView()?, so when none is attached the
 * result is dropped. Some arguments are not sent to the server but are carried back through the
 * callback, so the view can act on the right row or doctor.
 */
package com.sysavan.patient.ui.room.roomlist

import com.sysavan.patient.bean.BeanConsultationRoom
import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.entity.RoomListBean
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.JsonObject

class RoomListPresenter : RoomListContract.RoomListPresenter() {
    override fun getRoomList(type: Int, pageIndex: Int) {

        DyServiceFactory.getService().roomList(type,pageIndex)
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<BeanConsultationRoom?>() {
                override fun onSuccess(t: BeanConsultationRoom?) {
                    // A null body produces no view call at all, so the view hears neither success
                    // nor failure.
                    if (t != null) {
                        getView()?.getRoomListSuccess(t.data,t.last_page)
                    }
                }

                override fun onFail(msg: String) {
                    getView()?.getRoomListFailure(msg)
                }
            })
    }

    /**
     * position is never sent to the server; it is handed back on success so the view knows which
     * list row was deleted.
     */
    override fun deleteRoom(id: String,position:Int) {
        DyServiceFactory.getService().delclinic(id)
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext,false))
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    getView()?.deleteRoomSuccess(position)
                }

                override fun onFail(msg: String) {
                    getView()?.deleteRoomFailure(msg)
                }
            })

    }

    override fun notificationDoctor(clinic_id: String, doctor_id: String) {
        DyServiceFactory.getService().notificationDoctor(clinic_id,doctor_id)
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext,false))
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    getView()?.notificationDoctorSuccess()
                }

                override fun onFail(msg: String) {
                    getView()?.notificationDoctorFailure(msg)
                }
            })
    }

    override fun checkAssRoom(room_id: String,bean: RoomListBean) {
        // The doctor id comes from User.getTXDoctorId(), not from the caller.
        DyServiceFactory.getService().checkAssRoom(room_id,User.getTXDoctorId())
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext,false))
            .subscribe(object : BaseObserver<JsonObject?>() {
                override fun onSuccess(t: JsonObject?) {
                    // A status of 1 maps to true and any other integer maps to false. A null body
                    // or a missing status calls no view method. bean is passed back unchanged.
                    t?.get("status")?.asInt?.let {
                        getView()?.checkAssRoomSuccess(it == 1,bean)
                    }
                }

                override fun onFail(msg: String) {
                    getView()?.checkAssRoomFailure(msg)
                }
            })
    }

    override fun roomQrCode(clinic_id: String,doctor_id:String) {
        // Only the token from User.getToken() is sent; doctor_id is just passed back to the view.
        DyServiceFactory.getService().roomQrCode(User.getToken())
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext,false))
            .subscribe(object : BaseObserver<JsonObject?>() {
                override fun onSuccess(t: JsonObject?) {
                    t?.let {
                        // A reply without url is passed on as an empty string.
                        val url = it.get("url")?.asString?:""
                        getView()?.roomQrCodeSuccess(url,doctor_id)
                    }
                }

                override fun onFail(msg: String) {
                    getView()?.roomQrCodeFailure(msg)
                }
            })
    }
}
