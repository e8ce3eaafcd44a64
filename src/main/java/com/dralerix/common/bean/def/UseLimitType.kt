package com.dralerix.common.bean.def

/**
 *
 * description 用法限定
 */

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
annotation class UseLimitType{
    companion object{
        /**
         * These codes are Strings, not Ints, so compare them with string equality against values
         * like "1".
         */
        const val PIECES_TYPE="1"//片剂
        const val PILL_TYPE="2"//丸剂
        const val OINTMENT_TYPE="3"//膏剂
        const val PASTE_POWDER="4"//糊掊
        const val HONEY_PILL_TYPE="5"//蜜丸
    }

}
