/*
 * Names navigation targets as path strings of the form /group/page, plus a few integer codes for
 * loading, closing chat, finished prescribing and send-failure events. A path that differs by one
 * character, such as /image versus /images, is a different string, while revieweMedical and
 * revieweMedicals hold the same string. The integer codes 9050, 9070, 9090, 9091 and 100001 do not
 * overlap with the values in XRxBusCodes.
 */
package com.dralerix.common.router

object RouteUrlCommon {

    /**
     * Lives in the /common group, together with VIDEO_ENDED and VIDEO_ENDED_DIALOG.
     */
    const val ASS_SUMMARY = "/common/assSummary"

    /** 登录*/
    const val LOGIN = "/login/login"

    /** 注册*/
    const val verify = "/login/verify"



    /** WebView页面 */
    const val x5WebView = "/web/x5WebView"

    /** 问诊页面*/
    const val inquiryDetail = "/inquiry/info"


    /** 可开处方 */
    const val ordonnance = "/related/ordonnance"

    /** 可开处方历史处方 */
    const val ordonHistory = "/related/ordonnance/History"

    //关闭显示loading
    const val DISMISS_LOADING = 9091

    //显示loading
    const val SHOW_LADING = 9090
    /**
     * 完成开方后跳转
     */
    const val finishOrdonnance = 9050

    /**视频问诊*/
    const val consultationMedical = "/consultation/medical"

    /**PDF在线浏览*/
    const val pdfView = "/web/pdfView"

    /**营销视频*/
    const val shareVideo = "/share/shareVideo"

    /**营销分享病人*/
    const val sharePatient = "/share/sharePatient"

    /**选择转换*/
    const val conversion = "/conversion/conversion"

    /**选择转换*/
    const val conversionDetails = "/conversion/conversionDetails"

    /**开处方（拖动）*/
    const val drugSort = "/conversion/drugSort"

    /**机构-服务包**/
    const val institutionalCases = "/institutional/case"

    /**模板管理**/
    const val template = "/workbench/template"

    /**
     * Shares the page name editRecord with editmedicalRecord but sits in the /medicalrecord group,
     * so the two are different routes.
     */
    const val editRecord = "/medicalrecord/editRecord"//標注病例概要


    /**
     * Sits in the same /medicalrecord group as editRecord.
     */
    const val editRecordDisease = "/medicalrecord/editRecordDisease"//新模板标注病例加入疾病名称页面

    /**
     * Uses the /medical group, not /medicalrecord, which makes it distinct from editRecord.
     */
    const val editmedicalRecord = "/medical/editRecord"

    /** 检查检验数据 */
    const val inspectionData = "/inspection/data"


    /**
     * 视频问诊结束
     */
    const val VIDEO_ENDED = "/common/videoEnded"

    /**
     * 视频问诊结束 弹框显示
     */
    const val VIDEO_ENDED_DIALOG = "/common/videoEndedDialog"

    /**
     * 视频问诊（配置信息）
     */
    const val VIDEO_PZ = "/trtc/pzVideo"

    /**
     * 链接跳转
     */
    const val guide = "/guide/guide"


    /**
     * 治疗方案页面
     */
    const val treatmentPlan = "/treatment/plan"
    /**
     * 关闭聊天页
     */
     const val finishChatActivity = 9070

    /**
     * 医生助手治疗方案
     */
    const val assistantTreatmentPlan = "/assistantcommon/treatmentPlan"


    /**
     * 评价页面和医生详情页面
     */
    const val mdtConsultationData = "/mdt/consultationData"
    /**
     * 病历查看
     */
    const val revieweMedical = "/reviewe/medical"

    /**
     * 病历查看
     */
    const val revieweMedicals = "/reviewe/medical"

    /**
     * 会诊
     *
     */
    const val mdtWorkbench = "/mdt/workBench"
    /**
     * The consultation routes from mdtWorkbench through mdtVideoNotify all sit under /mdt.
     * mdtTreatmentPlan is /mdt/treatmentPlan, which is separate from treatmentPlan and
     * assistantTreatmentPlan.
     */
    const val mdtSearchReport = "/mdt/searchReport"
    const val mdtOpinion = "/mdt/mdtOpinion"
    const val mdtHome = "/mdt/mdtHome"
    /**
     * Page segments mix casing, as in /mdt/searchteam next to /mdt/searchReport, so new paths must
     * be copied exactly rather than retyped.
     */
    const val mdtSearchTeam = "/mdt/searchteam"
    const val mdtEditConsultation = "/mdt/editConsultation"
    const val mdtOpinionsDetails = "/mdt/opinionsDetails"
    const val mdtPrescriptionList = "/mdt/mdtPrescriptionList"
    const val mdtTreatmentPlan = "/mdt/treatmentPlan"

    //主任会诊可开处方
    const val mdtConfirmPrescription = "/mdt/confirmPrescription"
    const val mdtConsultationReport = "/mdt/consultationReport"
    const val mdtInvitePatients = "/mdt/mdtInvitePatients"
    const val mdtTreatmentRecords = "/mdt/treatmentRecords"
    const val mdtTreatmentOpinions = "/mdt/treatmentOpinions"
    const val mdtList = "/mdt/mdtList"
    const val mdtSelectDoc = "/mdt/mdtSelectDoc"
    const val mdtTeam = "/mdt/mdtTeam"
    /**
     * mdtMyTeam is /mdt/myTeam while mdtTeam is /mdt/mdtTeam, so they are two separate pages.
     */
    const val mdtMyTeam = "/mdt/myTeam"
    const val mdtManagementPrescription = "/mdt/managementPrescription"
    const val mdtConfirmPrescriptionDetails = "/mdt/confirmPrescriptionDetails"
    const val mdtSplitPrescription = "/mdt/mdtSplitPrescription"
    const val mdtVideoNotify = "/mdt/mdtVideoNotify"


    /**
     * 自由会话
     */
    const val freeConversation = "/conversation/free"

    /**
     * 会诊消息开单发送失败
     */
    const val MSG_TYPE_TREATMENT_PLAN_CARD_SEND_FAIL = 100001

    /**查看大图页面*/
    const val imagePager = "/image/pager"
    /**
     * Differs from imagePager only by its group segment, /images, so it names another route.
     */
    const val imagePagers = "/images/pager"

    /**
     * 私信页面
     */
    const val chatHistory = "/chat/history"


    /**
     * 病历信息
     */
    const val medicalRecords = "/medicals/records"

    /**
     * 验方页面首页
     */
    const val empiricalPrescriptionDetails = "/empirical/empiricalPrescriptionDetails"
    /**
     * 验方页面-机构用户
     */
    const val empiricalPrescription = "/empirical/empiricalPrescription"

}
