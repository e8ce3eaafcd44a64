/*
 * Gathers the keys and codes handed between screens when opening prescribing, chat, consultation
 * and patient pages. Most members are string keys for values passed with a route, while
 * SENE_EIDTOR_DRUGLIST, TEMP_DRUGS_EDITOR_X and TEMP_PRESCRIPTION are integers. Sender and
 * receiver must use the same constant, because a key spelled differently names a different value.
 */
package com.dralerix.common.router

/**
 * Every member is a const val, so its value is inlined wherever it is used, and changing one needs
 * its users rebuilt.
 */
object PassParamCommon {
    const val SENE_EIDTOR_DRUGLIST =  9141 //互动卡片处方编辑界面

    const val TEMP_DRUGS_EDITOR_X = 5//临时处方邀请患者
    const val TEMP_PRESCRIPTION = 6//临时处方续方---新建处方界面
    const val UPDATE_DOSAGE = "updateDosage"

    const val DRUG_LIST = "drugList"//获取处方药品列表

    const val DRUG_ORDINARY_RATIO = "drug_ordinary_ratio"//获取普药占比

    const val DRUG_TOXIC_RATIO = "drug_toxic_ratio"//获取毒麻占比

    const val DRUG_DIARRHEA_RATIO = "drug_diarrhea_ratio"//腹泻西药占比

    const val DRUG_STATUS_RATIO = "drug_status"//咨询状态

    //普方特方
    const val PRESCRIPTION_ORDER_ID = "prescriptionOrderId"//处方单ID

    //底部跳转处方 类型
    const val PRESCRITION_FROM_TYEP = "fromType"

    //互动界面->处方界面->环信回调 类型
    const val PRESCRITION_TYEP = "prescritionType"

    /**
     * Differs in both spelling and value from PRESCRITION_TYEP, so the two read separate extras.
     */
    const val PRESCRITIONTYEP = "prescrition_type"
    const val PRESCRITIONSTATUS = "prescrition_status"

    //环信点击视问结束按钮
    const val VIDEO_STATE_MSGID = "videoStateMsgId"

    //可开处方跳转路由
    const val REGISTER_ID = "register_id"

    //可开处方跳转路由
    const val DOCTORPATIENTID = "doctorPatientId"
    const val PATIENT_ID = "patientId"

    //可开处方跳转路由
    const val ROOM_ID = "roomId"


    //主任会诊转诊可开处方跳转
    const val ORDER_BEAN = "orderBean"
    const val PARTICLE_DOSE = "particleDoseBean"
    const val MDT_PRESCRIBE = "mdtPrescribe"

    //跟医生聊天详情界面跳轉病人详情界面
    const val CT_ID = "ct_id"//资讯判断id

    //插入欢迎语(从视频中点击跳转ChatActivity进入)
    const val FROMTYPE = "fromType"

    //退款状态
    const val REFUND_RECORD_ID = "refund_record_id"

    //分享病历List
    const val GO_BACK_IM = "goBakcIm"//管路分享返回到聊天界面需要参数

    const val TREATMENT_TODOLIST = "treatment_todolist"

    const val VISIT_FLAG = "visitDialogFlag"

    const val DOCTOR_ID = "doctorId"

    const val DOCTOR_NAME = "doctorName"
}
