/*
 * Declares what a template search screen and its presenter exchange. It covers name searches,
 * paged searches that take a page index and a load-more flag, and a content update that returns a
 * DrugsBean list. It also declares a call taking a list of Long ids. Each request except the last
 * is matched by a view callback.
 */
package com.sysavan.patient.ui.prescribe.template

import com.sysavan.patient.bean.SearchTempBean
import com.sysavan.patient.bean.TempList
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

class SearchTemplateContract {

    interface SearchTemplateView : BaseView {
        /**
         * The matching template names (a non-empty list).
         */
        fun searchTempSuccess(t: List<SearchTempBean.DataBean>)
        fun searchTempFailure(msg: String)
        /**
         * Carries the same load-more flag the paged request was made with.
         */
        fun searchYaotempSuccess(t: TempList, isLoadMore: Boolean)
        fun searchYaotempFailed(msg: String)
        fun updateContentSuccess(pics: ArrayList<DrugsBean>)
    }


    abstract class SearchTemplatePresenter : BasePresenter<SearchTemplateView>() {
        abstract fun searchTemp(name: String, docid: String)
        abstract fun yaoTemp(name:String,pageIndex: Int, isLoadMore: Boolean, docid: String)
        abstract fun updateContent(content:String)
        /**
         * Takes several Long ids in one call and has no matching result callback in the view.
         */
        abstract fun yaotemptimes(id: List<Long>)
    }
}
