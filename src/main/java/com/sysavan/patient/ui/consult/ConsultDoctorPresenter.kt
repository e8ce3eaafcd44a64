/*
 * Fetches one page of consultation orders and sends the reply to the view. Code 200 with data goes
 * to getCounselReplySuccess. A token-invalid code opens the login route. Any other code or stream
 * error goes to getCounselReplyFailed. Only the latest request is kept live.
 */
package com.sysavan.patient.ui.consult

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ConsultDoctorPresenter : ConsultDoctorContract.ConsultDoctorPresenter() {

	private var subscription: Disposable? = null
	override fun getCounselReplyList(isRefresh: Boolean, status: Int, pageIndex: Int, claimType: String, vararg doctor_id: String?) {
		// Disposing the previous request drops its late reply, so after a quick filter change an
		// older page cannot overwrite the newer one.
		subscription?.apply { dispose() }
		subscription = DyServiceFactory
			.getService()
			.getNewDoctorList(status, doctor_id, pageIndex, claimType) //	医生id
			.compose(getBindToLife())
			.compose(MyRxScheduler.ioMain(getMContext(), false))
			.subscribe(Consumer {
				if (it == null) return@Consumer
				when (it.code) {
					200 -> {
						val data = it.data
						if (null != data) {
							getView()?.getCounselReplySuccess(isRefresh, data.data, data.total,data.dtotal,data.wtotal,data.ftotal)
						}
					}
					// No view callback runs on this path; the view only sees the login screen
					// open.
					BaseObserver.TOKEN_INVALID -> {
						ARouter.getInstance()
							.build("/login/login")
							.navigation()
					}
					else -> {
						// The server's message is shown as is; a stream error without a message
						// falls back to a fixed text instead.
						getView()?.getCounselReplyFailed(it.message)
					}
				}
			}, Consumer<Throwable> { e ->
				getView()?.getCounselReplyFailed(e.message ?: "请求失败")
			})
	}
}
