/*
 * Integer codes naming kinds of medical advice; the annotation is kept only in source.
 */
package com.dralerix.prescription.bean.def

@Retention(AnnotationRetention.SOURCE)
annotation class MedicalAdviceType {

    companion object {
        const val TABOO = 10008 // 禁忌
        const val REGIMEN = 10009 // 用法
        const val DECOCTION = 10010 // 煎法
    }

}
