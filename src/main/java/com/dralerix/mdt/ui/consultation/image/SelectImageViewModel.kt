/*
 * Requests an upload token from the server in a UI coroutine and passes it to success, or the
 * response message to failure.
 */
package com.dralerix.mdt.ui.consultation.image

import com.google.gson.JsonObject
import com.dralerix.mdt.net.rAPI
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import kotlinx.coroutines.Job

class SelectImageViewModel : BaseViewModel() {

    /**
     * 获取七牛上传的token
     */
    fun getQiniuToken(success: (JsonObject) -> Unit, failure: (String) -> Unit): Job = launchUI {
        launchFlow { rAPI.getQiniuToken() }
            .collect {
                if (200 == it.code) {
                    // A 200 with null data calls neither callback.
                    if (it.data != null) {
                        success(it.data!!)
                    }
                } else if (403 == it.code) {
                    AgainLogin.againLogin(it.code)
                }

                // Every non-200 code, 403 included after re-login, reaches failure.
                if (it.code != 200) failure(it.message)
            }
    }
}
