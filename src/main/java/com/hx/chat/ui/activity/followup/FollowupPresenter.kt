/*
 * Sends the follow-up screen's two requests through ChatServiceFactory, binding each to the view's
 * lifecycle and scheduling it with MyRxScheduler.ioMain, then reports the outcome to the attached
 * view, which may be null.
 */
package com.hx.chat.ui.activity.followup

import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler
import com.hx.chat.net.ChatServiceFactory
import com.hyphenate.easeui.entity.FollowupBean

import okhttp3.FormBody

class FollowupPresenter : FollowupContract.FollowupPresenter() {
    override fun getFollowUp(pid: String, docid: String) {
        // The service takes the doctor id first, so the arguments go in as docid, then pid.
        ChatServiceFactory.getService().getFollowUpSet(docid, pid)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(getMContext(), true))
            .subscribe(object : BaseObserver<List<FollowupBean>>() {
                override fun onSuccess(t: List<FollowupBean>?) {
                    // A null body reaches no callback, so the list stays as it was.
                    t?.let { view?.getFollowUpSuccess(it) }
                }

                override fun onFail(msg: String) {
                    view?.getFollowUpFailed(msg)
                }
            })
    }

    override fun saveFollowUp(
        pid: String,
        docid: String,
        patient_name: String,
        follow_up_list: String
    ) {
        // Fields are sent form-encoded; follow_up_list is the JSON array built by the activity,
        // and patient_name receives the order's nickname.
        val builder = FormBody.Builder()
            .add("patient_id", pid)
            .add("doctor_id", docid)
            .add("patient_name", patient_name)
            .add("follow_up_list", follow_up_list)
        ChatServiceFactory.getService().saveFollowUpSet(
            builder.build()
        )
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(getMContext(), true))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any?) {
                    view?.saveFollowUpSuccess()
                }

                override fun onFail(msg: String) {
                    view?.saveFollowUpFailed(msg)
                }
            })
    }
}
