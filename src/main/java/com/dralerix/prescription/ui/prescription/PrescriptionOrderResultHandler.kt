/*
 * Handles the server response after OrdonnanceActivity submits a prescription order. It first
 * re-enables the signature button. If OrdonnanceUtil judges the response a success, the next step
 * depends on whether the app is the doctor variant and on activity.fromType, and in some cases on
 * the constructor's type and the response's isEndValue. The outcome is to share the order through
 * RouteUrlPrescription, open a group conversation, or close screens. On failure it rolls back drug
 * quantities in the request it was given and shows the server's error list or a toast. Both
 * outcomes end by sending a text report through DingDingUtils.
 */
package com.dralerix.prescription.ui.prescription

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.utils.ActivityManagers
import com.dralerix.prescription.bean.PrescriptionOrderRequest
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionOrderResponse
import com.dralerix.prescription.event.SubsequentVisitEvent
import com.dralerix.prescription.route.RouteUrlPrescription
import com.dralerix.prescription.ui.editor.OrdonnanceUtil
import com.dralerix.prescription.ui.prescription.treatmentplan.TreatmentPlanActivity
import com.dralerix.xbaselib.dialog.TipDialogFragment
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.utils.DingDingUtils
import gorden.rxbus2.RxBus

/**
 * The type argument is only ever compared with 2. Under fromType 1, 3 and 4, a value of 2 leads to
 * a share route, while any other value closes or navigates away.
 */
