/*
 * Sends prescription content and template-usage reports to the backend through Rx calls tied to
 * the presenter's lifecycle and scheduled by MyRxScheduler.ioMain. A content update passes a
 * non-null drug list back to the view. A usage report only logs whether it succeeded or failed.
 */
package com.sysavan.patient.ui.workbench.template

import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import okhttp3.FormBody

class PrescriptionTemplatePresenter : PrescriptionTemplateContract.PrescriptionTemplatePresenter() {
    override fun updateContent(content: String) {
        val builder = FormBody.Builder()
        builder.add("ass_token", User.getToken())
            .add("content", content)
        DyServiceFactory.getService().updatecontent(builder.build())
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<ArrayList<DrugsBean>?>() {

                override fun onSuccess(t: ArrayList<DrugsBean>?) {
                    // A null body is dropped without notice, so in that case the view gets no
                    // callback at all.
                    if (t != null) {

                        view?.updateContentSuccess(t)
                    }
                }

            })
    }

    override fun yaotemptimes(id: List<Long>) {
        // The whole id list goes out as one string built by GsonUtil, not as repeated parameters.
        val yaoId = GsonUtil.GsonString(id)
        DyServiceFactory.getService().yaotemptimes(User.getToken(), yaoId)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<String?>() {

                override fun onSuccess(t: String?) {
                    LogUtil.i("模板使用频次接口回调成功")

                }

                override fun onFail(msg: String) {
                    LogUtil.i("模板使用频次接口回调失败")
                }

            })
    }
}
