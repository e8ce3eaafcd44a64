/*
 * Holds the data of a treatment-plan card message: diagnosis text, order ids, money amounts kept
 * as strings, and a list of prescription entries. It is Serializable, and so is its nested entry
 * type, so the whole card can be passed as one object.
 */
package com.dralerix.common.bean

import java.io.Serializable

/**
 * Only sendPrescription and isCustom (default true) and fixPrice (default "0.00") may be omitted,
 * and fixPrice can still be passed as null.
 */
data class TreatmentPlanCardImMsgBean(
    val doctorType: String,
    val debateSickness: String,
    val dialectics: String,
    val debateDisease: String,
    val diagnosis: String,
    val orderId: String,
    val prescriptionNum: String,
    val totalMoney: String,
    val prescriptionList: List<TreatmentPlanCardPrescriptionListBean>,
    val is_healthcare: Boolean,
    val sendPrescription: Boolean = true,
    val createTime: String,
    val isCustom: Boolean = true,
    val register_order_id: String?,
    val diagnosisMoney: String,
    val consulting_fee_drug_money: String,
    val patientInfo: String,
    val is_fast_prescribe: String,
    val fixPrice: String? = "0.00",
    val status: String,
    val prescription_order_id: String?,
) : Serializable