internal class PrescriptionOrderResultHandler(
        private val activity: OrdonnanceActivity,
        private val requestBean: PrescriptionOrderRequest,
        private val type: Int) : (PrescriptionOrderResponse) -> Unit {
    override fun invoke(it: PrescriptionOrderResponse) {
        // This is done before any branching, so the button is usable again whatever the outcome,
        // including the failure path where the user has to correct the order and resubmit.
        activity.binding.btnSignatureConfirmation.isEnabled = true
        "开方--->处方单提交成功".logi()
        if (OrdonnanceUtil.submitPrescriptionOrderSuccess(it)) {
            //判断当前开方入口--》用于关闭页面目的--
            if (activity.isLibTypeDoctor()) {
                when (activity.fromType) {
                    0 -> {//开方界面开方
                        // When shareImBool is false, the group id is passed as an empty string and
                        // no treatment-plan card is attached (see the else branch).
                        if (activity.shareImBool()) {
                            RouteUrlPrescription.shareOrder(
                                it.order_id.toString(), activity.ordonnanceResponse?.hxgroupid,
                                activity.patientId, activity.ordonnanceResponse?.patientDetail?.user_info_id,
                                activity.doctorPatientId, fromType = activity.fromType,
                                prescriptionOrderType = it.scheme,
                                TreatmentPlanCardImMsgBean = activity.getTreatmentPlanCardImMsgBean(
                                    requestBean, it
                                )
                            )
                        } else {
                            RouteUrlPrescription.shareOrder(
                                it.order_id.toString(), "",
                                activity.patientId, activity.ordonnanceResponse?.patientDetail?.user_info_id,
                                activity.doctorPatientId, fromType = activity.fromType,
                                prescriptionOrderType = it.scheme
                            )
                        }
                    }
                    1 -> {//回复界面开方
                        if (type == 2) {
                            // Both ids must be non-empty. Otherwise only a toast is shown and the
                            // page stays open.
                            if (activity.prescriptionOrderId.isNullOrEmpty() || activity.patientId.isNullOrEmpty()) {
                                "订单异常无法分享！".toast()
                            } else {
                                // isEndValue decides between sharing with a treatment-plan card
                                // and simply closing this page.
                                if (it.isEndValue) {
                                    RouteUrlPrescription.shareOrder(
                                        it.order_id.toString(), activity.ordonnanceResponse?.hxgroupid,
                                        activity.patientId, activity.ordonnanceResponse?.patientDetail?.user_info_id,
                                        activity.doctorPatientId, fromType = activity.fromType,
                                        prescriptionOrderType = it.scheme,
                                        TreatmentPlanCardImMsgBean = activity.getTreatmentPlanCardImMsgBean(
                                            requestBean, it
                                        )
                                    )
                                } else {
                                    // saveNextOneTag runs before finish in every closing branch of
                                    // fromType 1 and 2. It does not run in the fromType 3 end
                                    // branch or anywhere in fromType 4.
                                    activity.saveNextOneTag()
                                    activity.finish()//关闭当前页面
                                }
                            }
                        } else {
                            activity.saveNextOneTag()
                            activity.finish()//关闭当前页面
                        }
                    }
                    2 -> {//接诊开方
                        if (it.isEndValue) {
                            RouteUrlPrescription.shareOrder(
                                it.order_id.toString(), activity.ordonnanceResponse?.hxgroupid,
                                activity.patientId, activity.ordonnanceResponse?.patientDetail?.user_info_id,
                                activity.doctorPatientId, fromType = activity.fromType,
                                prescriptionOrderType = it.scheme,
                                TreatmentPlanCardImMsgBean = activity.getTreatmentPlanCardImMsgBean(
                                    requestBean, it
                                )
                            )
                        } else {
                            // The integer event is posted on RxBus, and any open
                            // TreatmentPlanActivity is closed through ActivityManagers before this
                            // page finishes, so both screens leave together.
                            RxBus.get().send(9061)
                            ActivityManagers.getInstance().finishActivity(TreatmentPlanActivity::class.java)
                            activity.saveNextOneTag()
                            activity.finish()//关闭当前页面
                        }
                    }
                    3 -> {//评价开方单
                        if (it.isEndValue) {
                            if (type == 2) {
                                // Unlike fromType 0, the group id choice is made inline here. A
                                // false shareImBool yields an empty string but still attaches the
                                // treatment-plan card.
                                RouteUrlPrescription.shareOrder(
                                    it.order_id.toString(), if (activity.shareImBool()) activity.ordonnanceResponse?.hxgroupid else "",
                                    activity.patientId, activity.ordonnanceResponse?.patientDetail?.user_info_id,
                                    activity.doctorPatientId, fromType = activity.fromType,
                                    prescriptionOrderType = it.scheme,
                                    TreatmentPlanCardImMsgBean = activity.getTreatmentPlanCardImMsgBean(
                                        requestBean, it
                                    )
                                )
                            } else {
                                // This route takes its group id from activity.hxGroupId, not from
                                // ordonnanceResponse?.hxgroupid, which the share calls use.
                                // chatType is fixed at 2, and the patient id is sent as pid.
                                ARouter.getInstance().build("/conversation/free")
                                    .withString("userId", activity.hxGroupId)
                                    .withInt("chatType", 2)
                                    .withString("pid", activity.patientId)
                                    .navigation()
                                RxBus.get().send(9061)
                                ActivityManagers.getInstance().finishActivity(TreatmentPlanActivity::class.java)
                                // This end-of-treatment path closes without calling
                                // saveNextOneTag, unlike the matching non-end path below.
                                activity.finish()
                            }
                        } else {
                            if (type == 2) {
                                // The non-end share differs from the end branch above only by
                                // omitting the treatment-plan card.
                                RouteUrlPrescription.shareOrder(
                                    it.order_id.toString(), if (activity.shareImBool()) activity.ordonnanceResponse?.hxgroupid else "",
                                    activity.patientId, activity.ordonnanceResponse?.patientDetail?.user_info_id,
                                    activity.doctorPatientId, fromType = activity.fromType,
                                    prescriptionOrderType = it.scheme
                                )
                            } else {
                                ARouter.getInstance().build("/conversation/free")
                                    .withString("userId", activity.hxGroupId)
                                    .withInt("chatType", 2)
                                    .withString("pid", activity.patientId)
                                    .navigation()
                                RxBus.get().send(9061)
                                ActivityManagers.getInstance().finishActivity(TreatmentPlanActivity::class.java)
                                activity.saveNextOneTag()
                                activity.finish()//关闭当前页面
                            }
                        }
                    }
                    4 -> {//复诊开方单
                        // This branch ignores isEndValue. It uses shareOrderReviewed, which also
                        // takes the response's refund_record_id.
                        if (type == 2) {
                            if (activity.shareImBool()) {
                                RouteUrlPrescription.shareOrderReviewed(
                                    it.order_id.toString(), activity.ordonnanceResponse?.hxgroupid,
                                    activity.patientId, activity.ordonnanceResponse?.patientDetail?.user_info_id,
                                    activity.doctorPatientId,
                                    fromType = activity.fromType,
                                    prescriptionOrderType = it.scheme,
                                    refundRecordId = it.refund_record_id
                                )
                            } else {
                                RouteUrlPrescription.shareOrderReviewed(
                                    it.order_id.toString(), "",
                                    activity.patientId, activity.ordonnanceResponse?.patientDetail?.user_info_id,
                                    activity.doctorPatientId,
                                    fromType = activity.fromType,
                                    prescriptionOrderType = it.scheme,
                                    refundRecordId = it.refund_record_id
                                )
                            }
                        } else {
                            // It closes the treatment-plan screen and this page without calling
                            // saveNextOneTag.
                            RxBus.get().send(9061)
                            ActivityManagers.getInstance().finishActivity(TreatmentPlanActivity::class.java)
                            activity.finish()//关闭当前页面
                        }
                    }
                    else -> {
                    }
                }
            } else {//是否处方单开方功能模块
                // In the non-doctor variant, no share screen is opened. Each case either shows a
                // sent toast and finishes, or hands closing over to assPageClose.
                when (activity.fromType) {
                    0 -> {//开方界面开方
                        "发送成功，等待医生签名确认".show()
                        activity.finish()//关闭当前页面
                    }
                    1 -> {//回复界面开方
                        // The follow-up event carries the new order id as a string and is sent
                        // only when visitFlag is set, before the toast and finish.
                        if (activity.visitFlag) {
                            RxBus.get().send(SubsequentVisitEvent(it.order_id.toString()))
                        }
                        "发送成功，等待医生签名确认".show()
                        activity.finish()//关闭当前页面
                    }
                    2 -> {//接诊开方
                        // Closing for fromType 2 and 3 is left entirely to assPageClose, which is
                        // shown only by its call.
                        activity.assPageClose()
                    }
                    3 -> {//评价开方单
                        activity.assPageClose()
                    }
                    4 -> {//复诊开方单
                        // TextUtils.equals accepts null, so a null is_edit goes to the else branch
                        // and closes at once. With "0", the page stays open until the user taps
                        // the right button. The left button's empty action only dismisses the
                        // dialog.
                        if (TextUtils.equals("0", it.is_edit)) {
                            TipDialogFragment.TipDialogBuilder()
                                .content("当前处方未进行任何修改,可直接联系医生签名通过")
                                .title("")
                                .leftBtnText("修改处方")
                                .rightBtnText("知道了")
                                .leftClick({ }, true)
                                .rightClick({ activity.assPageClose() }, true)
                                .show(activity.supportFragmentManager)
                        } else {//直接调整处方单
                            activity.assPageClose()
                        }
                    }
                    else -> {
                    }
                }
            }
            // The report is sent after every success path, including fromType values that fall
            // into the empty else branches.
            DingDingUtils.sendText("处方创建成功", "1003")
        } else {//提交处方单不成功
            // Inside this loop, it refers to each prescription, shadowing the response, which is
            // named it again after the loop. The quantities are changed on the request object the
            // handler holds. For example, a drug with drug_num "5" and temporary_drug_num "3" ends
            // with drug_num "3" and original_drug_num "0".
            requestBean.prescriptions?.forEach {
                // drug_type_id is a string, so it is compared with 2.toString(), that is "2".
                if (it.drug_type_id == 2.toString()) {//中成药处方
                    it.prescription_items?.drugList?.forEach { bean ->
                        bean.drug_num = bean.temporary_drug_num
                        bean.original_drug_num = 0.toString()
                    }
                }
            }
            // A null errMsg counts as size 0, so both null and empty lists fall through to the
            // generic toast. Otherwise the whole list is passed to showErrorDialog with 0 as its
            // second argument.
            if ((it.errMsg?.size ?: 0) > 0) {
                activity.showErrorDialog(it.errMsg, 0)
            } else {
                "参数异常无法提交处方,请联系客服".toast()
            }
            DingDingUtils.sendText("处方创建失败， 需要弹框", "1004")
        }
    }
}
