/*
 * Carries out the contract's two requests through DyServiceFactory's service, each sent with the
 * user token from CommonUtil. Both calls are bound to the presenter's lifetime and passed through
 * MyRxScheduler.ioMain. Their outcome reaches the view only while one is attached.
 */
package com.sysavan.patient.ui.mine.editprofile

import com.sysavan.patient.bean.DiseaseBean
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler

/**
 * 编辑擅长逻辑类
 */

class EditGoodAtPresenter :
    EditGoodAtContract.EditGoodAtPresenter() {

    /**
     * 全部疾病的请求
     */
    override fun allDiseases() {
        // Fetches the full disease list; the result goes to allDiseasesSuccess, and failures go to
        // allDiseasesFailure after the base observer's own onFail handling.
        DyServiceFactory.getService()
            .allDiseases(CommonUtil.getToken(), 2)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<List<DiseaseBean>>() {
                override fun onSuccess(t: List<DiseaseBean>?) {
                    view?.allDiseasesSuccess(t!!)
                }

                override fun onFail(msg: String) {
                    super.onFail(msg)
                    view?.allDiseasesFailure(msg)
                }
            })
    }

    /**
     * 编辑擅长疾病
     */
    override fun editGoodat(diseaseId: String) {
        // Sends the comma-joined id string built by the activity; success triggers the activity's
        // return of its picks.
        DyServiceFactory.getService()
            .editGoodat(CommonUtil.getToken(), diseaseId)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<MutableList<String>>() {
                override fun onSuccess(t: MutableList<String>?) {
                    view?.editGoodatSuccess(t!!)
                }

                override fun onFail(msg: String) {
                    super.onFail(msg)
                    view?.editGoodatFailure(msg)
                }
            })
    }

}
