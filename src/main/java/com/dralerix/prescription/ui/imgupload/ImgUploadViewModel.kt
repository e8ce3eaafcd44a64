/*
 * Requests an upload token from the network API in a UI coroutine and passes either the response
 * data or its message to callbacks supplied by the caller.
 */
package com.dralerix.prescription.ui.imgupload

import com.google.gson.JsonObject
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.flow.collect

class ImgUploadViewModel : BaseViewModel() {

    /**
     * A 200 with data calls success, and any other code calls failure with the message, a 403 only
     * after first starting re-login. A 200 without data calls neither callback.
     */
    fun getQiniuToken(success: (data: JsonObject) -> Unit, failure: (msg: String) -> Unit) = launchUI {
        launchFlow {
            val rapi = getRAPI(this@launchUI)
            rapi.getQiniuToken()
        }.collect {
            it.apply {
                if (code == 200) {
                    data?.run {
                        success(this)
                    } ?: run {
                        if (code != 200) message
                    }
                } else if (403 == code) {
                    AgainLogin.againLogin(code)
                } else {
                    if (code != 200) message
                }
                if (code != 200) failure(message)
            }
        }
    }
}
