/*
 * Defines the home screen's MVP contract: HomeView lists the callbacks the screen offers for
 * results such as upload, guide check, login, patient-list failure, conversation and team group
 * ids and MDT notices, and HomePresenter, bound to a HomeView through BasePresenter, lists the
 * requests the screen can make. Many presenter methods take an event object as their whole input,
 * so an implementation can be driven straight from those events. The contract holds no state or
 * logic of its own; concrete presenters supply the work.
 */
package com.sysavan.patient.ui.home

import com.sysavan.patient.bean.LoginResponse
import com.fh.baselib.event.GetPatientEvent
import com.fh.baselib.event.PullAssistantMessageEvent
import com.fh.baselib.event.PullMessageEvent
import com.fh.baselib.event.RecallMessageEvent
import com.fh.baselib.event.RemarkEvent
import com.fh.baselib.event.RemindInquiryEvent
import com.fh.baselib.event.ReminderPayEvent
import com.fh.baselib.event.VideoRecordingScreenEvent
import com.fh.baselib.event.VideoStartEvent
import com.fh.baselib.event.YaotemptimesEvent
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView
import com.fh.baselib.upload.UploadBean
import com.dralerix.common.bean.MdtRoomInfoBean
import com.dralerix.common.event.GetConsultationTeamEvent
import com.dralerix.prescription.bean.HomeGuideBean

/**
 * Serves only as a namespace grouping the view and presenter types; it has no members of its own.
 */
class HomeMainContract {


    interface HomeView : BaseView {

        fun uploadAppSuccess(uploadBean: UploadBean)

        fun checkGuideSuccess(bean: HomeGuideBean)

        fun loginSuccess(data: LoginResponse)

        /**
         * mdt通知中
         */
        fun getMdtNotifySuccess(bean: MdtRoomInfoBean)

        fun getPatientListFailed(msg: String)

        fun getConversationIdSuccess(data: MutableList<String>)
        fun getTeamGroupIdSuccess(data: MutableList<String>)
    }

    abstract class HomePresenter : BasePresenter<HomeView>() {

        abstract fun uploadApp()
        abstract fun checkGuide()
        abstract fun getCompress()
        abstract fun getPatient(event: GetPatientEvent)
        abstract fun updateRemark(event: RemarkEvent)
        abstract fun yaotemptimes(event: YaotemptimesEvent)

        abstract fun inquiryRemind(event: RemindInquiryEvent)

        abstract fun videoRecordingScreen(event: VideoRecordingScreenEvent)

        abstract fun getReplylist(event: GetConsultationTeamEvent)

        abstract fun getReminderPay(event: ReminderPayEvent)

        abstract fun videoStartEvent(event: VideoStartEvent)


        /**
         * current_page页码
         */
        abstract fun getPatientList(
            nickname: String,
            source: String,
            current_page: Int,
            isRefresh: Boolean,
            vararg doctor_id: String?
        )

        abstract fun login(phone: String, password: String, vsrsion: String)

        abstract fun chatHistory(event: PullMessageEvent)

        abstract fun chatAssistantHistory(event: PullAssistantMessageEvent)

        abstract fun recallMessage(event: RecallMessageEvent)

        abstract fun getConversationId()

        abstract fun getTeamGroupId()


        /**
         * mdt通知中
         */
        abstract fun getMdtNotify()
    }

}
