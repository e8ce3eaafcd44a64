/*
 * Drives the workbench screen's data loads. Each method fires one request through the service
 * factory and ties it to the presenter lifecycle with bindToLife. MyRxScheduler.ioMain moves the
 * work to io and the result to main, and the result goes to a matching view callback. The methods
 * keep no state of their own and need no call order. Because view is read as nullable, a result
 * that arrives with no view attached is dropped. isMdtAss writes its result into User rather than
 * the view, and userSwitchPlatforList reports only a count.
 */
package com.sysavan.patient.ui.workbench

import com.sysavan.patient.bean.AdvertisingBean
import com.sysavan.patient.bean.AssCountAccountBean
import com.sysavan.patient.bean.MessageNotificationBean
import com.sysavan.patient.bean.StatisticsBean
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.net.RequestCode
import com.sysavan.patient.utils.API
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.DyApi
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.JsonObject
import com.dralerix.common.bean.MdtTeamBean

class WorkbenchPresenter : WorkbenchContract.WorkbenchContractPresenter() {
    /**
     * Uses the DyApi.DO_MAIN service instead of the default one, and the body is asserted
     * non-null, so a null body throws rather than reaching statisticsSuccess.
     */
    override fun statistics() {
        DyServiceFactory.getService(DyApi.DO_MAIN).statistics()
                .compose(bindToLife())
                .compose(MyRxScheduler.ioMain(mContext,strict = false))
                .subscribe(object : BaseObserver<StatisticsBean?>(){
                    override fun onSuccess(t: StatisticsBean?) {
                        view?.statisticsSuccess(t!!)
                    }

                })
    }

    override fun messageNotification() {
        // The request code is sent together with User.token as it stands at the moment of the
        // call.
        DyServiceFactory.getService().messageNotification(RequestCode.MESSAGE_NOTIFICATION,User.token)
                .compose(bindToLife()).compose(MyRxScheduler.ioMain())
                .subscribe(object : BaseObserver<List<MessageNotificationBean>?>() {
                    override fun onSuccess(it: List<MessageNotificationBean>?) {
                        view?.messageNotificationSuccess(it!!)
                    }

                    override fun onFail(msg: String) {
                        // The base failure handling runs first, then the view gets the same
                        // message.
                        super.onFail(msg)
                        view?.messageNotificationFailure(msg)
                    }
                })
    }

    override fun advertising() {
        DyServiceFactory.getService().advertising(RequestCode.ADVERTISING, User.token,"1")
                .compose(bindToLife()).compose(MyRxScheduler.ioMain())
                .subscribe(object : BaseObserver<List<AdvertisingBean>?>() {
                    override fun onSuccess(it: List<AdvertisingBean>?) {
                        view?.advertisingSuccess(it!!)
                    }

                    override fun onFail(msg: String) {
                        super.onFail(msg)
                        view?.advertisingFailure(msg)
                    }
                })
    }

    override fun doctorList() {
        DyServiceFactory.getService()
                .doctorList("0",
                ).compose(bindToLife())
                .compose(MyRxScheduler.ioMain(mContext, strict = false))
                .subscribe(object : BaseObserver<List<AssDoctorBean>?>(){
                    // Unlike messageNotification, super.onFail is not called, so only the view
                    // handles the message.
                    override fun onFail(msg: String) {
                        view?.doctorListFailure(msg)
                    }

                    override fun onSuccess(t: List<AssDoctorBean>?) {
                        // An empty list still reaches doctorListSuccess; only a null body is
                        // skipped, which leaves the view with no callback at all.
                        t?.let {
                            view?.doctorListSuccess(it)
                        }
                    }
                })
    }

    /**
     * 根据助理账号获取会诊团队
     */
    override fun getTeamList() {
        DyServiceFactory.getService().getTeamList()
                .compose(bindToLife())
                .compose(MyRxScheduler.ioMain(mContext, strict = false))
                .subscribe(object :BaseObserver<List<MdtTeamBean>?>(){
                    override fun onFail(msg: String) {
                        view?.getTeamListFailed(msg)
                    }

                    override fun onSuccess(t: List<MdtTeamBean>?) {
                        t?.let {
                            view?.getTeamListSuccess(it)
                        }
                    }
                })
    }

    /**
     * 医生团队设置会诊的助理账号
     */
    override fun isMdtAss() {
        DyServiceFactory.getService().isMdtAss()
                .compose(bindToLife())
                .compose(MyRxScheduler.ioMain(mContext, strict = false))
                .subscribe(object : BaseObserver<JsonObject?>(){
                    // Failures are swallowed here, so User.assMdtFlag keeps whatever value it had
                    // before.
                    override fun onFail(msg: String) {
                    }

                    override fun onSuccess(t: JsonObject?) {
                        t?.let {
                            // The is_consultation_ass field is read as a string and stored
                            // globally in User, so later readers of assMdtFlag see it without
                            // going through this presenter.
                            val assFlag = t.get("is_consultation_ass").asString
                            User.assMdtFlag = assFlag
                        }
                    }

                })
        
    }

    override fun userSwitchPlatforList() {
        API(this).userSwitchPlatforListSize()
                .compose(bindToLife()) // 绑定生命周期
                .compose(MyRxScheduler.ioMain(mContext,strict = false))
                .subscribe(object : BaseObserver<List<AssCountAccountBean>?>() {
                    override fun onSuccess(t: List<AssCountAccountBean>?) {
                        // Only the count reaches the view: three accounts give 3, and a null list
                        // reports 0.
                        view?.userSwitchPlatforListSuccess(t?.size ?: 0)
                    }

                    override fun onFail(msg: String) {
                        view?.userSwitchPlatforListFailed(msg)
                    }
                })
    }


}
