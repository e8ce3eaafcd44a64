/*
 * Maps sex codes to Chinese labels and back; only "2" yields 女 and only 男 yields "1", so every
 * other input falls to the opposite side.
 */
package com.dralerix.mdt.bean.def

@Retention(AnnotationRetention.SOURCE)
annotation class SexDef {
    companion object {
        const val MAN = "1"
        const val WOMAN = "2"
        fun getSexValue(sex: String): String {
            return when (sex) {
                WOMAN -> {
                    "女"
                }
                else -> {
                    "男"
                }
            }
        }

        /**
         * Returns literals rather than MAN or WOMAN; e.g. "女" and "x" both give "2".
         */
        fun getSexType(sex: String): String {
            return when (sex) {
                "男" -> {
                    "1"
                }
                else -> {
                    "2"
                }
            }
        }
    }
}
