/*
 * Sends custom analytics events through Umeng's MobclickAgent. Each call builds a one-entry
 * attribute map whose value joins a timestamp, app version, user fields, device brand and model,
 * and the caller's message, then reports it under an event name.
 */
package com.fh.baselib.utils.dy

import android.content.Context
import com.fh.baselib.manager.User
import com.fh.baselib.utils.AppUtil
import com.umeng.analytics.MobclickAgent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap

// 这是友盟自定义事件的埋点信息
object UMengBuriedPoint {

    /**
     * Event IDs for the event argument of umengPointInfo; only Event_MDT_Video is used inside this
     * object.
     */
    val event_Video_1V1 = "Event_Video_1V1"
    val Event_Doctor_Info = "Event_Doctor_Info"
    val event_Video_Suc = "Event_Video_Suc"
    val Event_MDT_Video = "Event_MDT_Video" // MDT视频
    val Event_Video_Error = "Event_Video_Error"
    val Event_Sophix_Info = "Event_Sophix_Info"
    val Event_GetChatFriendsBean_Error = "Event_GetChatFriendsBean_Error"
    val event_Chat = "Event_Chat"

    // 新开处方流程的自定义事件埋点名称
    val Event_Prescribe = "Event_Prescribe"
    val event_Patient_Info = "Event_Patient_Info"
    val event_Visit_Sort = "Event_Visit_Sort"
    val event_Sort_Commit = "Event_Sort_Commit"


    fun umengPointInfo(
        context: Context,
        event: String,
        type: String,
        msg: String
    ) {
        // A new formatter is created on each call, using the device's default time zone and
        // locale.
        val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        val now = Date()
        val sim = formatter.format(now)
        val map: MutableMap<String, String> = LinkedHashMap()
        // The caller's type becomes the map key, and User.zname and User.selectDocId are joined by
        // an underscore.
        map[type] =
            sim + "," + "  v" + AppUtil.getVersionName(context) + " ," + User.zname + "_" + User.selectDocId + ", " + android.os.Build.BRAND + "_" + android.os.Build.MODEL + " --> " + msg
        MobclickAgent.onEvent(
            context,
            event,
            map
        )
    }

    /**
     * 这是MDT视频的的友盟埋点信息，
     */
    fun umengMdtVideoInfo(
        context: Context,
        type: Int,
        msg: String
    ) {
        val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        val now = Date()
        val sim = formatter.format(now)
        val map: MutableMap<String, String> = LinkedHashMap()
        // Only type 1 maps to "Success"; any other number, such as 0 or 2, is filed under "Error".
        val t = if (type == 1) "Success" else "Error"
        // Unlike umengPointInfo, this value leaves out User.selectDocId.
        map[t] = sim + "," + "  v" + AppUtil.getVersionName(context) + " ," + User.zname +
                ", " + android.os.Build.BRAND + "_" + android.os.Build.MODEL + " --> " + msg
        // The event name is fixed here rather than passed in by the caller.
        MobclickAgent.onEvent(context, Event_MDT_Video, map)
    }
}
