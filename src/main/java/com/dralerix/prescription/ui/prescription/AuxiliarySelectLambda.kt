/*
 * Adapter from the dialog's drug-list callback to AccessoriesListConsumer, building a new
 * AccessoryRequest from the owner's activity and position on every call.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.common.bean.XDrugBean

/**
 * Auxiliary-drug dialog selection: puts the chosen drugs into the prescription the dialog was
 * opened for.
 */
internal class AuxiliarySelectLambda(private val owner: AccessoriesLoadedLambda) : (List<XDrugBean>) -> Unit {
    override fun invoke(it: List<XDrugBean>) {
        AccessoriesListConsumer(AccessoryRequest(owner.activity, owner.position)).invoke(it)
    }
}
