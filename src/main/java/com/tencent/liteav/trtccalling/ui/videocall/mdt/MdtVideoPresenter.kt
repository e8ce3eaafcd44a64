/*
 * Runs three network requests through TxServiceFactory's service and reports their results to the
 * attached view. updateState and getUserList each compose bindToLife and MyRxScheduler.ioMain,
 * then send failure messages to view.allFailure. chatAssistantHistory does most of the work. It
 * fetches history for a conversation and turns each record not already shown into a Hyphenate
 * EMMessage with an image, voice, video or text body. It then imports that list into the chat SDK
 * and asks the view to load it. Its failure callbacks end loading on the view and post an event on
 * RxBus, and its completion callback sends the request again if no other callback ran.
 */
package com.tencent.liteav.trtccalling.ui.videocall.mdt

import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.TxServiceFactory
import com.fh.baselib.net.entity.BaseEntity
import com.fh.baselib.utils.CacheUtils
import com.fh.baselib.utils.rx.MyRxScheduler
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
import com.dralerix.common.bean.AssChatMessageBean
import com.dralerix.common.bean.MdtMemberBean
import gorden.rxbus2.RxBus
import java.io.File

class MdtVideoPresenter :
    MdtVideoContract.MdtVideoPresenter() {
    /**
     * The success payload is ignored, so the view only hears about this call when it fails,
     * through allFailure with the message.
     */
    override fun updateState(room_id: Int, type: Int, schedule_id:String) {
        TxServiceFactory.getService().updateState(room_id, type,schedule_id)
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(integerBaseEntity: Any?) {

                }


                override fun onFail(msg: String) {
                    view?.allFailure(msg)
                }


            })

    }

    /**
     * The request is keyed by schedule_id alone. A null member bean on success is dropped, so the
     * view gets no callback in that case.
     */
    override fun getUserList(consultation_id: String, schedule_id: String) {
        TxServiceFactory.getService().getMdtUser(schedule_id).compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<MdtMemberBean?>() {
                override fun onSuccess(mdtMemberBeans: MdtMemberBean?) {
                    mdtMemberBeans?.let {
                        view?.getUserListSuccess(it)

                    }
                }


                /**
                 * 失败
                 * @param msg
                 */
                override fun onFail(msg: String) {
                    view?.allFailure(msg)
                }

            })
    }
    /**
     * allMesasageId holds the ids already present on screen and is used to skip duplicates.
     * isFirstLoad and isRefresh are not read here and are only passed back to the view in loadMsg.
     */
    override fun chatAssistantHistory(
        conversationId: String,
        timeStamp: String,
        allMesasageId: List<String>,
        isFirstLoad: Boolean,
        isRefresh: Boolean
    ) {
        // Local to this call and captured by its observer, so every request, including the one
        // reissued from onComplete, gets its own flag starting at false.
        var isLoaded = false
        TxServiceFactory.getService().chatAssistantHistory(conversationId, timeStamp).compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<AssChatMessageBean?>() {
                override fun onSuccess(answerlistBeans: AssChatMessageBean?) {
                    isLoaded = true
                    answerlistBeans?.let { bean->
                        if (bean.message.isNullOrEmpty()){
                            view?.loadMsgFinish()
                            return
                        }
                        // Records whose sender equals this value become outgoing messages, and all
                        // other records become incoming ones.
                        val serviceDoctor = User.getServiceDoctor()
                        // Records already on screen are dropped by id. For example, with
                        // allMesasageId = [m1] and records m1 and m2, only m2 is built. If every
                        // record is filtered out, an empty list is still imported and loadMsg
                        // still runs.
                        val messageList = bean.message.filter { !allMesasageId.contains(it.msg_id) }.map { chatBean ->
                            val type = if (chatBean.isImg()) {
                                // The checks run in the order image, voice, video, so a record
                                // matching more than one takes the first match. Anything else
                                // becomes TXT.
                                EMMessage.Type.IMAGE
                            }else if (chatBean.isVoice()){
                                EMMessage.Type.VOICE
                            } else if (chatBean.isVideo()) {
                                EMMessage.Type.VIDEO
                            } else {
                                EMMessage.Type.TXT
                            }
                            if (chatBean.content.isNullOrEmpty()){
                                // Empty content becomes a single space, so later split calls get a
                                // real segment. For example, " ".split("/").last() is " ", not "".
                                chatBean.content = " "
                            }
                            val msg = if (chatBean.from == serviceDoctor){
                                EMMessage.createSendMessage(type).apply {
                                    from = chatBean.from
                                    to = conversationId
                                }
                            }else{

                                EMMessage.createReceiveMessage(type).apply {
                                    from = chatBean.from
                                    to = conversationId
                                }
                            }
                            // These fields are set on every message whatever its type. timestamp
                            // must parse as a Long, or toLong throws NumberFormatException.
                            msg?.also {
                                it.msgId = chatBean.msg_id
                                it.msgTime = chatBean.timestamp.toLong()
                                it.chatType = EMMessage.ChatType.GroupChat
                                it.isUnread = false
                                it.status = EMMessage.Status.SUCCESS
                                // body_json must parse to an object whose "bodies" array has an
                                // object as its first element. Otherwise the get(0) or the cast
                                // throws.
                                if (chatBean.isImg()) {
                                    var bodyListData =
                                        Gson().fromJson(chatBean.body_json, JsonObject::class.java)
                                    val bodyObj = bodyListData.getAsJsonArray("bodies").get(0) as JsonObject
                                    // Falls back to content when qnlink is null, empty or the
                                    // literal text "null". For example, qnlink "null" with content
                                    // "a/b.jpg" uses "a/b.jpg".
                                    val imageUrl = chatBean.qnlink.takeIf {
                                        !it.isNullOrEmpty() && it != "null"
                                    } ?: chatBean.content
                                    // Takes the last path segment of content. "a/b/c.jpg" gives
                                    // "c.jpg", while "a/b/" gives "" because split leaves a
                                    // trailing empty segment.
                                    var fileName : String? = if (chatBean.content.split("/").last().isNullOrEmpty()){
                                        ""
                                    }else{
                                        chatBean.content.split("/").last()
                                    }
                                    val imageMessageBody = EMImageMessageBody(File(fileName))
                                    val imageBody = imageMessageBody?.apply {
                                        remoteUrl = imageUrl.toString()
                                        thumbnailUrl = imageUrl.toString()
                                        setFileName(fileName)
                                        if (bodyObj.get("file_length") != null && !bodyObj.get("file_length").isJsonNull){
                                            fileLength = bodyObj.get("file_length").asLong
                                        }
                                        if (bodyObj.get("secret") != null && !bodyObj.get("secret").isJsonNull){
                                            // asString reads the plain string value, as for
                                            // thumb_secret.
                                            secret = bodyObj.get("secret").asString

                                        }
                                        // The local path is the cache directory plus fileName, and
                                        // the thumbnail shares that path. The download status is
                                        // set to PENDING.
                                        localUrl = CacheUtils().getCacheDir(mContext).toString() + File.separator + fileName
                                        thumbnailLocalPath = localUrl
                                        downloadStatus = EMFileMessageBody.EMDownloadStatus.PENDING
                                    }
                                    imageBody?.let {
                                        msg.addBody(it)
                                    }

                                }else if (chatBean.isVoice()){
                                    var bodyListData =
                                        Gson().fromJson(chatBean.body_json, JsonObject::class.java)
                                    val bodyObj = bodyListData.getAsJsonArray("bodies").get(0) as JsonObject
                                    val imageUrl = chatBean.qnlink.takeIf {
                                        !it.isNullOrEmpty() && it != "null"
                                    } ?: chatBean.content
                                    var fileName = chatBean.content.split("/").last()

                                    // "length" is read without a null check, so every voice body
                                    // must carry it, unlike file_length and secret, which are
                                    // guarded.
                                    val voiceMessageBody = EMVoiceMessageBody(File(fileName), bodyObj.get("length").asInt)
                                    val imageBody = voiceMessageBody?.apply {
                                        remoteUrl = imageUrl.toString()
                                        setFileName(fileName)
                                        if (bodyObj.get("file_length") != null && !bodyObj.get("file_length").isJsonNull){
                                            fileLength = bodyObj.get("file_length").asLong
                                        }
                                        if (bodyObj.get("secret") != null && !bodyObj.get("secret").isJsonNull){
                                            secret = bodyObj.get("secret").asString

                                        }
                                        localUrl = CacheUtils().getCacheDir(mContext).toString() + File.separator + fileName

                                    }
                                    imageBody?.let {
                                        msg.addBody(it)
                                    }

                                }else if(chatBean.isVideo()){
                                    var bodyListData =
                                        Gson().fromJson(chatBean.body_json, JsonObject::class.java)
                                    val bodyObj = bodyListData.getAsJsonArray("bodies").get(0) as JsonObject
                                    val videoUrl = chatBean.qnlink.takeIf {
                                        !it.isNullOrEmpty() && it != "null"
                                    } ?: chatBean.content
                                    var fileName = chatBean.content.split("/").last()
                                    // thumb, length and file_length are read here without null
                                    // checks, so they must be present even though thumb and
                                    // file_length are checked again below.
                                    val videoBody = EMVideoMessageBody(
                                        videoUrl,
                                        bodyObj.get("thumb").asString,
                                        bodyObj.get("length").asInt,
                                        bodyObj.get("file_length").asLong
                                    )
                                    val videoMessageBody = videoBody?.apply {
                                        remoteUrl = videoUrl.toString()
                                        setFileName(fileName)
                                        if (bodyObj.get("thumb_secret") != null && !bodyObj.get("thumb_secret").isJsonNull){
                                            thumbnailSecret = bodyObj.get("thumb_secret").asString
                                        }
                                        if (bodyObj.get("thumb") != null && !bodyObj.get("thumb").isJsonNull){
                                            thumbnailUrl = bodyObj.get("thumb").asString
                                        }
                                        // Uses the last segment of thumbnailUrl. For example,
                                        // "p/q/t.jpg" gives cacheDir/t.jpg.
                                        localThumb = CacheUtils().getCacheDir(mContext).toString() + File.separator + thumbnailUrl.split("/").last()
                                        if (bodyObj.get("file_length") != null && !bodyObj.get("file_length").isJsonNull){
                                            fileLength = bodyObj.get("file_length").asLong
                                        }
                                        if (bodyObj.get("secret") != null && !bodyObj.get("secret").isJsonNull){
                                            secret = bodyObj.get("secret").asString

                                        }
                                        // The video file path is built from the same fileName rule
                                        // as the voice branch.
                                        localUrl = CacheUtils().getCacheDir(mContext).toString() + File.separator + fileName
                                    }
                                    videoMessageBody?.let {
                                        msg.addBody(it)
                                    }

                                }
                                else {
                                    var bodyListData =
                                        Gson().fromJson(chatBean.body_json, JsonObject::class.java)

                                    // A recalled record shows only a placeholder text: the first
                                    // string when the sender is serviceDoctor, the second
                                    // otherwise. It is flagged with the message_recall attribute.
                                    if (chatBean.is_backInfo){
                                        if (chatBean.from == serviceDoctor){
                                            msg.addBody(EMTextMessageBody("[您撤回了一条消息]"))
                                        }else{
                                            msg.addBody(EMTextMessageBody("[对方撤回一条消息]"))
                                        }
                                        msg.setAttribute("message_recall", true)
                                        if (chatBean.isTxt()){
                                            // Each body's "msg" is serialised as JSON, so a string
                                            // comes back quoted and the quotes are stripped. A
                                            // JSON null serialises as "null" and is skipped. If
                                            // several bodies qualify, the last one wins.
                                            bodyListData.getAsJsonArray("bodies").forEach {
                                                val str = it.asJsonObject.get("msg").toString()
                                                if (!str.isNullOrEmpty() && str!="null") {
                                                    chatBean.content =  str.replace("\"","")
                                                }
                                            }
                                            // Holds the recovered text, or the original content if
                                            // no body had a usable msg, including the single space
                                            // set for empty content.
                                            msg.setAttribute("message_recall_info",chatBean.content)


                                        }
                                    }else {
                                        // Copies each ext entry into a message attribute. Booleans
                                        // stay Boolean, other primitives become strings, and
                                        // objects, arrays or null become their JSON text. For
                                        // example, {"a":true,"b":5,"c":{"d":1}} gives a=true,
                                        // b="5", c="{\"d\":1}".
                                        msg.addBody(EMTextMessageBody(chatBean.content))
                                        (bodyListData.get("ext") as? JsonObject)?.let {
                                            it.keySet()?.forEach {key->
                                                val jsonElement = it.get(key)
                                                (jsonElement as? JsonPrimitive)?.let {jsonPrimitive->
                                                    if (jsonPrimitive.isBoolean) {
                                                        msg.setAttribute(key, jsonPrimitive.asBoolean)
                                                    } else {
                                                        msg.setAttribute(key, jsonPrimitive.asString)
                                                    }
                                                }?:kotlin.run {
                                                    msg.setAttribute(key, jsonElement.toString())

                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }

                        // Built messages are imported into the chat SDK's local store before the
                        // view is told to load, so the view reads a store that already contains
                        // them.
                        EMClient.getInstance().chatManager().importMessages(messageList)
                        view?.loadMsg(isFirstLoad,isRefresh)
                    }
                }

                // This onFail, onError and the onFail below behave the same: each marks the call
                // as handled, ends loading on the view and posts 3017 on RxBus.
                override fun onFail(data: BaseEntity<AssChatMessageBean?>) {
                    isLoaded = true
                    view?.loadMsgFinish()
                    RxBus.get().send(3017)
                }

                override fun onError(e: Throwable) {
                    isLoaded = true
                    view?.loadMsgFinish()
                    RxBus.get().send(3017)
                }

                override fun onFail(msg: String) {
                    isLoaded = true
                    view?.loadMsgFinish()
                    RxBus.get().send(3017)
                }

                override fun onComplete() {
                    super.onComplete()
                    // completed without any callback having delivered a result: request again
                    if (!isLoaded){
                        // The retry reuses the original arguments, including the same
                        // allMesasageId snapshot.
                        chatAssistantHistory(conversationId, timeStamp, allMesasageId, isFirstLoad, isRefresh)
                    }
                }
            })
    }


}
