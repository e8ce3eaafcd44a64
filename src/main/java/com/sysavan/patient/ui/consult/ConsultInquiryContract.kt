/*
 * MVP contract for fetching a doctor list: the presenter's getDoctorList(status) reports to the
 * view through a success callback with the response or a failure callback with the error entity.
 */
package com.sysavan.patient.ui.consult

import com.sysavan.patient.bean.CounselDoctorResponse
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView
import com.fh.baselib.net.entity.BaseEntity

interface  ConsultInquiryContract{
    interface ConsultInquiryView:BaseView{
        fun getDoctorListSuccess(data: CounselDoctorResponse)
        fun getDoctorListFailed(errorData: BaseEntity<CounselDoctorResponse>)
    }

    abstract class ConsultInquiryPresenter:BasePresenter<ConsultInquiryView>(){
        abstract fun getDoctorList(status:Int)
    }

}
