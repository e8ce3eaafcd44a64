/*
 * Defines sex codes "1", "2" and "0", with conversions between a code and its Chinese name.
 */
package com.dralerix.common.bean.def

import androidx.annotation.StringDef

/**
 * 性别定义
 */
@StringDef(
    SexDef.MAN,
    SexDef.WOMAN,
    SexDef.NONO
)
@Retention(AnnotationRetention.SOURCE)
annotation class SexDef {

    companion object {
        //男
        const val MAN: String = "1"

        //女
        const val WOMAN: String = "2"

        //其他
        const val NONO: String = "0"

        //根据性别id获取中性别名称
        fun getSexValue(sex: String): String {
            // Only "2" maps to 女. "1", "0" and any other value show as 男.
            return if (sex == "2") "女" else "男"
        }

        //根据性别名获取性别id
        fun getSexType(sex: String): String {
            // Only the exact name 男 gives "1", and every other name gives "2", so NONO ("0") is
            // never produced.
            return if (sex == "男") "1" else "2"
        }
    }
}
