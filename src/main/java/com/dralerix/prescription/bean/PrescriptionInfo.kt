/*
 * Prescription summary: name, drug type, decoction, dosing, disease, ingredients and drug list,
 * with every field nullable and defaulting to null.
 */
package com.dralerix.prescription.bean

import com.dralerix.common.bean.XDrugBean

data class PrescriptionInfo(
    val name: String? = null,
    val drugsType: String? = null,
    val decoction: String? = null,
    val dose: String? = null,
    val miniDose: String? = null,
    val disease: String? = null,
    val ingredients: String? = null,
    val drugsList: List<XDrugBean>? = null
)
