/*
 * Asks the service for a doctor's type, using the user's token and the doctor id. Only successful
 * answers are reported to the view, through getDoctortypeSuccess.
 */
package com.sysavan.patient.ui.workbench.doctor

import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.manager.User
import com.fh.baselib.utils.rx.MyRxScheduler

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class DoctorListPresenter : DoctorListContract.DoctorListContractPresenter() {
    private var subscription: Disposable? = null
    override fun getDoctortype(id: String) {
        // Any earlier request is disposed first, so only the most recent call can reach the view.
        subscription?.let { it.dispose() }
        subscription = DyServiceFactory.getService().getDoctortype(User.getToken(), id)
                .compose(getBindToLife())
                .compose(MyRxScheduler.ioMain(mContext, false))
                .subscribe(Consumer {
                    t ->
                    if (t!= null && t.errno == 0) {
                        view?.getDoctortypeSuccess(t.doctor_type, id)
                    }
                }, Consumer<Throwable> { })

    }
}
