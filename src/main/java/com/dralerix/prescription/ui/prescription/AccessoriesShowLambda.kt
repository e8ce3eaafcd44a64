/*
 * Shows a received text message through the show extension.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.xbaselib.ext.show

object AccessoriesShowLambda : (String) -> Unit {
    override fun invoke(it: String) {
        it.show()
    }
}
