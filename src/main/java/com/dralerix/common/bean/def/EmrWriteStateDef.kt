/*
 * Defines medical-record fill states "1" to "3", and getEmrStateDesc gives a label for each state.
 */
package com.dralerix.common.bean.def

import androidx.annotation.StringDef

/**
 * 病例填写状态
 *
 *
 */
@StringDef(
    EmrWriteStateDef.NOT_FILLED,
    EmrWriteStateDef.NEED_TO_IMPROVE,
    EmrWriteStateDef.FILLED
)
@Retention(AnnotationRetention.SOURCE)
annotation class EmrWriteStateDef {
    companion object {
        //未填写
        const val NOT_FILLED: String = "1"

        //未完善
        const val NEED_TO_IMPROVE: String = "2"

        //已填写
        const val FILLED: String = "3"

        //根据类型获取名称
        fun getEmrStateDesc(state: String): String {
            // Only "1" and "2" get specific labels. "3" and any unknown string both fall through
            // to 已填写.
            when (state) {
                NOT_FILLED -> return "资料未填写"
                NEED_TO_IMPROVE -> return "资料不完整"
                else -> return "已填写"
            }
        }
    }
}
