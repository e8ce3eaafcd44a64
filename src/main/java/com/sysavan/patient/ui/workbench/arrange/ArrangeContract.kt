/*
 * Defines the view callbacks and abstract presenter for fetching schedule lists, either by a
 * caller-chosen type or for one day, each reporting success or failure.
 */
package com.sysavan.patient.ui.workbench.arrange

import com.sysavan.patient.bean.ArrangeBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface ArrangeContract{

    interface ArrangeView: BaseView {
        /**
         * The view receives back the same type value that its request passed in.
         */
        fun getArrangeListSuccess(type: Int, t: List<ArrangeBean>)
        fun getArrangeListFailure(type: Int, msg: String)

        fun getArrangeOneDaySuccess(t: List<ArrangeBean>)
        fun getArrangeOneDayFailure(msg: String)
    }

    abstract class ArrangePresenter : BasePresenter<ArrangeView>() {
        abstract fun getArrangeList(type: Int, day: String, action: String)

        abstract fun getArrangeOneDay(day: String)
    }
}
