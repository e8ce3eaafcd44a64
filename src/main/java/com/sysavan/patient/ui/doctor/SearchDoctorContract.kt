/*
 * Declares the view callbacks and the abstract presenter for a paged doctor search by nickname;
 * isRefresh is passed through unchanged to getDoctorSuccess.
 */
package com.sysavan.patient.ui.doctor

import com.fh.baselib.entity.order.CounselReplyBeans
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface SearchDoctorContract {

    interface SearchDoctorView : BaseView {

        fun getDoctorSuccess(data: CounselReplyBeans, isRefresh: Boolean)

        fun getDoctorFailure(msg: String)

    }

    abstract class SearchDoctorPresenter : BasePresenter<SearchDoctorView>() {

        abstract fun getDoctor(nikename: String,pageIndex:Int,isRefresh: Boolean)

    }

}
