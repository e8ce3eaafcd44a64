/*
 * Pairs the consignee screen with its presenter: one presenter call carries every form field plus
 * a status, and the view gets success or failure back.
 */
package com.sysavan.patient.ui.returnvisit.site

import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface AddConsigneeContract {
    interface AddConsigneetView: BaseView {
        fun addConsigneeSuccess(data: Any)
        fun addConsigneeFailure(error: String)
    }

    abstract class AddConsigneePresenter: BasePresenter<AddConsigneetView>(){
        abstract fun addConsignee(id:String,zname:String,mobile:String,province:String,city:String,area:String,address:String,`default`:Int,status:Int)
    }
}
