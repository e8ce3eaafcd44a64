/*
 * Declares the view and presenter pair for writing prescription content back and recording how
 * often templates are used; the view receives the resulting drug list after a content update.
 */
package com.sysavan.patient.ui.workbench.template

import com.sysavan.patient.ui.editdrug.DrugsBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

/**
 * 处方模板管理
 */
class PrescriptionTemplateContract {

    interface PrescriptionTemplateView : BaseView {

        fun updateContentSuccess(pics: ArrayList<DrugsBean>)
    }

    abstract class PrescriptionTemplatePresenter : BasePresenter<PrescriptionTemplateView>() {
        //回写处方
        abstract fun updateContent(content: String)

        //模板使用频次
        abstract fun yaotemptimes(id: List<Long>)
    }
}
