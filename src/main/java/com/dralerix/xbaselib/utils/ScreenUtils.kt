package com.dralerix.xbaselib.utils

/**
 * 同 XScreenUtils
 */
typealias ScreenUtils = com.fh.baselib.utils.ScreenUtils
