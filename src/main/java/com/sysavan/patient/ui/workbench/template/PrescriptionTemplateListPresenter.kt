/*
 * Sends the paged template query and the delete call for PrescriptionTemplateList, each composed
 * with getBindToLife and MyRxScheduler.ioMain. Results reach the fragment only through the view's
 * onSucess, onFail, deleteSuccess and deleteFail.
 */
package com.sysavan.patient.ui.workbench.template

import com.sysavan.patient.bean.TempBean
import com.sysavan.patient.bean.TempList
import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.BaseListPresenter
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.entity.BaseEntity
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.JsonArray
import com.dralerix.common.bean.TemplateRequestBodyBean
import com.dralerix.xbaselib.net.XGsonUtil
import com.dralerix.xbaselib.net.XUtils

class PrescriptionTemplateListPresenter : BaseListPresenter<PrescriptionTemplateListView>() {
    fun yaoTempByType(pageIndex: Int, classicType: Int, drugProcessId: String?) {
        // Every field is sent as a string, with 20 templates per page. For example, pageIndex 2
        // and classicType 1 send current_page "2" and classic "1".
        val templateRequestBean = TemplateRequestBodyBean().apply {
            classic = classicType.toString()
            current_page = pageIndex.toString()
            doctor_id = User.selectDocId
            drug_process_id = drugProcessId ?: "0"
            per_page = "20"
        }
        // The bean is serialized to JSON and used as the request body.
        DyServiceFactory.getService().getYaoTemp(XUtils.createJson(XGsonUtil.GsonString(templateRequestBean)))
                .compose(getBindToLife())
                .compose(MyRxScheduler.ioMain())
                .subscribe(object : BaseObserver<TempList>() {
                    override fun onSuccess(t: TempList?) {
                        // A null result is ignored, so the view gets no callback.
                        t?.run {
                            view?.onSucess(data as MutableList<Any>, t.has_more_pages)
                        }
                    }

                    override fun onFail(data: BaseEntity<TempList>) {
                        // The base failure handling runs first, then the message goes to the view.
                        super.onFail(data)
                        view?.onFail(data.message)
                    }
                })

    }

    fun delete(b: TempBean) {
        DyServiceFactory.getService().deleteTemp(b.id.toString())
                .compose(getBindToLife())
                .compose(MyRxScheduler.ioMain())
                .subscribe(object : BaseObserver<JsonArray>() {
                    override fun onSuccess(t: JsonArray?) {
                        // The returned array is ignored; the bean passed in is handed back so the
                        // fragment can find and remove it.
                        view?.deleteSuccess(b)
                    }

                    override fun onError(e: Throwable) {
                        // Only onError reports failure here; onFail is not overridden, so a
                        // failure response gets only BaseObserver's default handling.
                        super.onError(e)
                        view?.deleteFail()
                    }

                })
    }


}
