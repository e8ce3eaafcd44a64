/*
 * Template kind codes; 0 and 1 are the same codes that getClassicInfo labels.
 */
package com.dralerix.prescription.bean.def

@Retention(AnnotationRetention.SOURCE)
annotation class TemplateType {

    companion object {
        const val TEMPLATE = 0  // 模板
        const val CLASSICS = 1  // 经典方
        const val HISTORY = 2   // 历史方
    }
}
