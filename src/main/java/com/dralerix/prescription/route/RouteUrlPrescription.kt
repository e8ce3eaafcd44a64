/*
 * Holds ARouter route paths for prescription screens and wraps navigation to the
 * share-with-patient screen. Each share helper builds a request for sharePrescription, attaches
 * order and patient identifiers as extras, and calls navigation() to open the screen at once. The
 * two long helpers set the same extras, the reviewed one adding refund_record_id; the two-argument
 * overload sets only two extras.
 */
package com.dralerix.prescription.route

import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.TreatmentPlanCardImMsgBean
import java.io.Serializable

/**
 * 所有跳转用ARouter跳转
 * 跳转注意空安全
 */
object RouteUrlPrescription{

    /**
     * ARouter treats the first path segment as the group, so related, prescriptions, reviewed,
     * template and prescription are separate groups, and each string must match the target
     * screen's registered path exactly.
     */
    const val drugDetails = "/related/drugDetails"

    const val herbal = "/related/herbal"

    const val medicalAdvice ="/related/medicalAdvice"

    const val prescriptionList ="/prescriptions/list"

    const val searchPrescription = "/prescriptions/search"


    const val reviewedPrescription = "/reviewed/prescription"

    const val TEMPLATE_LIST_x = "/template/templatelistx"

    const val TEMPLATE_SEARCH_X = "/template/templateSearchX"

    const val modifyMultiple = "/related/modifyMultiple"

    /**
     * 分享给病人
     */
    const val sharePrescription = "/prescription/sharePatient"

    /**
     * Extras are keyed differently from the parameter names: patientId goes under pid,
     * user_info_id under userInfoId and prescriptionOrderType under recoveryScheme, so the share
     * screen must read those keys; a null string is put as null.
     */
    fun shareOrder(prescriptionOrderId:String?, hxgroupid:String?, patientId:String?, user_info_id:String?,doctorPatientId:String?,
                   fromType:Int, prescriptionOrderType:String?,TreatmentPlanCardImMsgBean: TreatmentPlanCardImMsgBean?=null){
        ARouter.getInstance().build(sharePrescription).withString("prescription_order_id",prescriptionOrderId)
            .withString("hxgroupid",hxgroupid).withString("doctorPatientId",doctorPatientId)
            .withString("userInfoId",user_info_id).withString("pid",patientId)
            .withInt("fromType",fromType)
            .withString("recoveryScheme",prescriptionOrderType)
            .withSerializable("treatmentPlanCardBean",TreatmentPlanCardImMsgBean as Serializable?)
            .navigation()
    }
    /**
     * Same extras as shareOrder plus refund_record_id, an Int that is always put, even when the
     * caller has no refund record.
     */
    fun shareOrderReviewed(prescriptionOrderId:String?, hxgroupid:String?, patientId:String?, user_info_id:String?,doctorPatientId:String?,
                   fromType:Int, prescriptionOrderType:String?,refundRecordId:Int,TreatmentPlanCardImMsgBean: TreatmentPlanCardImMsgBean?=null){
        ARouter.getInstance().build(sharePrescription).withString("prescription_order_id",prescriptionOrderId)
            .withString("hxgroupid",hxgroupid).withString("doctorPatientId",doctorPatientId)
            .withString("userInfoId",user_info_id).withString("pid",patientId)
            .withInt("fromType",fromType)
            .withString("recoveryScheme",prescriptionOrderType)
            .withInt("refund_record_id",refundRecordId)
            .withSerializable("treatmentPlanCardBean",TreatmentPlanCardImMsgBean as Serializable?)
            .navigation()
    }
    /**
     * Overload that puts yaoid under the key 0 and docid under docid, and sets none of the extras
     * the other helpers set, such as fromType.
     */
    fun shareOrder(yaoid:String,docid:String){
        ARouter.getInstance().build(sharePrescription).withString("0",yaoid).withString("docid",docid).navigation()
    }



}
