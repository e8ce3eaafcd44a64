package com.dralerix.xbaselib.net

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
}
