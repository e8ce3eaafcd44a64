/*
 * Declares the settings screen's MVP pair: the presenter fetches a doctor's welcome data and
 * changes the auto-send flag, and each request is answered by a success or failure callback on the
 * view.
 */
package com.sysavan.patient.ui.workbench.welcome

import com.sysavan.patient.bean.WelcomeBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface WelcomeSettingContract {
    interface WelcomeSettingView : BaseView{

        //修改自动发送状态
        fun updateAutoSendStatusSuccess()
        fun updateAutoSendStatusFailure(msg: String)

        //获取欢迎语
        fun getWelcomeSuccess(data: WelcomeBean)
        fun getWelcomeFailure(msg: String)

    }
    abstract class WelcomeSettingPresenter : BasePresenter<WelcomeSettingView> (){
        //修改自动发送状态
        abstract fun updateAutoSendStatus(status:Int,docid:String)
        //获取欢迎语
        abstract fun getWelcome(docid:String)
    }
}
