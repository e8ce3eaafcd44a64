/*
 * Gathers shared constants in one place: string keys, image category codes 0 to 3, and larger
 * integer result codes. Callers reference these named values instead of repeating the literals.
 */
package com.dralerix.mdt.route

object PassParam {
    const val PATIENTID = "pid"
    const val HOST_ID = "host_id"
    const val PRESCRIPTIONID = "prescription_id"
    const val CONSULTATION_PLAN_ID ="consultation_plan_id"
    const val CONSULTATION_TEAM_ID = "consultation_team_id"
    const val FUZHENORDERID = "fuzhenid"
    const val QR_PAY_STATE = "qrPayState"
    const val DOCTORID = "doctorId"
    const val HX_GROUP_ID = "hxGroupId"
    const val HX_MSG_ID = "hxMsgId"
    const val TITLE_INFO = "title_info"
    const val IS_CONFIRM = "is_confirm"
    const val FORM_TYPE= "from_type"

    const val IMG_TONGUE = 0
    const val IMG_INSPECTION = 1
    const val IMG_HISTORICAL = 2
    const val IMG_PRESCRIPTION = 3

    const val EXTRA_IMAGE_URLS = "image_urls"
    const val EXTRA_IMAGE_INDEX = "image_index"

    /**
     * Each result code is distinct and far above the category codes, so the two sets cannot
     * collide.
     */
    const val RESULT_TONGUE = 10220
    const val RESULT_INSPECTION_IMAGE = 20220
    const val RESULT_HISTORICAL_IMAGE = 30220
    const val RESULT_PRESCRIPTION_IMAGE = 40220
}
