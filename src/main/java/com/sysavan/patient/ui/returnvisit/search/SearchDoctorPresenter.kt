/*
 * Runs the doctor-search requests through the service from DyServiceFactory and passes the results
 * to the attached view. Each method builds its call, composes getBindToLife and then
 * MyRxScheduler.ioMain(mContext, false), and subscribes a BaseObserver. A success goes to the
 * matching view callback. A failure runs BaseObserver's own onFail before the view's failure
 * callback. The view is reached with a safe call, so nothing is delivered when no view is
 * attached.
 */
package com.sysavan.patient.ui.returnvisit.search

import com.sysavan.patient.bean.ListByDiseResponse
import com.sysavan.patient.bean.ScienceAttentionResponse
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler

class SearchDoctorPresenter : SearchDoctorContract.SearchDoctorPresenter() {
    override fun doctorByDise(diseasid: String, pageIndex: Int, content: String, status: String) {
        DyServiceFactory.getService().listbydise(diseasid, pageIndex, content, status).compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<ListByDiseResponse>() {
                override fun onSuccess(t: ListByDiseResponse?) {
                    view?.doctorByDiseSuccess(t!!)
                }

                override fun onFail(msg: String) {
                    super.onFail(msg)
                    view?.doctorByDiseFailure(msg)
                }
            })
    }


    override fun searchbyname(page: Int, content: String) {
        // Name search is the only call here that sends CommonUtil.getToken() along with its
        // parameters.
        DyServiceFactory.getService().searchbyname(CommonUtil.getToken(), page, content).compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<ScienceAttentionResponse>() {
                override fun onSuccess(t: ScienceAttentionResponse?) {
                    view?.searchbynameSuccess(t!!)
                }

                override fun onFail(msg: String) {
                    super.onFail(msg)
                    view?.searchbynameFailure(msg)
                }
            })
    }

    override fun hotDoctor() {
        DyServiceFactory.getService().hotDoctor().compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<List<String>>() {
                // The list goes to the view as received and may be null; with no onFail override,
                // failures get only BaseObserver's handling.
                override fun onSuccess(t: List<String>?) {
                    view?.hotDoctorSuccess(t)
                }
            })
    }

}
