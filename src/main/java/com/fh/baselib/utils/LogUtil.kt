/*
 * Logs through the Logger library only while debug is on, a flag set by initLogger.
 */
package com.fh.baselib.utils

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

/**
 * Log打印工具类
 * 调试模式下，会打印所有日志
 * 非调试模式，不打印日志
 */
class LogUtil {
    companion object {
        private var isDebug: Boolean = false

        /**
         * Each call adds one more adapter, and messages go to every registered adapter. The format
         * hides thread info, shows two method lines and uses the tag cp.
         */
        fun initLogger(debug: Boolean) {
            isDebug = debug
            val formatStrategy =
                PrettyFormatStrategy.newBuilder().showThreadInfo(false).methodCount(2).tag("cp").build()
            Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
                override fun isLoggable(priority: Int, tag: String?): Boolean {
                    return isDebug
                }
            })
        }

        fun d(str: String) {
            if (isDebug) Logger.d(str)
        }

        fun i(str: String) {
            if (isDebug) Logger.i(str)
        }

        fun e(str: String) {
            if (isDebug) Logger.e(str)
        }
    }
}
