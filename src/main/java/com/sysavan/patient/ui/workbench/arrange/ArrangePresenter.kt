/*
 * Implements both contract calls by requesting ArrangeBean lists from the shared service. Each
 * stream is composed with getBindToLife and MyRxScheduler.ioMain, and its result is routed to the
 * matching view callback.
 */
package com.sysavan.patient.ui.workbench.arrange

import com.sysavan.patient.bean.ArrangeBean
import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler

class ArrangePresenter: ArrangeContract.ArrangePresenter() {
    /**
     * type is not sent to the service; it is only echoed to the view so the caller can tell which
     * list request answered.
     */
    override fun getArrangeList(type: Int, day: String, action: String) {
        val service = DyServiceFactory.service
        service.getArrangeList(day,action,"21","")
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext,false))
            .subscribe(object : BaseObserver<List<ArrangeBean>>(){
                override fun onSuccess(t: List<ArrangeBean>?) {
                    // A null body calls neither view callback, and view?. drops the result when no
                    // view is attached.
                    t?.let {
                        view?.getArrangeListSuccess(type,it)
                    }
                }
                override fun onFail(msg: String) {
                    view?.getArrangeListFailure(type,msg)
                }
            })
    }

    override fun getArrangeOneDay(day: String) {
        val service = DyServiceFactory.service
        // Uses the same endpoint as getArrangeList, but with fixed arguments in place of the
        // caller-supplied action.
        service.getArrangeList(day,"after","1","1")
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext,false))
            .subscribe(object : BaseObserver<List<ArrangeBean>>(){
                override fun onSuccess(t: List<ArrangeBean>?) {
                    t?.let {
                        view?.getArrangeOneDaySuccess(it)
                    }
                }
                override fun onFail(msg: String) {
                    view?.getArrangeOneDayFailure(msg)
                }
            })
    }
}
