/*
 * Declares the view and presenter pair for saving a bank card: the presenter takes the card fields
 * plus an id, and the view learns only whether the save worked.
 */
package com.sysavan.patient.ui.mine.account

import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface BankCardManagementContract {
    interface BankCardManagementView : BaseView{
        fun saveBankSuccess()
        fun saveBankFailure(msg: String)
    }
    abstract class BankCardManagementPresenter : BasePresenter<BankCardManagementView>(){
        abstract fun saveBank(idBank:String, idcard: String, bankname: String, banknum: String, openbank: String, openplace: String, mobile: String)
    }
}
