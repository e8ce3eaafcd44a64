/*
 * Declares the view callbacks and presenter operations for paged template search; the isLoadMore
 * flag passed to yaoTemp comes back unchanged in searchYaoTempSuccess.
 */
package com.sysavan.patient.ui.workbench.template

import com.sysavan.patient.bean.TempList
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface SearchTemplateContract {

    interface SearchTemplateView : BaseView {
        fun searchYaoTempSuccess(t:TempList,isLoadMore:Boolean)

        fun searchYaoTempFailed(msg:String)

    }

    abstract class SearchTemplatePresenter : BasePresenter<SearchTemplateView>() {

        abstract fun yaoTemp(name: String, classic: Int, pageIndex:Int, isLoadMore:Boolean, docid:String)

        abstract fun yaoTempTimes(id: MutableList<Long>)

    }
}
