/*
 * Implements the add-arrangement presenter. Every method issues one request, binds it to the
 * lifecycle, schedules it with ioMain using mContext and strict false, and routes the reply to the
 * view's paired callback. Nothing is kept between calls. commitArrange serializes its parameter
 * bean before sending it, and isDeleteArrange passes the caller's list, position and adapter
 * through to the view together with the server's answer.
 */
package com.sysavan.patient.ui.workbench.arrange

import com.sysavan.patient.bean.ArrangeAddBean
import com.sysavan.patient.bean.ArrangeClassTimesBean
import com.sysavan.patient.bean.ArrangeParamsBean
import com.sysavan.patient.bean.DoctorSwitchBean
import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.Utils
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.JsonObject

class ArrangeAddPresenter : ArrangeAddContract.ArrangeAddPresenter() {

    override fun getArrange(id: String, docId: String) {

        DyServiceFactory.getService().getArrangeInfo(id, docId)
                .compose(bindToLife())
                .compose(MyRxScheduler.ioMain(mContext, strict = false))
                .subscribe(object : BaseObserver<ArrangeAddBean?>() {
                    // The body is asserted non-null, so a null reply throws instead of calling
                    // getArrangeSuccess.
                    override fun onSuccess(response: ArrangeAddBean?) {
                        view?.getArrangeSuccess(response!!)
                    }

                    // The failure skips super.onFail and goes straight to the view.
                    override fun onFail(msg: String) {
                       view?.getArrangeFailure(msg)
                    }
                })

    }

    override fun getArrangeSwitch(docId: String) {
        DyServiceFactory.getService().getArrangeSwitch(docId)
                .compose(bindToLife())
                .compose(MyRxScheduler.ioMain(mContext, strict = false))
                .subscribe(object : BaseObserver<List<DoctorSwitchBean>?>() {
                    override fun onSuccess(it: List<DoctorSwitchBean>?) {
                        // A null list produces no callback at all, neither success nor failure.
                        it?.let {
                            view?.getArrangeSwitchSuccess(it)
                        }
                    }

                        override fun onFail(msg: String) {
                            view?.getArrangeSwitchFailure(msg)
                        }
                    })
            }

        override fun getDocArrangeDay(docId: String) {

            DyServiceFactory.getService().getDocArrangeDay(docId)
                    .compose(bindToLife())
                    .compose(MyRxScheduler.ioMain(mContext, strict = false))
                    .subscribe(object : BaseObserver<List<String>?>() {
                        override fun onFail(msg: String) {
                           view?.getDocArrangeDayFailure(msg)
                        }

                        override fun onSuccess(response: List<String>?) {
                            // The same null rule as getArrangeSwitch applies: only a non-null list
                            // of dates reaches the view.
                            response?.let {
                                view?.getDocArrangeDaySuccess(it)
                            }
                        }

                    })
        }

        override fun isDeleteArrange(
            classes_time_id: String, list: MutableList<ArrangeClassTimesBean>,
            position: Int,
            adapter: BaseAdapter<ArrangeClassTimesBean>
        ) {
            DyServiceFactory.getService().delArrange(classes_time_id)
                    .compose(bindToLife())
                    .compose(MyRxScheduler.ioMain(mContext, strict = false))
                    .subscribe(object : BaseObserver<JsonObject?>() {
                        override fun onFail(msg: String) {
                           view?.isDeleteArrangeFailure(msg)
                        }

                        override fun onSuccess(t: JsonObject?) {

                            // is_delete is read as an Int and only 1 counts as deleted. For
                            // example, {"is_delete":0} yields false, and the view still receives
                            // the untouched list, position and adapter.
                            val flag = t!!.get("is_delete").asInt
                            view?.isDeleteArrangeSuccess(flag == 1, list, position,adapter)
                        }

                    })
        }

        override fun commitArrange(bean: ArrangeParamsBean.ArrangeCommitParams) {
            //修改排班
            val createJson = Utils.createJson(GsonUtil.GsonString(bean))
            // GsonUtil turns the bean into a JSON string, Utils.createJson turns that string into
            // the request argument, and the result is what gets sent.
            DyServiceFactory.getService().commitArrange(createJson)
                    .compose(bindToLife())
                    .compose(MyRxScheduler.ioMain(mContext, strict = false))
                    .subscribe(object : BaseObserver<Any?>() {
                        override fun onFail(msg: String) {
                           view?.commitArrangeFailure(msg)
                        }

                        // The reply body is ignored, so any success counts as a committed
                        // arrangement.
                        override fun onSuccess(t: Any?) {
                            view?.commitArrangeSuccess()
                        }

                    })
        }



}
