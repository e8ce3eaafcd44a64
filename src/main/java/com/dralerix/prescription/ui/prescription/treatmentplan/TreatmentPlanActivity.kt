/*
 * Shows one prescription order's detail and lets the doctor submit, recall, change, reissue or
 * share it, choosing the action from the flags passed into the autowired fields. initViews rejects
 * a missing order id, initTitle sets the title button and which block is visible, and loadData
 * fetches the detail through the view model, fills both adapters and stores the patient ids every
 * later navigation needs. Submitting passes caAuthentication and then confirmOrder; a returned
 * error list is walked one entry at a time by showErrorDialog and toNextErrorDialog, and after the
 * last entry the order is resubmitted with signing. After a successful submit the screen either
 * opens sharing, or sends a patient-info request over RxBus and, when getPatientInfo receives the
 * reply, opens the conversation and closes.
 */
package com.dralerix.prescription.ui.prescription.treatmentplan

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgBean
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionOrderResponse
import com.dralerix.prescription.databinding.ActivityTreatmentPlanBinding
import com.dralerix.prescription.ui.dialog.PrescriptionErrorDialogFragment
import com.dralerix.prescription.ui.dialog.PrescriptionErrorSignDialogFragment
import com.dralerix.prescription.ui.editor.OrdonnanceUtil
import com.dralerix.prescription.utils.caAuthentication
import com.dralerix.prescription.utils.img.XImgUtil
import com.dralerix.xbaselib.dialog.TipDialogFragment
import com.dralerix.xbaselib.event.GetPatientInfoSuccessEvent
import com.dralerix.xbaselib.event.PatientInfoEvent
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.rightClick
import com.dralerix.xbaselib.ext.setTitleDividerVisible
import com.dralerix.xbaselib.ext.setTitleRight
import com.dralerix.xbaselib.ext.setTitleRightColor
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import com.dralerix.xbaselib.utils.DingDingUtils
import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode
import java.util.Timer
import java.util.TimerTask

/**
 * 治疗方案
 */
