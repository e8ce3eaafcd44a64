/*
 * Declares the records screen's contract: the presenter loads a case's images by type and id, and
 * the view receives them as MedicalRecords.
 */
package com.hx.chat.ui.activity.institutionalrecords

import com.fh.baselib.entity.MedicalRecords
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

class InstitutionalRecordsContract {
    interface InstitutionalRecordsView : BaseView {
        fun getUserBrowseSuccess(t: MedicalRecords)
    }

    abstract class InstitutionalRecordsPresenter : BasePresenter<InstitutionalRecordsView>() {
        abstract fun getUserBrowse(type: Int, id: String)
    }
}
