/*
 * Defines codes 1 (normal) and 2 (diarrhea). getDiarrheaValue turns only DIARRHEA into the label 泻
 * and every other value into "".
 */
package com.dralerix.common.bean.def

import androidx.annotation.IntDef

@IntDef(
    DiarrheaDef.NORMAL, DiarrheaDef.DIARRHEA
)
@Retention(AnnotationRetention.SOURCE)
annotation class DiarrheaDef {
    companion object {
        const val NORMAL = 1
        const val DIARRHEA = 2

        fun getDiarrheaValue(@DiarrheaDef type: Int): String {
            return if (type == DIARRHEA) "泻" else ""
        }
    }
}
