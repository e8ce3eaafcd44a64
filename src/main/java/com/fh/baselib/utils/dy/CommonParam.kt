/*
 * Holds one shared set of constants for the app. These are string keys for preferences, intents
 * and custom chat-message payloads, Int codes for message types and payment or assistant
 * categories, and relative paths to static HTML pages. The Kotlin `object` is initialised once, on
 * first access. At that point the platform-dependent paths read `PlatformConfig.assPlatformType` a
 * single time and keep that result. Many entries are `var`, so code anywhere can reassign them,
 * and every later reader of the shared instance sees the new value. Several names map to the same
 * string, so those keys read and write the same payload field.
 */
package com.fh.baselib.utils.dy

import com.dralerix.common.config.EnvironmentType
import com.dralerix.common.config.PlatformConfig

/**
 * 公共变量
 */
object CommonParam {
    /**
     * Evaluated once at object initialisation from `EnvironmentType.isTest(1)`. Because it is a
     * `var`, later assignments replace that result for all readers.
     */
    var IS_TEST = EnvironmentType.isTest(1)
    val IS_FIRST = "IsFirst"
    val TOKEN = "token"
    val PHONE = "phone"
    val AVATAR = "avatar"
    val HXDOCTOR = "hxdoctor"
    val SEARCH_HISTORY = "search_history"
    val WEB_URL = "webUrl" // 链接
    /**
     * Ends in an underscore, so an id appended to this prefix or to `TX_PATIENT` yields a string
     * such as `patient_42`.
     */
    var TX_DOCTOR = "ass_android_"
    var TX_PATIENT = "patient_"
    val TX_SIGN = "tx_sign"
    /**
     * A plain `val` Int, unlike the `const val` entries below, so Kotlin reads it through the
     * object's getter rather than inlining it.
     */
    val PAGE_SIZE = 20

    // 使用条款
    var TERMS = "/passport/argeement?callsource=1"
    //隐私政策
    var PRIVACY = "https://static.clinic.example/files/PrivacyPolicy.html"
    //已读最新文章
    val READ_NEW_ARTICLE = "readNew"
    /**
     * `const val` strings are compile-time constants inlined into calling code, so these can be
     * used in annotations and `when` branches that need constants.
     */
    const val ROOM_ID = "roomId"
    const val ROOM_NAME = "roomName"
    const val ROOM_BEAN = "roomBean"
    const val DOCTOR_ID = "doctorId"
    const val OFFLINE_ORDER_ID = "offlineOrderId"
    /**
     * The stored key is spelled "offlineSratus", and any reader or writer must use this exact
     * string for the values to match.
     */
    const val OFFLINE_STATUS = "offlineSratus"
    val SWITCH_DOCTOR_PAGE = "switch_doctor"  // 切换医生
    const val DOCTOR_NAME = "doctorName"
    //注册协议  /static/ass_doctor_register.html
    val REGISTRATION_PROTOCOL = when (PlatformConfig.assPlatformType) {
        // The `when` runs once during initialisation. For example, with `assPlatformType` equal to
        // `PLATFORM_SIHUI` the result is "/static/sihui/ass_doctor_register.html", and any
        // unmatched platform falls to the `else` path. All results start with a slash and carry no
        // host.
        PlatformConfig.PLATFORM_SIHUI -> "/static/sihui/ass_doctor_register.html"
        PlatformConfig.PLATFORM_SIHUI_XIQU -> "/static/sihui-xq/ass_doctor_register.html"
        else -> "/static/ass_doctor_register.html"
    }

    //隐私政策  /static/ass-layer.html
    val PRIVACY_POLICY = when (PlatformConfig.assPlatformType) {
        // Uses the same three-way platform choice as `REGISTRATION_PROTOCOL`, with "sihui-xq" as
        // the folder for the `PLATFORM_SIHUI_XIQU` variant.
        PlatformConfig.PLATFORM_SIHUI -> "/static/sihui/ass-layer.html"
        PlatformConfig.PLATFORM_SIHUI_XIQU -> "/static/sihui-xq/ass-layer.html"
        else -> "/static/ass-layer.html"
    }

