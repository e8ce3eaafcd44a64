/*
 * Holds one prescription record and turns its raw codes into display text. Most fields are strings
 * defaulting to empty, so a missing value reads as "". Sex, pay status and confirm state are
 * mapped to readable labels; the last two come from a new PayStateTypeDef or ConfirmStateTypeDef
 * created on each call.
 */
package com.dralerix.mdt.bean

import android.text.TextUtils
import com.dralerix.mdt.bean.def.ConfirmStateTypeDef
import com.dralerix.mdt.bean.def.PayStateTypeDef

data class PrescriptionBean(
    var id: String = "",

    var patient_id: String = "",

    var consultation_team_id: String = "",

    var yaofang_order_id: String = "",

    var is_confirm: String = "",

    var pay_status: String = "",

    var send_time: String = "",

    var created_at: String = "",

    var updated_at: String = "",

    var consultation_team_name: String = "",

    var yaofang_count: String = "",

    var all_amount: String = "",

    var patient_name: String = "",

    var patient_sex: String = "",

    var patient_age: String = "",

    var register_orders_id:String="",

    var prescription_orders_id:String="",

    var  prescription_order_count:String="",

    val is_quick: Int = 0,

    val pid_new: String = "",//就诊人ID

    val muli_status: Int = 0,

    val muli_name: String = "",

    val unpaid_reason:String = "",//未缴费原因
){
    fun patientInfo():String{
        // Only the exact string "1" gives 男; any other value, including empty, gives 女. For
        // example, name "A" and age "30" with sex "1" produce "A 男 30岁".
        return if(TextUtils.equals("1",patient_sex)){
            patient_name + " 男 " + patient_age+"岁"
        }else{
            patient_name + " 女 " + patient_age+"岁"
        }
    }

    /**
     * The raw pay_status is passed unchanged, so the label depends entirely on PayStateTypeDef.
     */
    fun chargestatusInfo():String{
        return PayStateTypeDef().getPayStateDesc(pay_status)
    }

    /**
     * The raw is_confirm is passed unchanged to ConfirmStateTypeDef for its label.
     */
    fun confirmStatusInfo():String{
        return ConfirmStateTypeDef().getConfirmStateDesc(is_confirm)
    }
}
