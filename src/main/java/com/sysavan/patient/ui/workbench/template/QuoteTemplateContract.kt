/*
 * Pairs the template picker's view and presenter: getTempType loads drug states, and the view
 * receives the list or a failure message.
 */
package com.sysavan.patient.ui.workbench.template

import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView
import com.dralerix.common.bean.DrugStateBean

class QuoteTemplateContract {

    interface QuoteTemplateView : BaseView {
        fun getTempTypeSuccess(t: MutableList<DrugStateBean>)
        fun getTempTypeFailure(msg: String)
    }

    abstract class QuoteTemplatePresenter : BasePresenter<QuoteTemplateView>() {
        abstract fun yaoTempTimes(id: MutableList<Long>)
        abstract fun getTempType()
    }
}