    //处方说明  /static/Explanation_of_prescription.html
    val PRESCRIBING_INSTRUCTIONS = when (PlatformConfig.assPlatformType) {
        PlatformConfig.PLATFORM_SIHUI -> "/static/sihui/Explanation_of_prescription.html"
        PlatformConfig.PLATFORM_SIHUI_XIQU -> "/static/sihui-xq/Explanation_of_prescription.html"
        else -> "/static/Explanation_of_prescription.html"
    }

    //首页指南  /static/doctor-html/kfzn.html
    val HOME_GUIDELINES = when (PlatformConfig.assPlatformType) {
        PlatformConfig.PLATFORM_SIHUI -> "/static/sihui/doctor-html/kfzn.html"
        PlatformConfig.PLATFORM_SIHUI_XIQU -> "/static/sihui-xq/doctor-html/kfzn.html"
        else -> "/static/doctor-html/kfzn.html"
    }

    //帮助中心   /static/doctor-html/question.html?id=
    val HELP_CENTER = when (PlatformConfig.assPlatformType) {
        // Ends in "?id=", so the caller appends an id value directly. For example, appending 5
        // gives "/static/doctor-html/question.html?id=5".
        PlatformConfig.PLATFORM_SIHUI -> "/static/sihui/doctor-html/question.html?id="
        PlatformConfig.PLATFORM_SIHUI_XIQU -> "/static/sihui-xq/doctor-html/question.html?id="
        else -> "/static/doctor-html/question.html?id="
    }

    //大颗粒说明书   /static/doctor_particle.html
    val GRANULE_GUIDE =  "/static/doctor_particle.html"

    //客服电话
    var DEFAULT_SERVCIE_PHONE_NUM = "400 000 0000"
    /*******************************云信-定义Intent 传值属性*******************************************/
    var EXTRA_USER_ID = ""  // 选中对象id
    /**
     * Starts as an empty string and, being a `var`, holds whatever value code assigns later.
     */
    var channel = ""
    val MSG_HIDDEN = "isMessageHidden" //不在消息列表展示
    val DRUGS_SEARCH_HISTORY = "DRUGS_SEARCH_HISTORY" //药品搜索历史

    /******************** 消息类型 **********************/
    val MESSAGE_TYPE_ENDSERVICE = 14 //结束问诊
    /**
     * Message type codes are consecutive Ints from 14 through 38, so each value must stay unique
     * for type matching to select one branch.
     */
    val MESSAGE_TYPE_TREATMENT = 15 //问诊单信息提交
    val MESSAGE_TYPE_VIDEO_CALL = 16//音视频通话
    val MESSAGE_TYPE_REMINDER_UPLOAD = 17//提醒患者上传病例
    val MESSAGE_TYPE_TREATMENT_PLAN = 18//治疗方案
    val MESSAGE_TYPE_REMIND_UPLOAD = 19//提醒上传处方
    val MESSAGE_TYPE_REFUND = 20//退款
    val MESSAGE_TYPE_PURCHASED_MEDICINE = 21//代购的药品
    val MESSAGE_TYPE_PLACEHOLDER = 22//占位符
    val MESSAGE_TYPE_TEL_DETAILS = 23//电话问诊详情
    val MESSAGE_TYPE_PURCHASESERVICE = 24//购买服务
    val MESSAGE_TYPE_VIDEO_CHAT_STATUS = 25//音视频通话状态
    /**
     * The Int code 26 is separate from the String key `MESSAGE_TYPE_TELCANCEL` ("telCancel")
     * despite the similar name.
     */
    val MESSAGE_TYPE_TELCANCELS = 26//电话问诊: 已取消,未接听，已拒绝
    val MESSAGE_TYPE_ISSTARTTIPSES = 27//系统消息type
    val MESSAGE_TYPE_INQUIRYSHEET = 28//问诊单
    val MESSAGE_TYPE_REMINDERPAYMENT = 29// 提醒患者支付

