/*
 * Implements removeUser by calling the service's pzRemoveUser and reporting the outcome to the
 * attached view as success or a failure message.
 */
package com.tencent.liteav.trtccalling.ui.videocall.pz

import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.TxServiceFactory
import com.fh.baselib.utils.rx.MyRxScheduler

class PzVideoPresenter : PzVideoContract.PzVideoPresenter() {

    override fun removeUser(room_id: String, tx_id: String) {
        // Unlike the room presenter, this call also passes false to ioMain.
        TxServiceFactory.getService()
                .pzRemoveUser(room_id, tx_id)
                .compose(bindToLife)
                .compose(MyRxScheduler.ioMain(mContext, false))
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(t: Any) {
                        // Because of the safe call, a result that arrives after the view is
                        // detached is dropped.
                        view?.removeUserSuccess()
                    }

                    override fun onFail(msg: String) {
                        view?.allFailure(msg)
                    }
                })


    }
}
