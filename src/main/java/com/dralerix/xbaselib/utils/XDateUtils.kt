package com.dralerix.xbaselib.utils

/**
 * 日期工具，即 com.fh.baselib.utils.DateUtils (getDayHourZero …)
 */
typealias XDateUtils = com.fh.baselib.utils.DateUtils
