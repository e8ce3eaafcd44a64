/*
 * Holds the string keys that screens use to hand values to each other, mostly as fragment
 * arguments according to the notes beside them. The sending and receiving screens must use the
 * same constant, because a value is found by the key's text alone.
 */
package com.dralerix.prescription.utils

/**
 * Every value is a const string, so it is inlined at each use. All key texts here are distinct,
 * and a new key must not reuse one, or two values put in the same container would overwrite each
 * other.
 */
object ConstantUtils {
    //fragment传值，带入的参数，显示医生详情，从挂号界面
    const val REGISTERID: String = "registerId"

    //审方列表，和审方详情之间传值
    const val PRESCRIPTION_TYPE = "prescription_type"

    //处方审方传受理订单id
    const val REGISTERORDERID = "register_order_id"

    //处方单id
    const val PRESCRIPTION_ORDER_ID = "prescription_order_id"

    //退回处方单id
    const val REFUND_RECORD_ID = "refund_record_id"

    //待办医嘱详情传入订单id
    const val TREATMENT_TODOLIST = "treatment_todolist"
    const val TREATMENT_PLAN_CARD = "treatmentPlanCardBean"

    //用于判断是否有配置处理方案的权限
    const val TREATMENT_PLAN_CARD_BOOL = "sendTreatmentPlanCardBool"

    //调用历史处方接口时用的处方状态
    const val PRESCRIPTIONSTATUS = "prescriptionStatus"

    //诊疗卡列表使用到的参数
    const val HXGROUPID = "hxgroupid"

    //历史处方列表详情，审核未通过，已下架，待支付使用的参数
    const val PRESCRIPTIONPAYSTATUS = "prescriptionPayStatus"

    //病历id
    const val MEDICALRECORDID = "medical_record_id"

    const val ISCONSULTATIONORDER = "isConsultationOrder"

    const val MDTTEAMID = "mdtTeamId"

    const val MDTPRESCRIPTION = "mdtPrescription"

    const val MDTREVIEWEDPRESCRIPTION = "mdtReviewedPrescription"
    const val REVIEWEDPRESCRIPTION = "reviewedPrescription"

    const val MDTCONFIRMPRESCRIPTION = "mdtConfirmPrescription"

    const val DOCNAME = "docName"
    const val DOCID = "docId"

    /**
     * The stored key is the short text "pid", not the constant's name, so code that reads the
     * value has to go through this constant.
     */
    const val PATIENTID = "pid"

    /**
     *处方被驳回 可以重新编辑或关闭咨询
     */
    const val PRESCRIPTIONREJECT = "prescriptionReject"

    //医生信息
    const val USERINFOID = "userInfoId"

    const val PRESCRIPTIONSHARED = "prescriptionShared"


    const val PRESCRIBED = "prescribed"

    /**
     * 开处方的模式，自建，加载已有的
     */
    const val FROMTYPE = "fromType"


    //近期处方列表
    const val DOCTORPATIENTID = "doctorPatientId"

    //痊愈方案id
    const val RECOVERY_SCHEME = "recoveryScheme"
}
