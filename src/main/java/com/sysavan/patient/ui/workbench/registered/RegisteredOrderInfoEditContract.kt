/*
 * Declares the contract for editing a registered order. The presenter either sends an order update
 * or fetches clinical time slots, and reports each outcome to the view through a matching success
 * or failure callback.
 */
package com.sysavan.patient.ui.workbench.registered

import com.sysavan.patient.bean.BeanRes
import com.fh.baselib.entity.ClinicalTimeBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView
import java.text.ParseException

interface RegisteredOrderInfoEditContract {

    interface RegisteredOrderInfoEditView : BaseView {

        /**
         * This success handler may throw ParseException, which the presenter's observer also
         * declares on its onSuccess.
         */
        @Throws(ParseException::class)
        fun orderUpdateSuccess(data: BeanRes)

        fun orderUpdateFailure(msg: String)

        fun getClinicalTimeSuccess(data: List<ClinicalTimeBean>)

        fun getClinicalTimeFailure(msg: String)
    }

    abstract class RegisteredOrderInfoEditPresenter : BasePresenter<RegisteredOrderInfoEditContract.RegisteredOrderInfoEditView>() {

        //修改订单信息
        abstract fun orderUpdate(order_id: Int, sex: Int, patient_name: String, card_id: String, mobile: String, change_class_time_id: String, edit_type: String, change_classes_id: String, age: String, first_ts: String)

        // 晚加号获取号源
        abstract fun getClinicalTime(docid: String, source_type: Int)

    }
}
