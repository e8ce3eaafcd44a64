package com.sysavan.patient.net

/**
 * Request identifiers numbered 6 to 11; keep each value distinct.
 */
object RequestCode {
	//获取欢迎语
	val GET_WELCOME = 6
	//获取帮助中心列表
	val HELP_CENTER = 7
	//消息通知
	val MESSAGE_NOTIFICATION = 8
	//广告banner
	val ADVERTISING = 9
	//发送欢迎语
	val SAVE_WELCOME = 10
	//更新发送欢迎语开关
    val UPDATE_SEND_WELCOMING_STATUS = 11
}
