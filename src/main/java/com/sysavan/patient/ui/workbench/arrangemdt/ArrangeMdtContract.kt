/*
 * Declares the arrangement overview contract: a list query tagged with a caller-chosen type and a
 * single-day query, each answered by its own success/failure pair.
 */
package com.sysavan.patient.ui.workbench.arrangemdt

import com.sysavan.patient.bean.MdtArrangeBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface ArrangeMdtContract {
    interface ArrangeView : BaseView {
        /**
         * type is handed back unchanged from getArrangeList, so the view can tell which request a
         * result belongs to.
         */
        fun getArrangeListSuccess(type: Int, t: List<MdtArrangeBean>)
        fun getArrangeListFailure(type: Int, msg: String)
        fun getArrangeOneDaySuccess(t: List<MdtArrangeBean>)
        fun getArrangeOneDayFailure(msg: String)
    }

    abstract class ArrangePresenter : BasePresenter<ArrangeView>() {
        abstract fun getArrangeList(type: Int, day: String, action: String)
        abstract fun getArrangeOneDay(day: String)
    }
}
