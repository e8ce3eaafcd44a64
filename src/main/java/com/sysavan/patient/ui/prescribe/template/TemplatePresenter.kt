/*
 * Posts the given content as a form with ass_token and content fields. The returned DrugsBean list
 * is then handed to the view's updateContentSuccess.
 */
package com.sysavan.patient.ui.prescribe.template

import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler
import okhttp3.FormBody

class TemplatePresenter : TemplateContract.TemplatePresenter() {
    override fun updateContent(content: String) {

        val build = FormBody.Builder().add("ass_token", User.token)
            .add("content", content)
            .build()
        DyServiceFactory.service.updatecontent(build)
            .compose(getBindToLife()).compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<ArrayList<DrugsBean>>() {
                override fun onSuccess(it: ArrayList<DrugsBean>?) {
                    // A null body is dropped without telling the view, and errors are left
                    // entirely to BaseObserver.
                    if (it != null) {
                        view?.updateContentSuccess(it)
                    }
                }
            })

    }

}
