/*
 * Declares the drug-editing screen's presenter and view pair. The presenter runs drug search,
 * content upload and a medicine check, and reports each outcome back through the view's callbacks.
 */
package com.sysavan.patient.ui.editdrug

import com.sysavan.patient.bean.CheckMedicineBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

class EditDrugContract{
    interface EditDrugView: BaseView{
        fun uploadPicturesFail(error: String)

        fun updateContentSuccess(pics: List<DrugsBean>)

        fun onMedicinesearchSuccess(medicines: DrugsResp)

        fun onMedicinesearchFail(msgError: String)
        fun onCheckSuccess()
        /**
         * Receives the whole check result whenever its ex or fear list is non-empty.
         */
        fun onCheckFail(checkMedicineBean: CheckMedicineBean)

    }
    abstract class AEditDrugPresenter: BasePresenter<EditDrugView>() {
        abstract fun medicinesearch(drugType: Int,keyWord: String, did: String, docid: String)
        abstract fun updateContent(content: String, type: String, did: String, typeid: String)
        abstract fun checkMedicine(drugs: List<DrugsBean>)

    }
}
