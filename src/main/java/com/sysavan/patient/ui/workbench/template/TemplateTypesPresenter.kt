/*
 * Fetches prescription template types for the current token and passes them to the view. The
 * request is bound to the presenter's lifecycle and scheduled through MyRxScheduler.ioMain. Both
 * an empty result and a failed call reach the view through DrugsTypesFailure.
 */
package com.sysavan.patient.ui.workbench.template

import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.ui.editdrug.editor.DrugStoreType
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler

class TemplateTypesPresenter : TemplateTypesContract.TemplateTypesPresenter() {

    override fun drugsTypes() {
        DyServiceFactory.getService().drugStatus(CommonUtil.getToken())
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<List<DrugStoreType>?>() {
                override fun onSuccess(t: List<DrugStoreType>?) {
                    // A null or empty list counts as a failure with a fixed message, so
                    // DrugsTypesSuccess only ever receives a non-empty list.
                    if (t.isNullOrEmpty()) {
                        view?.DrugsTypesFailure("处方模板类型获取失败")
                    } else {
                        view?.DrugsTypesSuccess(t)
                    }
                }

                override fun onFail(msg: String) {
                    // The failure message is passed through unchanged, and the activity shows it
                    // as a toast.
                    view?.DrugsTypesFailure(msg)
                }
            })
    }

}
