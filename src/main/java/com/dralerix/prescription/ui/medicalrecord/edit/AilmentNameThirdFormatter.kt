/*
 * Callable that returns an ailment's name field unchanged as its display text.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

import com.dralerix.common.bean.AilmentBean

internal object AilmentNameThirdFormatter : (AilmentBean) -> CharSequence {
    override fun invoke(it: AilmentBean): CharSequence = it.name
}
