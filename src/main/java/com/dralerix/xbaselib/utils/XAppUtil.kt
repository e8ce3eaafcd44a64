package com.dralerix.xbaselib.utils

/**
 * App 工具，即 com.fh.baselib.utils.AppUtil (convertActivityToTranslucent …)
 */
typealias XAppUtil = com.fh.baselib.utils.AppUtil
