/*
 * Declares the edit screen's MVP pair: the presenter saves a welcome text for a document id and
 * reports back through the view's success or failure callback.
 */
package com.sysavan.patient.ui.workbench.welcome

import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface EditWelcomeContract {
    interface EditWelcomeView : BaseView{

        //保存欢迎语
        fun saveWelcomeSuccess()
        fun saveWelcomeFailure(msg: String)
    }
    abstract class EditWelcomePresenter : BasePresenter<EditWelcomeView> (){
        //保存欢迎语
        abstract fun saveWelcome(strWelcome:String,docid:String)
    }
}
