/*
 * Source-only annotation that groups integer codes for oral and external usage.
 */
package com.dralerix.common.bean.def

/**
 * Description: 用法类型
 */

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
annotation class UsageTypeDef{
    companion object{
         const val ORAL=1//口服
         const val EXTERNAL_USE=2//外用
    }
}
