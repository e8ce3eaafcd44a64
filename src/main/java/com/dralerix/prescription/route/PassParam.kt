/*
 * Gathers the string keys for extras passed between prescription screens, plus integer codes for
 * activity results and image kinds. Sender and receiver must both use the constant, because some
 * values differ from their names, such as REGISTER_ORDERID holding orderId.
 */
package com.dralerix.prescription.route

object PassParam {

    const val STATE_STORE = "drugStateStore"
    const val STATE_STORE_BEAN = "drugStateStoreBean"
    const val STATE_STORE_LIST = "drugStateStoreList"

    /**
     * Result codes for returning an image and a tongue image; they differ by one and must stay
     * distinct from other request codes handled by the same screen.
     */
    const val RESULT_IMAGE = 0x27ec
    const val RESULT_TONGUE = 0x27ed
    /**
     * Image kind flags, 0 for a check image and 1 for a tongue image, kept apart from the result
     * codes above.
     */
    const val IMG_CHECK= 0x00
    const val IMG_TONGUE= 0x01
    const val HISTORY_RESULT = "historyResult"

    //模板选择的时候 需要回传
    const val MEDICAL_ADVICE_DATA = "medicalAdviceData"

    //修改一张处方的时候用
    const val EDIT_ORDONNANCE = "editOrdonnance"

    //已开处方复用首页处方
    const val QUICK_TYPE = "quickType"

    //获取购药须知id
    const val SUB_DRUG_ID = "subDrugId"


    //挂号前最后一张处方的时候  第一次默认为正常饮片
    const val DEFAULT_DRUG_STATE = "defaultDrugState"

    //症状选择详情需要，处方总克数需要，处方推荐使用疗程提示需要
    const val CURRENT_TOTAL_GRAMS = "currentTotalGrams"

    //病人基础信息传递
    const val USER_INFO_ID = "user_info_id"
    /**
     * Unlike USER_INFO_ID, which is snake case, these keys are camelCase, so a receiver reading
     * extras by literal must match the exact string.
     */
    const val PATIENT_ID = "patientId"
    const val DOCTOR_ADVICE = "doctorAdvice"
    const val ADVICE_TIME = "adviceTime"
    const val ADVICE_TABOO = "adviceTaboo"
    const val ADVICE_SUPPLY = "adviceSupply"
    const val REGISTER_ORDERID = "orderId"

    /**
     * 医生id
     * String
     */
    const val DOCTOR_ID = "doctorId"

    //未开具处方单号
    const val PRESCRITION_NUMBER = "prescritionNumber"

    const val HX_GROUPID = "hxGroupId"

    /**
     * 是否是修改多张未开具处方，用来初始化原始未编辑处方，用于传递给通知下一张处方用
     */
    const val MODIFY_MULTIPLE = "modifyMultiple"


}
