/*
 * Sends the screen's three requests through the service from DyServiceFactory, schedules them with
 * MyRxScheduler.ioMain and passes each result to the attached view, if there is one. getPatients
 * and revisitPatients are tied to the view's lifetime with bindToLife and use the ioMain overload
 * that takes mContext and true. inquiryremovenew uses neither, and its observer overrides
 * onSuccess only.
 */
package com.sysavan.patient.ui.workbench.inquiry.details

import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.entity.ChatFriendsBean
import com.fh.baselib.entity.PatientsBean
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler

class InquiryDetailsPresenter :InquiryDetailsContract.InquiryDetailsPresenter(){
    override fun getPatients() {
        // Uses the token from CommonUtil with fixed filter arguments; the list may arrive as null
        // and is passed on unchanged.
        DyServiceFactory.getService().getPatients(CommonUtil.getToken(),"","",1,0)
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<List<PatientsBean>>() {
                override fun onSuccess(t: List<PatientsBean>?) {
                    view?.getPatientsSuccess(t)
                }

                override fun onFail(msg: String) {
                    view?.getPatientsFailure(msg)
                }
            })
    }

    override fun inquiryremovenew(id: Int) {
        // Takes its token from User.getToken() rather than CommonUtil, and only a success reaches
        // the view.
        DyServiceFactory.getService().inquiryremovenew(User.getToken(),id)
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<String>(){
                override fun onSuccess(t: String?) {
                    view?.inquiryremovenewSuccess()
                }
            })
    }

    override fun revisitPatients(pid: String, id: String) {
        // Sends the token, an empty string, and the patient's pid and id; the returned
        // ChatFriendsBean carries the hxgroupid the activity navigates to.
        DyServiceFactory.getService().revisitPatients(CommonUtil.getToken(),"",pid,id)
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext,true))
            .subscribe(object : BaseObserver<ChatFriendsBean>() {
                override fun onSuccess(t: ChatFriendsBean?) {
                    view?.getRevisitPatientsSuccess(t!!)

                }

                override fun onFail(msg: String) {
                    view?.getRevisitPatientsFailure(msg)
                }
            })
    }
}
