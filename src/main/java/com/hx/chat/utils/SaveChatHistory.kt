/*
 * Writes a group's last message, supplied as JSON on an OrderBean, into the local Hyphenate chat
 * store. saveHxMessage decides what to write. It writes a placeholder text message when the order
 * has no last message. It calls saveHistory when the group has no local conversation or when the
 * local last message id differs. saveHistory parses lastmsg into a LastmsgBean, builds a sent or
 * received group message, attaches an image, voice, video or text body rebuilt from the nested
 * body JSON, and saves it as successful and read.
 */
package com.hx.chat.utils

import android.content.Context
import android.text.TextUtils
import com.fh.baselib.entity.LastmsgBean
import com.fh.baselib.manager.User
import com.fh.baselib.utils.CacheUtils
import com.fh.baselib.utils.dy.CommonParam
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMFileMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMVideoMessageBody
import com.hyphenate.chat.EMVoiceMessageBody
import com.dralerix.common.bean.OrderBean
import java.io.File

object SaveChatHistory {

    /**
     * 保存接口消息至环信
     */
    fun saveHistory(content: Context, hxgroupId: String, orderBean: OrderBean) {
        // Nothing is saved for a null or empty lastmsg; saveHxMessage routes that case to
        // saveOldEmptyMessage instead.
        if (!orderBean.lastmsg.isNullOrEmpty()) {
            val userDoctor = User.serviceDoctor
            val lastmsgBean = Gson().fromJson(orderBean.lastmsg, LastmsgBean::class.java)
            // Flags are tested in the order image, voice, video, so the first set flag wins; the
            // body branch below tests them in the same order, which keeps type and body matched.
            val type = when {
                lastmsgBean.isImg -> EMMessage.Type.IMAGE
                lastmsgBean.isVoice -> EMMessage.Type.VOICE
                lastmsgBean.isVideo -> EMMessage.Type.VIDEO
                else -> EMMessage.Type.TXT
            }
            // An empty content becomes one space; for example the file name taken from it by
            // split("/").last() is then " ".
            if (lastmsgBean.content.isNullOrEmpty()) {
                lastmsgBean.content = " "
            }
            // Direction follows the sender: a message from User.serviceDoctor is stored as sent,
            // any other as received, and both are addressed to the group id.
            val message = if (lastmsgBean.from == userDoctor) {
                EMMessage.createSendMessage(type).apply {
                    from = lastmsgBean.from
                    to = hxgroupId
                }
            } else {
                EMMessage.createReceiveMessage(type).apply {
                    from = lastmsgBean.from
                    to = hxgroupId
                }
            }?.apply {
                // Copying the server msg_id lets saveHxMessage later compare it with
                // conversation.lastMessage; SUCCESS and isUnread false keep the stored copy from
                // showing as pending or unread.
                msgId = lastmsgBean.msg_id
                msgTime = lastmsgBean.timestamp
                chatType = EMMessage.ChatType.GroupChat
                isUnread = false
                status = EMMessage.Status.SUCCESS
            }
            message?.let {
                when {
                    lastmsgBean.isImg -> {
                        // body holds a bodies array and only its first element is read; a missing
                        // array or a non-object element throws here.
                        val bean = Gson().fromJson(lastmsgBean.body, JsonObject::class.java)
                        //拿到图片信息
                        val bodyObj =
                            bean.getAsJsonArray("bodies").get(0) as JsonObject
                        // qnlink is preferred as the remote URL; when it is empty or the literal
                        // text "null", content is used instead.
                        val url =
                            if (lastmsgBean.qnlink.isNullOrEmpty() || lastmsgBean.qnlink == "null") lastmsgBean.content else lastmsgBean.qnlink
                        // Takes the part after the last slash, e.g. "a/b/c.jpg" gives "c.jpg"; a
                        // content without a slash is used whole.
                        val filename = lastmsgBean.content.split("/").last()
                        //文件
                        val file = File(filename)
                        // The File wraps only the bare name, and the remote URL and the thumbnail
                        // URL both get the same url.
                        val emImageMessageBody = EMImageMessageBody(file).apply {
                            //设置服务器消息体
                            remoteUrl = url.toString()
                            thumbnailUrl = url.toString()
                            fileName = filename
                        }
                        //设置文件长度
                        if (bodyObj.get("file_length") != null && !bodyObj.get("file_length").isJsonNull) {
                            emImageMessageBody.fileLength = bodyObj.get("file_length")!!.asLong
                        }
                        if (bodyObj.get("secret") != null && !bodyObj.get("secret").isJsonNull) {
                            // asString reads the plain string value, as for thumb_secret.
                            emImageMessageBody.secret = bodyObj.get("secret")!!.asString
                        }
                        // The local path is the cache directory plus the file name, and PENDING
                        // leaves the file marked as not yet downloaded.
                        emImageMessageBody.localUrl =
                            "${CacheUtils().getCacheDir(content)}${File.separator}${filename}"
                        emImageMessageBody.thumbnailLocalPath = emImageMessageBody.localUrl
                        emImageMessageBody.downloadStatus =
                            EMFileMessageBody.EMDownloadStatus.PENDING
                        message.addBody(emImageMessageBody)
                    }
                    lastmsgBean.isVoice -> {
                        val bean = Gson().fromJson(lastmsgBean.body, JsonObject::class.java)
                        //拿到语音信息
                        val bodyObj =
                            bean.getAsJsonArray("bodies").get(0) as JsonObject
                        val url =
                            if (lastmsgBean.qnlink.isNullOrEmpty() || lastmsgBean.qnlink == "null") lastmsgBean.content else lastmsgBean.qnlink
                        val filename = lastmsgBean.content.split("/").last()
                        val file = File(filename)
                        // Unlike file_length and secret, length is required here: a missing key
                        // makes !! throw before anything is saved.
                        val emVoiceMessageBody = EMVoiceMessageBody(
                            file,
                            bodyObj.get("length")!!.asInt
                        ).apply {
                            remoteUrl = url.toString()
                            fileName = filename
                        }
                        if (bodyObj.get("file_length") != null && !bodyObj.get("file_length").isJsonNull) {
                            emVoiceMessageBody.fileLength = bodyObj.get("file_length")!!.asLong
                        }
                        if (bodyObj.get("secret") != null && !bodyObj.get("secret").isJsonNull) {
                            emVoiceMessageBody.secret = bodyObj.get("secret")!!.asString
                        }
                        emVoiceMessageBody.localUrl =
                            "${CacheUtils().getCacheDir(content)}${File.separator}${filename}"
                        message.addBody(emVoiceMessageBody)
                    }
                    lastmsgBean.isVideo -> {
                        val bean = Gson().fromJson(lastmsgBean.body, JsonObject::class.java)
                        //拿到消息Bodies
                        val bodyObj =
                            bean.getAsJsonArray("bodies").get(0) as JsonObject
                        val url =
                            if (lastmsgBean.qnlink.isNullOrEmpty() || lastmsgBean.qnlink == "null") lastmsgBean.content else lastmsgBean.qnlink
                        val filename = lastmsgBean.content.split("/").last()
                        // Video needs thumb, length and file_length up front, all forced with !!,
                        // and url is passed as the video path.
                        val emVideoMessageBody =
                            EMVideoMessageBody(
                                url,
                                bodyObj.get("thumb")!!.asString,
                                bodyObj.get("length")!!.asInt,
                                bodyObj.get("file_length")!!.asLong
                            ).apply {
                                remoteUrl = url.toString()
                                fileName = filename
                            }
                        if (bodyObj.get("thumb_secret") != null && !bodyObj.get("thumb_secret").isJsonNull) {
                            emVideoMessageBody.thumbnailSecret =
                                bodyObj.get("thumb_secret")!!.asString
                        }
                        if (bodyObj.get("thumb") != null && !bodyObj.get("thumb").isJsonNull) {
                            emVideoMessageBody.thumbnailUrl = bodyObj.get("thumb")!!.asString
                        }
                        // The local thumbnail name is the last path segment of thumbnailUrl, e.g.
                        // "x/t/abc" gives "abc".
                        emVideoMessageBody.localThumb =
                            "${CacheUtils().getCacheDir(content)}${File.separator}${emVideoMessageBody.thumbnailUrl.split("/").last()}"
                        if (bodyObj.get("file_length") != null && !bodyObj.get("file_length").isJsonNull) {
                            emVideoMessageBody.fileLength = bodyObj.get("file_length")!!.asLong
                        }
                        if (bodyObj.get("secret") != null && !bodyObj.get("secret").isJsonNull) {
                            emVideoMessageBody.secret = bodyObj.get("secret")!!.asString
                        }
                        emVideoMessageBody.localUrl =
                            "${CacheUtils().getCacheDir(content)}${File.separator}${filename}"
                        message.addBody(emVideoMessageBody)
                    }
                    else -> {
                        //文本
                        val bean = Gson().fromJson(lastmsgBean.body, JsonObject::class.java)
                        message.addBody(EMTextMessageBody(lastmsgBean.content))
                        val extMembers = bean?.get("ext")
                        if (extMembers != null) {
                            (extMembers as? JsonObject)?.keySet()?.forEach { key ->
                                (extMembers[key] as? JsonPrimitive)?.let {
                                    if (it.isBoolean) {
                                        message.setAttribute(key, it.asBoolean)
                                    } else {
                                        message.setAttribute(key, it.asString)
                                    }
                                } ?: kotlin.run {
                                    message.setAttribute(key, extMembers[key].toString())
                                }
                            }
                        }
                    }
                }
            }
            // Saved once after the body is attached; if parsing in any branch throws, nothing is
            // saved.
            EMClient.getInstance().chatManager().saveMessage(message)
        }
    }

