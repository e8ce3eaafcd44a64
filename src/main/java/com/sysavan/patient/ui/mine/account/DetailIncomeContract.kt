/*
 * Declares the view and presenter pair for paging through one month's income details by detail id
 * and a page index that starts at 1.
 */
package com.sysavan.patient.ui.mine.account

import com.sysavan.patient.bean.IncomeDetailsBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface DetailIncomeContract {
    interface DetailIncomeView:BaseView{
        fun incomeDetailsSuccess(data: List<IncomeDetailsBean>)
        fun incomeDetailsFailure(msg: String)
    }
    abstract class DetailIncomePresenter :BasePresenter<DetailIncomeView>(){
        abstract fun incomeDetails(id:String,pageIndex:Int)
    }
}
