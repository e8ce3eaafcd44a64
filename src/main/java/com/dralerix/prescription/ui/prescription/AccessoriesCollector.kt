/*
 * Maps a server response holding the accessory list to the two callbacks: code 200 with data calls
 * success with that data, and any non-200 code, 403 included, ends in failure with the response
 * message.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.net.BaseResp
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取辅料列表数据,这里需要注意泛型的变化
 */
class AccessoriesCollector(
    private val success: (List<*>) -> Unit,
    private val failure: (String?) -> Unit
) : FlowCollector<BaseResp<Any?>> {
    override suspend fun emit(value: BaseResp<Any?>) {
        when (value.code) {
            200 -> {
                if (value.data != null) {
                    val data = value.data!!
                    // At runtime data must be a List, or this cast throws ClassCastException.
                    success.invoke(data as List<*>)
                } else {
                    if (value.code != 200) {
                        value.message
                        value.message
                    }
                }
            }
            // A 403 goes to AgainLogin first, and the non-200 check below then still calls
            // failure.
            403 -> AgainLogin.againLogin(value.code)
            else -> if (value.code != 200) {
                value.message
                value.message
            }

        }
        if (value.code != 200) {
            failure.invoke(value.message)
        }
    }
}
