/*
 * Builds the fragment's network requests. Each request sends User.token and the docid from
 * PrescriptionEditor, is bound to the view's lifecycle, and uses the io-to-main scheduler. Page
 * requests go through requestData, which feeds the base list. delete subscribes by itself and
 * reports only to deleteSuccess or deleteFail.
 */
package com.sysavan.patient.ui.prescribe.template

import com.sysavan.patient.bean.TempBean
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.BaseListPresenter
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.JsonArray

class TemplateListPresenter : BaseListPresenter<TemplateListView>() {
    // 获取病人的历史处方
    fun yaoHistory(pid: Int, pageIndex: Int) {
        // The arguments go in this order: token, page, a fixed 0, the patient id, then docid.
        requestData(
            DyServiceFactory.service.historyao(
                User.token,
                pageIndex,
                0,
                pid,
                PrescriptionEditor.init().docid
            )
                .compose(getBindToLife())
                .compose(MyRxScheduler.ioMain())
        )
    }

    fun yaoTemp(pageIndex: Int, classic: Int) {
        requestData(
            DyServiceFactory.service.getAllYaotemplist(
                User.token,
                "",
                pageIndex,
                classic,
                PrescriptionEditor.init().docid
            )
                .compose(getBindToLife())
                .compose(MyRxScheduler.ioMain())
        )
    }

    fun delete(b: TempBean) {
        DyServiceFactory.service.deleteTemp(b.id.toString())
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<JsonArray>() {
                override fun onSuccess(t: JsonArray?) {
                    // The bean that was passed in is returned, not the response, so the fragment
                    // can find it and remove it. A null body still counts as success.
                    view?.deleteSuccess(b)
                }

                override fun onError(e: Throwable) {
                    // The base observer handles the error first, and then the view shows its
                    // failure toast.
                    super.onError(e)
                    view?.deleteFail()
                }
            })
    }
}
