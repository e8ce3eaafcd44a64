/*
 * Defines integer codes that tag RxBus events, so a subscriber can tell events apart by comparing
 * the code. All values shown are distinct, and a new code must avoid every existing one. The order
 * of declaration is not numeric order, so check the whole list before adding a code.
 */
package com.fh.baselib.utils.dy

/**
 * RxBus CODES
 */
object RxBusCodes {



    /**
     * 6004 shares the 6000 range with LOGIN_SUCCESS (6002) and WEBVIEW_NO_CAN_GO (6003).
     */
    const val OUT_LOGIN = 6004
    /**
     * The upload codes use 5001, 5003 and 5004, and SAVE_WELCOME takes 5002 between them.
     */
    const val UPLOAD_APP = 5001
    const val UPLOAD_APP_FAILURE = 5003
    const val UPLOAD_APP_PROGRESS = 5004
    const val SAVE_WELCOME = 5002
    const val FETCH_MESSAGE_HISTORY_FINISH = 3016
    const val FETCH_MESSAGE_ASSISTANT_HISTORY_FINISH = 3017

    /**登录**/
    const val LOGIN_SUCCESS = 6002
    const val WEBVIEW_NO_CAN_GO = 6003

    const val UPDATE_DOCTOR_LIST = 9001
    const val UPDATE_ALL_TEMPLATE = 9002    //刷新病历本所有返回后更新模版
    const val TAKEMEDICINE_SUCCESS = 9003
    const val UPDATE_PRESCRIPTION_SUCCESS = 9004
    /**
     * 9021 is declared here, among 9001–9006, but numerically it follows ROOM_INTO (9020).
     */
    const val TO_CONSULT = 9021
    const val selectCamera = 9005
    const val selectPic = 9006
    const val updateRemarkSuccess = 9009//修改备注
    const val wxShareSuccess = 9017//微信分享成功
    const val wxShareFail = 9013//微信分享

    const val MDT_VIDEO_NOTIFY = 9034

    const val MDT_NOTIFY_CLOSE = 9035

    /**
     * AGREE and ATTENTION use the 3000 range, apart from the 9000 group.
     */
    const val AGREE = 3001

    const val ATTENTION = 3002

    /**环聊补的RX**/
    const val getInquiryList = 9014
    /**环聊补的RX**/
    const val ORDER_UPDATE = 9015
    /**视频面诊列表**/
    const val ORDER_LIST_REFRESH = 9016
    //环信通讯录消息
    const val INQUIRY_LIST_REFRESH = 9044
    const val PATIENTS_SUCCESS = 9022
    //RX通知视频面诊 HEAD 消息推送刷新列表
    const val ROOM_NOTIFY = 9018
    const val ROOM_REFRESH = 9019
    const val ROOM_INTO = 9020
    //处方部分--补的RX
    const val PATIENT_EMPTY = 9026
    const val INQUIRY = 9027
    //医生病历本修改
    const val DOCTOR_REFRESH = 9028
    //医生选择后传递ID
    const val SELECTED_DOCTOR_ID = 9029

    //首页接口更新 rx
    const val REFRESH_HOME = 9046


    //RX通知视频面诊 fragment 消息推送刷新列表
    const val CONVERSATION_ID = 9024
    //启动app不可以登录
    const val FINISH_SPLASH = 9023
    const val UPDATE_CONSULT = 9025
    const val TEAM_CONSULTATION_ID = 9033

    //修改常用模板
    const val SENE_EIDTOR_DRUGLIST = 9041
    const val SENE_EIDTOR_INQUIRY_SUCCESS = 9042
    const val SENE_EIDTOR_TEMPLATE_FINISH = 9043//修改模板完成

    const val DRUGLIST = 9040

    //刷新记录历本 数据更新 1  新版
    const val UPDATE_CONSULTATION_LIST = 9032

    //新版处方打印
    const val CLICK_RECORDSUPLOAD = 9031

    //过季随访
    const val SHOW_SUBSEQUENT_VISIT_DIALOG = 9049
    /**
     * This is 9051 after 9049; 9050 is not used in this list.
     */
    const val REFRESH_SUBSEQUENT_FLAG = 9051

    //线下处方刷新
    const val REFRESH_OFFLINE_ORDER_LIST = 9045
}
