/*
 * Loads MDT arrangement lists for the overview view. Both requests use the same getMdtArrangeList
 * endpoint with different fixed arguments. Each request is composed with getBindToLife and
 * MyRxScheduler.ioMain, and results reach the view only while one is attached.
 */
package com.sysavan.patient.ui.workbench.arrangemdt

import com.sysavan.patient.bean.MdtArrangeBean
import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler

class ArrangeMdtPresenter : ArrangeMdtContract.ArrangePresenter() {
    override fun getArrangeList(type: Int, day: String, action: String) {
        // day and action are passed through as given, and the third and fourth arguments are
        // fixed. type is never sent to the server; it only travels back to the view with the
        // result.
        DyServiceFactory.getService().getMdtArrangeList(day, action, "21", "")
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<List<MdtArrangeBean>?>() {
                override fun onSuccess(t: List<MdtArrangeBean>?) {
                    // A null list produces no callback, so the view hears neither success nor
                    // failure.
                    t?.let {
                        view?.getArrangeListSuccess(type, it)
                    }
                }

                override fun onFail(msg: String) {
                    view?.getArrangeListFailure(type,msg)
                }
            })
    }

    override fun getArrangeOneDay(day: String) {
        // Uses the list endpoint with action fixed to "after" and different fixed trailing
        // arguments from getArrangeList.
        DyServiceFactory.getService().getMdtArrangeList(day, "after", "1","1")
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<List<MdtArrangeBean>?>() {
                override fun onSuccess(t: List<MdtArrangeBean>?) {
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
