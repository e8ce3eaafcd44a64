/*
 * Turns a nullable text into a CharSequence; null becomes "null".
 */
package com.dralerix.prescription.ui.prescription

object DialecticsTextLambda : (String?) -> CharSequence {
    override fun invoke(it: String?): CharSequence {
        return it.toString()
    }

}
