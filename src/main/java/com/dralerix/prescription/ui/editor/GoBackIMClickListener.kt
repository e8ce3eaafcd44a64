/*
 * Debounced click handler that returns from the editor to a group chat. When isLibTypeDoctor
 * holds, it opens the free conversation route directly. Otherwise it first loads the revisit order
 * through the view model and then opens the chat history with that order.
 */
package com.dralerix.prescription.ui.editor

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.OrderBean
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.ext.toast
import java.io.Serializable
import kotlin.jvm.internal.Ref

class GoBackIMClickListener(private val thisClick: View, private val intervalTime: Long, private val lastTime: Ref.LongRef, private val herbalActivity: HerbalActivity): View.OnClickListener {
    override fun onClick(it: View) {
        val tmpTime = System.currentTimeMillis()
        if(tmpTime - lastTime.element > intervalTime) {
            lastTime.element = tmpTime
            // The doctor path needs only the group id and the patient id, and makes no request.
            if (isLibTypeDoctor(herbalActivity)) {
                ARouter.getInstance().build("/conversation/free").withString("userId",herbalActivity.hxGroupId)
                    .withInt("chatType", 2).withBoolean("drug", true).withString("pid", herbalActivity.patientId)
                    .navigation()
                herbalActivity.eventEditor("编辑器页面回到对话框页面")
            } else {
                // All three ids are required for the revisit request. A null or empty one stops
                // here with a toast and a logged event.
                if (herbalActivity.patientId.isNullOrEmpty() || herbalActivity.doctorId.isNullOrEmpty() || herbalActivity.userInfoId.isNullOrEmpty()) {
                    toast("数据错误")
                    herbalActivity.eventEditor("编辑器页面回到对话框页面，数据错误")
                    return
                }
                herbalActivity.viewModel.getRevisitPatient(herbalActivity.patientId, herbalActivity.doctorId, herbalActivity.userInfoId, "", { orderBean: OrderBean? ->
                    orderBean ?: return@getRevisitPatient
                    orderBean.hxgroupid = herbalActivity.hxGroupId
                    ARouter.getInstance().build("/chat/history").withString("userId", herbalActivity.hxGroupId)
                        .withInt("chatType", 2).withBoolean("drug", true).withSerializable("orderBean", orderBean as Serializable)
                        .navigation()
                }, { RevisitPatientErrorHandler(it ?: "") })
            }
        }
    }
}
