/*
 * Declares the MVP contract for creating a registration. The view interface receives success and
 * failure callbacks for patient lookup, the doctor list, the patient list, order submission, order
 * messages, payment-method changes and clinic times. The abstract presenter declares the request
 * methods. Failure callbacks carry a message string, and sendMessageSuccess carries no data.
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

interface RegistrationCreateContract {
    /**
     * Extends BaseView, so an implementing screen also meets that base interface's requirements.
     */
    interface RegistrationCreateView : BaseView {
        /**
         * 成功
         */
        fun getPatientSuccess(data: RegisterPatientBean)

        /**
         * 失败
         */
        fun getPatientFailure(msg: String)

        fun createDoctorListSuccess(data: List<AssDoctorBean>)
        fun createDoctorListFailure(msg: String)

        //就诊人列表
        fun getPatientsListSuccess(data: List<RegisterPatientsBean>)

        fun getPatientsLisFailure(msg: String)

        //提交预约
        fun commitRegistrationSuccess(data: RegistrationComResultBean)

        fun commitRegistrationFailure(msg: String)

        //发送订单消息
        fun sendMessageSuccess()

        fun sendMessageFailure(msg: String)

        //切换支付方式
        fun changeOrderFailure(msg: String)

        //挂号时间list
        fun getClinicalTimeSuccess(data: List<ClinicalTimeBean>)

        fun getClinicalTimeFailure(msg: String)

    }

    /**
     * BasePresenter's type parameter binds it to RegistrationCreateView, so implementations report
     * their results through that view's callbacks.
     */
    abstract class RegistrationCreatePresenter : BasePresenter<RegistrationCreateView>() {
        //查询用户
        abstract fun getPatientinfo(id: String)
        abstract fun matchpatients(realname: String)
        abstract fun doctorList() //医生列表
        abstract fun getClinicalTime(docid:String) //更新挂号日期
        /**
         * Takes the doctor id separately from the RegistrationCommitBean being submitted.
         */
        abstract fun commitRegistration(docid:String,bean:RegistrationCommitBean) //提交预约信息
        abstract fun sendMessage(order_id:Int) //发送订单信息
        /**
         * Takes the order id as an Int, like sendMessage, whereas the patient and doctor ids above
         * are Strings.
         */
        abstract fun changeOrder(order_id:Int,pay_method:Int) //切换支付方式
    }
}
