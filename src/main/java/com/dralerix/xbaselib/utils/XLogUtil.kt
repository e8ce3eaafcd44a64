/*
 * Wraps the Logger library in a static helper whose output depends on one isDebug flag. initLogger
 * registers an AndroidLogAdapter with a pretty format: tag "cp", two method lines and no thread
 * info. The adapter's isLoggable reads the flag on every message, so openLog can turn output on or
 * off later. The short helpers also check the flag before calling Logger.
 */
package com.dralerix.xbaselib.utils

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

/**
 * Log打印工具类
 * 调试模式下，会打印所有日志
 * 非调试模式，不打印许可日志
 */
class XLogUtil {
    companion object {
        private var isDebug: Boolean = false

        /**
         * 初始化日志打印
         * 调试模式下，会打印所有日志
         * 非调试模式，不打印许可日志
         */
        fun initLogger() {
            // The no-argument form turns debug output on.
            initLogger(true)
        }

        fun openLog(bool: Boolean){
            isDebug = bool
        }


        /**
         * 初始化日志打印
         * 调试模式下，会打印所有日志
         * 非调试模式，不打印许可日志
         */
        fun initLogger(debug: Boolean) {
            isDebug = debug
            val formatStrategy =
                PrettyFormatStrategy.newBuilder().showThreadInfo(false).methodCount(2).tag("cp")
                    .build()
            // addLogAdapter appends, so each initLogger call registers one more adapter.
            Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
                override fun isLoggable(priority: Int, tag: String?): Boolean {
                    // The flag is read when a message is logged, not captured at setup.
                    return isDebug
                }
            })
        }

        fun d(str: String) {
            if (isDebug) {
                Logger.d(str)
            }
        }

        fun i(str: String) {
            if (isDebug) {
                Logger.i(str)
            }
        }

        fun e(str: String) {
            if (isDebug) {
                Logger.e(str)
            }
        }

        fun v(str: String) {
            if (isDebug) {
                Logger.e(str)
            }
        }

        fun w(str: String) {
            if (isDebug) {
                Logger.e(str)
            }
        }
    }
}
