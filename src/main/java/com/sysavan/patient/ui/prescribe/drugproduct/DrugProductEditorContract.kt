/*
 * Defines the contract between a drug-product editor screen and its presenter. The view receives
 * search results or errors, and the drug list returned after uploading content. The presenter
 * declares the two requests that produce those callbacks.
 */
package com.sysavan.patient.ui.prescribe.drugproduct

import com.sysavan.patient.ui.editdrug.DrugsBean
import com.sysavan.patient.ui.editdrug.DrugsResp
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

class DrugProductEditorContract {
    interface DrugProductEditorView : BaseView {
        /**
         * 查询数据成功
         */
        fun onMedicinesearchSuccess(medicines: DrugsResp)

        /**
         * 查询失败
         */
        fun onMedicinesearchFail(msgError: String?)

        /**
         * 上传内容成功
         */
        fun updateContentSuccess(pics: List<DrugsBean>?)

        /**
         * 上传内容失败
         */
        fun uploadPicturesFail(error: String?)
    }

    /**
     * Typed on DrugProductEditorView through BasePresenter, so implementations reach the screen
     * only through that interface's callbacks.
     */
    abstract class DrugProductEditorPresenter : BasePresenter<DrugProductEditorView>() {
        /**
         * @param drugType 药品类型
         */
        abstract fun medicinesearch(drugType: Int, keyWord: String, did: String, docid: String)

        /**
         * 上传内容
         */
        abstract fun updateContent(content: String, type: String, did: String, typeid: String)
    }
}
