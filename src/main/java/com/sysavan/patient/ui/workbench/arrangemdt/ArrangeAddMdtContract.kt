/*
 * Declares what the screen for editing one MDT arrangement's time slots can ask for and what it
 * hears back. The presenter has three requests: load slots, delete one slot and commit the slot
 * list. Each request is answered through its own success/failure pair on the view.
 */
package com.sysavan.patient.ui.workbench.arrangemdt

import com.sysavan.patient.bean.MdtArrangeClassTimesBean
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface ArrangeAddMdtContract {
    interface ArrangeAddView : BaseView {
        fun getArrangeSuccess(t: List<MdtArrangeClassTimesBean>)
        fun getArrangeFailure(msg: String)
        /**
         * The view gets back the same list, position and adapter the delete was started with. flag
         * says whether the server reported the slot as deleted.
         */
        fun isDeleteArrangeSuccess(
            flag:Boolean, list: MutableList<MdtArrangeClassTimesBean>, position: Int, adapter: BaseAdapter<MdtArrangeClassTimesBean>
        )
        fun isDeleteArrangeFailure(msg: String)
        fun commitArrangeSuccess()
        fun commitArrangeFailure(msg: String)
    }

    abstract class ArrangeAddPresenter : BasePresenter<ArrangeAddView>() {
        abstract fun getArrange(id:String,date:String)
        abstract fun isDeleteArrange(
            classes_time_id:String,list: MutableList<MdtArrangeClassTimesBean>, position: Int, adapter: BaseAdapter<MdtArrangeClassTimesBean>
        )
        abstract fun commitArrange(
            classes_id:String,day:String, team_id: String, list: MutableList<MdtArrangeClassTimesBean>
        )
    }
}
