/*
 * Adds deletion result callbacks to the base list view for the presenter.
 */
package com.sysavan.patient.ui.workbench.template

import com.sysavan.patient.bean.TempBean
import com.fh.baselib.mvp.BaseListView

interface PrescriptionTemplateListView : BaseListView {
    fun deleteSuccess(bean: TempBean)

    fun deleteFail()
}
