/*
 * Defines the loading of prescription template types: the presenter's drugsTypes reports back to
 * the view with either a list or an error message.
 */
package com.sysavan.patient.ui.workbench.template

import com.sysavan.patient.ui.editdrug.editor.DrugStoreType
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface TemplateTypesContract {

    interface TemplateTypesView : BaseView {
        //处方模板类型
        fun DrugsTypesSuccess(list: List<DrugStoreType>)

        fun DrugsTypesFailure(msgError: String)
    }

    abstract class TemplateTypesPresenter : BasePresenter<TemplateTypesView>() {

        abstract fun drugsTypes()

    }

}
