/*
 * Declares the contract for registering a patient again. The presenter loads doctors, time slots
 * and matching patients, commits an added-number registration, resends a message for an order and
 * changes the payment method. Most requests give the view one success and one failure callback.
 */
package com.sysavan.patient.ui.workbench.registered

import com.sysavan.patient.bean.register.RegisterPatientBean
import com.sysavan.patient.bean.register.RegisterPatientsBean
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.entity.ClinicalTimeBean
import com.fh.baselib.entity.RegistrationComResultBean
import com.fh.baselib.entity.RegistrationCommitBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface RegistrationAgainContract {
    interface RegistrationAgainView : BaseView{
        // 获取医生列表
        fun doctorListSuccess(data: List<AssDoctorBean>)
        fun doctorListFailure(msg: String)

        // 加号获取号源
        fun getClinicalTimeSuccess(data: List<ClinicalTimeBean>)
        fun getClinicalTimeFailure(msg: String)

        // 加号提交订单
        fun commitRegistrationSuccess(data: RegistrationComResultBean)
        fun commitRegistrationFailure(msg: String)

        // 模糊搜索患者列表
        fun getPatientsListSuccess(data: List<RegisterPatientsBean>)
        /**
         * The name getPatientsLisFailure is used as it stands; it pairs with
         * getPatientsListSuccess for matchpatients.
         */
        fun getPatientsLisFailure(msg: String)

        // 获取患者信息
        fun getPatientSuccess(data: RegisterPatientBean)
        /**
         * Called both for a request error and for a null or empty patient list, with a fixed
         * message in the latter case.
         */
        fun getPatientFailure(msg: String)

        // 重新发送医嘱
        fun sendMessageSuccess()
        /**
         * Its success partner sendMessageSuccess takes no data, since the presenter ignores the
         * response body.
         */
        fun sendMessageFailure(msg: String)

        // 切换支付方式
        fun changeOrderFailure(msg: String)
    }

    abstract class RegistrationAgainPresenter : BasePresenter<RegistrationAgainContract.RegistrationAgainView>() {
        // 获取医生列表
        abstract fun doctorList()
        // 加号获取号源
        abstract fun getClinicalTime(docid: String)
        // 加号提交订单
        abstract fun commitRegistration(docid: String, bean: RegistrationCommitBean)
        // 重新发送医嘱
        abstract fun sendMessage(order_id: Int)
        /**
         * Reports only a failure, through changeOrderFailure; success has no view callback.
         */
        abstract fun changeOrder(order_id: Int, pay_method: Int)
        // 模糊搜索患者列表
        abstract fun matchpatients(realname: String)
        // 获取患者信息
        abstract fun getPatientinfo(id: String)
    }
}
