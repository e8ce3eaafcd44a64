/*
 * Shows one prescription order's treatment plan, its costs and the doctor's signature, and turns
 * the title-bar right button into a modify, share or prescribe-again action. Route extras fill the
 * @Autowired fields first. initViews then stops early without an order id, builds the title from
 * the reject flag, fromType and prescriptionType, and requests the detail through the view model.
 * The success callback fills the two list adapters created in initData, so those adapters must
 * exist before a response arrives. It also stores the patient ids and prescription_method that the
 * right-button handler later needs for navigation.
 */
package com.dralerix.prescription.ui.assistant

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.AilmentBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ActivityPrescriptionDetailsBinding
import com.dralerix.prescription.ui.prescription.treatmentplan.ExpensesAdapter
import com.dralerix.prescription.ui.prescription.treatmentplan.TreatmentPlanAdapter
import com.dralerix.prescription.utils.img.XImgUtil
import com.dralerix.xbaselib.dialog.TipDialogFragment
import com.dralerix.xbaselib.ext.rightClick
import com.dralerix.xbaselib.ext.setTitleDividerVisible
import com.dralerix.xbaselib.ext.setTitleRight
import com.dralerix.xbaselib.ext.setTitleRightColor
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

class PrescriptionDetailsActivity :
    BaseMVVMActivity<ActivityPrescriptionDetailsBinding, PrescriptionDetailsViewModel>() {

    private lateinit var treatmentPlanAdapter: TreatmentPlanAdapter
    private lateinit var expensesAdapter: ExpensesAdapter

    /**
     * The injector fills these from the intent extras named in each annotation. A missing string
     * extra leaves null rather than the empty default.
     */
    @Autowired(name = "fromType")
    @JvmField
    var fromType: String? = ""
    @Autowired(name = "prescription_type")
    @JvmField
    var prescriptionType: String? = ""
    @Autowired(name = "prescription_order_id")
    @JvmField
    var prescriptionOrderId: String? = ""

    /**
     * 医生名称
     */
    @JvmField
    @Autowired(name = "docName")
    var docName: String? = ""

    /**
     * 医生id
     */
    @JvmField
    @Autowired(name = "docId")
    var docId: String? = ""

    /**
     * 处方状态
     */
    @JvmField
    @Autowired(name = "prescriptionStatus")
    var prescriptionStatus: String? = ""

    /**
     * Boolean extras fall back to the field's current value, so these stay false when the extra is
     * absent.
     */
    @JvmField
    @Autowired(name = "prescriptionReject")
    var prescriptionReject = false

    @JvmField
    @Autowired(name = "treatment_todolist")
    var treatmentTodolist = false

    /**
     * These stay empty until loadData succeeds. The right-button handler checks pid for emptiness,
     * so it refuses to navigate before the detail has arrived.
     */
    var pid = ""
    private var hxgroupid = ""
    var doctorPatientId: String = ""
    private var uid = ""
    private var diseaseList: MutableList<AilmentBean> = ArrayList()

    var prescription_method: String = ""


    /**
     * Without an order id the screen shows a toast and closes before any title is built or request
     * is sent.
     */
    override fun initViews() {
        if (prescriptionOrderId.isNullOrEmpty()) {
            toast("处方订单id不存在")
            finish()
            return
        }
        initTitle()
        loadData()
    }

    private fun initTitle() {
        setTitle("${docName}医生的治疗方案")

        // With the reject flag set, the right button gets its text and colour only when
        // prescriptionStatus is "12". Otherwise fromType "reviewedPrescription" hides the
        // signature row, and every other case shows it.
        if (prescriptionReject) {
            if (prescriptionStatus.equals("12")) {
                setTitleRight("修改处方")
                setTitleRightColor(R.color.save_advice)
            }
        } else {
            if (fromType.equals("reviewedPrescription")) {
                setTitleRight("修改处方")
                binding.llytDoctorSignature.show(false)
            } else {
                // For example, prescriptionType "快速开方" gives "再次分享", which matches the share
                // branch in initListener.
                setTitleRight(if (TextUtils.equals("快速开方", prescriptionType)) "再次分享" else "再次开方")
                binding.llytDoctorSignature.show(true)
            }
            setTitleRightColor(R.color.save_advice)
        }
        setTitleDividerVisible(true)
    }


    private fun loadData() {
        // The order id cannot be null here because initViews already returned in that case.
        viewModel.getPrescriptionDetail(prescriptionOrderId ?: "", treatmentTodolist, success = {
            diseaseList.clear()
            pid = it.patient_id
            hxgroupid = it.hxgroupid
            uid = it.user_info_id
            doctorPatientId = it.doctor_patient_id
            binding.setData(it)
            if (!it.status.isNullOrEmpty()) {
                // Both cost labels switch to their rejected-only wording only when the reject flag
                // is set and the returned status is "12". They are left untouched when the status
                // is null or empty.
                treatmentPlanAdapter.setTrementStatus(it.status)
                binding.tvDrugCostTotal.text =
                    if (prescriptionReject && it.status.equals("12")) {
                        "涉及费用"
                    } else {
                        "费用总计"
                    }
                binding.tvDrugCostInfo.text = if (prescriptionReject && it.status.equals("12")) {
                    "(仅被驳回处方)"
                } else {
                    "(不含加工费，快递费)"
                }
            }
            treatmentPlanAdapter.setData(it.prescriptions)
            expensesAdapter.setData(it.prescriptions)


            binding.tvConfeename.show(TextUtils.equals(it.is_fast_prescribe, "2"))
            binding.tvConfee.show(TextUtils.equals(it.is_fast_prescribe, "2"))
            if (!it.physician_sign.isNullOrEmpty()) {
                // The signature image is loaded only for a non-empty value, and the view is hidden
                // otherwise.
                XImgUtil.loadImg(this@PrescriptionDetailsActivity, it.physician_sign, binding.imageDoctorSignature)
            }
            binding.imageDoctorSignature.show(!it.physician_sign.isNullOrEmpty())

            binding.tvDrugCost.text =it.consulting_fee_drug_money
            binding.tvConfeename.show(TextUtils.equals(it.is_fast_prescribe, "2"))
            binding.tvConfee.show(TextUtils.equals(it.is_fast_prescribe, "2"))

            binding.tvDebateDiseaseInfo.show(it.doctor_type != 3)
            binding.tvDebateDisease.show(it.doctor_type != 3)
            binding.tvSyndromeDifferentiationInfo.show(it.doctor_type != 3)
            binding.tvSyndromeDifferentiation.show(it.doctor_type != 3)

            prescription_method = it.prescription_method
        }, {
            it.show()
        })
    }

    override fun initListener() {
        // Branches are tested in order, so a rejected or reviewed order opens the confirm dialog
        // even when prescriptionType is quick prescribing.
        rightClick {
            val isFromReviewedPrescription = TextUtils.equals(fromType, "reviewedPrescription")
            when {
                isFromReviewedPrescription || prescriptionReject -> {
                    TipDialogFragment.TipDialogBuilder().content("医生是否已同意修改?").leftBtnText("取消")
                        .leftTextColor(resources.getColor(R.color.txtBlack72))
                        .leftClick({
                        }, true).rightBtnText("同意").rightClick({
                            // The patient id check runs only after the user taps agree in the
                            // dialog.
                            if (pid.isEmpty()) {
                                toast("患者id为null，无法开处方")
                            } else {
                                val prescriptionStatusParam = prescriptionStatus ?: ""
                                // The reject flag wins and gives 1. For example, a reviewed
                                // quick-prescribing order without the reject flag gives 2, and
                                // anything else gives 1.
                                val handle = when {
                                    prescriptionReject -> 1
                                    TextUtils.equals("快速开方", prescriptionType) -> 2
                                    else -> 1
                                }
                                ARouter.getInstance().build("/related/ordonnance")
                                    .withInt("prescritionType", handle)
                                    .withString("patientId", pid).withString(
                                        "prescriptionOrderId", prescriptionOrderId
                                    ).withString("doctorPatientId", doctorPatientId)
                                    .withString("doctorId", docId).withString("doctorName", docName)
                                    .withString("prescrition_status", prescriptionStatusParam)
                                    .withBoolean("treatment_todolist", treatmentTodolist)
                                    .withInt("fromType", if (prescriptionReject) 4 else 3)
                                .navigation()
                            }
                        }, true).outCancel(false).show(supportFragmentManager)
                }
                TextUtils.equals("快速开方", prescriptionType) -> {
                    // Sharing needs the order id, the doctor id and the loaded patient id. It is
                    // blocked until the detail has loaded.
                    if (prescriptionOrderId.isNullOrEmpty() || docId.isNullOrEmpty() || pid.isNullOrEmpty()) {
                        toast("订单异常无法分享！")
                    } else {
                        shareWeiXin(prescriptionOrderId, docId)
                    }
                }
                else -> {
                    if (pid.isEmpty()) {
                        toast("患者id为null，无法开处方")
                    } else {
                        // The prescription type comes from the loaded prescription_method string,
                        // so "1" becomes 1.
                        ARouter.getInstance().build("/related/ordonnance")
                            .withInt("prescritionType", prescription_method.toInt())
                            .withString("patientId", pid).withString(
                                "prescriptionOrderId", prescriptionOrderId
                            ).withString("doctorPatientId", doctorPatientId)
                            .withString("doctorId", docId).withString("doctorName", docName)
                            .withBoolean("treatment_todolist", treatmentTodolist)
                            .withInt("fromType", 2)
                            .navigation()
                    }
                }
            }

        }


    }

    override fun initData() {
        // The reject flag is copied into the adapter once, at creation. The adapter does not see
        // later changes to the field.
        treatmentPlanAdapter = TreatmentPlanAdapter().apply {
            setAssistantTreatmentTips(true)
            setPrescriptionsReject(prescriptionReject)
            setContext(this@PrescriptionDetailsActivity)
            showEmptyView = false
        }
        binding.rvPrescription.layoutManager = LinearLayoutManager(this)
        binding.rvPrescription.adapter = treatmentPlanAdapter

        expensesAdapter = ExpensesAdapter().apply() {
            showEmptyView = false
        }
        binding.rvDrugCost.layoutManager = LinearLayoutManager(this)
        binding.rvDrugCost.adapter = expensesAdapter
    }


    /**
     * The first argument goes out under the extra key "0" and the doctor id under "docid".
     */
    fun shareWeiXin(yaoid: String?, docid: String?) {
        ARouter.getInstance().build("/share/sharePatient")
            .withString("0", yaoid)
            .withString("docid", docid).navigation()
    }
}
