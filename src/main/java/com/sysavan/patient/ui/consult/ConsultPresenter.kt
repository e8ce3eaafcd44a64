/*
 * Loads the doctor list for a status code, tied to the view's lifecycle, on an IO thread and
 * delivered on the main thread. The result goes back to the view's success or failure callback.
 */
package com.sysavan.patient.ui.consult

import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.entity.AssDoctorBeans
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler

class ConsultPresenter : ConsultContract.ConsultPresenter() {

    override fun getDoctorList(status: Int) {
        DyServiceFactory.getService().doctorList(status,"1","1")
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(getMContext(), false))
            .subscribe(object : BaseObserver<AssDoctorBeans>() {
                override fun onSuccess(t: AssDoctorBeans?) {
                    // A null response body is dropped, and in that case neither view callback
                    // runs.
                    t?.let {
                        view?.getDoctorListSuccess(it.data)
                    }
                }

                override fun onFail(msg: String) {
                    view?.getDoctorListFailed(msg)
                }
            })
    }

}
