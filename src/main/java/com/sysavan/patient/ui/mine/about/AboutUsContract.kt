/*
 * MVP contract for the about screen: the presenter starts sign-out and app-update checks, and the
 * view gets a success or failure callback for each.
 */
package com.sysavan.patient.ui.mine.about

import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView
import com.fh.baselib.upload.UploadBean

class AboutUsContract {

    abstract class AboutUsPresenter : BasePresenter<AboutUsView>() {

        abstract fun outLogin()
        abstract fun uploadApp()
    }

    interface AboutUsView : BaseView {

        fun outLoginSuccess()
        fun outLoginFailure(msg: String)

        fun uploadAppSuccess(uploadBean: UploadBean)
        fun uploadAppFailure(msg: String)
    }
}
