/*
 * Pairs a view that receives either removal success or a failure message with a presenter whose
 * only operation is removeUser.
 */
package com.tencent.liteav.trtccalling.ui.videocall.pz

import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface PzVideoContract {
    interface PzVideoView : BaseView {
        fun allFailure(msg:String)
        fun removeUserSuccess()
    }

    abstract class PzVideoPresenter : BasePresenter<PzVideoView>() {
        abstract fun removeUser(room_id:String, tx_id:String)
    }
}
