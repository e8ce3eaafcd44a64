/*
 * Requests the images of one case by type and id and hands a non-null reply to the view. Only
 * onSuccess is overridden, so failures go to BaseObserver's own handling and the view is never
 * told.
 */
package com.hx.chat.ui.activity.institutionalrecords

import com.fh.baselib.entity.MedicalRecords
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler
import com.hx.chat.net.ChatServiceFactory

class InstitutionalRecordsPresenter : InstitutionalRecordsContract.InstitutionalRecordsPresenter() {

    override fun getUserBrowse(type: Int, id: String) {
        ChatServiceFactory.getService().getUserBrowse(type, id)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<MedicalRecords>() {
                override fun onSuccess(t: MedicalRecords?) {
                    t?.let { view?.getUserBrowseSuccess(it) }
                }
            })
    }
}
