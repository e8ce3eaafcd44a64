/*
 * Fetches the prescription history for a visit id using the current user's token and hands the
 * result to the attached view.
 */
package com.hx.chat.ui.activity.medicalyaolist

import com.fh.baselib.entity.HistorycaseNew
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler
import com.hx.chat.net.ChatServiceFactory

class MedicalYaoListPresenter : MedicalYaoListContract.MedicalYaoListPresenter() {
    override fun getPrescriptionList(fuzhiid: String) {
        // Bound to the view's lifecycle first, then run off the main thread with results on main,
        // using the scheduler's flag of true.
        ChatServiceFactory.getService().getHistoryList(User.token, fuzhiid)
                .compose(getBindToLife())
                .compose(MyRxScheduler.ioMain(mContext,true))
                .subscribe(object : BaseObserver<List<HistorycaseNew.YaoBean>>() {
                    override fun onSuccess(t: List<HistorycaseNew.YaoBean>?) {
                        // A null success body is dropped, and neither view callback fires.
                        t?.let {
                            view?.getPrescriptionListSuccess(it)
                        }
                    }

                    override fun onFail(msg: String) {
                        view?.getPrescriptionListFailure(msg)
                    }
                })
    }
}
