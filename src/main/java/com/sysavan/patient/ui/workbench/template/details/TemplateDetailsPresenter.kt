/*
 * Loads a template's details, saves an edited drug list as a template and fetches drug process
 * types, reporting each outcome to the details view. Every request goes through DyServiceFactory's
 * service, then through bindToLife and MyRxScheduler.ioMain, before subscribing. saveAsTemplate
 * builds a SaveDrugBean, turns it into JSON with XGsonUtil and sends it as the request body. The
 * drug list is first serialized separately and stored as a string field, so it travels as JSON
 * text nested inside the outer JSON.
 */
package com.sysavan.patient.ui.workbench.template.details

import com.sysavan.patient.bean.TempBean
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.dralerix.common.bean.DrugStateBean
import com.dralerix.xbaselib.net.XGsonUtil
import com.dralerix.xbaselib.net.XUtils

class TemplateDetailsPresenter:TemplateDetailsContract.TemplateDetailsPresenter(){
    override fun getTemplateDetails(id: String) {
        DyServiceFactory.getService().getTempDetails(id)
            .compose(bindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<TempBean>() {

                override fun onSuccess(t: TempBean?) {
                    // A null body is dropped: neither success nor failure reaches the view.
                    t?.run {
                        view?.getTemplateDetailsSuccess(this)
                    }

                }

                override fun onFail(msg: String) {
                    view?.getTemplateDetailsFailure(msg)
                }
            })
    }

    override fun saveAsTemplate(tempId:String,tempName: String, drugsList: MutableList<DrugsBean>,stateBean:DrugStateBean?) {

        val contentStr = GsonUtil.GsonString(drugsList)
        val saveDrugBean = SaveDrugBean().apply {
            this.id = tempId
            this.name = tempName
            // The doctor id comes from User.getSelectDocId() rather than from a parameter, so the
            // caller cannot choose it.
            this.doctor_id = User.getSelectDocId();
            this.classic = "0"
            this.content = contentStr
            // With no stateBean both process fields become empty strings; classic is always "0".
            this.drug_process_id = stateBean?.drug_process_id?:""
            this.drug_process_name = stateBean?.drug_process_name?:""
        }
        val json = XGsonUtil.GsonString(saveDrugBean)
        val createJson = XUtils.createJson(json)
        DyServiceFactory.getService().saveTemp(createJson)
            .compose(bindToLife<Any>())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<Any>() {

                override fun onSuccess(t: Any?) {
                    view?.saveAsTemplateSuccess()
                }

                override fun onFail(msg: String) {
                    view?.saveAsTemplateFailure(msg)
                }
            })
    }

    override fun getTempType() {
        DyServiceFactory.getService().getTempType()
            .compose(this.bindToLife())
            .compose(
                MyRxScheduler.ioMain(
                    this.mContext,
                    true
                )
            )
            .subscribe(object : BaseObserver<List<DrugStateBean>>() {

                /**
                 * 成功
                 *
                 * @param it 返回的类
                 */
                override fun onSuccess(it: List<DrugStateBean>?) {
                    // No catch-all entry is added here, and a null or empty list returns without
                    // calling the view at all.
                    if (it.isNullOrEmpty()) return
                    view?.getTempTypeSuccess(it)
                }

                /**
                 * 失败
                 *
                 * @param msg 错误信息
                 */
                override fun onFail(msg: String) {
                    view?.getTempTypeFailure(msg)
                }
            })
    }

    /**
     * Field names become the JSON keys of the save request as written, since no serialized-name
     * annotations are present.
     */
    inner class SaveDrugBean{
        var id : String? = null
        var name : String? = null
        var doctor_id : String? = null
        var classic : String? = null
        var content : String? = null
        var drug_process_id : String? = null
        var drug_process_name : String? = null
    }
}
