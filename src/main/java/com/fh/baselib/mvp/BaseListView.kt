/*
 * Lets a list presenter deliver one page of rows, with a flag for further pages, or an error
 * message.
 */
package com.fh.baselib.mvp

interface BaseListView : BaseView {
    fun onSucess(data: MutableList<Any>, hasMorePages: Boolean);
    fun onFail(msg: String);
}
