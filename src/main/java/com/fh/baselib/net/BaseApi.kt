/*
 * Exposes the base address, copied from DyApi.CP_URL when the object is first initialized.
 */
package com.fh.baselib.net

/**
 * RetrofitHelper.INSTANCE 的基础地址
 */
object BaseApi {
    val BASE_RUL: String = DyApi.CP_URL
}
