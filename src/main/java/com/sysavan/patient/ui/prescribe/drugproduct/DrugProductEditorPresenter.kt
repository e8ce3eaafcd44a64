/*
 * Runs the drug editor screen's two network requests and passes their results to the attached
 * view. A search first cancels the pending search it holds, so only the latest keyword's reply can
 * reach the view. An upload posts a form built from the given fields plus stored user data, then
 * passes the returned drugs on with repeated names removed. Both chains are composed with
 * getBindToLife() and MyRxScheduler.ioMain before subscribing.
 */
package com.sysavan.patient.ui.prescribe.drugproduct

import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.entity.BaseEntity
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.sysavan.patient.ui.editdrug.DrugsResp
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import okhttp3.FormBody

/**
 * 搜索数据
 */
class DrugProductEditorPresenter : DrugProductEditorContract.DrugProductEditorPresenter() {
    /**
     * Holds only the latest search subscription; upload requests are never stored here.
     */
    private var subscription: Disposable? = null
    override fun medicinesearch(drugType: Int, keyWord: String, did: String, docid: String) {
        // Disposing before the keyword check means a reply for an older keyword cannot overwrite
        // results for a newer one.
        subscription?.dispose()
        // With an empty keyword the earlier search is still cancelled, but the view gets no
        // callback at all.
        if (keyWord.isNotEmpty()) {
            subscription = DyServiceFactory.getService()
                .medicinesearch(CommonUtil.getToken(), drugType.toString(), keyWord, did, docid)
                .compose(getBindToLife())
                .compose(MyRxScheduler.ioMain(mContext, false))
                .subscribe(Consumer<BaseEntity<DrugsResp>> { medicinesResponseResponseBaseEntity ->
                    medicinesResponseResponseBaseEntity?.let {
                        // errno 0 means success; data is then force-unwrapped, so a success reply
                        // without data throws here and reaches the view as a failure below.
                        if (it.errno == 0) {
                            view?.onMedicinesearchSuccess(it.data!!)
                        } else {
                            view?.onMedicinesearchFail(it.errmsg)
                        }
                    }

                }, Consumer<Throwable> { throwable ->
                    view?.onMedicinesearchFail(throwable.message)
                })
        }
    }

    /**
     * 上传内容，返回按名称去重后的药品列表
     */
    override fun updateContent(content: String, type: String, did: String, typeid: String) {
        val body = FormBody.Builder()
            .add("ass_token", User.getToken())
            .add("content", content)
            .add("type", type)
            .add("did", did)
            .add("typeid", typeid)
            .add("docid", User.getSelectDocId())
            .build()
        // This subscription is not kept, so a new upload does not cancel one still in flight.
        DyServiceFactory.getService()
            .updatecontent(body)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<ArrayList<DrugsBean>>() {
                override fun onSuccess(drugsBeans: ArrayList<DrugsBean>?) {
                    LogUtil.i("after content：" + drugsBeans)
                    // A null list produces no view callback.
                    if (drugsBeans != null) {
                        // If no view is attached, the list is neither deduplicated nor delivered.
                        view?.run {
                            val seen = HashSet<String?>()
                            // HashSet.add returns false for a name already seen, so the first drug
                            // with each name is kept in its original order. For example, names A,
                            // B, A, null, null become A, B, null.
                            val uniqueList = drugsBeans.filter { seen.add(it.name) }
                            updateContentSuccess(uniqueList)
                        }
                    }
                }
            })
    }
}
