package com.dralerix.xbaselib.utils

/**
 * 屏幕尺寸工具，即 com.fh.baselib.utils.ScreenUtils (dip2px / getScreenHeight …)
 */
typealias XScreenUtils = com.fh.baselib.utils.ScreenUtils