    /**
     * Per their comments, codes 30 and 33 mark messages that are not shown in the list.
     */
    val MESSAGE_TYPE_CONSULTATION_DETAILS_NOT_FILLED_IN = 30// 会诊内容未填写 （不展示消息）
    val MESSAGE_TYPE_CONSULTATION_DETAILS_COMPLETED = 31// 邀请该领域医生会诊
    val MESSAGE_TYPE_CONSULTATION_DETAILS_ASS_COMPLETED = 32// 诊疗助理填写完会诊内容
    val MESSAGE_TYPE_CONSULTATION_DETAILS_CONFIRMED = 33// 机构医生确认诊疗内容 (不展示数据)
    val MESSAGE_TYPE_ADMIN_CONSULTATION_DETAILS_CONFIRMED = 34// 管理员确认诊疗内容
    val MESSAGE_TYPE_CONSULTATION_TREATMENT_BOUGHT = 35// 邀请医生会诊
    val MESSAGE_TYPE_UPDATE_CONSULTATION_TREATMENT_BOUGHT = 36 // 转诊之后 医生会诊内容更新 展示
    val MESSAGE_TYPE_BUY_CONSULTATION_TREATMENT_BOUGHT = 37// 邀请会诊医生购买 展示
    val MESSAGE_TYPE_CONSULTATION_REPORT = 38 //会诊报告生成


    /**
     * Same strings as `CASE_ID` and `FUZHEN_ID`, so either pair reads the same payload field.
     */
    val MSG_CASE_ID = "case_id"
    val MSG_FUZHEN_ID = "fuzhen_id"

    /******************** 消息数据结构主键 **********************/
    val MSG_PID = "pid"//问诊助理系统消息,电话问诊结束
    //问诊单部分
    var TREATMENT = "inquiry"
    var TYPE = "type"
    var PATIENTINFO = "patientInfo"
    var DIAGNOSEINFO = "diagnoseInfo"
    var PATIENTID = "patientID"
    var MSG_TELCOUNSELING = "telCounseling"//电话问诊
    var MSG_TIME = "time"
    val MSG_QNLINK = "qnlink"
    val MSG_VIDEO_CALL = "videoChat"
    val MSG_PERSONNAME = "personName"//所属人的群成员名称
    val MSG_GROUP_ID = "groupid"//患者的群ID
    val MSG_VIDEO_CHAT_STATUS = "videoChatStatus"//发起视频，语音，结束通信挂断，未接通，超时
    val MSG_STATUS_DESC = "statusDesc"
    val MSG_VIDEO_CALLID = "videoCallID"
    val MSG_VIDEO_START_MSGID = "startVideoMsgId"
    val MSG_VIDEO_URL = "video_url" //回放地址
    val MSG_VIDEO_TYPE = "tx_sky"  //音视频类型
    val MSG_VIDEO_TX_TYPE = "tx_type"  //音视频真实类型
    val MSG_DOCTOR_ID = "doctor_id"  //会诊医生id
    /**
     * This is a String field name, not a type code, although it uses the `MESSAGE_TYPE_` prefix.
     * The same applies to `MESSAGE_TYPE_ISSTARTTIPS` and `MESSAGE_TYPE_INQUIRYID`.
     */
    val MESSAGE_TYPE_TELCANCEL = "telCancel"  //电话咨询描述
    val MESSAGE_TYPE_ISSTARTTIPS = "isStartTips"
    val MESSAGE_YSTATUS = "ystatus"
    val MESSAGE_LSTATUS = "lstatus"
    val MESSAGE_REMARK = "remark"
    val MESSAGE_NICKNAME = "nickname"
    val MESSAGE_BIRTHDAY = "birthday"
    val MESSAGE_SEX = "sex"
    val MESSAGE_FNUM = "fnum"
    val MESSAGE_YNUM = "ynum"
    val MESSAGE_AVATAR = "avatar"
    val MESSAGE_STATUS = "status"
    /**
     * JSON keys are case-sensitive, so "UUID" does not match "uuid".
     */
    val MESSAGE_UUID = "UUID"
    val MESSAGE_ISCUSTOM = "isCustom"
    val MESSAGE_VIDEOURL = "videoURL"
    val MESSAGE_EMR_ID = "emr_id"

