/*
 * Implements the registration presenter. Each request becomes a DyServiceFactory service call,
 * composed with bindToLife and MyRxScheduler.ioMain, and its BaseObserver result is routed to the
 * matching view callback. The view is reached through a nullable reference, so results that arrive
 * while no view is attached are dropped. commitRegistration and uploadCardImg pass true to ioMain,
 * and the other calls pass false. Failures of the token and card-type requests are ignored, so the
 * view hears nothing on those errors.
 */
package com.sysavan.patient.ui.workbench.registration

import com.sysavan.patient.bean.register.RegisterPatientsBean
import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.entity.CardInfoBean
import com.fh.baselib.entity.CardTypeBean
import com.fh.baselib.entity.RegistrationResultBean
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.JsonObject
import okhttp3.FormBody

class RegistrationOnLinePresenter : RegistrationOnLineContract.RegistrationOnLinePresenter() {
    override fun commitRegistration(docid: String, commitMap: Map<String, String>) {
        // Each map entry becomes one form field, added in the map's iteration order. An empty map
        // sends an empty form.
        val bodyBuilder = FormBody.Builder()
        for ((key, value) in commitMap) {
            bodyBuilder.add(key, value)
        }
        DyServiceFactory.getService().registerOrderCreate(bodyBuilder.build())
                .compose(bindToLife)
                .compose(MyRxScheduler.ioMain(mContext, true))
                .subscribe(object : BaseObserver<RegistrationResultBean>() {
                    override fun onSuccess(t: RegistrationResultBean?) {
                        view?.commitRegistrationSuccess(t!!)
                    }

                    override fun onFail(msg: String) {
                        view?.commitRegistrationFailure(msg)
                    }
                })
    }

    override fun matchpatients(realname: String) {
        DyServiceFactory.getService().getPatientSearchList(realname)
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<List<RegisterPatientsBean>>() {
                override fun onSuccess(t: List<RegisterPatientsBean>?) {
                    // A null list produces no callback at all, neither success nor failure. An
                    // empty list still reaches getPatientsListSuccess.
                    t?.let { view?.getPatientsListSuccess(it) }
                }

                override fun onFail(msg: String) {
                    view?.getPatientsLisFailure(msg)
                }
            })
    }

    override fun getQiniuToken() {
        DyServiceFactory.getService().getQiniuToken()
                .compose(bindToLife)
                .compose(MyRxScheduler.ioMain(mContext, false))
                .subscribe(object : BaseObserver<JsonObject>() {
                    override fun onSuccess(t: JsonObject?) {
                        // A null token body is dropped without telling the view.
                        if (t != null) {
                            view?.getQiniuTokenSuccess(t)
                        }
                    }
                    // Errors are swallowed, so a screen waiting on the token gets neither a
                    // success nor a failure call.
                    override fun onFail(msg: String) { }
                })
    }

    override fun getCardTypeList() {
        DyServiceFactory.getService().getCardTypeList()
                .compose(bindToLife)
                .compose(MyRxScheduler.ioMain(mContext, false))
                .subscribe(object : BaseObserver<MutableList<CardTypeBean>>() {
                    override fun onSuccess(t: MutableList<CardTypeBean>?) {
                        if (t != null) {
                            view?.getCardTypeListSuccess(t)
                        }
                    }
                    // As with the token request, a failure reaches no view callback.
                    override fun onFail(msg: String) { }
                })
    }

    override fun uploadCardImg(id: String, url: String) {
        DyServiceFactory.getService().uploadCardImg(id, url)
                .compose(bindToLife)
                .compose(MyRxScheduler.ioMain(mContext, true))
                .subscribe(object : BaseObserver<CardInfoBean>() {
                    override fun onSuccess(t: CardInfoBean?) {
                        // Only errors reported through onFail reach uploadCardImgFailure. A null
                        // body ends with no callback at all.
                        if (t != null) {
                            view?.uploadCardImgSuccess(t)
                        }
                    }

                    override fun onFail(msg: String) {
                        view?.uploadCardImgFailure(msg)
                    }
                })
    }
}
