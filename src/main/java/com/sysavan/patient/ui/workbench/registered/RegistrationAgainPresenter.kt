/*
 * Implements re-registration by issuing one network request per presenter method through
 * DyServiceFactory's service. Each request is composed with bindToLife and a MyRxScheduler.ioMain
 * variant, and BaseObserver results become view callbacks. Doctor and patient lookups take their
 * token from User, while slots, commits and payment changes take it from CommonUtil; sendMessage
 * passes none. Patient-info requests also record failures as UMeng events through UMengBuriedPoint
 * using mContext. The view is reached only by safe calls, so results are dropped when no view is
 * attached.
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
import com.fh.baselib.utils.dy.UMengBuriedPoint
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.JsonObject

class RegistrationAgainPresenter : RegistrationAgainContract.RegistrationAgainPresenter() {

    override fun doctorList() {
        // The literal "1" is passed to getDoclist as it stands. A null list is skipped, while an
        // empty one is delivered.
        DyServiceFactory.getService().getDoclist(User.getToken(),"1")
            .compose(this.bindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<List<AssDoctorBean>?>() {
                override fun onSuccess(t: List<AssDoctorBean>?) {
                    if (null != t) {
                        view?.doctorListSuccess(t)
                    }
                }

                override fun onFail(msg: String) {
                    view?.doctorListFailure(msg)
                }
            })
    }

    override fun getClinicalTime(docid: String) {
        // This uses the same filtering as the order-edit presenter's add-number branch: a null or
        // empty slot list triggers no callback at all.
        DyServiceFactory.getService().getOrderAddnumber(CommonUtil.getToken(),docid)
            .compose(this.bindToLife())
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<List<ClinicalTimeBean>?>() {
                override fun onSuccess(t: List<ClinicalTimeBean>?) {
                    if(null != t && t.isNotEmpty()){
                        view?.getClinicalTimeSuccess(t)
                    }
                }

                override fun onFail(msg: String) {
                    view?.getClinicalTimeFailure(msg)
                }
            })
    }

    override fun commitRegistration(docid: String, bean: RegistrationCommitBean) {
        // The bean is flattened into positional arguments after the token and docid, in the order
        // idcard, username, mobile, order_type, class_time_id, sex, age.
        DyServiceFactory.getService().addnumberCommit(CommonUtil.getToken(),docid, bean.idcard, bean.username,
            bean.mobile, bean.order_type,bean.class_time_id,bean.sex,bean.age)
            .compose(this.bindToLife())
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<RegistrationComResultBean?>() {
                override fun onSuccess(t: RegistrationComResultBean?) {
                    view?.commitRegistrationSuccess(t!!)
                }

                override fun onFail(msg: String) {
                    view?.commitRegistrationFailure(msg)
                }
            })
    }

    override fun sendMessage(order_id: Int) {
        // No token is sent with this request, only order_id.
        DyServiceFactory.getService().orderSendMessage(order_id)
            .compose(this.bindToLife())
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<JsonObject?>() {
                override fun onSuccess(t: JsonObject?) {
                    // Any successful response counts, whatever the returned JsonObject holds.
                    view?.sendMessageSuccess()
                }

                override fun onFail(msg: String) {
                    view?.sendMessageFailure(msg)
                }
            })
    }

    override fun changeOrder(order_id: Int, pay_method: Int) {
        DyServiceFactory.getService().changeOrder(CommonUtil.getToken(),order_id, pay_method)
            .compose(this.bindToLife())
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<Any?>() {
                // Success is not reported; a failure reaches the view through changeOrderFailure.
                override fun onSuccess(t: Any?) {

                }

                override fun onFail(msg: String) {
                    view?.changeOrderFailure(msg)
                }
            })
    }

    override fun matchpatients(realname: String) {
        // Searches by realname with User's token. A null list is dropped, but an empty list still
        // reaches getPatientsListSuccess.
        DyServiceFactory.getService().getPatientsList(User.getToken(),realname)
            .compose(this.bindToLife())
            .compose(MyRxScheduler.ioMain(mContext,false))
            .subscribe(object : BaseObserver<List<RegisterPatientsBean>?>() {
                override fun onSuccess(t: List<RegisterPatientsBean>?) {
                    if(null != t) {
                        view?.getPatientsListSuccess(t)
                    }
                }

                override fun onFail(msg: String) {
                    view?.getPatientsLisFailure(msg)
                }

            })
    }

    override fun getPatientinfo(id: String) {
        // Uses ioMain with true here, unlike the false passed by doctorList and matchpatients.
        DyServiceFactory.getService().getPatientinfo(User.getToken(), id)
            .compose(this.bindToLife())
            .compose(MyRxScheduler.ioMain(mContext,true))
            .subscribe(object : BaseObserver<List<RegisterPatientBean>?>() {
                override fun onSuccess(t: List<RegisterPatientBean>?) {
                    // Null and empty lists are treated the same way: the view gets a fixed failure
                    // text and an error event is logged.
                    if (null == t || t.isEmpty()) {
                        view?.getPatientFailure("获取患者信息失败")
                        UMengBuriedPoint.umengPointInfo(mContext!!, UMengBuriedPoint.event_Patient_Info,"error","获取患者信息失败： 再次挂号，调用接口：revisit/patients 接口返回值为null")
                    } else {
                        t?.let {
                            // Only the first patient is used; for a list of three, it[0] goes to
                            // the view and the other two are ignored.
                            view?.getPatientSuccess(it[0])
                        }
                    }

                }

                override fun onFail(msg: String) {
                    // The server's message is forwarded to the view and is also embedded in the
                    // logged event text.
                    view?.getPatientFailure(msg)
                    UMengBuriedPoint.umengPointInfo(mContext!!, UMengBuriedPoint.event_Patient_Info,"error","获取患者信息失败： 再次挂号，调用接口：revisit/patients msg:${msg}")
                }
            })
    }

}
