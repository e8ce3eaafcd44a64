/*
 * Stateless formatter that turns a selected AilmentBean into text by returning its name as is.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

import com.dralerix.common.bean.AilmentBean

object SelectedAilmentNameSecondFormatter : Function1<AilmentBean, CharSequence> {
    /**
     * Uses name as the joined text for a selected ailment.
     */
    override fun invoke(it: AilmentBean) = it.name
}
