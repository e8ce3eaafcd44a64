/*
 * Holds one request's result: success value, failure entity and a toast flag.
 */
package com.fh.baselib.net

import com.fh.baselib.net.entity.BaseEntity

/**
 * Function:这一次网络请求完成后的回调

 */
class Response<T>{
    var success: T? = null
    var boo = false
    var autoToast = true//是否自动弹出toast
    var fail: BaseEntity<T>? = null

}