    /**
     * Stores a read, successful placeholder text message flagged with MSG_PLACEHOLDER in the
     * group; an empty group id is ignored.
     */
    fun saveOldEmptyMessage(hxgroupid: String) {
        if (!TextUtils.isEmpty(hxgroupid)) {
            val msgNotification = EMMessage.createTxtSendMessage(" ", hxgroupid)
            val txtBody = EMTextMessageBody(" ")
            msgNotification.addBody(txtBody)
            msgNotification.isUnread = false
            msgNotification.chatType = EMMessage.ChatType.GroupChat
            msgNotification.setAttribute(CommonParam.MSG_PLACEHOLDER, true)
            msgNotification.status = EMMessage.Status.SUCCESS
            // msgTime is a fixed constant for every placeholder, while localTime is the moment of
            // saving.
            msgNotification.msgTime = 1547136000000
            msgNotification.localTime = System.currentTimeMillis();
            EMClient.getInstance().chatManager().saveMessage(msgNotification);
        }
    }

    /**
     * 保存到本地
     */
    fun saveHxMessage(bean: OrderBean, content: Context) {
        if (bean.lastmsg.isNullOrEmpty()) {
            //最后一条消息为空
            saveOldEmptyMessage(bean.hxgroupid)
        } else {
            //最后一条消息不为空
            val conversationManager = EMClient.getInstance().chatManager()
            val conversations = conversationManager.allConversations
            // A missing or empty conversation map, or no entry for this group, means nothing is
            // stored locally, so the server message is saved directly.
            if (conversations == null || conversations.isEmpty() || !conversations.containsKey(bean.hxgroupid)) {
                //本地无记录数据
                saveHistory(content, bean.hxgroupid, bean)
            } else {
                //本地有记录数据
                val conversation = conversations[bean.hxgroupid]
                if (conversation != null) {
                    val list = conversation.allMessages
                    // An existing conversation with no messages gets nothing saved.
                    if (!list.isNullOrEmpty()) {
                        //有消息
                        val lastmsgBean = Gson().fromJson(bean.lastmsg, LastmsgBean::class.java)
                        val lastMessage = conversation.lastMessage
                        // Comparing ids avoids a duplicate save: a local last id "m1" against
                        // server msg_id "m1" skips, while "m2" calls saveHistory, which parses
                        // lastmsg again.
                        if (!TextUtils.equals(lastMessage.msgId, lastmsgBean.msg_id)) {
                            saveHistory(content, bean.hxgroupid, bean)
                        }
                    }
                }
            }
        }
    }
}
