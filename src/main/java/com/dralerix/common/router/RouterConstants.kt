package com.dralerix.common.router

/**
 * Route paths used by the herbal prescription editor. Paths must match the router registrations
 * exactly.
 */
object RouterConstants {

    /** 中药开方 (HerbalActivity) */
    const val ACTIVITY_HERBAL_URL = "/related/herbal"

    /** 返回聊天主页 (home screen, opened on its chat tab by the "type" extra) */
    const val ACTIVITY_HX_CHAT_MAIN_URL = "/home/home"

    /** 中药说明网页 */
    const val COMMON_CHINE_DRUG_WEB_URL = "/web/chineDrug"

    /** 切换剂型/药房 */
    const val ACTIVITY_DRUG_SWITCHSTATE_URL = "/related/drugSwitchState"
}
