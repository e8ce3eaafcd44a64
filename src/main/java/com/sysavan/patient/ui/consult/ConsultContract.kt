/*
 * Contract for a doctor-list screen: the presenter's getDoctorList(status) is meant to report back
 * through getDoctorListSuccess or getDoctorListFailed.
 */
package com.sysavan.patient.ui.consult

import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface ConsultContract {
	interface ConsultContractView : BaseView {
		fun getDoctorListSuccess(t: List<AssDoctorBean>)
		fun getDoctorListFailed(msg: String)
	}

	abstract class ConsultPresenter : BasePresenter<ConsultContractView>() {
		abstract fun getDoctorList(status: Int)
	}
}
