/*
 * Declares the contract between FollowupActivity and FollowupPresenter: the presenter loads and
 * saves follow-up settings, and each request reports back through a success callback or a failure
 * callback carrying a message.
 */
package com.hx.chat.ui.activity.followup

import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView
import com.hyphenate.easeui.entity.FollowupBean

class FollowupContract {
    interface FollowupView : BaseView {
        fun getFollowUpSuccess(t: List<FollowupBean>)
        fun getFollowUpFailed(msg: String)
        fun saveFollowUpSuccess()
        fun saveFollowUpFailed(msg: String)
    }

    abstract class FollowupPresenter : BasePresenter<FollowupView>() {
        abstract fun getFollowUp(pid: String, docid: String)

        abstract fun saveFollowUp(
            pid: String, docid: String,
            uid: String,follow_up_list: String
        )
    }
}
