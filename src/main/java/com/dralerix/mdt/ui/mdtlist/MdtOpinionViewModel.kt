/*
 * Sends three requests through getRAPI() and turns each response into a callback: submitting an
 * opinion, and loading a SuggetBean for an order and a doctor. Every method runs its call in
 * launchFlow inside launchUI and collects the responses the same way. Code 200 with data goes to
 * success, and 403 is passed to AgainLogin.againLogin. Any non-200 code that has a message goes to
 * failure. The caller supplies both callbacks, and this class declares no fields of its own.
 */
package com.dralerix.mdt.ui.mdtlist

import com.dralerix.mdt.bean.SuggetBean
import com.dralerix.mdt.net.getRAPI
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import kotlinx.coroutines.flow.collect

class MdtOpinionViewModel : BaseViewModel() {


    /**
     * 我的意见提交
     */
    fun commitOpinion(orderId:String,teamId:String,docId:String,content:String,success: (mData: Any) -> Unit, failure: (msg: String) -> Unit) =
        launchUI {
            launchFlow {
                // The four arguments go to commitOpinion unchanged, and success receives the
                // response data typed only as Any.
                getRAPI().commitOpinion(orderId,teamId,docId,content)
            }.collect {
                when{
                    it.code==200->{
                        when {
                            it.data!=null -> {
                                // A 200 response with null data reaches neither callback, because
                                // the failure check after the when only fires for non-200 codes.
                                success(it.data!!)
                            }
                            else -> {
                                if (it.code != 200) {
                                    it.message
                                }
                            }
                        }
                    }
                    403==it.code->{
                        // Code 403 triggers AgainLogin.againLogin and then still reaches the
                        // failure check below, so failure also runs when a message is present.
                        AgainLogin.againLogin(it.code)
                    }
                    else ->{
                        if (it.code != 200) {
                            it.message
                        }
                    }
                }
                // Runs after the when for every non-200 code, 403 included; a null message means
                // the caller hears nothing back.
                if (it.code != 200) {
                    (it.message)?.let {msg-> failure(msg) }
                }
            }
        }


    /**
     * 我的意见
     */
    fun myselfSuggest(orderId:String,doctor_id:String,success: (mData: SuggetBean) -> Unit, failure: (msg: String) -> Unit) =
        launchUI {
            launchFlow {
                // Handles responses the same way as commitOpinion, but success receives the data
                // as a SuggetBean.
                getRAPI().myselfSuggest(orderId,doctor_id)
            }.collect {
                when{
                    it.code==200->{
                        when {
                            it.data!=null -> {
                                success(it.data!!)
                            }
                            else -> {
                                if (it.code != 200) {
                                    it.message
                                }
                            }
                        }
                    }
                    403==it.code->{
                        AgainLogin.againLogin(it.code)
                    }
                    else ->{
                        if (it.code != 200) {
                            it.message
                        }
                    }
                }
                if (it.code != 200) {
                    (it.message)?.let {msg-> failure(msg) }
                }
            }
        }
    /**
     * 查看意见
     */
    fun checkSuggestDetail(register_order_id:String,doctor_id:String,success: (mData: SuggetBean) -> Unit, failure: (msg: String) -> Unit) =
        launchUI {
            launchFlow {
                // Calls suggestDetail with the registration order id and doctor id; response
                // handling matches the other two methods.
                getRAPI().suggestDetail(register_order_id,doctor_id)
            }.collect {
                when{
                    it.code==200->{
                        when {
                            it.data!=null -> {
                                success(it.data!!)
                            }
                            else -> {
                                if (it.code != 200) {
                                    it.message
                                }
                            }
                        }
                    }
                    403==it.code->{
                        AgainLogin.againLogin(it.code)
                    }
                    else ->{
                        if (it.code != 200) {
                            it.message
                        }
                    }
                }
                // As in the other methods, a non-200 response with a null message leaves both
                // callbacks uncalled.
                if (it.code != 200) {
                    (it.message)?.let {msg-> failure(msg) }
                }
            }
        }

}
