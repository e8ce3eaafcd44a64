/*
 * Holds one prescription's amount and serial number as strings.
 */
package com.dralerix.common.bean

import java.io.Serializable

data class TreatmentPlanCardPrescriptionListBean(
    val prescriptionMoney: String,
    val prescriptionSn: String,
) : Serializable
