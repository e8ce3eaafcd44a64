/*
 * Contract for a paged list of OrderBean consultations. The view asks the presenter for one page,
 * filtered by status, sort type and optional doctor ids, and hears back through one of two
 * callbacks.
 */
package com.sysavan.patient.ui.consult

import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView
import com.dralerix.common.bean.OrderBean

interface ConsultDoctorContract {
	interface ConsultDoctorView : BaseView {

		/**
		 * Besides the page rows, it passes an overall count and three per-category totals that the
		 * view can show as tab counts.
		 */
		fun getCounselReplySuccess(isRefresh: Boolean, list: List<OrderBean>?, all_data: Int, dtotal: Int, wtotal: Int, ftotal: Int)

		fun getCounselReplyFailed(msg: String)
	}

	abstract class ConsultDoctorPresenter : BasePresenter<ConsultDoctorView>() {
		abstract fun getCounselReplyList(isRefresh: Boolean, status: Int, pageIndex: Int, claimType: String, vararg doctor_id: String?)
	}
}
