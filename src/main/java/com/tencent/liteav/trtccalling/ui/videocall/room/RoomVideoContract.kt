/*
 * Defines the room video screen's view and presenter pair. The presenter exposes six room
 * operations, and the view has one success callback for each, plus a shared allFailure for any
 * error. Only getRemainCountSuccess carries data, a raw JsonObject.
 */
package com.tencent.liteav.trtccalling.ui.videocall.room

import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView
import com.google.gson.JsonObject

interface RoomVideoContract {
    interface RoomVideoView : BaseView {
        fun allFailure(msg: String)
        fun removeUserSuccess()
        fun dismissRoomSuccess()
        fun stopRoomSuccess()
        fun inviteDoctorSuccess()
        fun getRemainCountSuccess(t: JsonObject)
        fun updateRoomStateSuccess()

    }

    abstract class RoomVideoPresenter : BasePresenter<RoomVideoView>() {
        /**
         * Takes patientId before type; the implementation swaps them when calling the service.
         */
        abstract fun removeUser(roomId: Int, patientTxId: String, patientId: String, type: Int, clinic_id: String, pid: String, code: String, docId: String)
        abstract fun dismissRoom(clinic_id: String, roomId: Int)
        abstract fun stopRoom(roomId: Int, clinic_id: String)
        abstract fun inviteDoctor(clinic_id: String)
        abstract fun getRemainCount(clinic_id: String)
        abstract fun updateRoomState(clinic_id: String)
    }
}
