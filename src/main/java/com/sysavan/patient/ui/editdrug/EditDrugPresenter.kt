/*
 * Sends the drug-editing screen's three requests through the service factory and reports results
 * to the attached view. Each request is bound to the presenter's lifecycle via bindToLife and
 * switched between threads by MyRxScheduler.ioMain. Only the medicine search keeps its Disposable,
 * so a new search cancels the one still running, while the other two requests can overlap.
 */
package com.sysavan.patient.ui.editdrug

import com.alibaba.fastjson.JSONArray
import com.sysavan.patient.bean.CheckMedicineBean
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.entity.BaseEntity
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import okhttp3.FormBody

class EditDrugPresenter : EditDrugContract.AEditDrugPresenter() {

    /**
     * Holds the running search only; updateContent and checkMedicine don't touch it.
     */
    private var subscription: Disposable? = null

    override fun checkMedicine(drugs: List<DrugsBean>) {
        // The whole drug list goes as one JSON array string in the form field named body.
        val builder = FormBody.Builder().add("body", JSONArray.toJSON(drugs).toString())


        DyServiceFactory.getService().checkMedicine(requestBody = builder.build()).compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext, true)).subscribe(object : BaseObserver<CheckMedicineBean>() {
                override fun onSuccess(t: CheckMedicineBean?) {
                    if(t==null){
                        ToastUtil.show("请求失败")
                        return
                    }

                    val fearSize = t.fear.size
                    val exSize = t.ex.size
                    // The check passes only when both lists are empty; any entry in either list
                    // sends the full bean to onCheckFail.
                    if (fearSize == 0 && exSize == 0) {
                        view?.onCheckSuccess()
                    } else {
                        view?.onCheckFail(t)
                    }
                }
            })

    }

    override fun medicinesearch(drugType:Int,keyWord: String, did: String, docid: String) {
        // Cancels the previous search first, so a stale response can't overwrite newer results. An
        // empty keyword then leaves nothing running.
        subscription?.dispose()
        if (keyWord.isNotEmpty()) {
            subscription = DyServiceFactory.getService().medicinesearch(
                ass_token = User.token, type = drugType.toString(),letter = keyWord,did = did,docid = docid
            ).compose(bindToLife).compose(MyRxScheduler.ioMain(mContext, false)).subscribe(object :
                Consumer<BaseEntity<DrugsResp>> {
                override fun accept(t: BaseEntity<DrugsResp>?) {
                    if (t != null) {
                        // An errno of 0 marks success; any other value forwards the server's
                        // errmsg.
                        if (t.errno == 0) {
                            view?.let {
                                it.onMedicinesearchSuccess(t.data!!)
                            }
                        } else {
                            view?.onMedicinesearchFail(t.errmsg)
                        }
                    }

                }
            }, Consumer<Throwable> { e ->
                view?.onMedicinesearchFail(e.message ?: "请求失败")
            })
        }
    }

    /**
     * Posts the content with its type, did and typeid, plus the user's token and selected doctor
     * id. The returned list is deduplicated by name before it reaches the view.
     */
    override fun updateContent(content: String, type: String, did: String, typeid: String) {
        val builder = FormBody.Builder()
            .add("ass_token", User.token)
            .add("content", content)
            .add("type", type)
            .add("did", did)
            .add("typeid", typeid)
            .add("docid",User.selectDocId)


        DyServiceFactory.getService().updatecontent(builder.build()).compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext, false)).subscribe(object : BaseObserver<ArrayList<DrugsBean>>() {
                override fun onSuccess(it: ArrayList<DrugsBean>?) {
                    if (it != null) {
                        view?.let { editDrugView ->
                            // keep only the first drug of each name
                            val distinctList = it.distinctBy { drug -> drug.name }
                            editDrugView.updateContentSuccess(distinctList)
                        }
                    }
                }

                // Update failures are reported through uploadPicturesFail, the view's only failure
                // callback for this request.
                override fun onFail(msg: String) {
                    view?.uploadPicturesFail(msg)
                }
            })
    }

}
