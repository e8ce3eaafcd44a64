/*
 * Presenter for the quote-template screen that makes two network calls through DyServiceFactory
 * and passes results to the attached view. yaoTempTimes turns template ids into JSON and posts
 * them with the user token; it only logs the outcome, so the view never hears back. getTempType
 * loads drug process types and gives the view a list that starts with an added all-types item.
 * Both chains go through bindToLife and MyRxScheduler.ioMain before subscribing.
 */
package com.sysavan.patient.ui.workbench.template

import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.dralerix.common.bean.DrugStateBean
import java.util.ArrayList

class QuoteTemplatePresenter : QuoteTemplateContract.QuoteTemplatePresenter() {

    override fun yaoTempTimes(id: MutableList<Long>) {
        // The ids are sent as one JSON array string, e.g. ids 12 and 34 become [12,34], not as
        // separate parameters.
        val idStr = GsonUtil.GsonString(id)
        DyServiceFactory.service.yaotemptimes(User.getToken(), idStr)
            .compose(bindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(t: String?) {
                    LogUtil.i("模板使用频次接口回调成功")
                }

                override fun onFail(msg: String) {
                    LogUtil.i("模板使用频次接口回调失败")
                }
            })
    }

    override fun getTempType() {
        DyServiceFactory.service.getTempType()
            .compose(this.bindToLife())
            .compose(
                MyRxScheduler.ioMain(
                    this.mContext,
                    true
                )
            )
            .subscribe(object : BaseObserver<List<DrugStateBean>>() {

                /**
                 * 成功
                 *
                 * @param t 返回的类
                 */
                override fun onSuccess(t: List<DrugStateBean>?) {
                    // The catch-all entry always sits at index 0 with an empty id and starts
                    // selected, so the view gets at least one item even when the server returns
                    // null.
                    val typeList: MutableList<DrugStateBean> = ArrayList()
                    val allStateBean = DrugStateBean()
                    allStateBean.drug_process_id = ""
                    allStateBean.drug_process_name = "全部"
                    allStateBean.selected = true
                    typeList.add(allStateBean)
                    if (t != null) {
                        typeList.addAll(t)
                    }
                    view?.getTempTypeSuccess(typeList)
                }

                /**
                 * 失败
                 *
                 * @param msg 错误信息
                 */
                override fun onFail(msg: String) {
                    view?.getTempTypeFailure(msg)
                }
            })
    }

}
