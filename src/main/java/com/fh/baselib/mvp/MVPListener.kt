/*
 * Callback for a result that succeeds with data or fails with an error string; onErrorBean does
 * nothing unless overridden.
 */
package com.fh.baselib.mvp

import com.fh.baselib.net.entity.ErrBean

interface MVPListener<T> {
    fun onSuccess(data: T)
    fun onError(error: String)
    fun onErrorBean(errorBean: ErrBean) {

    }
}
