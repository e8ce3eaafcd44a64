/*
 * Collects the event-name strings for analytics events such as prescribing, drug editing, call and
 * prescribing failures, quick selection, login and home-page templates; every value is the text
 * Event_ followed by a label.
 */
package com.dralerix.prescription.config

object UmengPointEventP {
    /**
     * 处方开具上传key
     */
    val R_PRESCRIPTION = "Event_PRESCRIPTION"

    /**
     * 处方编辑上传key
     */
    val R_EDITOR_DRUG = "Event_EDITOR_DRUG"

    /**
     * 处方上传key
     */
    val R_PRESCRIPTION_DETAILS = "Event_PRESCRIPTION_DETAILS"

    /**
     * Event name for medical history, in the same R_ group as the three keys above.
     */
    val R_MEDICAL_HISTORY = "Event_MEDICAL_HISTORY"

    /**
     * 电话问诊失败上传key
     */
    val Event_Call_Physician_Error = "Event_Call_Physician_Error"

    /**
     * GetChatFriendsBean数据失败上传
     */
    val Event_GetChatFriendsBean_Error = "Event_GetChatFriendsBean_Error"

    /**
     * 开处方失败上传key
     */
    val Event_Prescribe_Error = "Event_Prescribe_Error"

    /**
     * 快捷选方
     */
    val Event_Quick_Choose = "Event_Quick_Choose"

    /**
     * Event name for login; like every value here it is a plain val rather than const, so none of
     * these can be used as an annotation argument.
     */
    val Event_Login = "Event_Login"

    /**
     * 首页症候模板
     */
    val Event_Symptoms = "Event_Symptoms"

    /**
     * 首页医案模板
     */
    val Event_Case = "Event_Case"

}
