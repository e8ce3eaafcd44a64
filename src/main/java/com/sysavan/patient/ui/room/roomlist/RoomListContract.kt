/*
 * Declares the MVP contract for the room list. The presenter has five requests: paged list, room
 * check, deletion, QR generation and doctor notification. The view has a matching success and
 * failure callback for each.
 */
package com.sysavan.patient.ui.room.roomlist

import com.fh.baselib.entity.RoomListBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface RoomListContract {
    interface RoomListView : BaseView {
        /**
         * Gets one page along with last_page, so the view can tell when paging ends.
         */
        fun getRoomListSuccess(t: List<RoomListBean>, last_page: Int)
        fun getRoomListFailure(msg: String)
        /**
         * 获取诊室信息
         */
        fun checkAssRoomSuccess(flag: Boolean, bean: RoomListBean)

        fun checkAssRoomFailure(msg: String)

        /**
         * 诊室删除
         */
        fun deleteRoomSuccess(position: Int)

        fun deleteRoomFailure(msg: String)

        /**
         * Gets the generated QR url together with the doctor id it belongs to.
         */
        fun roomQrCodeSuccess(url: String, doctor_id: String)

        fun roomQrCodeFailure(msg: String)

        fun notificationDoctorSuccess()

        fun notificationDoctorFailure(msg: String)
    }

    abstract class RoomListPresenter : BasePresenter<RoomListView>() {
        abstract fun getRoomList(type: Int, pageIndex: Int)

        abstract fun checkAssRoom(room_id: String, bean: RoomListBean)

        abstract fun deleteRoom(id: String, position: Int)
        /**
         * 生产诊室二维码
         */
        abstract fun roomQrCode(clinic_id:String,doctor_id:String)
        /**
         * 通知医生进入诊室
         */
        abstract fun notificationDoctor(clinic_id: String, doctor_id: String)
    }
}