    /**
     * "patientId" differs from `PATIENTID` ("patientID") only by letter case, so the two keys
     * address different fields.
     */
    var PATIENTIDS = "patientId"
    val CASE_ID = "case_id"
    val FUZHEN_ID = "fuzhen_id"
    /**
     * Same string as `ROOM_ID`.
     */
    val MSG_ROOMID = "roomId"//患者的群ID
    var MSG_PATIENT_NAME = "patientName"
    val MSG_CONSULTATIONREPORT = "consultationReport"// 会诊报告返回字段
    val MSG_REPORT_URL = "report_url"// 会诊报告返回字段
    var MSG_REFUNDDETAILS = "refundDetails"//退款消息
    var MSG_NICKNAME = "nickName"
    var MSG_AMOUNT = "amount"
    var MSG_REFUNDTIME = "refundTime"
    var MSG_REFUNDREASON = "refundReason"
    var MSG_DOCNAME = "docName"
    var MSG_ORDERCHANGE = "orderChange"//订单转诊
    var MSG_ORDERCHANGE_TYPE = "orderChangeType"//订单转诊类型
    var MSG_ORDERCHANGE_TIME = "orderChangeTime"//订单转诊时间
    var MSG_PURCHASESERVICE = "purchaseService"//新购买服务

    val MSG_TIP = "tip"//科室变更，文字
    /**
     * Same string as `MSG_PATIENT_ID`, so both names address one field.
     */
    val MESSAGE_PID = "patient_id"//医助系统跳转处方单详情
    var MSG_USER_INFO_ID = "user_info_id"
    var MSG_INQUIRY_METHOD = "inquiry_method"
    var MSG_INQUIRY_STATUS = "inquiry_status"
    var MSG_AGE = "age"
    var MSG_IS_DAY = "is_day"
    var MSG_WAIT_TIME = "wait_time"
    var MSG_IS_WRIT_INQUIRY = "is_writ_inquiry"
    var MSG_DOCTOR_PATIENT_ID = "doctor_patient_id"
    var MSG_DAY = "day"
    var MSG_START_TIME = "start_time"
    var MSG_END_TIME = "end_time"
    var MSG_PRESCRIPTION_STATUS = "prescription_status"
    var MSG_IS_CLASSES = "is_classes"
    var MSG_ORDER_INQUIRY_STATUS = "order_inquiry_status"

    /**
     * Despite the name, the stored key is "tipStatusType", not "type". Plain "type" is held in
     * `TYPE`.
     */
    var MSG_TYPE = "tipStatusType"
    val MESSAGE_ID = "id"

    //新处方消息key值
    var MSG_TREATMENT = "inquiry"
    /**
     * The new-prescription payload uses "patient", while `PATIENTINFO` is "patientInfo", so the
     * key must match the message format being parsed.
     */
    var MSG_PATIENTINFO = "patient"
    var MSG_DESCRIPTION = "description"
    var MSG_ALLERGYDETIAL = "allergydetial"
    var MSG_SPECIALDETIAL = "specialdetial"
    var MSG_CASEDETIAL = "casedetial"
    var MSG_PATIENT_ID = "patient_id"
    var MSG_CREATE_TIME = "create_time"
    var MSG_PATIENT_CASE_ID = "patient_case_id"
    var MSG_REGISTER_ORDER_ID = "register_order_id"
    var MSG_INQUIRY_ID = "inquiry_id"
    /**
     * `MSG_DRUGSID` holds the same "drugsId" string.
     */
    val MSG_DRUGSIDS = "drugsId"//用药提醒抽卡所需
    /**
     * Same string as `INQUIRY_ID`.
     */
    val MESSAGE_TYPE_INQUIRYID = "inquiryId" //药品详情抽卡所需

    var MSG_REGISTER_ORDER_INQUIRY_ID = "register_order_inquiry_id"
    var MSG_CARD_IS_SHOW = "card_is_show"
    var MSG_REGISTER_ID = "register_id"

    var MSG_PIC_LIST = "image"

    var MSG_QUESTION = "question"

    val MSG_MSGID = "msgId"

    /*******************************问诊助理使用的字段********************************************/
    /** 助理问诊单消息 */
    val MESSAGE_ASS_INQUIRY = "ass_inquiry"
    /** 助理问诊新问诊单消息 */
    val MSG_NEW_CONSULTATIONSERVICE = "consultationService"
    /** 助理接收助理问诊  - 提醒 停诊短信消息 */
    val MESSAGE_STOP_STUDENT_SERVICE = "stopStudentService"

