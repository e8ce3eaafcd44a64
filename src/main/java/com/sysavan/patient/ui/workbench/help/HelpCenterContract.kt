/*
 * Pairs the help center presenter and view. The presenter exposes one request keyed by question
 * type, and the view gets back either the list or a failure message tagged with that same type.
 */
package com.sysavan.patient.ui.workbench.help

import com.sysavan.patient.bean.HelpCenterBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface HelpCenterContract {
    abstract class HelpCenterPresenter: BasePresenter<HelpCenterContractView>() {
        abstract fun commonProblem(type: Int)
    }
    interface HelpCenterContractView: BaseView {
        fun commonProblemSuccess(data: List<HelpCenterBean>, type: Int)
        fun commonProblemFailure(msg: String, type: Int)

    }
}
