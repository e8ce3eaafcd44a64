package com.dralerix.xbaselib.utils

/**
 * 同 com.dralerix.xbaselib.net.XGsonUtil
 */
typealias GsonUtil = com.fh.baselib.utils.GsonUtil
