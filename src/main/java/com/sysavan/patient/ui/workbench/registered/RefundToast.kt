/*
 * Function object that shows any given string as a toast.
 */
package com.sysavan.patient.ui.workbench.registered

import com.dralerix.xbaselib.ext.toast

object RefundToast :Function1<String,Unit> {
    override fun invoke(it: String) {
        it.toast()
    }
}
