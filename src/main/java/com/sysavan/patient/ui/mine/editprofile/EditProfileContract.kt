/*
 * Pairs the presenter's single profile-load call with the view callbacks that report its success
 * or failure.
 */
package com.sysavan.patient.ui.mine.editprofile

import com.sysavan.patient.bean.DoctorInfo
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface EditProfileContract {

    abstract class EditProfilePresenter : BasePresenter<EditProfileView>() {
        abstract fun doctorInfo()
    }

    interface EditProfileView : BaseView {
        fun doctorInfoSuccess(doctorInfo: DoctorInfo)

        fun doctorInfoFailure(msg: String)
    }
}
