/*
 * Defines the allowed Int values 0 to 4 for a status view type; the IntDef check applies only at
 * source level and is not kept at runtime.
 */
package com.dralerix.xbaselib.bean.def

import androidx.annotation.IntDef

@IntDef(value = [StatusViewType.DEFAULT, StatusViewType.LOADING, StatusViewType.DISMISS, StatusViewType.EMPTY, StatusViewType.ERROR])
@Retention(AnnotationRetention.SOURCE)
annotation class StatusViewType{
    companion object {
        const val DEFAULT = 0
        const val LOADING = 1
        const val DISMISS = 2
        const val EMPTY = 3
        const val ERROR = 4
    }
}
