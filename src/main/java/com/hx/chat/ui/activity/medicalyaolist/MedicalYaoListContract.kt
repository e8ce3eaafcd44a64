/*
 * Pairs the presenter and view for the prescription list. The presenter fetches by visit id, and
 * the view receives either the YaoBean list or a failure message.
 */
package com.hx.chat.ui.activity.medicalyaolist

import com.fh.baselib.entity.HistorycaseNew
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

class MedicalYaoListContract {
    abstract class MedicalYaoListPresenter : BasePresenter<MedicalYaoListView>() {
        abstract fun getPrescriptionList(fuzhiid: String)
    }

    interface MedicalYaoListView : BaseView {
        fun getPrescriptionListSuccess(t: List<HistorycaseNew.YaoBean>)
        fun getPrescriptionListFailure(msg: String)
    }
}
