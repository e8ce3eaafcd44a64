package com.dralerix.xbaselib.net

/**
 * Gson 工具：与 com.fh.baselib.utils.GsonUtil 为同一工具 (GsonString / GsonToBean / fromJsonArray)
 */
typealias XGsonUtil = com.fh.baselib.utils.GsonUtil
