/*
 * Delete outcome callbacks, added to the base list view's methods.
 */
package com.sysavan.patient.ui.prescribe.template

import com.sysavan.patient.bean.TempBean
import com.fh.baselib.mvp.BaseListView

interface TemplateListView : BaseListView {
    fun deleteSuccess(bean: TempBean)
    fun deleteFail()
}
