/*
 * Declares the two requests this screen makes, loading all diseases and saving the chosen ones,
 * and the view callbacks that report each request's result or failure message.
 */
package com.sysavan.patient.ui.mine.editprofile

import com.sysavan.patient.bean.DiseaseBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

/**
 * 编辑擅长契约类
 */
interface EditGoodAtContract {

    interface EditGoodAtView : BaseView {
        /**
         * 全部疾病的响应
         */
        fun allDiseasesSuccess(listDise: List<DiseaseBean>)

        fun allDiseasesFailure(msg: String)

        /**
         * 编辑擅长的响应
         */
        fun editGoodatSuccess(data: MutableList<String>)

        fun editGoodatFailure(msg: String)


    }

    /**
     * Extended by the presenter of the same name, which reports back to the attached view.
     */
    abstract class EditGoodAtPresenter : BasePresenter<EditGoodAtView>() {

        /**
         * 全部疾病的请求
         */
        abstract fun allDiseases()

        /**
         * 编辑擅长的请求
         */
        abstract fun editGoodat(diseaseId: String)

    }
}
