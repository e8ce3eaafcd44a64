/*
 * On code 403 opens the "/login/login" ARouter route and toasts a re-login message; any other code
 * is ignored.
 */
package com.dralerix.xbaselib.net

import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.xbaselib.ext.toast

object AgainLogin {

    fun againLogin(code: Int) {
        when (code) {
            403 -> {
                ARouter.getInstance().build("/login/login")
                    .navigation()
                toast("Token失效请重新登录")
            }

            else -> {

            }
        }
    }
}
