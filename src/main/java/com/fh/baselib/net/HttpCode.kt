/*
 * Holds the success code that HttpResultFunc compares against BaseEntity.errno.
 */
package com.fh.baselib.net

class HttpCode {

    companion object {

        /**
         * 请求成功
         */
        const val SUCCESS = 200
    }


}
