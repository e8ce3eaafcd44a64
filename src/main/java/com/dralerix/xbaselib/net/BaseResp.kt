/*
 * Holds one decoded response and judges success from code alone; the helpers toast message on
 * failure.
 */
package com.dralerix.xbaselib.net

import com.dralerix.xbaselib.ext.toast

/**
 * 协程接口统一返回体 {code, message, data}
 * code: 200 成功, 403 token失效(AgainLogin), 1001 药品价格不一致 (见 XlResponseCode)
 */
data class BaseResp<out T>(
    val code: Int = 0,
    val message: String = "",
    val data: T? = null
) {
    val isSuccess: Boolean
        get() = code == XlResponseCode.SUCCESS

    /** 接口失败: 提示服务器返回的信息 */
    fun showResponseError() = message.toast()

    /** 提示错误; 200 却没有数据时提示"数据为空" */
    fun errorMsg() = (if (isSuccess) "数据为空" else message).toast()

    /** 不是200时提示服务器信息并执行 [block]; 200 时什么也不做 */
    fun be200(block: () -> Unit) {
        // Example: code 500 toasts message and then runs block; a success code skips both, even
        // when data is null.
        if (!isSuccess) {
            message.toast()
            block()
        }
    }
}
