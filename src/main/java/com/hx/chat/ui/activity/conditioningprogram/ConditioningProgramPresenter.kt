/*
 * Sends the user's token and the plan id to the chat service, passes the response through the base
 * presenter's binding and the shared scheduler transformer, then subscribes with a BaseObserver.
 */
package com.hx.chat.ui.activity.conditioningprogram

import com.fh.baselib.entity.Treatment
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.hx.chat.net.ChatServiceFactory

class ConditioningProgramPresenter : ConditioningProgramContract.ConditioningProgramPresenter() {
    override fun getTreatment(id: String) {
        ChatServiceFactory.getService().getTreatment(User.token, id)
                .compose(getBindToLife())
                .compose(MyRxScheduler.ioMain(mContext, true))
                .subscribe(object : BaseObserver<Treatment>() {
                    override fun onSuccess(t: Treatment?) {
                        // A null body is dropped silently, and view?. skips delivery when the view
                        // is null.
                        t?.let {
                            view?.getTreatmentSuccess(it)
                        }
                    }

                    override fun onFail(msg: String) {
                        // Failures only show a toast; the view is not told.
                        ToastUtil.show(msg)
                    }
                })
    }
}