class TreatmentPlanActivity :
    BaseMVVMActivity<ActivityTreatmentPlanBinding, TreatmentPlanViewModel>() {
    //    点击来源类型
    @JvmField
    @Autowired(name = "fromType")
    var fromType = ""
//    在线开方/快速开方
    @JvmField
    @Autowired(name = "prescription_type")
    var prescriptionType = ""
    //    处方订单id
    @JvmField
    @Autowired(name = "prescription_order_id")
    var prescriptionOrderId = ""
    //    处方是否被驳回
    @JvmField
    @Autowired(name = "prescriptionReject")
    var prescriptionReject = false
    //    处方订单审核状态
    @JvmField
    @Autowired(name = "prescriptionStatus")
    var prescriptionStatus = ""
    //    处方订单支付状态
    @JvmField
    @Autowired(name = "prescriptionPayStatus")
    var payStatus = ""
    //    处方订单分享状态
    @JvmField
    @Autowired(name = "prescriptionShared")
    var sharedStatus = ""
    //    是否为mdt开方
    @JvmField
    @Autowired(name = "mdtPrescription")
    var mdtPrescription = false
    //    mdt团队id
    @JvmField
    @Autowired(name = "mdtTeamId")
    var mdtTeamId = ""
    //    接口返回的分享病人信息参数
    private var pid = ""
    /**
     * These ids are copied from the detail response in loadData and stay empty until it succeeds,
     * which is why the navigation methods check pid before using them.
     */
    private var hxgroupid = ""
    private var doctorPatientId = ""
    private var uid = ""
    /**
     * A value of "2" here makes a successful confirmOrder go to shareWeiXin instead of
     * getRevisitPatient.
     */
    private var is_fast_prescribe = ""
    @JvmField
    @Autowired(name = "treatment_todolist")
    var treatmentTodolist = false
//    处方回来数据里的字段,开方需要用
    private var prescription_method = ""
    /**
     * Set from a successful confirmOrder response and passed on to the share screen; it stays 0
     * until a submit succeeds.
     */
    var refund_record_id = 0
    /**
     * Created in initData; loadData's success callback calls both adapters, so initData must have
     * run before that callback or the lateinit access throws.
     */
    private lateinit var treatmentPlanAdapter: TreatmentPlanAdapter
    private lateinit var expensesAdapter: ExpensesAdapter

    override fun initViews() {
        // Without an order id nothing can be loaded, so the screen toasts and closes before
        // setting the title or fetching.
        if (prescriptionOrderId.isNullOrEmpty()) {
            "处方订单id不存在".toast()
            finish()
            return
        }
        if (prescriptionReject) {
            // For a rejected order the reminder is shown only when prescriptionStatus is "13" and
            // hidden otherwise; when the order is not rejected tvRemind is left as the layout has
            // it.
            binding.tvRemind.show(TextUtils.equals("13", prescriptionStatus))
        }
        initTitle()
        loadData()
    }

    override fun initListener() {
        //         提交处方
        binding.btnSubmit.click(1000L) {
            // The order is confirmed unsigned only from caAuthentication's success lambda; its
            // error lambda just shows the message and submits nothing.
            caAuthentication(this@TreatmentPlanActivity, {
                confirmOrder(false)
            }, fun(errorMsg: String) {
                errorMsg.show()
            })
        }
//        撤回处方
        binding.tvRevocation.click(1000L){
            // Recall is sent only after the doctor confirms, and the screen closes only inside
            // revisitRecall's success callback.
            TipDialogFragment.TipDialogBuilder().content("确定撤回处方？")
                .leftBtnText("取消").rightBtnText("确定")
                .leftClick({}, true).rightClick({
                    viewModel.revisitRecall(prescriptionOrderId){
                        "撤回成功".show()
                        finish()
                    }
                },true)
                .show(supportFragmentManager)
        }
        // The right title button runs rightBtnToActivity, whose branches test the same flags in
        // the same order as initTitle, so the action matches the label set there.
        rightClick {
            rightBtnToActivity()
        }
    }

    /**
     * Chooses the target with a fixed precedence: MDT source first, then rejected order, then the
     * reviewedPrescription source, then by prescription type. Every route except toOrdonnance
     * requires a non-empty pid, so before loadData has succeeded those branches only toast.
     */
    fun rightBtnToActivity() {
        if (prescriptionOrderId.isNullOrEmpty()) {
            "处方订单Id为空，无法修改处方".toast()
            return
        }
        if (mdtPrescription) { // mdt开方页面来源
            // An MDT order opened from any other source does nothing here, matching initTitle,
            // which sets no title text for that case.
            if (TextUtils.equals(fromType, "mdtReviewedPrescription")) {
                if (pid.isEmpty()) {
                    "患者id为null，无法开处方".toast()
                } else {
                    ARouter.getInstance().build("/related/ordonnance")
                        .withInt("prescritionType", 1).withString("patientId", pid)
                        .withString("prescriptionOrderId", prescriptionOrderId)
                        .withString("doctorPatientId", doctorPatientId)
                        .withBoolean("mdtPrescribe", true).withString("ct_id", mdtTeamId)
                        .withInt("fromType",3)
                        .navigation()
                }
            }
        } else if (prescriptionReject) { // 被驳回处方
            if (pid.isEmpty()) {
                "患者id为null，无法开处方".toast()
            } else {
                ARouter.getInstance().build("/related/ordonnance")
                    .withInt(
                        "prescritionType",
                        if (TextUtils.equals("快速开方", prescriptionType)) 2 else 1
                    )
                    .withString("patientId", pid)
                    .withString("prescriptionOrderId", prescriptionOrderId)
                    .withString("doctorPatientId", doctorPatientId)
                    .withInt("fromType",4)
                    .withString("prescrition_status", prescriptionStatus ?: "")
                    .withBoolean("treatment_todolist", treatmentTodolist)
                    .navigation()
            }
        } else if (TextUtils.equals(fromType, "reviewedPrescription")) { // 查看处方页面来源
            // Reviewed source uses the same type mapping as the rejected branch but sends fromType
            // 3 and no status.
            if (pid.isEmpty()) {
                "患者id为null，无法开处方".toast()
            } else {
                ARouter.getInstance().build("/related/ordonnance")
                    .withInt(
                        "prescritionType",
                        if (TextUtils.equals("快速开方", prescriptionType)) 2 else 1
                    )
                    .withString("patientId", pid)
                    .withString("prescriptionOrderId", prescriptionOrderId)
                    .withBoolean("treatment_todolist", treatmentTodolist)
                    .withString("doctorPatientId", doctorPatientId)
                    .withInt("fromType", 3).navigation()
            }
        } else { // 其他来源
            if (TextUtils.equals("在线开方", prescriptionType)) {
                // A non-empty pid means loadData has succeeded, so prescription_method by then
                // holds the response value that is parsed here into the type.
                if (pid.isEmpty()) {
                    "患者id为null，无法开处方".toast()
                } else {
                    ARouter.getInstance().build("/related/ordonnance")
                        .withInt("prescritionType", Integer.parseInt(prescription_method))
                        .withString("patientId", pid)
                        .withString("prescriptionOrderId", prescriptionOrderId)
                        .withString("doctorPatientId", doctorPatientId).withInt("fromType", 2)
                        .navigation()
                }
            }
            // Quick prescription: payStatus "2", "5", "6" or "10" goes straight to toOrdonnance;
            // "1" or "7" goes there only if sharedStatus is "1" or "2"; anything else shares. For
            // example, payStatus "1" with sharedStatus "3" calls shareWeiXin, while sharedStatus
            // "2" calls toOrdonnance.
            if (TextUtils.equals("快速开方", prescriptionType)) {
                if (payStatus == "2") {
                    toOrdonnance()
                } else if (payStatus == "1" || payStatus == "7") {
                    if (sharedStatus == "1" || sharedStatus == "2") {
                        toOrdonnance()
                    } else {
                        shareWeiXin()
                    }
                }else if (payStatus == "5" || payStatus == "6" || payStatus == "10") {
                    toOrdonnance()
                } else {
                    shareWeiXin()
                }
            }
        }
    }


    /**
     * Reissue route for quick prescriptions, always with type 2 and fromType 2; unlike the other
     * routes it does not check pid first.
     */
    fun toOrdonnance() {
        ARouter.getInstance().build("/related/ordonnance")
            .withInt("prescritionType", 2).withString("patientId", pid)
            .withString("prescriptionOrderId", prescriptionOrderId)
            .withBoolean("treatment_todolist", treatmentTodolist)
            .withString("doctorPatientId", doctorPatientId)
            .withInt("fromType", 2).navigation()
    }


    override fun initData() {
        treatmentPlanAdapter = TreatmentPlanAdapter()
        treatmentPlanAdapter.setContext(this)
        // The reject flag is handed over before any data arrives, since loadData only passes the
        // list and the status later.
        treatmentPlanAdapter.setPrescriptionsReject(prescriptionReject)
        treatmentPlanAdapter.showEmptyView = false

        // Both lists later receive the same it.prescriptions from loadData, one through each
        // adapter.
        binding.rvPrescription.layoutManager = LinearLayoutManager(this)
        binding.rvPrescription.adapter = treatmentPlanAdapter

        expensesAdapter = ExpensesAdapter()
        expensesAdapter.showEmptyView = false
        binding.rvDrugCost.layoutManager = LinearLayoutManager(this)
        binding.rvDrugCost.adapter = expensesAdapter
    }

    /**
     * Sets the right title text and whether btnSubmit or the signature block is visible, following
     * the same branch order as rightBtnToActivity. A rejected order whose status is not "12" gets
     * no title text and keeps the layout's visibility for both views.
     */
    private fun initTitle() {
        setTitle("治疗方案")
        setTitleRightColor(R.color.save_advice)
        setTitleDividerVisible(true)
        if (mdtPrescription) {
            if (TextUtils.equals(fromType, "mdtReviewedPrescription")) {
                setTitleRight("修改处方")
                binding.btnSubmit.show(true)
                binding.llytDoctorSignature.show(false)
            } else {
                binding.btnSubmit.show(false)
                binding.llytDoctorSignature.show(true)
            }
        } else if (prescriptionReject) {
            if (TextUtils.equals("12", prescriptionStatus)) {
                setTitleRight("修改处方")
                binding.btnSubmit.show(true)
                binding.llytDoctorSignature.show(false)
            }
        } else if (TextUtils.equals(fromType, "reviewedPrescription")) {
            setTitleRight("修改处方")
            binding.btnSubmit.show(true)
            binding.llytDoctorSignature.show(false)
        } else {
            binding.btnSubmit.show(false)
            binding.llytDoctorSignature.show(true)
            if (TextUtils.equals("在线开方", prescriptionType)) {
                setTitleRight("再次开方")
            }
            if (TextUtils.equals("快速开方", prescriptionType)) {
                // Same payStatus and sharedStatus mapping as in rightBtnToActivity: "再次开方" where
                // that method opens toOrdonnance and "再次分享" where it shares. For example,
                // payStatus "7" with an empty sharedStatus gives "再次分享".
                if (payStatus == "2") {
                    setTitleRight("再次开方")
                } else if (payStatus == "1" || payStatus == "7") {
                    setTitleRight(
                        if (sharedStatus == "1" || sharedStatus == "2") "再次开方" else "再次分享"
                    )
                } else if (payStatus == "5" || payStatus == "6" || payStatus == "10") {
                    setTitleRight("再次开方")
                } else {
                    setTitleRight("再次分享")
                }
            }
        }
    }

    /**
     * 获取处方订单详情
     */
    private fun loadData() {
        // The success callback stores the ids that later navigation and getRevisitPatient read,
        // then fills the views; on failure only the message is shown and the ids stay empty.
        viewModel.getPrescriptionDetail(prescriptionOrderId, treatmentTodolist, success = {
            pid = it.patient_id
            hxgroupid = it.hxgroupid
            uid = it.user_info_id
            doctorPatientId = it.doctor_patient_id
            is_fast_prescribe = it.is_fast_prescribe
            if (!it.status.isNullOrEmpty()) {
                // A null or empty status leaves the adapter status and both cost labels unchanged;
                // the rejected wording is used only when the order is rejected and the returned
                // status is "12".
                treatmentPlanAdapter.setTrementStatus(it.status)
                binding.tvDrugCostTotal.text = if (prescriptionReject && TextUtils.equals("12", it.status)) { //被驳回的处方
                        "涉及费用"
                    } else {
                        "费用总计"
                    }
                binding.tvDrugCostInfo.text = if (prescriptionReject && TextUtils.equals("12", it.status)) { //被驳回的处方
                        "(仅被驳回处方)"
                    } else {
                        "(不含加工费，快递费)"
                    }
            }

            binding.setData(it)
            treatmentPlanAdapter.setData(it.prescriptions)
            expensesAdapter.setData(it.prescriptions)
            binding.tvConfeename.show(TextUtils.equals(it.is_fast_prescribe, "2"))
            binding.tvConfee.show(TextUtils.equals(it.is_fast_prescribe, "2"))
//            医生处方签名显示
            if (!it.physician_sign.isNullOrEmpty()) {
                // The image is loaded only for a non-empty physician_sign, and the next line hides
                // the view when it is empty.
                XImgUtil.loadImg(this, it.physician_sign, binding.imageDoctorSignature)
            }
            binding.imageDoctorSignature.show(!it.physician_sign.isNullOrEmpty())
            binding.tvConfeename.show(TextUtils.equals(it.is_fast_prescribe, "2"))
            binding.tvConfee.show(TextUtils.equals(it.is_fast_prescribe, "2"))
            binding.tvDebateDiseaseInfo.show(it.doctor_type != 3)
            binding.tvDebateDisease.show(it.doctor_type != 3)
            binding.tvSyndromeDifferentiationInfo.show(it.doctor_type != 3)
            binding.tvSyndromeDifferentiation.show(it.doctor_type != 3)
//            支付状态、开方方式和分享状态都满足时才显示撤回按钮
            binding.tvRevocation.show(it.pay_status == "1" && it.is_fast_prescribe == "2" && it.created_shared == "2")
            prescription_method = it.prescription_method
        }, failure = {
            it.show()
        })
    }

    private fun shareWeiXin() {
        // DingDingUtils.sendText is called before the checks, so it runs even when sharing is
        // refused.
        DingDingUtils.sendText("点击了处方详情页面，按钮", "1008")
        // The share screen opens only when both the order id and pid are non-empty;
        // refund_record_id is still 0 unless a submit has succeeded.
        if (!prescriptionOrderId.isNullOrEmpty() && !pid.isNullOrEmpty()) {
            ARouter.getInstance().build("/prescription/sharePatient")
                .withString("prescription_order_id", prescriptionOrderId)
                .withString("hxgroupid", hxgroupid).withString("doctorPatientId", doctorPatientId)
                .withString("userInfoId", uid).withString("pid", pid)
                .withInt("refund_record_id", refund_record_id).withInt("fromType", 2)
                .navigation()
        } else {
            "订单异常无法分享！".toast()
        }
    }

    fun submitPrescriptionOrderSuccess(bean: PrescriptionOrderResponse): Boolean {
        // Success means errMsg is null or empty.
        return bean.errMsg.isNullOrEmpty()
    }

    internal fun confirmOrder(isSign: Boolean) {
        // The button stays disabled until one of the callbacks re-enables it, so repeated taps
        // cannot start a second submit while one is pending. The first argument is true only when
        // prescriptionStatus is "13", and isSign is false on the first try and true when the error
        // chain resubmits.
        binding.btnSubmit.isEnabled = false
        viewModel.confirmOrder(TextUtils.equals("13", prescriptionStatus), prescriptionOrderId, isSign,
            success = {
                binding.btnSubmit.isEnabled = true
                if (OrdonnanceUtil.submitPrescriptionOrderSuccess(it)) {
                    refund_record_id = it.refund_record_id
                    if (is_fast_prescribe == "2") {
                        shareWeiXin()
                    } else {
                        getRevisitPatient()
                    }
                } else if (it.errMsg != null && it.errMsg.size > 0) {
                    // A non-empty error list starts the dialog chain at index 0; a response with
                    // neither success nor errors only toasts.
                    val listError = it.errMsg
                    showErrorDialog(listError, 0)
                } else {
                    "参数异常无法提交处方,请联系客服".toast()
                }
            }, failure = {
                it.show()
                binding.btnSubmit.isEnabled = true
            }
        )
    }

    /**
     * Handles the error at indexError. Each path that accepts it calls toNextErrorDialog, which
     * shows the next error or resubmits signed after the last. Codes for which autoSignBool is
     * true are passed without a dialog, and sign-type codes already marked isSign are passed the
     * same way.
     */
    private fun showErrorDialog(listError: List<PrescriptionErrMsgBean>, indexError: Int) {
        val tt = listError[indexError]
        tt?.let {
//            自动签名
            if (OrdonnanceUtil.autoSignBool(it.code)) {
                toNextErrorDialog(listError, indexError)
            } else if (OrdonnanceUtil.errorSignDailogBool(it.code) && it.isSign) {
                toNextErrorDialog(listError, indexError)
            } else if (OrdonnanceUtil.errorSignDailogBool(it.code)) {
                // The sign dialog gets the whole list. Signing marks every entry isSign, so later
                // sign-type errors in the same chain are passed without another dialog; the left
                // button opens rightBtnToActivity instead.
                val errorSignDialogFragment = PrescriptionErrorSignDialogFragment()
                errorSignDialogFragment.list.clear()
                errorSignDialogFragment.list.addAll(listError)
                errorSignDialogFragment.show(supportFragmentManager, "errorSignDialog")
                errorSignDialogFragment.onLeftClick = {
                    rightBtnToActivity()
                }
                errorSignDialogFragment.onSignClick = {
                    for (errorMsgBean in listError) {
                        errorMsgBean.isSign = true
                    }
                    toNextErrorDialog(listError, indexError)
                }
            } else {
                // Only code 104 continues from the left button, and only codes 107 to 112 continue
                // from the right. Any other case ends the chain with the button already
                // re-enabled. For example, with errors 104 then 108, and neither a sign-type code,
                // the left button of the first dialog opens the second, and the right button there
                // calls confirmOrder(true).
                val dialogFragmentPrescrition = PrescriptionErrorDialogFragment(it)
                dialogFragmentPrescrition.show(
                    supportFragmentManager,
                    "drugsDialogPrescrionption"
                )
                dialogFragmentPrescrition.onLeftClick = {
                    if (it.code == 104) toNextErrorDialog(listError, indexError)
                }
                dialogFragmentPrescrition.onRightClick = {
                    when (it.code) {
                        107 , 108, 109, 110, 111, 112 ->
                            toNextErrorDialog(listError, indexError)
                    }
                }
            }
        }
    }

    internal fun toNextErrorDialog(listError: List<PrescriptionErrMsgBean>, indexError: Int) {
        // With three errors, indices 0 and 1 advance to the next dialog and index 2 resubmits with
        // isSign true.
        if (indexError < listError.size - 1) {
            showErrorDialog(listError, indexError + 1)
        } else {
            confirmOrder(true)
        }
    }

    private fun getRevisitPatient() {
        // If any of the three ids is missing, it toasts and closes. Otherwise it sends the request
        // on RxBus, and the reply arrives in getPatientInfo.
        if (pid.isNullOrEmpty() || doctorPatientId.isNullOrEmpty() || uid.isNullOrEmpty()) {
            "数据错误".toast()
            super.finish()
        } else {
            //            请求患者信息
            RxBus.get().send(PatientInfoEvent(pid, uid, doctorPatientId))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPatientInfo(event: GetPatientInfoSuccessEvent) {
        // Runs on the main thread. On success it opens the conversation with the event's hxgroupid
        // as userId and chatType 2, then closes. On failure it toasts the message and the screen
        // stays open.
        if (event.isSuccess) {
            ARouter.getInstance().build("/conversation/free")
                .withString("userId", event.hxgroupid).withInt("chatType", 2).withString("pid", pid)
                .navigation()
            super.finish()
        } else {
            event.msg.toast()
        }
    }

    /**
     * Bus code 9050 closes this screen after 300 ms.
     */
    @Subscribe(code = 9050)
    fun finishOrdonnance() {
        "关闭当前开方页面".logi()
        val timer = Timer()
        timer.schedule(object :TimerTask(){
            override fun run() {
                // TimerTask runs on the Timer's own thread, so finish is posted back to the UI
                // thread.
                runOnUiThread {
                    finish()
                }
            }
        },300L)
    }

}
