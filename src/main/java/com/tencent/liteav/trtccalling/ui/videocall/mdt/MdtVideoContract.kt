/*
 * Declares the MVP contract for the multi-party video screen, pairing a view interface of result
 * callbacks with an abstract presenter that requests chat history, the member list and
 * consultation state changes.
 */
package com.tencent.liteav.trtccalling.ui.videocall.mdt

import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView
import com.dralerix.common.bean.MdtMemberBean

interface MdtVideoContract {

    interface MdtVideoView : BaseView {
        fun allFailure(msg: String)

        /**
         * Takes the same two flags as the presenter's chatAssistantHistory, so a history request's
         * mode can be passed through unchanged.
         */
        fun loadMsg(isFirstLoad: Boolean, isRefresh: Boolean)

        fun loadMsgFinish()

        fun getUserListSuccess(t: MdtMemberBean)
    }

    /**
     * Concrete presenters bind to an MdtVideoView through BasePresenter and must implement the
     * three requests below.
     */
    abstract class MdtVideoPresenter : BasePresenter<MdtVideoView>() {
        /**
         * 加载历史记录
         */
        abstract fun chatAssistantHistory(
            conversationId: String,
            timeStamp: String,
            allMesasageId: List<String>,
            isFirstLoad: Boolean,
            isRefresh: Boolean
        )

        /**
         * 获取成员列表
         */
        abstract fun getUserList(consultation_id: String, schedule_id: String)

        /**
         * 修改问诊状态
         *
         * @param room_id 房间号
         * @param type    状态
         */
        abstract fun updateState(room_id: Int, type: Int, schedule_id: String)


    }
}
