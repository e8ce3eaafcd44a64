/*
 * Pairs the presenter that requests a treatment plan by id with the view that receives the loaded
 * Treatment.
 */
package com.hx.chat.ui.activity.conditioningprogram

import com.fh.baselib.entity.Treatment
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

class ConditioningProgramContract {
    /**
     * The parameter is the plan id the activity gets from the "pid" extra.
     */
    abstract class ConditioningProgramPresenter : BasePresenter<ConditioningProgramView>() {
        abstract fun getTreatment(id: String)
    }

    interface ConditioningProgramView : BaseView {
        /**
         * Called only with a non-null result.
         */
        fun getTreatmentSuccess(t: Treatment)
    }
}
