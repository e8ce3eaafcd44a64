/*
 * Runs template searches and usage-count reports for the search screen. yaoTemp packs its
 * arguments into a TemplateRequestBodyBean and turns it into a JSON request body. It forwards a
 * non-null page of results to the view, tagged with the caller's isLoadMore flag. Failures reach
 * the view through searchYaoTempFailed, carrying either the server message or, for the
 * entity-carrying failure overload, a fixed retry prompt. yaoTempTimes only logs its result.
 */
package com.sysavan.patient.ui.workbench.template

import com.sysavan.patient.bean.TempList
import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.entity.BaseEntity
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.dralerix.common.bean.TemplateRequestBodyBean
import com.dralerix.xbaselib.net.XGsonUtil
import com.dralerix.xbaselib.net.XUtils

class SearchTemplatePresenter : SearchTemplateContract.SearchTemplatePresenter() {

    override fun yaoTemp(nameStr: String, classicType: Int, pageIndex: Int, isLoadMore: Boolean, docid: String) {
        val templateRequestBodyBean = TemplateRequestBodyBean()
        templateRequestBodyBean.name = nameStr
        // Numeric filters are sent as strings, e.g. classicType 1 and pageIndex 2 become "1" and
        // "2"; the process filter is always "0".
        templateRequestBodyBean.classic = "$classicType"
        templateRequestBodyBean.current_page = "$pageIndex"
        templateRequestBodyBean.doctor_id = docid
        templateRequestBodyBean.drug_process_id = "0"
        val json = XGsonUtil.GsonString(templateRequestBodyBean)
        val body = XUtils.createJson(json)
        DyServiceFactory.service.getYaoTemp(body)
            .compose(bindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<TempList>() {
                override fun onSuccess(it: TempList?) {
                    // A null page produces no view callback at all, neither success nor failure.
                    if (it == null) return
                    view?.searchYaoTempSuccess(it, isLoadMore)
                }

                override fun onFail(msg: String) {
                    view?.searchYaoTempFailed(msg)
                }

                // This overload ignores the returned entity and reports a fixed message instead of
                // any server text.
                override fun onFail(data: BaseEntity<TempList>) {
                    view?.searchYaoTempFailed( "加载失败，请重试")
                }
            })
    }

    override fun yaoTempTimes(id: MutableList<Long>) {
        val idStr = GsonUtil.GsonString(id)
        DyServiceFactory.service.yaotemptimes(User.getToken(), idStr)
            .compose(bindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(it: String?) {
                    LogUtil.i("模板使用频次接口回调成功")
                }

                override fun onFail(msg: String) {
                    LogUtil.i("模板使用频次接口回调失败")
                }
            })
    }

}
