/*
 * Source-only annotation whose companion holds integer toxicity codes and turns a code into a
 * label.
 */
package com.dralerix.common.bean.def

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
annotation class ToxicDef{
    companion object{
        /** 普通*/
        const val NORMAL=1
        /** 毒*/
        const val TOXIC=2

        /**
         * Only TOXIC yields text; NORMAL and any other code give an empty string.
         */
        fun getToxicValue(value: Int): String {
            return if (value== TOXIC) "毒" else ""
        }
    }

}
