/*
 * Collects route path strings as compile-time constants, in the form JumpUtil's methods take as
 * path. An ARouter-registered screen is found only when its route string matches exactly,
 * including case and spelling. ARouter groups routes by the first path segment. For example,
 * "/workbench/arrange" and "/workbench/registered/registeredOrder" both fall in group "workbench",
 * while "/room/createroom/roomSearchPatient" falls in "room". Renaming a constant is safe, but
 * changing its string breaks navigation unless the target's registration changes with it.
 */
package com.fh.baselib.utils.dy

/**
 * Constant names do not always mirror paths. searchTemplate points to
 * "/prescribe/template/searchTemplate", while searchTemp points to "/workbench/searchTemplate".
 */
object RouteUrl {


    //引导页
    const val guidePage = "/login/guidePage"

    //login
    const val login = "/login/login"
    //开处方
    const val prescription = "/prescription/prescription"
    //处方搜索
    const val searchPrescription = "/prescription/search"
    //医生主页
    const val doctorHome = "/mine/doctorHome"
    //关于我们
    const val aboutUs = "/mine/aboutUs"
    //我的签名档
    const val mySignature = "/mine/mySignature"
    //线下处方单
    const val createOrder = "/offline/createOrder"
    //线下处方单列表
    const val offlineOrderList = "/offline/orderList"
    /**
     * Sits alone in group "doctor".
     */
    const val doctorList = "/doctor/doctorList"
    //精简首页
    const val homeoffline = "/home/homeoffline"
    /**
     * The path is spelled "jumpPlatforom", the same as the constant, and a target must register
     * that exact spelling.
     */
    const val jumpPlatforom = "/home/jumpPlatforom"
    // 会诊、每日随访
    const val home = "/home/home"
    //  首页-个人中心-常见疾病-二级列表页
    const val graphicDetails = "/home/graphicDetails"



    //新版模板的详情
    const val newTemplateDetails = "/home/templateDetails"
    //房间：找患者
    const val roomSearchPatient = "/room/createroom/roomSearchPatient"
    //房间专用，群组
    const val roomSelectPatient = "/room/createroom/roomSelectPatient"
    //搜索开通单元机构
    const val searchDoctor = "/home/searchDoctor"
    //登记
    const val register = "/login/register"
    //网页
    const val webViewNoLogin = "/web/webViewNoLogin"
    /**
     * This is a separate path from webViewNoLogin, so the two resolve to different registrations.
     */
    const val webView = "/web/webView"
    //拨打电话弹窗
    const val callPhoneDialog = "/dialog/callphone"

    //房间：邀请患者
    const val roominvitePatients = "/room/createroom/roominvitePatients"
    /**
     * Sits alone in group "treatment".
     */
    const val treatmentPlan = "/treatment/plan"
    //工作台
    const val arrange = "/workbench/arrange"
    /**
     * The constant name and the path's last segment differ, "livePlay" against "replay". Only the
     * string matters for matching.
     */
    const val livePlay = "/live/replay"
    // 收藏模板编辑 深蓝模板编辑
    const val template = "/workbench/template"
    //搜索模板
    const val searchTemplate = "/prescribe/template/searchTemplate"
    //编辑药单
    const val editDrugs = "/drugs/activity/editdrugs"
    /**
     * Shares the "/prescribe/template/" prefix with searchTemplate, orderReminder and
     * rferenceTemplate.
     */
    const val explain = "/prescribe/template/explain"
    //我要预约
    const val orderReminder = "/prescribe/template/orderreminder"
    //参考模板
    const val rferenceTemplate = "/prescribe/template/rferencetemplate"
    // 助手记录
    const val tablist = "/tablist/list"
    //切换 单元机构 切换平台入口
    const val switchePlatform = "/workbench/switchePlatform"
    // 工作台看板增加修改
    const val arrangeAdd = "/workbench/arrangeAdd"
    // 更换门诊
    const val arrangeSwitch = "/workbench/arrangeSwitch"
    /**
     * Sits in group "workbench", like arrangeAdd and arrangeSwitch.
     */
    const val arrangeAddMdtActivity = "/workbench/arrangeAddMdtActivity"
    //工作台：被邀请后接受
    const val arrangeMdtActivity = "/workbench/arrangeMdtActivity"
    //工作台：修改问候语
    const val editWelcome = "/workbench/editWelcome"
    //工作台：问候语模板
    const val welcomeSetting = "/workbench/welcomeSetting"
    //工作台：邀请患者
    const val invitePatients = "/workbench/invitePatients"
    //工作台：邀请患者（视频）
    const val invitePatientVideo = "/workbench/invitePatientVideo"
    //工作台：邀请患者（公众号）
    const val invitePatientsGzh = "/workbench/invitePatientsGzh"
    //工作台：常用帮助： 常用开方模板
    const val prescriptionTemplate = "/workbench/prescriptionTemplate"
    //工作台（个人中心）搜索模板
    const val searchTemp = "/workbench/searchTemplate"
    //工作台（个人中心）帮助中心
    const val helpCenter = "/workbench/helpCenter"
    //日程挂号设置
    const val rigisteredOrderActivity = "/workbench/registered/registeredOrder"
    //日程挂号/修改规则/停诊
    const val rigisteredOrderDetailsActivity = "/workbench/registered/registeredOrderDetails"
    //日程挂号/修改规则
    const val RegisteredOrderInfoEditActivity = "/workbench/registered/registeredOrderInfoEdit"
    //日程挂号/修改规则/第一次修改
    const val rigisteredOrderInfoActivity = "/workbench/registered/registeredOrderInfo"
    //日程挂号/停诊
    const val registrationCreate = "/workbench/registered/registrationCreate"
    //补充挂号/停诊
    const val registrationAgain = "/workbench/registered/registrationAgain"
    //日程挂号/修改规则/第二次修改
    const val registrationEdit = "/workbench/registered/registrationEdit"
    //日程挂号/修改规则/第一次修改生成
    const val registrationOnline = "/workbench/registered/registrationOnline"
    //日程挂号/停诊/生成
    const val registrationOnlineCommit = "/workbench/registered/registrationOnlineCommit"
    //（预）住院待诊 复诊 会诊修改诊室
    const val revisionConsultingRoom = "/workbench/registered/revisionConsultingRoom"
    //医生主页全部问诊 H5
    const val searchConsult = "/consult/searchconsult"
    //我的患者：邀约 个人中心用户管理选择患者
    const val searchpatients = "/mail/searchpatients"
    //单元机构入组
    const val addSitelist = "/returnvisit/addsitelist"
    //单元机构入组
    const val sitelist = "/returnvisit/sitelist"
    /**
     * Both video routes keep mixed-case last segments, which must match their registrations
     * exactly.
     */
    const val ConsultationRoomInfo = "/video/act/ConsultationRoomInfo"
    const val CreateCloudRoom = "/video/act/CreateCloudRoom"


}
