/*
 * Immutable record of ten string fields, each defaulting to an empty string, so it can be built
 * with none of them given.
 */
package com.dralerix.common.bean

data class CasehisBean (
    val consultation_hosts_id:String ="",
    val consultation_plan_id:String ="",
    val created_at:String ="",
    val fuzhen_id:String ="",
    val id:String ="",
    val patient_id:String ="",
    val report_id:String ="",
    val status:String ="",
    val cr_report_url:String ="",
    val updated_at:String ="",
    )
