package com.dralerix.xbaselib.net

/**
 * 与服务器约定好的错误码
 */
object XlResponseCode {
    /** 成功返回code */
    const val SUCCESS = 200

    /** token失效 */
    const val TOKEN_INVALIDATION = 403

    /** 药品价格不一致 */
    const val DRUG_PRICES_INCONSISTENT = 1001

}
