/*
 * Holds per-request callbacks for success with data, empty data, coded failure, thrown error and
 * completion; each defaults to a no-op lambda.
 */
package com.dralerix.xbaselib.net

class ResultBuilder<T> {

    /**
     * 成功处理
     */
    var onSuccess: (T) -> Unit = {}

    /**
     * 数据为空
     */
    var onDataEmpty: () -> Unit = {}

    /**
     * 失败返回
     */
    var onFailed: (code: Int, msg: String) -> Unit = { _, _ ->

    }

    /**
     * 网络请求报错
     */
    var onError: (Throwable) -> Unit = {}

    /**
     * 请求完成
     */
    var onComplete: () -> Unit = {}

}
