/*
 * Single stateless instance, so callers can pass it without allocating a new lambda.
 */
package com.dralerix.prescription.ui.prescription

/**
 * Deliberately does nothing; used where a delete callback is required.
 */
object DeleteCancelNoOp   : () -> Unit {
    override fun invoke() {
    }

}
