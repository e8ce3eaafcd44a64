/*
 * Carries out the arrangement-editing requests against DyServiceFactory's service and passes each
 * outcome to the attached view. Every request is composed with getBindToLife and
 * MyRxScheduler.ioMain before subscribing. Each result goes through a BaseObserver whose onSuccess
 * and onFail call the matching view method. Callbacks use view?, so nothing is delivered when no
 * view is attached.
 */
package com.sysavan.patient.ui.workbench.arrangemdt

import com.sysavan.patient.bean.MdtArrangeClassTimesBean
import com.sysavan.patient.bean.MdtArrangeCommitBean
import com.sysavan.patient.bean.MdtArrangeInfoBean
import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.JsonObject

class ArrangeAddMdtPresenter:ArrangeAddMdtContract.ArrangeAddPresenter() {
    override fun getArrange(id: String, date: String) {
        DyServiceFactory.getService().getMdtArrangeInfo(id,date)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<MdtArrangeInfoBean?>() {
                override fun onSuccess(t: MdtArrangeInfoBean?) {
                    // When the body is null, neither callback fires. Otherwise only the times list
                    // of the info bean is handed on.
                    t?.let {
                        view?.getArrangeSuccess(it.times)
                    }
                }

                override fun onFail(msg: String) {
                    view?.getArrangeFailure(msg)
                }
            })
    }

    override fun isDeleteArrange(
        classes_time_id:String,list: MutableList<MdtArrangeClassTimesBean>, position: Int, adapter: BaseAdapter<MdtArrangeClassTimesBean>
    ) {
        DyServiceFactory.getService().delMdtArrange(classes_time_id)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<JsonObject?>() {
                override fun onSuccess(t: JsonObject?) {
                    // The outcome comes from the integer field is_delete: 1 becomes flag true, and
                    // any other value, such as 0, becomes false. In both cases the network call
                    // itself counts as a success.
                    val del = t!!.get("is_delete").asInt
                    view?.isDeleteArrangeSuccess(del==1, list, position, adapter)
                }

                override fun onFail(msg: String) {
                    view?.isDeleteArrangeFailure(msg)
                }
            })
    }

    override fun commitArrange(
        classes_id:String,day: String, team_id: String, list: MutableList<MdtArrangeClassTimesBean>
    ) {
        // team_id, day and the edited slot list are packed into one request bean, in that
        // constructor order.
        val bean = MdtArrangeCommitBean(team_id, day, list)
        DyServiceFactory.getService().commitMdtArrange(bean)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<Any?>() {
                // The response body is not read. Any successful call is reported as a plain commit
                // success.
                override fun onSuccess(t: Any?) {
                    view?.commitArrangeSuccess()
                }

                override fun onFail(msg: String) {
                    view?.commitArrangeFailure(msg)
                }
            })
    }
}
