/*
 * Presenter for the home screen. It sends requests through DyServiceFactory's service and hands
 * each result either to the view or, more often, to listeners as RxBus events and bare integer
 * codes. Every request is composed with getBindToLife() and an MyRxScheduler.ioMain transformer
 * before it is subscribed. The two history loaders turn server chat records into EMMessage
 * objects, import them into the local chat store and then post a refresh event. On an empty page
 * or a failure they post 3016 or 3017 instead, and a stream that completes with no callback run
 * requests again. Three list loaders keep their Disposable in a field so that a new call cancels
 * the one still running; the patient and team loaders write results into the ChatHelper database
 * on a separate thread before posting.
 */
package com.sysavan.patient.ui.home

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.bean.LoginResponse
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.event.FnumYnumEvent
import com.fh.baselib.event.GetPatientEvent
import com.fh.baselib.event.GetPatientListEvent
import com.fh.baselib.event.PullAssistantMessageEvent
import com.fh.baselib.event.PullMessageEvent
import com.fh.baselib.event.RecallMessageEvent
import com.fh.baselib.event.RefreshAssistantMessageEvent
import com.fh.baselib.event.RefreshMessageEvent
import com.fh.baselib.event.RemarkEvent
import com.fh.baselib.event.RemindInquiryEvent
import com.fh.baselib.event.ReminderPayEvent
import com.fh.baselib.event.VideoRecordingScreenEvent
import com.fh.baselib.event.VideoStartEvent
import com.fh.baselib.event.YaotemptimesEvent
import com.fh.baselib.entity.order.PassportList
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.entity.BaseEntity
import com.fh.baselib.upload.UploadBean
import com.fh.baselib.utils.AppUtil
import com.fh.baselib.utils.CacheUtils
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SPObjUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.hx.chat.ChatHelper
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMFileMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMVideoMessageBody
import com.hyphenate.chat.EMVoiceMessageBody
import com.dralerix.common.bean.AssChatMessageBean
import com.dralerix.common.bean.MdtListTopBean
import com.dralerix.common.bean.MdtRoomInfoBean
import com.dralerix.common.bean.OrderBean
import com.dralerix.common.event.GetConsultationTeamEvent
import com.dralerix.common.event.GetTeamListEvent
import com.dralerix.prescription.bean.HomeGuideBean
import gorden.rxbus2.RxBus
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File

/**
 * Implements HomeMainContract.HomePresenter; mContext and view come from that base. view is always
 * read with ?., so a result that arrives with no view attached skips the view call.
 */
class HomeMainPresenter : HomeMainContract.HomePresenter() {

    /**
     * Holds the running patient-list request. getPatientList disposes it before starting a new
     * one, so only the newest page request delivers events.
     */
    private var subscription: Disposable? = null


    /**
     * Holds the running request for assistant conversation ids. getConversationId disposes it
     * before each new request.
     */
    private var conversationSubscription: Disposable? = null
    /**
     * Holds the running consultation-team request. getReplylist disposes it before each new one,
     * so an older response cannot post after a newer request has started.
     */
    private var teamSubscription: Disposable? = null


    /**
     * Holds the last team group id request. getTeamGroupId assigns it without disposing the
     * previous one, so overlapping calls each deliver to the view.
     */
    private var teamIdSubscription: Disposable? = null


