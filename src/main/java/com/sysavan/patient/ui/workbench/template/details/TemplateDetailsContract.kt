/*
 * Defines the template details screen contract. The view gets a success and a failure callback for
 * each of the three presenter operations: loading details by id, saving a drug list as a template,
 * and listing drug process types. saveAsTemplate accepts a null stateBean.
 */
package com.sysavan.patient.ui.workbench.template.details

import com.sysavan.patient.bean.TempBean
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView
import com.dralerix.common.bean.DrugStateBean

interface TemplateDetailsContract {

    interface TemplateDetailsView : BaseView{
        fun getTemplateDetailsSuccess(bean: TempBean)
        fun getTemplateDetailsFailure(msg: String)
        fun saveAsTemplateSuccess()
        fun saveAsTemplateFailure(msg: String)
        fun getTempTypeSuccess(t: List<DrugStateBean>)
        fun getTempTypeFailure(msg: String)
    }

    abstract class TemplateDetailsPresenter : BasePresenter<TemplateDetailsView>(){
        /**
         * 获取模板详情
         */
        abstract fun getTemplateDetails(id:String)

        /**
         * 另存为模板
         * @param name 模板名称
         */
        abstract fun saveAsTemplate(tempId:String,name:String,drugsList: MutableList<DrugsBean>,stateBean:DrugStateBean?)

        /**
         * 获取所有药品类型
         */
        abstract fun getTempType()
    }
}
