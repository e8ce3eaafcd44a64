/*
 * Presenter for the prescription-template screens. Each method sends one request through
 * DyServiceFactory, composes it with getBindToLife() and MyRxScheduler.ioMain, and reports the
 * parsed result to the view held by the base presenter. No state is kept between calls, so the
 * methods can be called in any order. yaotemptimes only logs its outcome and never notifies the
 * view.
 */
package com.sysavan.patient.ui.prescribe.template

import com.sysavan.patient.bean.SearchTempBean
import com.sysavan.patient.bean.TempList
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.entity.BaseEntity
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import okhttp3.FormBody

class SearchTemplatePresenter : SearchTemplateContract.SearchTemplatePresenter() {


    /**
     * 根据用户输入内容查询药方模板
     */
    override fun searchTemp(name: String, docid: String) {
        // The token comes from CommonUtil.getToken(), while updateContent and yaotemptimes use
        // User.getToken(). A null body, or a null or empty data list, produces no view callback at
        // all: neither success nor failure.
        DyServiceFactory.getService().searchTemp(CommonUtil.getToken(), name, docid)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<SearchTempBean>() {
                override fun onSuccess(t: SearchTempBean?) {
                    t?.let {
                        if (!it.data.isNullOrEmpty()) {
                            view?.searchTempSuccess(t.data)
                        }
                    }

                }

                // Both failure overloads drop the server's message and send the same fixed text to
                // the view.
                override fun onFail(msg: String) {
                    view?.searchTempFailure("匹配药方模板名称失败")
                }

                override fun onFail(data: BaseEntity<SearchTempBean>) {
                    view?.searchTempFailure("匹配药方模板名称失败")
                }

            })
    }

    /**
     * 提交内容，返回药品列表
     */
    override fun updateContent(content: String) {
        // The request goes as a form body with the fields ass_token and content, not as query
        // parameters.
        val builder = FormBody.Builder()
            .add("ass_token", User.getToken())
            .add("content", content)


        DyServiceFactory.getService().updatecontent(builder.build())
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<ArrayList<DrugsBean>>() {
                // There is no failure override here, so the view is called only when a non-null
                // drug list arrives.
                override fun onSuccess(it: ArrayList<DrugsBean>?) {
                    it?.let {
                        view?.updateContentSuccess(it)
                    }
                }
            })
    }

    /**
     * 查询药方模板
     */
    override fun yaoTemp(name: String, pageIndex: Int, isLoadMore: Boolean, docid: String) {
        // isLoadMore is not sent to the server. It is handed back unchanged with the result so the
        // view can tell which request the page belongs to.
        DyServiceFactory.getService().searchYaotemp(CommonUtil.getToken(), name, pageIndex, docid)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<TempList>() {
                override fun onSuccess(it: TempList?) {
                    it?.let {
                        view?.searchYaotempSuccess(it, isLoadMore)
                    }
                }

                // A string failure forwards the server's message, while an entity failure sends a
                // fixed retry prompt.
                override fun onFail(msg: String) {
                    view?.searchYaotempFailed(msg)
                }

                override fun onFail(data: BaseEntity<TempList>) {
                    view?.searchYaotempFailed("加载失败，请重试")
                }

            })
    }

    /**
     * 调用药方模板使用频次接口
     */
    override fun yaotemptimes(id: List<Long>) {
        // The id list is sent as one JSON string. For example, listOf(3L, 7L) becomes "[3,7]".
        val idStr = GsonUtil.GsonString(id)
        DyServiceFactory.getService().yaotemptimes(User.getToken(), idStr)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<String>() {
                // The outcome is only logged, so the view never learns whether the count was
                // recorded.
                override fun onSuccess(it: String?) {
                    LogUtil.i("模板使用频次接口回调成功")
                }

                override fun onFail(msg: String) {
                    LogUtil.i("模板使用频次接口回调失败")
                }

            })
    }

}
