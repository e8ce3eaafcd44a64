/*
 * Defines the log ids, business types and map keys used for analytics events, plus two event
 * overloads that act only when XCommonConfig.libType is 0. The eventChat, eventOrdonnance and
 * eventApi helpers each pass the caller's log id and value through the single-pair overload with a
 * fixed business type and key.
 */
package com.dralerix.common.utils

import com.dralerix.common.config.XCommonConfig

object PaasLogUtils {

    /**
     * 登陆
     */
    const val TYPE_LOGIN = "login"
    const val EVENT_LOGIN = "event_login"
    const val KEY_LOGIN = "登录成功"
    const val EVENT_LOGIN_FAIL = "event_login_fail"
    const val KEY_LOGIN_FAIL = "登录失败"

    /**
     * 聊天窗口
     */
    const val TYPE_CHAT = "chat"
    const val EVENT_CHAT_GO_ORDONNANCE = "event_chat_go_ordonnance"
    const val EVENT_CHAT_END_SERVICE = "event_chat_end_service"
    const val EVENT_CHAT_VIDEO = "event_chat_video"
    const val EVENT_CHAT_LIST = "event_chat_list"
    const val EVENT_CHAT_WINDOW = "event_chat_window"
    const val EVENT_CHAT_SEND_MESSAGE_ERROR = "event_chat_send_message_error"
    /**
     * Private, so callers can attach this key only through eventChat.
     */
    private const val KEY_CHAT_WINDOW = "聊天窗口"
    /**
     * 首页
     */
    const val TYPE_HOME = "home"
    const val EVENT_HOME = "event_home"
    const val KEY_HOME = "首页"
    const val KEY_HOME_STATISTICS = "首页统计"
    /**
     * 开处方
     */
    const val EVENT_ORDONNANCE = "event_ordonnance"
    const val EVENT_ORDONNANCE_EDITOR = "event_ordonnance_editor"
    const val TYPE_ORDONNANCE = "ordonnance"
    /**
     * Holds the same string as TYPE_ORDONNANCE and, unlike the chat and API keys, is not a Chinese
     * label.
     */
    const val KEY_ORDONNANCE = "ordonnance"

    /**
     * 我的
     */
    const val EVENT_USER = "event_user"
    const val TYPE_USERINFO = "userInfo"

    /**
     * 接口异常
     */
    const val EVENT_API_ERROR = "event_api_error"
    const val TYPE_API = "api"
    const val KEY_API = "接口返回值异常"


    fun event(logId: String ,bizType: String?, params: Map<String, String>?){
        if(XCommonConfig.libType ==0){
        }
    }

    /**
     * Puts mapKey and mapValue into a new one-entry HashMap, inside a try whose catch discards any
     * exception.
     */
    fun event(logId: String ,bizType: String?, mapKey:String, mapValue: String){
        if(XCommonConfig.libType ==0){
            try {
                val params = HashMap<String, String>()
                params[mapKey] = mapValue
            } catch (e:Exception){
            }
        }
    }

    fun eventChat(logId:String ,mapValue:String){
        event(logId, TYPE_CHAT, KEY_CHAT_WINDOW, mapValue)
    }

    fun eventOrdonnance(logId:String ,mapValue:String){
        event(logId, TYPE_ORDONNANCE, KEY_ORDONNANCE, mapValue)
    }

    /**
     * Uses TYPE_API and KEY_API. For example, eventApi(EVENT_API_ERROR, body) stores body under
     * 接口返回值异常.
     */
    fun eventApi(logId:String ,mapValue:String){
        event(logId, TYPE_API, KEY_API, mapValue)
    }

}
