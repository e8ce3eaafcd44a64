/*
 * Declares a presenter whose updateContent takes one content string and a view that receives a
 * java.util.ArrayList of DrugsBean through updateContentSuccess.
 */
package com.sysavan.patient.ui.prescribe.template

import com.sysavan.patient.ui.editdrug.DrugsBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

import java.util.ArrayList

class TemplateContract {

    abstract class TemplatePresenter : BasePresenter<TemplateView>() {
        abstract fun updateContent(content: String)
    }

    interface TemplateView : BaseView {
        fun updateContentSuccess(pics: ArrayList<DrugsBean>)
    }
}
