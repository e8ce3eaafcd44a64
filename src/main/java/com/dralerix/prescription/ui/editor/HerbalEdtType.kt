/*
 * Source-only IntDef that limits an int argument to the name-field type or the dose-field type.
 */
package com.dralerix.prescription.ui.editor

import androidx.annotation.IntDef

@IntDef(HerbalEdtType.EDT_NAME_TYPE, HerbalEdtType.EDT_NUM_TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class HerbalEdtType {
    companion object {
        const val EDT_NAME_TYPE = 0
        const val EDT_NUM_TYPE = 1
    }
}