    /** 十问 */
    var MSG_INQUIRYQUESTIONS = "inquiryQuestions"
    /** 检查检验-费用返回 */
    var MSG_INSPECTPHOTO = "inspectPhoto"
    /** 舌象面象-费用返回 */
    var MSG_TONGUEFACEPHOTO = "tongueFacePhoto"

    //处方修改
    val MSG_EDITPRESCRIPT = "editPrescript"

    //占位符消息
    val MSG_PLACEHOLDER = "placeholder"

    //处方
    val MSG_PRESCRIPT = "prescript"

    //系统修改处方状态
    val MSG_PRESCRIPTSTATUSTYPE = "prescriptStatusType"

    //病例
    val MSG_DIAGNOSEINFO = "diagnoseInfo"
    /**
     * `MSG_PATIENTID` and `MSG_DIAGNOSEINFO` repeat the strings of `PATIENTID` and `DIAGNOSEINFO`.
     */
    val MSG_ALLERGYINFO = "allergyInfo"
    val MSG_PATIENTID = "patientID"
    val MSG_DRUGSID = "drugsId"
    val MSG_ANAMNESISINFO = "anamnesisInfo"

    val MSG_CONSULTATIONNAME = "consultationName"// 全息会诊邀请住院医生开立会诊 角色跳转区别
    val MSG_CONSULTATION_VIDEOMSG = "consultation_videoMsg"// 全息会诊新建群聊功能 消息
    val MSG_USERNAME = "userName"// 全息会诊新建群聊功能  接收人姓名
    val MSG_USERSTATUS = "userStatus" // 全息会诊新建群聊功能 单个群成员消息回调状态

    /**
     * "ConsultationService" differs from `MSG_NEW_CONSULTATIONSERVICE` ("consultationService")
     * only in its first letter's case.
     */
    val MSG_CONSULTATIONSERVICE = "ConsultationService"
    val MSG_CREATETIME = "createTime"//时间轴显示

    /** 新用药提醒 保存是否已经创建*/
    val MSG_IS_CUSTOM = "is_custom"
    /**
     * Snake-case "order_id" is a different key from `MSG_ORDERID` ("orderId").
     */
    val MSG_ORDER_ID = "order_id"

    val MSG_CONSULTATION_ID = "consultation_id"

    /*************************************通用类型消息段******************************************/
    //医嘱
    val MSG_YITIAN = "yitian"
    /**
     * Boolean-style flag key read alongside `MSG_YITIAN` in the general message section.
     */
    val MSG_IS_SHOW = "is_show"

    //治疗方案
    val MSG_WHO_MAKE = "who_make"
    val MSG_PATIENT_CONFIRM = "patient_confirm"
    val MSG_IS_CONFIRM = "is_confirm"
    val MSG_TREATMENTPLAN = "treatmentPlan" //治疗方案
    val MSG_CONSULTATIONPLANID = "consultationPlanId" //Id
    val MSG_CONSULTATIONPLANDATE = "consultationPlanDate"//日期
    val MSG_PRESCRIPTIONINFO = "prescriptionInfo"//方案列表
    /**
     * Per its comment, the presence of this key lets a reader separate data confirmed by both
     * parties from data sent by the organisation.
     */
    val MSG_CONSULTATION_TEAM_ID = "consultation_team_id" // 消息数据体区分传双方确认修改的数据 还是组织发送的数据

    val MSG_UPDATETREATMENTPLAN = "updateTreatmentPlan"//修改确认

    /**
     * Plural "orderIds", distinct from `MSG_ORDERID` and `MSG_ORDER_ID`.
     */
    val MSG_ORDERIDS = "orderIds"//抽成使用

    val MSG_CONSULTATIONEDITEDSERVICE = "ConsultationEditedService"

    // 全息会诊
    val MSG_ASSCONSULTATIONSERVICE = "AssConsultationService"

    /**
     * Snake-case key used with `MSG_ASSCONSULTATIONSERVICE` payloads.
     */
    val MSG_CONSULTATION_HOST_ID = "consultation_host_id"

