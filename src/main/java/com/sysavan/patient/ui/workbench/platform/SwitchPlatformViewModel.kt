/*
 * Loads the platforms the user may switch to and performs the switch, each through a request
 * launched in launchUI and collected as a flow. Both methods handle results the same way: code 200
 * passes non-null data to success, 403 also triggers re-login, and any other code passes the
 * response message to failure.
 */
package com.sysavan.patient.ui.workbench.platform

import com.sysavan.patient.bean.AssCountAccountBean
import com.sysavan.patient.bean.LoginResponse
import com.sysavan.patient.utils.API
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class SwitchPlatformViewModel : BaseViewModel() {

    /**
     * 获取用户可切换的平台列表
     */
    fun userSwitchPlatforList(success: (List<AssCountAccountBean>) -> Unit, failure: (msg: String) -> Unit) =
        launchUI {
            launchFlow {
                API().userSwitchPlatforList()
            }.collect {
                if (it.code == 200) {
                    // A 200 response with null data calls neither callback.
                    it.data?.also { data ->
                        success.invoke(data)
                    }
                } else {
                    if (403 == it.code) {
                        AgainLogin.againLogin(it.code)
                    }
                }
                // A 403 reaches failure as well, after the re-login call.
                if (it.code != 200) failure.invoke(it.message)
            }
        }


    /**
     * 登录用户切换平台接口
     */
    fun loginUserToSwitch(id: String, success: (LoginResponse) -> Unit, failure: (msg: String) -> Unit) =
        launchUI {
            launchFlow(false) {
                API().loginUserToSwitch(id)
            }.collect {
                if (it.code == 200) {
                    it.data?.also { data ->
                        success.invoke(data)
                    }
                } else {
                    if (403 == it.code) {
                        AgainLogin.againLogin(it.code)
                    }
                }
                // As in the list request, a 200 response with null data is dropped without a
                // callback.
                if (it.code != 200) failure.invoke(it.message)
            }
        }


}
