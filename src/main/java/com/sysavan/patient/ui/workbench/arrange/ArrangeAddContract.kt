/*
 * Pairs the view and presenter for adding or editing an arrangement. The view gets one success
 * callback and one failure callback per presenter operation, and the presenter base class binds to
 * that view through BasePresenter.
 */
package com.sysavan.patient.ui.workbench.arrange

import com.sysavan.patient.bean.ArrangeAddBean
import com.sysavan.patient.bean.ArrangeClassTimesBean
import com.sysavan.patient.bean.ArrangeParamsBean
import com.sysavan.patient.bean.DoctorSwitchBean
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface ArrangeAddContract {

    interface ArrangeAddView : BaseView {
        /**获取排班详情成功*/
        fun getArrangeSuccess(t: ArrangeAddBean)

        /**
         * Each failure callback receives the message delivered by the observer's onFail.
         */
        fun getArrangeFailure(msg: String)

        /**获取可供切号的医生成功*/
        fun getArrangeSwitchSuccess(t: List<DoctorSwitchBean>)

        fun getArrangeSwitchFailure(msg: String)

        /**获取医生已经排班的日期*/
        fun getDocArrangeDaySuccess(t: List<String>)

        fun getDocArrangeDayFailure(msg: String)

        /**删除排班时段是否成功的返回*/
        fun isDeleteArrangeSuccess(
            flag: Boolean,
            list: MutableList<ArrangeClassTimesBean>,
            position: Int,
            adapter: BaseAdapter<ArrangeClassTimesBean>
        )

        /**
         * isDeleteArrangeSuccess gets back the same list, position and adapter that were passed to
         * isDeleteArrange, so the view can update the matching row once the reply arrives.
         */
        fun isDeleteArrangeFailure(msg: String)

        fun commitArrangeSuccess()

        fun commitArrangeFailure(msg: String)

    }

    /**
     * Every operation is asynchronous and answers only through the view's paired callbacks, never
     * through a return value.
     */
    abstract class ArrangeAddPresenter : BasePresenter<ArrangeAddView>() {

        /**获取排班详情*/
        abstract fun getArrange(id:String,docId:String)

        /**获取可以切号的医生列表*/
        abstract fun getArrangeSwitch(docId: String)

        /**获取医生已经排班的日期*/
        abstract fun getDocArrangeDay(docId: String)

        /**删除排班时段*/
        abstract fun isDeleteArrange(classes_time_id: String, list: MutableList<ArrangeClassTimesBean>,
                                     position:Int,
                                     adapter: BaseAdapter<ArrangeClassTimesBean>)

        /**保存修改排班信息*/
        abstract fun commitArrange(bean: ArrangeParamsBean.ArrangeCommitParams)
    }
}
