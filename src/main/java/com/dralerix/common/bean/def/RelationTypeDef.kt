/*
 * Defines Int codes 1 to 5 for the relation to the patient: self, parent, spouse, child and other.
 * The annotation has source retention, so the values travel as plain Ints.
 */
package com.dralerix.common.bean.def

import androidx.annotation.IntDef

/**
 * 与就诊人的关系
 */
@IntDef(
    RelationTypeDef.SELF,
    RelationTypeDef.PARENT,
    RelationTypeDef.LOVER,
    RelationTypeDef.CHILDREN,
    RelationTypeDef.OTHER
)
@Retention(AnnotationRetention.SOURCE)
annotation class RelationTypeDef {
    companion object {

        //本人
        const val SELF = 1

        //父母
        const val PARENT = 2

        //配偶
        const val LOVER = 3

        //子女
        const val CHILDREN = 4

        //其他
        const val OTHER = 5
    }
}
