/*
 * Queries the diagnosis service for diseases and delivers the results to the view. Both overloads
 * build the same request from the token, the name, a description mapped from type, and the doctor
 * type. They differ only in the anchor they pass back and the Disposable they hold. One
 * subscription per overload lets a new query cancel the pending one of its own kind without
 * touching the other.
 */
package com.sysavan.patient.ui.prescribe.template

import android.widget.EditText

import com.sysavan.patient.bean.DiagnosisBean
import com.sysavan.patient.bean.def.DiseaseDialecticalTypeDef
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.manager.User
import com.fh.baselib.utils.rx.MyRxScheduler

import io.reactivex.disposables.Disposable

class DiseasePresenter : DiseaseContract.DiseasePresenter() {
    private var subscription: Disposable? = null
    private var itemSubscription: Disposable? = null
    override fun getDiseaseList(name: String, type: Int, editText: EditText) {
        // Cancels any earlier EditText lookup still in flight, so a stale reply is not delivered
        // after a newer query.
        subscription?.dispose()
        subscription = DyServiceFactory.getService().getDiagnosis(
            CommonUtil.getToken(),
            name,
            DiseaseDialecticalTypeDef().DiseaseDialecticalTypeDesc(type),
            User.getDoctorType()
        )
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(getMContext(), false))
            .subscribe {
                it?.run {
                    // An errno of 0 marks success, and a null data list is passed on as an empty
                    // list. A null response calls neither callback.
                    if (it.errno == 0) {
                        getView()?.getDiseaseListSuccess(
                            it.data.orEmpty(),
                            type,
                            name,
                            editText
                        )
                    } else {
                        getView()?.getDiseaseListFail(it.errmsg)
                    }
                }


            }
    }

    override fun getDiseaseList(name: String, type: Int, bean: DiagnosisBean) {
        // Same cancellation as above, but tracked separately for lookups anchored to a bean.
        itemSubscription?.dispose()
        itemSubscription = DyServiceFactory.getService().getDiagnosis(
            CommonUtil.getToken(),
            name,
            DiseaseDialecticalTypeDef().DiseaseDialecticalTypeDesc(type),
            User.getDoctorType()
        )
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(getMContext(), false))
            .subscribe {
                it?.run {
                    if (it.errno == 0) {
                        getView()?.getDiseaseListSuccess(
                            it.data.orEmpty(),
                            type,
                            name,
                            bean
                        )
                    } else {
                        getView()?.getDiseaseListFail(it.errmsg)
                    }
                }


            }
    }

}
