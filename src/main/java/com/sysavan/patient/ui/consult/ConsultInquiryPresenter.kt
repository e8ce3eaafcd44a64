/*
 * Fetches the doctor list for a status using the current user's token, runs it through
 * getBindToLife and MyRxScheduler.ioMain, and hands the outcome to the view. If errno is 0 and
 * data is present, the data goes to getDoctorListSuccess. A nonzero errno passes the whole entity
 * to getDoctorListFailed.
 */
package com.sysavan.patient.ui.consult

import com.alibaba.sdk.android.tbrest.utils.LogUtil
import com.sysavan.patient.bean.CounselDoctorResponse
import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.manager.User
import com.fh.baselib.net.entity.BaseEntity
import com.fh.baselib.utils.rx.MyRxScheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ConsultInquiryPresenter : ConsultInquiryContract.ConsultInquiryPresenter() {
    private lateinit var subscription: Disposable
    override fun getDoctorList(status: Int) {
        DyServiceFactory.getService().doclist(User.getToken(), status)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain<BaseEntity<CounselDoctorResponse>>(getMContext(), false))
            .subscribe(object : Consumer<BaseEntity<CounselDoctorResponse>?> {
                override fun accept(entity: BaseEntity<CounselDoctorResponse>?) {
                    // A null entity, errno 0 with null data, or a stream error only logs, so the
                    // view is never told in those cases.
                    entity?.let {
                        if (it.errno == 0) {
                            LogUtil.i("医生列表接口请求成功：${entity}")
                            it.data?.let {
                                getView()?.getDoctorListSuccess(it)
                            }
                        } else {
                            LogUtil.i("医生列表接口请求失败：${entity}")
                            getView()?.getDoctorListFailed(it)
                        }
                    }

                }
            }, Consumer<Throwable> { e ->
                LogUtil.i("医生列表接口请求失败：${e}")
            })
    }
}
