/*
 * Holds one prescription record as a data class, with empty-string defaults for most text fields
 * and no defaults for the lists, fee and numeric status fields. Its helper methods only read those
 * fields and turn them into display text: a patient summary, three diagnosis strings and the
 * prescribing-mode label, plus a boolean agent flag.
 */
package com.sysavan.patient.bean

import android.text.TextUtils

data class Prescription(//处方
    val address: String="",
    val confirm_at: String="",
    val consulting_fee: Double,
    val cook_money: String="",
    val created_at: String="",
    val updated_at: String="",
    val diagnosis: String="",
    val diagnosis_illness: List<DiagnosisDisease>,
    val diagnosis_disease: List<DiagnosisDisease>,
    val diagnosis_sickness: List<DiagnosisDisease>,
    val doctor_id: String="",
    val doctor_name: String="",
    val doctor_type: Int,
    val drug_money: String="",
    val drugstore: List<String?>,
    val expired_at: String="",
    val express: List<Any>,
    val freight_money: String="",
    val is_fast_prescribe: String="",
    val is_third: String="",
    val main_appeals: String="",
    val num: String="",
    val order_sn: String="",
    val patient_age: String="",
    val patient_id: String="",
    val patient_mobile: String="",
    val patient_name: String="",
    val patient_sex: String="",
    val pay_status: Int,
    val pay_status_text: String="",
    val payment_at: String="",
    val payment_bills_id: String="",
    val prescription_num: String="",
    val prescription1_num:String="",
    val prescription_order_id: String="",
    val receiver_name: String="",
    val receiver_phone: String="",
    val ref_code: String="",
    val ref_id: String="",
    val refund_at: String="",
    val status: String="",
    val status_text: String="",
    var unpaid_reason: String="",//未支付的原因
    var unpaid_reason_type: String="",
    val user_info_id: String="",
    val hxgroupid: String="",
    val doctor_status_text: String="",
    val consulting_fee_drug_money: String="",
    val is_agent: String="2"//"1" 是，其他为否

){

    // Joins name, sex word and age, so name "张三", sex "1", age "30" gives "张三 男 30岁"; an empty age
    // leaves a trailing space after the sex word.
    fun patientInfo(): String{
        var str: String
        str= "${patient_name}${sexInfo()}${ageInfo()}"

        return str
    }
    private fun sexInfo(): String{
        // Any value other than "1", including the empty default, yields 女.
        return if(TextUtils.equals("1",patient_sex)) " 男 " else " 女 "
    }
    private fun ageInfo(): String{
        return  if(patient_age.isNullOrEmpty()) "" else "${patient_age}岁"
    }





    // Keeps only diagnosis_sickness entries whose type is "3" and adds a space after each name, so
    // matches A and B give "A B "; no match gives "".
    fun getDiagnoseInfo(): String{
        var sp= StringBuffer()

        if(!diagnosis_sickness.isNullOrEmpty()){
            diagnosis_sickness.forEach {
                if(TextUtils.equals("3",it.type)){
                    sp.append(it.name).append(" ")
                }
            }
        }

        return  if(sp.toString().isNullOrEmpty()) ""  else sp.toString()
    }

    // Same pattern as getDiagnoseInfo, but it reads diagnosis_disease and keeps entries of type
    // "2".
    fun getDalecticalInfo(): String{
        var sp= StringBuffer()

        if(!diagnosis_disease.isNullOrEmpty()){
            diagnosis_disease.forEach {
                if(TextUtils.equals("2",it.type)){
                    sp.append(it.name).append(" ")
                }
            }
        }
        return  if(sp.toString().isNullOrEmpty()) ""  else sp.toString()
    }


    // Same pattern again, reading diagnosis_illness and keeping entries of type "1".
    fun getICD10Info(): String{
        var sp= StringBuffer()

        if(!diagnosis_illness.isNullOrEmpty()){
            diagnosis_illness.forEach {
                if(TextUtils.equals("1",it.type)){
                    sp.append(it.name).append(" ")
                }
            }
        }
        return  if(sp.toString().isNullOrEmpty()) ""  else sp.toString()
    }

    /**
     * 开方方式的文字："1" 为在线开方，其余为快速开方
     */
    @JvmName("fastPrescribeText")
    fun is_fast_prescribe(): String {
        // Java callers see this method as fastPrescribeText(), and the empty default gives 快速开方.
        return if (is_fast_prescribe == "1") "在线开方" else "快速开方"
    }

    // The default "2", like any other value but "1", gives false.
    fun isAgentBool(): Boolean{
        return is_agent == "1"
    }
}