    val MSG_UPDATEPRESCRIPT = "updatePrescript"//方案修改

    val MSG_SENDPRESCRIPTION = "sendPrescription"//处方发送

    /**
     * Same string as `MESSAGE_STATUS`.
     */
    val MSG_STATUS = "status"

    //辨证辨病
    val MSG_DEBATESICKNESS = "debateSickness"
    /**
     * These keys, together with `MSG_DEBATESICKNESS`, make up the differentiation-and-diagnosis
     * group of payload fields.
     */
    val MSG_DIALECTICS = "dialectics"
    val MSG_DEBATEDISEASE = "debateDisease"
    val MSG_DIAGNOSIS = "diagnosis"

    val MSG_ORDERID = "orderId"
    /**
     * Snake-case flag key placed among the camel-case money and prescription keys that follow.
     */
    val MSG_IS_FAST_PRESCRIBE = "is_fast_prescribe"
    val MSG_TOTALMONEY = "totalMoney"
    val MSG_PRESCRIPTIONNUM = "prescriptionNum"
    val MSG_DIAGNOSISMONEY = "diagnosisMoney"
    /**
     * Snake-case key sitting with the camel-case totals `MSG_TOTALMONEY` and `MSG_DIAGNOSISMONEY`.
     */
    val MSG_CONSULTING_FEE_DRUG_MONEY = "consulting_fee_drug_money"
    val MSG_PRESCRIPTIONLIST = "prescriptionList"


    /**
     * Key for the doctor type carried in chat payloads.
     */
    val MSG_DOCTORTYPE = "doctorType"

    val MSG_CHATTYPE = "chatType"

    /*******************************过程数据********************************************/
    //首页欢迎语设置
    val HOME_WELCOMESETTING_TEXT = "welcome_text"

    //擅长，简介
    val MINE_GOODAT = "goodat"
    /**
     * Key paired with `MINE_GOODAT` for the profile introduction text.
     */
    val MINE_INTRO = "intro"

    // 营收分析 总概况
    val REVENUE_OUTTURN = "/pdf_template?pdf=doctor_accounts.pdf"

    // 账户管理
    val ACCOUNT_DETAILS_ID = "accountDetailsId" // 收益总额详情按月份查询 id
    /**
     * Used with `ACCOUNT_DETAILS_ID` when querying income details by month.
     */
    val MONTH = "month" // 月份
    val TOTAL_INCOME = "totalIncome" //总收益

    //结算账户
    val BANK_INFO = "bankInfo"

    //用户信息
    val USER_NAME = "userName"
    /**
     * Same string as `MESSAGE_AVATAR` prefixed style differs; this key is "userAvatar", not
     * "avatar".
     */
    val USER_AVATAR = "userAvatar"


    /********************webview相关字段***************************************/
    //选择的标题
    val WEBVIEAW_TITLE = "x5Title"

    //处方药保留天数
    val KEEPDAY = 60

    //药品推荐模版状态
    val TEMPLATE_DRUGS_STATE = "template_drugs_status"

    //问诊ID
    val INQUIRY_ID = "inquiryId"
    /**
     * A separate key from `INQUIRY_ID`, so old and new inquiry ids travel in different fields.
     */
    val INQUIRYNEW_ID = "inquiryNewId"
    // 科别标题
    val INQUIRY_TITLE = "inquiryTitle"
    //云信密码字段
    val HX_PASSWD = "hxpasswd"
    val HX_PASSWD_DEFAULT = "HX_PASSWORD_PLACEHOLDER"
    /************** 声明登录信息失效的code码********************/
    val TOKEN_LOST_EFFICACY_CODE = 70010

    /*********付款方式******************/
    // 医院付款
    val HOSPITAL_PAY = 2
    // 微信付款
    val WECHAT_PAY = 1
    // 短信付款
    val SMS_PAY = 3

    /******诊疗助理相关******/
    val CHECK_INFO_TYPE = 1 // 体检检验
    /**
     * Value 2 also equals `HOSPITAL_PAY`, and 1 equals `WECHAT_PAY`, so these codes can only be
     * told apart by the context that reads them.
     */
    val TONGUE_FACE_TYPE = 2 //舌像面象



}
