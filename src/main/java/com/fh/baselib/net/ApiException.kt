/*
 * Carries API errors as RuntimeExceptions; the Int constructor turns a result code into text
 * through the companion lookup, then delegates to the String constructor.
 */
package com.fh.baselib.net

class ApiException : RuntimeException {

    constructor(resultCode: Int) : this(getApiExceptionMessage(resultCode)) {

    }

    constructor(detailMessage: String) : super(detailMessage) {}


    companion object {

        val USER_NOT_EXIST = 100 //用户不存在
        val WRONG_PASSWORD = 101 //密码错误

        /**
         * 根据错误码对错误信息进行转换
         */
        private fun getApiExceptionMessage(code: Int): String {
            var message = ""
            // Only 100 and 101 get specific text; any other code gets the unknown-error message.
            when (code) {
                USER_NOT_EXIST -> message = "该用户不存在"
                WRONG_PASSWORD -> message = "密码错误"
                else -> message = "未知错误"
            }
            return message
        }
    }
}
