/*
 * Loads, edits and creates consultation records through the remote API, and keeps a local JSON
 * draft for each follow-up id. Each network method runs inside launchUI, wraps its API call in
 * launchFlow and collects the flow, sending code 200 to the success callback and other codes to
 * the failure callback. cacheData writes a draft that getClinic later reads back, so both must use
 * the same fuzhenId key and cache directory. getClinic then passes the caller whichever copy has
 * the newer updated_at.
 */
package com.dralerix.mdt.ui.consultation.edit

import android.app.Activity
import android.content.Context
import android.os.Environment
import cc.fussen.cache.Cache
import com.fh.baselib.manager.User
import com.dralerix.common.utils.XDateFormatUtils
import com.dralerix.mdt.bean.ClinicBean
import com.dralerix.mdt.net.getRAPI
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.net.XGsonUtil
import kotlinx.coroutines.flow.collect

class EditConsultationViewModel: BaseViewModel(){

    /**
     * Key prefix shared by cacheData and getCacheData; the full key is this prefix followed by the
     * follow-up id.
     */
    private val cacheName="updateConsultation_"

    //获取专科
    fun getSpecialInfo(success: (List<String>) -> Unit, failure: (String) -> Unit)=
        launchUI{
            val flow=launchFlow {
                getRAPI().getSpecialInfo(
                    User.token
                )
            }
            flow.collect{
                when(it.code){
                    200->{
                        // A 200 reply with null data calls neither callback.
                        it.data?.apply { success.invoke(this) }
                    }else->{
                        failure.invoke(it.message)
                    }
                }
            }
        }

    //获取诊所详情
    fun getClinic(
        success: (ClinicBean) -> Unit,
        failure: (String) -> Unit,
        hostId:String,
        fuzhenId:String,
        mContext: Activity
    )=
        launchUI {
            val flow=launchFlow {
                getRAPI().getClinic(hostId,fuzhenId)
            }
            flow.collect{
                when(it.code){
                    200->{
                        // A cached draft with consData wins only if its updated_at, as converted
                        // by XDateFormatUtils.strHMSLong, is strictly greater than the network
                        // value. For example, a cached 1000 against a network 900 returns the
                        // cache, read again from storage. Equal values return the network data. A
                        // 200 reply with null data calls neither callback.
                        if (null!=it.data){
                           //处理缓存数据与网络数据的排序
                            //获取本地缓存
                            var loadCacheData=getCacheData(fuzhenId,mContext)
                            //判断网络数据与本地缓存的修改时间
                           if(loadCacheData!=null&&loadCacheData.consData!=null){
                               //网络数据不是最新
                               if (XDateFormatUtils.strHMSLong(it.data?.consData!!.updated_at)<
                                   XDateFormatUtils.strHMSLong(loadCacheData?.consData!!.updated_at)) success.invoke(
                                   getCacheData(fuzhenId,mContext)!!
                               )
                               else success.invoke(it.data)
                           }else success.invoke(it.data)
                        }
                    }
                    // A 403 calls AgainLogin.againLogin here, then also reaches the failure
                    // callback in the next when.
                    403->AgainLogin.againLogin(it.code)
                }
                // This separate pass makes every code other than 200 report its message, including
                // 403 and codes the first when ignores.
                when(it.code){
                    200->{}
                    else ->{
                        failure.invoke(it.message)
                    }
                }
            }
        }

    /*修改会诊内容*/
    fun saveConsultationDetail(success: (Any) -> Unit, failure: (String) -> Unit,
                               consData: ClinicBean.ConsData,
                               hxids: ClinicBean.Hxids,
                               clinicBeans:List<ClinicBean.ClinicData>)=
        launchUI {
            // Builds the request body from the edited parts; patientInfo is left unset here,
            // unlike in cacheData.
            val clinicBean=ClinicBean()
            clinicBean.consData=consData
            clinicBean.hxids=hxids
            //添加临床数据
            if(clinicBeans.isNotEmpty()) clinicBean.clinicData.addAll(clinicBeans)
            // The collection that follows matches addConsultationDetail, which differs only in the
            // API method it calls.
            val flow=launchFlow(true) {
                getRAPI().saveConsultationDetail(clinicBean)
            }
            flow.collect{
                when(it.code){
                    // On 200 the whole response object, not its data field, is passed to success.
                    200->it.apply { success.invoke(this) }
                    else->{
                        failure.invoke(it.message)
                    }
                }
            }
        }

    /*新增会诊*/

    fun addConsultationDetail(success: (Any) -> Unit, failure: (String) -> Unit,
                               consData: ClinicBean.ConsData,
                               hxids: ClinicBean.Hxids,
                               clinicBeans:List<ClinicBean.ClinicData>)=
        launchUI {
            val clinicBean=ClinicBean()
            clinicBean.consData=consData
            clinicBean.hxids=hxids
            //添加临床数据
            if(clinicBeans.isNotEmpty()) clinicBean.clinicData.addAll(clinicBeans)
            val flow=launchFlow(true) {
                getRAPI().addConsultationDetail(
                    clinicBean
                )
            }
            flow.collect{
                when(it.code){
                    200->it.apply { success.invoke(this) }
                    else->{
                        failure.invoke(it.message)
                    }
                }
            }
        }
    /*缓存数据*/
    fun cacheData(consData: ClinicBean.ConsData,
                  hxids: ClinicBean.Hxids,
                  clinicBeans: List<ClinicBean.ClinicData>,
                  patientInfo:ClinicBean.PatientInfo,
                  fuzhenid:String,
                  mContext: Activity){
        val clinicBean=ClinicBean()
        clinicBean.consData=consData
        clinicBean.hxids=hxids
        //患者基本信息
        clinicBean.patientInfo=patientInfo
        //添加临床数据
        if(clinicBeans.isNotEmpty()) clinicBean.clinicData.addAll(clinicBeans)
        // Serializes the draft to JSON with XGsonUtil so that getCacheData can rebuild it with
        // GsonToBean.
        val strData= XGsonUtil.GsonString(clinicBean)
        // The key and directory must match those used in getCacheData, or getClinic will not find
        // this draft.
        Cache.with(mContext).path(getCacheDir(mContext)).saveCache(cacheName+fuzhenid,strData)
    }

    /*读取缓存*/
    private fun getCacheData(fuzhenid:String,context: Activity):ClinicBean?{
        val stringCache=Cache.with(context).path(getCacheDir(context)).getCache(cacheName+fuzhenid, String::class.java)

        // When no string was read, the method returns null, and getClinic treats that as having no
        // draft.
        if(stringCache!=null) return XGsonUtil.GsonToBean(stringCache,ClinicBean::class.java)
        return null
    }

    //外部存储可用时使用外部缓存目录，否则使用内部缓存目录
    private fun getCacheDir(context: Context): String {
        // Non-removable external storage also selects the external cache directory, even when the
        // storage state is not MEDIA_MOUNTED.
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()||
            !Environment.isExternalStorageRemovable()) {
            context.externalCacheDir!!.path
        } else {
            context.cacheDir.path
        }
    }
}
