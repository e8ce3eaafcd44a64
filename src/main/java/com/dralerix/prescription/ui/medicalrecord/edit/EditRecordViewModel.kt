/*
 * Loads, saves and CA-signs an electronic medical record through getRAPI(), and keeps record
 * drafts on the device as JSON. Whether isLibTypeDoctor() is true picks the doctor or the
 * assistant endpoint. Each network method runs a launchFlow inside launchUI and returns the Job so
 * the caller can cancel it. Every collected response is handled the same way: a 200 with non-null
 * data calls success, a 403 starts AgainLogin, and any non-200 code also calls failure with the
 * server message. Draft cache entries are keyed by a fixed prefix plus the record id, so writes
 * and reads must use the same id.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

import android.app.Activity
import android.content.Context
import cc.fussen.cache.Cache
import com.dralerix.common.bean.CaInfoBean
import com.dralerix.prescription.bean.EditemrDetailBean
import com.dralerix.xbaselib.bean.manager.XUser
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.net.XGsonUtil
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class EditRecordViewModel: BaseViewModel() {
    /**
     * The record id is appended to this prefix to form the cache key, so id "42" is stored as
     * "updateRecord_42".
     */
    private val cacheName = "updateRecord_"

    fun getEditEmrDetail(
        mContext:Activity,emrId:String,prescriptionOrderId:String,
        registerOrderId:String, pid:String, docId:String,
        success:((EditemrDetailBean)->Unit), failure:((String)->Unit)
    ):Job{
        return launchUI {
            launchFlow {
                // Doctor accounts send only the record and order ids. Other accounts call the
                // assistant endpoint, which also needs docId and the assistant name and id held in
                // XUser.
                if(isLibTypeDoctor()){
                    getRAPI().getEditEmrDetail(
                        emrId,pid,prescriptionOrderId,registerOrderId
                    )
                }else{
                    getRAPI().getEditEmrDetailAss(
                        emrId,docId,pid,prescriptionOrderId,registerOrderId,
                        XUser.zname,XUser.assId
                    )
                }
            }.collect { resp ->
                if(resp.code == 200){
                    // A 200 whose data is null calls neither success nor failure, so the caller
                    // gets no callback at all.
                    if(resp.data!= null){
                        success(resp.data!!)
                    }else{
                        resp.message
                    }
                }else if(403 == resp.code){
                    AgainLogin.againLogin(resp.code)
                }else{
                    resp.message
                }
                // This check runs after the branch above, so a 403 calls both the re-login handler
                // and failure.
                if(resp.code != 200){
                    failure(resp.message)
                }
            }
        }
    }
    fun updateEmrInfo(
        bean: EditemrDetailBean,success:(()->Unit), failure:((String)->Unit)
    ):Job{
        return launchUI {
            launchFlow {
                // The whole edited bean is sent as the request, and the assistant variant takes
                // the same bean.
                if(isLibTypeDoctor()){
                    getRAPI().updateEmrInfo(bean)
                }else{
                    getRAPI().updateEmrInfoAss(bean)
                }
            }.collect { resp ->
                if(resp.code == 200){
                    // success takes no argument here; the returned data only has to be non-null.
                    if(resp.data != null){
                        success()
                    }else{
                        resp.message
                    }
                }else if(403 == resp.code){
                    AgainLogin.againLogin(resp.code)
                }else{
                    resp.message
                }
                if(resp.code != 200){
                    failure(resp.message)
                }
            }
        }
    }

    fun getEmrLastInfo(pid:String,docId:String,success:((String)->Unit), failure:((String)->Unit)):Job{
        return launchUI {
            launchFlow {
                if(isLibTypeDoctor()){
                    getRAPI().getEmrLastInfo(pid)
                }else{
                    getRAPI().getEmrLastInfoAss(pid,docId)
                }
            }.collect { resp ->
                if(resp.code == 200){
                    if(resp.data!= null){
                        // Only the "new_medical_history" field of the returned data is passed on.
                        // If that key is absent, neither callback runs.
                        resp.data!!["new_medical_history"]?.asString?.let{
                            success(it)
                        }
                    }else{
                        resp.message
                    }
                }else if(403 == resp.code){
                    AgainLogin.againLogin(resp.code)
                }else{
                    resp.message
                }
                if(resp.code != 200){
                    failure(resp.message)
                }
            }
        }
    }
    fun caSign(success:((CaInfoBean)->Unit), failure:((String)->Unit)):Job{
        return launchUI {
            launchFlow {
                // The signing call has no doctor or assistant split, but its response is handled
                // like the other requests.
                getRAPI().sign()
            }.collect { resp ->
                if(resp.code == 200){
                    if(resp.data!= null){
                        success(resp.data!!)
                    }else{
                        resp.message
                    }
                }else if(403 == resp.code){
                    AgainLogin.againLogin(resp.code)
                }else{
                    resp.message
                }
                if(resp.code != 200){
                    failure(resp.message)
                }
            }
        }
    }

    fun cacheData(data: EditemrDetailBean, mContext: Activity){
        // The whole bean is turned into a JSON string so that getCacheData can rebuild it with
        // GsonToBean.
        val strData = XGsonUtil.GsonString(data)
        logi("临时数据转gson：${data.id}")
        Cache.with(mContext).path(getCacheDir(mContext)).saveCache(cacheName+data.id, strData)
    }
    private fun getCacheData(id:String, mContext: Activity):EditemrDetailBean?{
        // The entry is read back as a String, which matches how cacheData stores it. When no entry
        // exists for the key, the method returns null.
        Cache.with(mContext).path(getCacheDir(mContext)).getCache(cacheName+id,String::class.java)?.let {
            return XGsonUtil.GsonToBean(it,EditemrDetailBean::class.java)
        }
        return null
    }
    // App-private internal cache
    private fun getCacheDir(context: Context):String{
        return context.cacheDir.path
    }
}
