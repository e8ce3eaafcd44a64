/*
 * Defines the contract between a disease lookup screen and its presenter. Each lookup overload
 * takes a name, a type and an anchor, either an EditText or a DiagnosisBean. The matching success
 * callback returns the results together with that same anchor, so the view knows which input they
 * belong to.
 */
package com.sysavan.patient.ui.prescribe.template

import android.widget.EditText

import com.sysavan.patient.bean.DiagnosisBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface DiseaseContract {
    interface DiseaseView : BaseView {
        fun getDiseaseListSuccess(
            diseaseBeans: List<DiagnosisBean>,
            type: Int,
            inputInfo: String,
            editText: EditText
        )

        fun getDiseaseListSuccess(
            diseaseBeans: List<DiagnosisBean>,
            type: Int,
            inputInfo: String,
            bean: DiagnosisBean
        )

        fun getDiseaseListFail(error: String)

    }


    abstract class DiseasePresenter : BasePresenter<DiseaseView>() {
        abstract fun getDiseaseList(name: String, type: Int, editText: EditText)
        abstract fun getDiseaseList(name: String, type: Int, bean: DiagnosisBean)
    }
}
