/*
 * Sends the bank card form to the server, either creating a new card or modifying an existing one
 * by its id. Both branches attach the current token, use the same lifecycle and scheduler
 * composition, and report through the same two view callbacks, so the view cannot tell a create
 * from a modify.
 */
package com.sysavan.patient.ui.mine.account

import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler

class BankCardManagermentPresenter : BankCardManagementContract.BankCardManagementPresenter() {
    override fun saveBank(
        idBank: String,
        idcard: String,
        bankname: String,
        banknum: String,
        openbank: String,
        openplace: String,
        mobile: String
    ) {
        // An empty id means a new card is saved, otherwise the existing one is modified
        if (idBank ==""){
        // For example, saveBank("", ...) takes this branch and sends no id; the token is read
        // again on every call.
        DyServiceFactory.service.saveBank(CommonUtil.getToken(),idcard,bankname,banknum,openbank,openplace,mobile)
                .compose(getBindToLife())
                .compose(MyRxScheduler.ioMain(mContext,true))
                .subscribe(object :BaseObserver<String>(){
                    override fun onSuccess(t: String?) {
                        view?.saveBankSuccess()
                    }

                    override fun onFail(msg: String) {
                        super.onFail(msg)
                        view?.saveBankFailure(msg)
                    }
                })
        }else{
            // Any non-empty id, say "12", comes here and is passed as the first argument, ahead of
            // the token.
            DyServiceFactory.service.modifyBank(idBank,CommonUtil.getToken(),idcard,bankname,banknum,openbank,openplace,mobile)
                    .compose(getBindToLife())
                    .compose(MyRxScheduler.ioMain(mContext,true))
                    .subscribe(object :BaseObserver<String>(){
                        override fun onSuccess(t: String?) {
                            view?.saveBankSuccess()
                        }
                        override fun onFail(msg: String) {
                            super.onFail(msg)
                            view?.saveBankFailure(msg)
                        }
                    })
        }
    }

}
