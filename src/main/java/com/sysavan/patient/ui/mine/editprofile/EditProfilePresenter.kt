/*
 * Fetches the doctor profile with the stored token and hands either the result or the failure
 * message to the attached view.
 */
package com.sysavan.patient.ui.mine.editprofile

import com.sysavan.patient.bean.DoctorInfo
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.entity.BaseEntity
import com.fh.baselib.utils.rx.MyRxScheduler
import io.reactivex.ObservableTransformer

class EditProfilePresenter : EditProfileContract.EditProfilePresenter() {

    override fun doctorInfo() {

        DyServiceFactory.getService().doctorInfo(CommonUtil.getToken())
            .compose(bindToLife as ObservableTransformer<BaseEntity<DoctorInfo>, BaseEntity<DoctorInfo>>)
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<DoctorInfo>() {
                override fun onSuccess(t: DoctorInfo?) {
                    // view is nullable, so a result that arrives while no view is attached is
                    // dropped.
                    view?.doctorInfoSuccess(t!!)
                }

                override fun onFail(msg: String) {
                    // The base failure handling runs before the view receives the message.
                    super.onFail(msg)
                    view?.doctorInfoFailure(msg)
                }

            })
    }


}