    /**
     * Asks the service for an update record, passing 1 and the installed version code, and hands
     * the non-null-asserted result to the view.
     */
    override fun uploadApp() {
        DyServiceFactory.getService().upload(1, AppUtil.getVersionCode(mContext))
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<UploadBean>() {
                override fun onSuccess(data: UploadBean?) {
                    view?.uploadAppSuccess(data!!)
                }
            })
    }

    /**
     * Verifies phone and code with the service and passes the LoginResponse to view.loginSuccess;
     * ioMain is called with false here.
     */
    override fun login(phone: String, code: String, vsrsion: String) {
        DyServiceFactory.getService().vericode(phone, code)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<LoginResponse>() {
                override fun onSuccess(data: LoginResponse?) {
                    view?.loginSuccess(data!!)
                }
            })
    }

    /**
     * Reads the server's compress setting and caches it in shared preferences under the key
     * compress. When the body or the field is absent, the stored value is left as it was.
     */
    override fun getCompress() {
        DyServiceFactory.getService().getCompress()
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<JsonObject>() {
                override fun onSuccess(data: JsonObject?) {

                    if (data != null) {
                        val compress = data.get("compress")
                        if (compress != null) {
                            // asInt reads the JSON value as an Int, so a numeric field such as 80
                            // is stored as 80.
                            SPObjUtil.putInt(mContext, "compress", compress.asInt)
                        }
                    }

                }
            })
    }

    /**
     * Loads one page of a doctor conversation from the server, converts each record not already
     * held locally into an EMMessage, imports them into the chat manager and posts
     * RefreshMessageEvent. Each success or failure callback sets isLoaded. If the stream completes
     * without any of them running, onComplete calls chatHistory again with the same event.
     */
    override fun chatHistory(event: PullMessageEvent) {
        // This local flag is captured by the observer below. It is the only thing that stops
        // onComplete from repeating the request.
        var isLoaded = false

        // The arguments come from the event: patient, conversation, the timeStamp cursor for
        // paging, and the doctor id.
        DyServiceFactory.getService().chatDoctorHistory(
            event.patient_id,
            event.conversationId,
            event.timeStamp,
            event.docid
        )
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<AssChatMessageBean>() {
                override fun onSuccess(data: AssChatMessageBean?) {
                    // The toast shows only for a reload; first loads and paging stay silent.
                    if (event.isReload) {
                        ToastUtil.show("刷新成功")
                    }
                    // Counts are posted before the message list is checked, so listeners get them
                    // even for an empty page. A null body becomes 0 and 0 with a null room id.
                    RxBus.get().send(FnumYnumEvent(data?.fnum ?: 0, data?.ynum ?: 0, data?.room_id))
                    // isLoaded is set before the body is read, so onComplete does not repeat the
                    // request once a success has arrived.
                    isLoaded = true
                    val list = data!!.message
                    // An empty or null page posts the bare code 3016, the same code the failure
                    // paths send, and skips both the import and RefreshMessageEvent.
                    if (list.isNullOrEmpty()){
                        RxBus.get().send(3016)
                    }else {
                        // A message whose sender equals the event's dochxname is built as sent by
                        // this side. Every other message is built as received.
                        val doctor_id = event.dochxname
                        val messages = ArrayList<EMMessage?>()
                        val needUnreadList = ArrayList<AssChatMessageBean>()
                        // Keeps only records whose msg_id is absent from event.allMesasageId.
                        // Example: the server returns ids a, b, c and the event holds b, so only a
                        // and c are converted. Reloading a page therefore does not import a
                        // message twice.
                        list.forEach {
                            if (!event.allMesasageId.contains(it.msg_id)) {
                                needUnreadList.add(it)
                            }
                        }
                        needUnreadList.forEach {
                            // Flags are checked in the order image, voice, video, so a record with
                            // several flags set takes the first. Anything else, recalled messages
                            // included, is built as text.
                            val type: EMMessage.Type = if (it.isImg) {
                                EMMessage.Type.IMAGE
                            } else if (it.isVoice) {
                                EMMessage.Type.VOICE
                            } else if (it.isVideo) {
                                EMMessage.Type.VIDEO
                            } else {
                                EMMessage.Type.TXT
                            }
                            var emMessage: EMMessage? = null
                            var content = it.content
                            // Empty content becomes a single space, so the later split and the
                            // text body always get a non-empty string.
                            if (content.isNullOrEmpty()) {
                                it.content = " "
                            }
                            // Both branches set the same from and to. Only the factory differs,
                            // and that sets the message's direction.
                            if (it.from == doctor_id) {
                                emMessage = EMMessage.createSendMessage(type)
                                emMessage.from = it.from
                                emMessage.to = event.conversationId

                            } else {
                                emMessage = EMMessage.createReceiveMessage(type)
                                emMessage.from = it.from
                                emMessage.to = event.conversationId
                            }


                            // Every imported message gets the server msg_id and timestamp, the
                            // group chat type, isUnread false and status SUCCESS, whichever branch
                            // below builds its body.
                            emMessage?.apply {
                                msgId = it.msg_id
                                msgTime = it.timestamp.toLong()
                                chatType = EMMessage.ChatType.GroupChat
                                isUnread = false
                                status = EMMessage.Status.SUCCESS

                                if (it.isImg) {
                                    // body_json holds the message JSON. The first entry of its
                                    // bodies array supplies the optional file_length and secret
                                    // for the attachment.
                                    val o = Gson().fromJson(it.body_json, JsonObject::class.java)
                                    val bodies = o.getAsJsonArray("bodies")
                                    val json = bodies.get(0) as JsonObject
                                    // The download address is qnlink when it is set and not the
                                    // literal text null; otherwise it is content.
                                    val url = if (!((it.qnlink.isNullOrEmpty()) || it.qnlink == "null")) {
                                        it.qnlink
                                    } else {
                                        null
                                    } ?: it.content
                                    // The file name is the last path segment of content. For
                                    // example, content a/b/img_1.jpg gives img_1.jpg, which also
                                    // names the cache file.
                                    val fileName = it.content.split("/").last()
                                    val imgBody = EMImageMessageBody(
                                        File(fileName)
                                    )
                                    imgBody.apply {
                                        remoteUrl = url
                                        thumbnailUrl = url
                                        this.fileName = fileName
                                        if (json.get("file_length") != null && !json.get("file_length").isJsonNull)
                                            fileLength = json.get("file_length").asLong
                                        if (json.get("secret") != null && !json.get("secret").isJsonNull)
                                            // asString reads the plain string value, as for
                                            // thumb_secret in the video branch.
                                            secret = json.get("secret").asString

                                        // The local and thumbnail paths both point to that name in
                                        // the app cache directory, and the status is PENDING, so
                                        // the body records that the file has not been downloaded
                                        // yet.
                                        localUrl = CacheUtils().getCacheDir(mContext) + File.separator + fileName
                                        thumbnailLocalPath = localUrl
                                        downloadStatus = EMFileMessageBody.EMDownloadStatus.PENDING
                                    }
                                    addBody(imgBody)
                                } else if (it.isVoice) {
                                    // Voice bodies read their duration from the length field of
                                    // bodies[0]. file_length and secret are set only when present
                                    // and not JSON null.
                                    val o = Gson().fromJson(it.body_json, JsonObject::class.java)
                                    val bodies = o.getAsJsonArray("bodies")
                                    val json = bodies.get(0) as JsonObject
                                    val url = if (!((it.qnlink.isNullOrEmpty()) || it.qnlink == "null")) {
                                        it.qnlink
                                    } else {
                                        null
                                    } ?: it.content

                                    // Same last-segment naming as images: content x/voice_3.amr
                                    // gives voice_3.amr in the cache directory.
                                    val fileName = it.content.split("/").last()
                                    val voiceBody = EMVoiceMessageBody(
                                        File(fileName),
                                        json.get("length").asInt
                                    )
                                    voiceBody.apply {
                                        remoteUrl = url
                                        this.fileName = fileName
                                        if (json.get("file_length") != null && !json.get("file_length").isJsonNull)
                                            fileLength = json.get("file_length").asLong
                                        if (json.get("secret") != null && !json.get("secret").isJsonNull)
                                            secret = json.get("secret").asString

                                        localUrl = CacheUtils().getCacheDir(mContext) + File.separator + fileName
                                    }
                                    addBody(voiceBody)
                                } else if (it.isVideo) {
                                    // Video bodies pass thumb, length and file_length from
                                    // bodies[0] to the constructor. The later presence checks on
                                    // thumb and file_length assign the same values again.
                                    val o = Gson().fromJson(it.body_json, JsonObject::class.java)
                                    val bodies = o.getAsJsonArray("bodies")
                                    val json = bodies.get(0) as JsonObject
                                    // Same fallback as images, written without the elvis: qnlink
                                    // unless it is empty or the text null, else content.
                                    val url = if (!((it.qnlink.isNullOrEmpty()) || it.qnlink == "null")) {
                                        it.qnlink
                                    } else {
                                        it.content
                                    }
                                    val fileName = it.content.split("/").last()
                                    val videoBody = EMVideoMessageBody(
                                        url,
                                        json.get("thumb").asString,
                                        json.get("length").asInt,
                                        json.get("file_length").asLong
                                    )
                                    videoBody.apply {
                                        remoteUrl = url
                                        this.fileName = fileName
                                        if (json.get("thumb_secret") != null && !json.get("thumb_secret").isJsonNull)
                                            thumbnailSecret = json.get("thumb_secret").asString
                                        if (json.get("thumb") != null && !json.get("thumb").isJsonNull)
                                            thumbnailUrl = json.get("thumb").asString
                                        // The local thumbnail name is the last segment of
                                        // thumbnailUrl; for example, thumb x/y/t_9.jpg gives
                                        // cacheDir/t_9.jpg. This is kept apart from the video file
                                        // path set below.
                                        localThumb =
                                            CacheUtils().getCacheDir(mContext) + File.separator + thumbnailUrl.split("/")
                                                .last()
                                        if (json.get("file_length") != null && !json.get("file_length").isJsonNull)
                                            fileLength = json.get("file_length").asLong
                                        if (json.get("secret") != null && !json.get("secret").isJsonNull)
                                            secret = json.get("secret").asString

                                        localUrl = CacheUtils().getCacheDir(mContext) + File.separator + fileName
                                    }
                                    addBody(videoBody)
                                } else {
                                    // Text records parse body_json up front because both the
                                    // recall branch and the ext copy read it.
                                    val o = Gson().fromJson(it.body_json, JsonObject::class.java)
                                    // A recalled message gets a placeholder text whose wording
                                    // depends on whether this side sent it. It is tagged
                                    // message_recall true.
                                    if (it.is_backInfo) {
                                        val contentStr = if (it.from == doctor_id) {
                                            "[您撤回了一条消息]"
                                        } else {
                                            "[对方撤回一条消息]"
                                        }
                                        addBody(EMTextMessageBody(contentStr))
                                        this.setAttribute(
                                            "message_recall", true
                                        )
                                        // For recalled text, the original wording is kept as the
                                        // message_recall_info attribute.
                                        if (it.isTxt) {
                                            //文本消息
                                            val bodies = o.getAsJsonArray("bodies")
                                            for (i in bodies) {
                                                val json = i.asJsonObject
                                                // toString on a JsonElement returns its JSON text,
                                                // so a string msg arrives wrapped in quotes and the
                                                // replace strips them: "hi" becomes hi. A missing
                                                // msg gives the string null through Kotlin's
                                                // nullable toString, and the check below skips it.
                                                // With several bodies, the last usable msg wins.
                                                val content = json["msg"].toString()
                                                if (!((content.isNullOrEmpty()) || content == "null")) {
                                                    it.content = content.replace("\"", "")
                                                }
                                            }
                                            this.setAttribute(
                                                "message_recall_info", it.content
                                            )
                                        }
                                    } else {
                                        val content = it.content
                                        addBody(EMTextMessageBody(content))
                                        // Non-recalled text copies every key of the ext object
                                        // onto the message as an attribute. If ext is missing or
                                        // not an object, no attributes are set.
                                        val msgExt = o.get("ext")
                                        if (msgExt is JsonObject) {
                                            for (i in msgExt.keySet()) {
                                                // Booleans stay booleans. Numbers and strings are
                                                // stored as strings, so 5 becomes "5". Objects,
                                                // arrays and JSON null are not JsonPrimitive, so
                                                // they are stored as their JSON text; JSON null
                                                // becomes the string null.
                                                val json = msgExt[i] as? JsonPrimitive
                                                if (json != null) {
                                                    if (json.isBoolean) {
                                                        this.setAttribute(i, json.asBoolean)
                                                    } else {
                                                        this.setAttribute(i, json.asString)
                                                    }
                                                } else {
                                                    this.setAttribute(i, msgExt[i].toString())
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            messages.add(emMessage)
                        }

                        // The whole page is imported in one call, after every filtered record has
                        // been converted.
                        EMClient.getInstance().chatManager().importMessages(messages)

                        // Posted only after importMessages returns. The two flags tell listeners
                        // whether this was a first load or a refresh.
                        RxBus.get().send(
                            RefreshMessageEvent(
                                event.isFirstLoad,
                                event.isRefresh
                            )
                        )
                    }
                }

                // A server-reported failure follows the same toast rule, marks the load finished
                // and posts 3016, the same code as an empty page.
                override fun onFail(data: BaseEntity<AssChatMessageBean>) {
                    if (event.isReload) {
                        ToastUtil.show("刷新失败")
                    }
                    isLoaded = true
                    RxBus.get().send(3016)
                }

                // A transport error is handled exactly like a server failure: optional toast,
                // isLoaded, and code 3016.
                override fun onError(throwable: Throwable) {
                    if (event.isReload) {
                        ToastUtil.show("刷新失败")
                    }
                    isLoaded = true
                    RxBus.get().send(3016)
                }

                // A failure reported as a message string is handled the same way, so each of the
                // three failure callbacks ends in 3016.
                override fun onFail(error: String) {
                    if (event.isReload) {
                        ToastUtil.show("刷新失败")
                    }
                    isLoaded = true
                    RxBus.get().send(3016)
                }

                // Runs after the stream ends. If no success or failure callback set isLoaded, the
                // request is issued again with the same event, with no count of attempts kept.
                override fun onComplete() {
                    super.onComplete()
                    if (!isLoaded) {
                        chatHistory(event)
                    }
                }
            })
    }


    /**
     * Does the same conversion as chatHistory for the assistant conversation, with these
     * differences: the request sends event.doctor_id, this side is User.getServiceDoctor(), no
     * toasts are shown, empty pages and failures post 3017, and success posts
     * RefreshAssistantMessageEvent.
     */
    override fun chatAssistantHistory(event: PullAssistantMessageEvent) {
        var isLoaded = false
        DyServiceFactory.getService().getChatAssistantHistory(
            event.patient_id,
            event.conversationId,
            event.timeStamp,
            event.doctor_id
        )
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<AssChatMessageBean>() {
                override fun onSuccess(data: AssChatMessageBean?) {
                    // Set first, so onComplete does not repeat a request whose success has
                    // arrived.
                    isLoaded = true
                    val list = data!!.message

                    // Unlike chatHistory, fnum, ynum and room_id are passed straight from the body
                    // with no 0 default.
                    RxBus.get().send(FnumYnumEvent(data.fnum, data.ynum, data.room_id))
                    // An empty or null page posts 3017 and skips the import.
                    if (list.isNullOrEmpty()){
                        RxBus.get().send(3017)
                    }else {
                        // Direction is decided against the stored service doctor rather than
                        // against a field of the event.
                        val doctor_id = User.getServiceDoctor()
                        val needUnreadList = ArrayList<AssChatMessageBean>()
                        // Drops ids already listed in event.allMesasageId, exactly as chatHistory
                        // does.
                        list.forEach {
                            if (!event.allMesasageId.contains(it.msg_id)) {
                                needUnreadList.add(it)
                            }
                        }
                        val messages = ArrayList<EMMessage?>()
                        needUnreadList.forEach {
                            // Type precedence is image, then voice, then video, then text.
                            val type: EMMessage.Type = if (it.isImg) {
                                EMMessage.Type.IMAGE
                            } else if (it.isVoice) {
                                EMMessage.Type.VOICE
                            } else if (it.isVideo) {
                                EMMessage.Type.VIDEO
                            } else {
                                EMMessage.Type.TXT
                            }
                            var emMessage: EMMessage? = null
                            var content = it.content
                            // An empty content becomes a single space, as in chatHistory.
                            if (content.isNullOrEmpty()) {
                                it.content = " "
                            }
                            // Messages from the service doctor become send messages; all others
                            // become receive messages.
                            if (it.from == doctor_id) {
                                emMessage = EMMessage.createSendMessage(type)
                                emMessage.from = it.from
                                emMessage.to = event.conversationId
                            } else {
                                emMessage = EMMessage.createReceiveMessage(type)
                                emMessage.from = it.from
                                emMessage.to = event.conversationId
                            }

                            // Each message is marked read, SUCCESS and group chat, with the server
                            // id and time.
                            emMessage?.apply {
                                msgId = it.msg_id
                                msgTime = it.timestamp.toLong()
                                chatType = EMMessage.ChatType.GroupChat
                                isUnread = false
                                status = EMMessage.Status.SUCCESS
                                if (it.isImg) {
                                    val o = Gson().fromJson(it.body_json, JsonObject::class.java)
                                    val bodies = o.getAsJsonArray("bodies")
                                    val json = bodies.get(0) as JsonObject
                                    // Uses qnlink unless it is empty or the text null, else
                                    // content.
                                    val url = if (!((it.qnlink.isNullOrEmpty()) || it.qnlink == "null")) {
                                        it.qnlink
                                    } else {
                                        null
                                    } ?: it.content
                                    // Cache file name is the last path segment of content.
                                    val fileName = it.content.split("/").last()
                                    val imgBody = EMImageMessageBody(
                                        File(fileName)
                                    )
                                    imgBody.apply {
                                        remoteUrl = url
                                        thumbnailUrl = url
                                        this.fileName = fileName
                                        if (json.get("file_length") != null && !json.get("file_length").isJsonNull)
                                            fileLength = json.get("file_length").asLong
                                        if (json.get("secret") != null && !json.get("secret").isJsonNull)
                                            secret = json.get("secret").asString

                                        // Image and thumbnail share one cache path, and the
                                        // download status is PENDING.
                                        localUrl = CacheUtils().getCacheDir(mContext) + File.separator + fileName
                                        thumbnailLocalPath = localUrl
                                        downloadStatus = EMFileMessageBody.EMDownloadStatus.PENDING
                                    }
                                    addBody(imgBody)
                                } else if (it.isVoice) {
                                    val o = Gson().fromJson(it.body_json, JsonObject::class.java)
                                    val bodies = o.getAsJsonArray("bodies")
                                    val json = bodies.get(0) as JsonObject
                                    val url = if (!((it.qnlink.isNullOrEmpty()) || it.qnlink == "null")) {
                                        it.qnlink
                                    } else {
                                        null
                                    } ?: it.content
                                    // Same naming as for images; the duration comes from
                                    // bodies[0].length.
                                    val fileName = it.content.split("/").last()
                                    val voiceBody = EMVoiceMessageBody(
                                        File(fileName),
                                        json.get("length").asInt
                                    )
                                    voiceBody.apply {
                                        remoteUrl = url
                                        this.fileName = fileName
                                        if (json.get("file_length") != null && !json.get("file_length").isJsonNull)
                                            fileLength = json.get("file_length").asLong
                                        if (json.get("secret") != null && !json.get("secret").isJsonNull)
                                            secret = json.get("secret").asString
                                        localUrl = CacheUtils().getCacheDir(mContext) + File.separator + fileName
                                    }
                                    addBody(voiceBody)
                                } else if (it.isVideo) {
                                    val o = Gson().fromJson(it.body_json, JsonObject::class.java)
                                    val bodies = o.getAsJsonArray("bodies")
                                    val json = bodies.get(0) as JsonObject
                                    // Video address: qnlink, or content when qnlink is unusable.
                                    val url = if (!((it.qnlink.isNullOrEmpty()) || it.qnlink == "null")) {
                                        it.qnlink
                                    } else {
                                        it.content
                                    }
                                    val fileName = it.content.split("/").last()
                                    val videoBody = EMVideoMessageBody(
                                        url,
                                        json.get("thumb").asString,
                                        json.get("length").asInt,
                                        json.get("file_length").asLong
                                    )
                                    videoBody.apply {
                                        remoteUrl = url
                                        this.fileName = fileName
                                        if (json.get("thumb_secret") != null && !json.get("thumb_secret").isJsonNull)
                                            thumbnailSecret = json.get("thumb_secret").asString
                                        if (json.get("thumb") != null && !json.get("thumb").isJsonNull)
                                            thumbnailUrl = json.get("thumb").asString
                                        // The thumbnail cache name is the last segment of the
                                        // thumb URL.
                                        localThumb =
                                            CacheUtils().getCacheDir(mContext) + File.separator + thumbnailUrl.split("/")
                                                .last()
                                        if (json.get("file_length") != null && !json.get("file_length").isJsonNull)
                                            fileLength = json.get("file_length").asLong
                                        if (json.get("secret") != null && !json.get("secret").isJsonNull)
                                            secret = json.get("secret").asString
                                        localUrl = CacheUtils().getCacheDir(mContext) + File.separator + fileName
                                    }
                                    addBody(videoBody)
                                } else {
                                    val o = Gson().fromJson(it.body_json, JsonObject::class.java)
                                    // Recalled records get a direction-dependent placeholder and
                                    // message_recall true.
                                    if (it.is_backInfo) {
                                        val contentStr = if (it.from == doctor_id) {
                                            "[您撤回了一条消息]"
                                        } else {
                                            "[对方撤回一条消息]"
                                        }
                                        addBody(EMTextMessageBody(contentStr))
                                        this.setAttribute(
                                            "message_recall", true
                                        )
                                        if (it.isTxt) {
                                            //文本消息
                                            val bodies = o.getAsJsonArray("bodies")
                                            for (i in bodies) {
                                                val json = i.asJsonObject
                                                // Strips the JSON quotes from msg; the literal null
                                                // is skipped, and the last usable msg wins.
                                                val content = json["msg"].toString()
                                                if (!((content.isNullOrEmpty()) || content == "null")) {
                                                    it.content = content.replace("\"", "")
                                                }
                                            }
                                            this.setAttribute(
                                                "message_recall_info", it.content
                                            )
                                        }
                                    } else {
                                        val content = it.content
                                        addBody(EMTextMessageBody(content))
                                        // ext entries are copied as attributes: booleans as
                                        // Boolean, other primitives as strings, everything else as
                                        // JSON text.
                                        val msgExt = o.get("ext")
                                        if (msgExt is JsonObject) {
                                            for (i in msgExt.keySet()) {
                                                val json = msgExt[i] as? JsonPrimitive
                                                if (json != null) {
                                                    if (json.isBoolean) {
                                                        this.setAttribute(i, json.asBoolean)
                                                    } else {
                                                        this.setAttribute(i, json.asString)
                                                    }
                                                } else {
                                                    this.setAttribute(i, msgExt[i].toString())
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            messages.add(emMessage)
                        }

                        // Imports the converted page in one call, then posts the assistant refresh
                        // event.
                        EMClient.getInstance().chatManager().importMessages(messages)

                        RxBus.get().send(
                            RefreshAssistantMessageEvent(
                                event.isFirstLoad,
                                event.isRefresh
                            )
                        )
                    }
                }

                // Each failure callback sets isLoaded and posts 3017, so onComplete does not
                // repeat the request.
                override fun onFail(data: BaseEntity<AssChatMessageBean>) {
                    isLoaded = true
                    RxBus.get().send(3017)
                }

                override fun onError(throwable: Throwable) {
                    isLoaded = true
                    RxBus.get().send(3017)
                }

                override fun onFail(error: String) {
                    isLoaded = true
                    RxBus.get().send(3017)
                }

                // Repeats the request only when the stream ended with no callback having set
                // isLoaded.
                override fun onComplete() {
                    super.onComplete()
                    if (!isLoaded) {
                        chatAssistantHistory(event)
                    }
                }
            })
    }


    /**
     * Requests one page of patient orders filtered by nickname, source, the assistant id and any
     * doctor ids, and reports the result through GetPatientListEvent. doctor_id is a vararg, so it
     * reaches getPassportList as an array, which is empty when no id is given.
     */
    override fun getPatientList(
        nickname: String,
        source: String,
        current_page: Int,
        isRefresh: Boolean,
        vararg doctor_id: String?
    ) {
        // Cancels the previous page request so that its response cannot post after this one
        // starts.
        subscription?.dispose()
        // Plain Consumers are used instead of BaseObserver, so codes are handled here. 200 stores
        // and posts, TOKEN_INVALID opens the login route, and any other code posts an empty list
        // and tells the view. A null entity does nothing.
        subscription = DyServiceFactory.getService()
            .getPassportList(nickname, doctor_id, source, User.getAssId(), current_page)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : Consumer<BaseEntity<PassportList>> {
                override fun accept(it: BaseEntity<PassportList>?) {
                    if (it != null) {
                        when {
                            it.code == 200 -> {
                                //存储到本地
                                Thread(object : Runnable {
                                    override fun run() {
                                        // A refresh clears the stored order list first, so page 1
                                        // replaces the cached rows and later pages add to them.
                                        if (isRefresh) {
                                            ChatHelper.getInstance().delectOrderList()
                                        }
                                        // When data is null, nothing is stored and no event is
                                        // posted for this response.
                                        if (it.data != null) {
                                            val isEmpty = it.data?.data.isNullOrEmpty()
                                            if (!isEmpty) {
                                                // Rows are inserted with the tag 2, the same tag
                                                // getPatient passes to saveOrderBean.
                                                ChatHelper.getInstance()
                                                    .insertOrderList(it.data?.data, "2")
                                            }
                                            // Posted from the worker thread after the database
                                            // write, for empty pages too, carrying the server
                                            // total and isRefresh.
                                            RxBus.get().send(
                                                GetPatientListEvent(
                                                    it.data!!.total,
                                                    it.data!!.data,
                                                    isRefresh
                                                )
                                            )
                                        }
                                    }
                                }).start()

                            }
                            it.code == BaseObserver.TOKEN_INVALID -> {
                                // An invalid token routes to /login/login through ARouter and
                                // posts no list event.
                                ARouter.getInstance().build("/login/login").navigation()
                            }
                            else -> {
                                // Other codes post total 0 with an empty list, then pass errmsg to
                                // the view.
                                val beans = arrayListOf<OrderBean>()
                                RxBus.get().send(GetPatientListEvent(0, beans, isRefresh))
                                view?.getPatientListFailed(it.errmsg)
                            }
                        }
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable?) {
                    // A network error or timeout posts an empty list so the list can stop loading.
                    val beans = arrayListOf<OrderBean>()
                    RxBus.get().send(GetPatientListEvent(0, beans, isRefresh))
                }
            })
    }

    /**
     * 更新备注
     */

    override fun updateRemark(event: RemarkEvent) {
        // Sends the new remark for patient pid. On success it posts code 9009 carrying the remark
        // text; on failure nothing is posted here.
        DyServiceFactory.getService().updateRemark(CommonUtil.getToken(), event.pid, event.remark)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    RxBus.get().send(9009, event.remark)
                }
            })
    }

    /**
     * 视频录屏接口回调
     */

    override fun videoRecordingScreen(event: VideoRecordingScreenEvent) {
        // Reports a recording for order orderid, patient pid and conference confrid. ioMain is
        // called with true here, and success is only logged.
        DyServiceFactory.getService().videoRecordScreen(
            CommonUtil.getToken(),
            event.orderid,
            event.pid,
            event.confrid
        )
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    LogUtil.i("录屏接口回调成功")
                }
            })
    }

    /**
     * 视频开始通知
     */

    override fun videoStartEvent(event: VideoStartEvent) {
        // Notifies the server that a video session with patient pid started; success is only
        // logged.
        DyServiceFactory.getService().videostart(CommonUtil.getToken(), event.pid)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    LogUtil.i("视频开始通知接口接口回调成功")
                }
            })
    }


    /**
     * 使用模板的次数
     */

    override fun yaotemptimes(event: YaotemptimesEvent) {
        // The template id is serialized to JSON text with GsonUtil before sending, so the request
        // carries its JSON form. Success and failure are only logged.
        val idStr = GsonUtil.GsonString(event.id)
        DyServiceFactory.getService().yaotemptimes(User.getToken(), idStr)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(t: String?) {
                    LogUtil.i("模板使用频次接口回调成功")
                }

                override fun onFail(error: String) {
                    LogUtil.i("模板使用频次接口回调失败")
                }
            })
    }

    /**
     * 消息撤回的接口
     */

    override fun recallMessage(event: RecallMessageEvent) {
        // Tells the server that message msg_id was recalled. The result is only logged, and no
        // local message is changed here.
        DyServiceFactory.getService().updateMessage(User.getToken(), event.msg_id)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any?) {
                    LogUtil.i("消息撤回接口回调成功")
                }

                override fun onFail(error: String) {
                    LogUtil.i("消息撤回接口回调失败")
                }
            })
    }

    /**
     * 更新单聊
     */

    override fun getPatient(event: GetPatientEvent) {
        // Fetches the order for a chat group by its hxgroupid and caches it only when no doctor is
        // selected or the order belongs to the selected doctor.
        DyServiceFactory.getService().getOrderBean(event.hxgroupid)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<OrderBean>() {
                override fun onSuccess(data: OrderBean?) {
                    if (data != null) {
                        // TextUtils.equals accepts nulls. A null selected id does not equal the
                        // empty string, so in that case only the doctor_id comparison can pass.
                        if (TextUtils.equals(
                                User.getSelectDocId(),
                                ""
                            ) || TextUtils.equals(data?.doctor_id, User.getSelectDocId())
                        ) {
                            // Saved with tag 2 like the patient-list rows, then code 9022 is
                            // posted. Orders for other doctors post nothing.
                            ChatHelper.getInstance().saveOrderBean(data, "2")
                            RxBus.get().send(9022)
                        }
                    }
                }
            })
    }


    override fun getConversationId() {
        // Disposes any earlier id request before starting this one.
        conversationSubscription?.dispose()
        // Asks for the assistant's chat ids. On 200 the list goes to the view, or an empty list
        // when data is null. TOKEN_INVALID opens login, and other codes are ignored.
        conversationSubscription = DyServiceFactory.getService().getAssistantsHx()
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : Consumer<BaseEntity<MutableList<String>>> {
                override fun accept(it: BaseEntity<MutableList<String>>?) {
                    if (it != null) {
                        when {
                            it.code == 200 -> {
                                view?.getConversationIdSuccess(it.data ?: mutableListOf())
                            }
                            it.code == BaseObserver.TOKEN_INVALID -> {
                                ARouter.getInstance().build("/login/login").navigation()
                            }
                        }
                    }
                }
            }, object : Consumer<Throwable> {
                // Errors are dropped, so the view gets no callback when the request fails in
                // transport.
                override fun accept(t: Throwable?) {
                }
            })
    }


    override fun inquiryRemind(event: RemindInquiryEvent) {
        // Sends a reminder for record id of the given type. Success shows a fixed toast, and
        // failure shows the server's message text.
        DyServiceFactory.getService().inquiryRemind(event.id, event.type)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    ToastUtil.show("已提醒患者更新")
                }

                override fun onFail(error: String) {
                    ToastUtil.show(error)
                }
            })
    }


    override fun getReplylist(event: GetConsultationTeamEvent) {
        // Cancels the previous team request before starting a new one.
        teamSubscription?.dispose()
        // Loads consultation teams for one consultation status and team id.
        teamSubscription = DyServiceFactory.getService().getReplylist(
            User.getToken(),
            event.consultation_status,
            event.consultation_team_id
        )
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : Consumer<BaseEntity<MdtListTopBean>> {
                override fun accept(it: BaseEntity<MdtListTopBean>?) {
                    if (it != null) {
                        when {
                            it.code == 200 -> {
                                // On a new thread, the stored team list is always cleared, even
                                // when the new list is empty, so the cache holds only this
                                // response's teams.
                                Thread(object : Runnable {
                                    override fun run() {
                                        //更新本地数据库
                                        ChatHelper.getInstance().delectTeamsList()
                                        val isEmpty = it.data?.list.isNullOrEmpty()
                                        if (!isEmpty) {
                                            ChatHelper.getInstance().saveTeamList(it.data?.list)
                                        }
                                        // The event carries the list with the dtotal, wtotal and
                                        // total counters as returned; any of them may be null.
                                        RxBus.get().send(
                                            GetTeamListEvent(
                                                it.data?.list,
                                                it.data?.dtotal,
                                                it.data?.wtotal,
                                                it.data?.total
                                            )
                                        )
                                    }
                                }).start()
                            }
                            it.code == BaseObserver.TOKEN_INVALID -> {
                                // An invalid token routes to the login page, and no team event is
                                // posted.
                                ARouter.getInstance().build("/login/login").navigation()
                            }
                            else -> {
                                // Other codes post an event with only the list, which may be null.
                                RxBus.get().send(GetTeamListEvent(it.data?.list))
                            }
                        }
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable?) {
                    // A network error or timeout also posts an event so listeners are not left waiting.
                    RxBus.get().send(GetTeamListEvent(null))
                }
            })
    }


    override fun getTeamGroupId() {
        // Fetches the team group ids. On 200 they go to the view, or an empty list when data is
        // null. TOKEN_INVALID opens login, and other codes are ignored.
        teamIdSubscription = DyServiceFactory.getService().getTeamGroupId(User.getToken())
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : Consumer<BaseEntity<MutableList<String>>> {
                override fun accept(it: BaseEntity<MutableList<String>>?) {
                    if (it != null) {
                        when {
                            it.code == 200 -> {
                                view?.getTeamGroupIdSuccess(it.data ?: mutableListOf())
                            }
                            it.code == BaseObserver.TOKEN_INVALID -> {
                                ARouter.getInstance().build("/login/login").navigation()
                            }
                        }
                    }
                }
            }, object : Consumer<Throwable> {
                // Transport errors are dropped without notifying the view.
                override fun accept(t: Throwable?) {
                }
            })
    }

    override fun getReminderPay(event: ReminderPayEvent) {
        // Sends a payment reminder for consultation_plan_Id, with a blocking ioMain(true). Success
        // has no handling here.
        DyServiceFactory.getService().getReminderPay(CommonUtil.getToken(), event.consultation_plan_Id)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?) {
                }
            })
    }

    override fun getMdtNotify() {
        // Fetches the MDT room info and forwards it to the view only when the body is non-null.
        DyServiceFactory.getService().getMdtNotify()
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<MdtRoomInfoBean>() {
                override fun onSuccess(data: MdtRoomInfoBean?) {
                    if (data != null) {

                        view?.getMdtNotifySuccess(data)
                    }
                }
            })
    }

    override fun checkGuide() {
        // Asks whether a guide applies to the assistant id and the current version name, and
        // forwards a non-null result to the view.
        DyServiceFactory.getService().checkGuide(User.getAssId(), AppUtil.getVersionName(mContext))
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<HomeGuideBean>() {
                override fun onSuccess(data: HomeGuideBean?) {
                    if (data != null) {

                        view?.checkGuideSuccess(data)
                    }
                }
            })
    }
}
