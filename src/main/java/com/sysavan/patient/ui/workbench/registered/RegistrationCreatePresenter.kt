/*
 * Sends the network requests of the registration screen and routes each reply to a matching view
 * callback. Every method gets the service from DyServiceFactory.getService(), composes
 * getBindToLife() and a MyRxScheduler.ioMain transformer, and subscribes a BaseObserver. That
 * observer's onSuccess and onFail reach the view only through a safe call, so nothing is delivered
 * when no view is attached. The presenter keeps no state of its own. The token comes from
 * CommonUtil.getToken() for clinical times, commits and changeOrder, and from User.token for the
 * doctor, patient-list and patient calls, while sendMessage sends none.
 */
package com.sysavan.patient.ui.workbench.registered

import com.sysavan.patient.bean.register.RegisterPatientBean
import com.sysavan.patient.bean.register.RegisterPatientsBean
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.entity.ClinicalTimeBean
import com.fh.baselib.entity.RegistrationComResultBean
import com.fh.baselib.entity.RegistrationCommitBean
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.JsonObject

class RegistrationCreatePresenter : RegistrationCreateContract.RegistrationCreatePresenter() {

    /**
     * Fetches the clinic time slots for docid. The list goes to getClinicalTimeSuccess and an
     * error message goes to getClinicalTimeFailure.
     */
    override fun getClinicalTime(docid: String) {
        DyServiceFactory.getService().getdocclass(CommonUtil.getToken(), docid)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<List<ClinicalTimeBean>>() {
                override fun onSuccess(result: List<ClinicalTimeBean>?) {
                    view?.getClinicalTimeSuccess(result!!)
                }

                override fun onFail(message: String) {
                    view?.getClinicalTimeFailure(message)
                }
            })
    }

    /**
     * Posts a new registration for docid by spreading the bean's fields into separate positional
     * arguments: idcard, username, mobile, order_type, class_time_id, sex and age. The bean is
     * read once here, so later changes to it are not sent.
     */
    override fun commitRegistration(docid: String, bean: RegistrationCommitBean) {
        DyServiceFactory.getService()
            .registrationCommit(
                CommonUtil.getToken(),
                docid,
                bean.idcard,
                bean.username,
                bean.mobile,
                bean.order_type,
                bean.class_time_id,
                bean.sex,
                bean.age
            )
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<RegistrationComResultBean>() {
                override fun onSuccess(result: RegistrationComResultBean?) {
                    view?.commitRegistrationSuccess(result!!)
                }

                override fun onFail(message: String) {
                    view?.commitRegistrationFailure(message)
                }
            })
    }

    /**
     * Asks the server to send a message for order_id. The JsonObject reply is not read, and only
     * its arrival triggers sendMessageSuccess.
     */
    override fun sendMessage(order_id: Int) {
        DyServiceFactory.getService().orderSendMessage(order_id)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<JsonObject>() {
                override fun onSuccess(result: JsonObject?) {
                    view?.sendMessageSuccess()
                }

                override fun onFail(message: String) {
                    view?.sendMessageFailure(message)
                }
            })
    }

    /**
     * Changes the pay method of an existing order. Both integers are passed through as given,
     * without any check here.
     */
    override fun changeOrder(order_id: Int, pay_method: Int) {
        // Success is not reported; a failure reaches the view through changeOrderFailure.
        DyServiceFactory.getService().changeOrder(CommonUtil.getToken(), order_id, pay_method)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(result: Any?) {

                }

                override fun onFail(message: String) {
                    view?.changeOrderFailure(message)
                }
            })
    }

    /**
     * 获取医生列表
     */
    override fun doctorList() {
        // Loads the doctor list with a fixed second argument of 1. Unlike the calls above, this
        // transformer is given mContext and false.
        DyServiceFactory.getService().getCreateDoclist(User.token, 1)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<List<AssDoctorBean>?>() {
                override fun onSuccess(result: List<AssDoctorBean>?) {
                    // A null list is dropped, so in that case neither a success nor a failure
                    // reaches the view.
                    result?.let {
                        view?.createDoctorListSuccess(it)
                    }
                }

                override fun onFail(message: String) {
                    view?.createDoctorListFailure(message)
                }
            })

    }

    /**
     * 获取所有患者
     * @param realname String
     */
    override fun matchpatients(realname: String) {
        // Looks up patients by realname, which is sent unchanged. As with doctorList, a null
        // result produces no view callback.
        DyServiceFactory.getService().getPatientsList(User.token, realname)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<List<RegisterPatientsBean>?>() {
                override fun onSuccess(result: List<RegisterPatientsBean>?) {
                    result?.let {
                        view?.getPatientsListSuccess(it)
                    }
                }

                override fun onFail(message: String) {
                    view?.getPatientsLisFailure(message)
                }
            })
    }


    /**
     * 获取患者信息
     * @param id String
     */
    override fun getPatientinfo(id: String) {
        // Fetches one patient by id. This transformer gets true, where the two list calls pass
        // false.
        DyServiceFactory.getService().getPatientinfo(User.token, id)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<List<RegisterPatientBean>?>() {
                override fun onSuccess(result: List<RegisterPatientBean>?) {
                    // Null and empty replies both become a failure with a fixed message. This way
                    // every successful reply ends in exactly one view callback.
                    if (result.isNullOrEmpty()) {
                        view?.getPatientFailure("获取患者信息失败")
                    } else {
                        result?.let {
                            // Only the first record is used. For example, a two-item reply passes
                            // it[0] and ignores the second entry.
                            view?.getPatientSuccess(it[0])
                        }
                    }

                }

                override fun onFail(message: String) {
                    view?.getPatientFailure(message)
                }
            })
    }

}
