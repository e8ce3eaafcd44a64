/*
 * Error callback that discards its message and does nothing.
 */
package com.dralerix.prescription.ui.editor

object StandardTipsErrorNoOp: (String) -> Unit {
    override fun invoke(it: String) {
    }
}
