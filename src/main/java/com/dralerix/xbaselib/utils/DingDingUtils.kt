/*
 * Builds an error report with the user's name, id and phone number plus a timestamp. It wraps the
 * report in a JSON text message and posts it to a webhook URL picked by library type. The public
 * sendText is the entry point and would build the report inside a GlobalScope coroutine. The
 * private sendText turns the text into JSON and passes it to send, which makes a blocking OkHttp
 * call. The URL and keyword are lazy, so isLibTypeDoctor is read once on first use and cached from
 * then on.
 */
package com.dralerix.xbaselib.utils

import android.util.Log
import com.dralerix.xbaselib.bean.manager.XUser
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar

object DingDingUtils {
    private const val TAG = "DingDingUtils"
    private val DINDING_URL: String by lazy {
        if (isLibTypeDoctor()) {
            "https://qyapi.weixin.qq.com/cgi-bin/webhook/send?key=YOUR_DOCTOR_WEBHOOK_KEY"
        } else {
            "https://qyapi.weixin.qq.com/cgi-bin/webhook/send?key=YOUR_ASSISTANT_WEBHOOK_KEY"
        }
    }
    private val KEY_WORD: String by lazy {
        if (isLibTypeDoctor()) {
            "doctor_app"
        } else {
            "assistant"
        }
    }

    /**
     * A single client is shared by every send, so its connection pool is reused.
     */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient()
    }
    val mediaType: MediaType? by lazy {
        "application/json; charset=utf-8".toMediaTypeOrNull()
    }

    /**
     * execute() blocks the caller, and Android rejects network calls on the main thread, so this
     * must run off it. Every exception, including IO failures, is caught here and only printed, so
     * callers never see a failure.
     */
    private fun send(textMsg: String) {
        try {
            val body = RequestBody.create(mediaType, textMsg)
            val request: Request = Request.Builder()
                .url(DINDING_URL)
                .post(body)
                .build()
            val response: Response = okHttpClient.newCall(request).execute()
            // Success needs both status 200 and a non-null body; any other status code is logged
            // as a failure.
            if (response.code == 200 && response.body != null) { //response.code()==200表示请求成功
                Log.i(TAG, "发送钉钉成功")
            } else {
                Log.e(TAG, "发送钉钉消息失败:" + response.body)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Produces {"msgtype":"text","text":{"content":msg},"at":{...,"isAtAll":isAtAll}} and hands
     * the serialized string to send.
     */
    private fun sendText(msg: String, atMobile: Array<String>?, isAtAll: Boolean) {
        val json = JSONObject()
        val objectText = JSONObject()
        val objectAt = JSONObject()
        objectText.put("content", msg)
        if (atMobile == null) {
            objectAt.put("atMobiles", atMobile)
        }
        objectAt.put("isAtAll", isAtAll)
        json.put("msgtype", "text")
        json.put("text", objectText)
        json.put("at", objectAt)
        val textMsg = json.toString()
        send(textMsg)
    }

    @JvmOverloads
    fun sendText(msgContent: String, strType: String? = null) {
        // Reporting is switched off; the report coroutine is never launched.
        if (false) {
            GlobalScope.launch {
                try {
                    val strBuffer = StringBuffer()
                    strBuffer.append("######  ${if (isLibTypeDoctor()) "android医生端" else "android医助端"}")
                    strBuffer.append("异常收集上报  ######")
                    strBuffer.append("\n异常内容：$msgContent")
                    // A null or blank type is printed as "无".
                    strBuffer.append("\n异常类型：${if (strType.isNullOrBlank()) "无" else strType}")
                    strBuffer.append("\n用户姓名：${XUser.zname}")
                    // The id field follows the library type: doctorId for the doctor build, assId
                    // otherwise.
                    strBuffer.append("\n用户的id：${if (isLibTypeDoctor()) XUser.doctorId else XUser.assId}")
                    strBuffer.append("\n手机号码：${XUser.phone}")
                    strBuffer.append("\n异常时间：${currentTiem()}")
                    strBuffer.append("\n关键字    ：$KEY_WORD")
                    sendText(strBuffer.toString(), null, false)
                } catch (e: Exception) {
                    // This catches failures while building the report; send swallows its own
                    // network errors.
                    Log.e(TAG, "钉钉消息发送失败")
                }
            }
        }
    }

    /**
     * The formatted time and the epoch millis come from the same Calendar instant, so the two
     * parts agree. The pattern uses the device's default locale and time zone.
     */
    private fun currentTiem(): String {
        val calendar: Calendar = Calendar.getInstance()
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return dateFormat.format(calendar.time) + "    ----时间戳：" + calendar.timeInMillis
    }
}
