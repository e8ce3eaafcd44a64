/*
 * Shows an MDT treatment plan screen. Route arguments arrive in the @Autowired fields, initViews
 * gives each of two lists its adapter, and initData asks the view model for consultation details.
 * On success the result is bound to the layout and its list goes to both adapters. Because that
 * callback uses the lateinit adapters, initViews must have run before the details arrive.
 */
package com.dralerix.mdt.ui.treatment

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.dralerix.mdt.bean.WaitInfo
import com.dralerix.mdt.databinding.ActivityMdtTreatmentPlanBinding
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

class MdtTreatmentPlanActivity :
    BaseMVVMActivity<ActivityMdtTreatmentPlanBinding, TreatmentPlanViewModel>() {
    @JvmField
    @Autowired(name = "pid")
    var pid: String = ""

    @JvmField
    @Autowired(name = "fuzhenid")
    var fuzhenId: String = ""

    @JvmField
    @Autowired(name = "consultation_team_id")
    var teamId: String = ""

    @JvmField
    @Autowired(name = "from_type")
    var formType: String = ""

    @JvmField
    @Autowired(name = "consultation_plan_id")
    var consultationPlanId: String = ""

    @JvmField
    @Autowired(name = "is_confirm")
    var isConfirm: String = ""

    @JvmField
    @Autowired(name = "hxGroupId")
    var hxGroupId: String = ""

    @JvmField
    @Autowired(name = "hxMsgId")
    var hxMsgId: String = ""


    lateinit var treatmentPlanAdapter: MdtTreatmentPlanAdapter

    lateinit var prescriptionTypeAdapter: MdtPrescriptionTypeAdapter

    /**
     * This one list instance is kept across loads and is handed to both adapters.
     */
    private var treatmentPlans = mutableListOf<WaitInfo>()

    private var prescriptionList = mutableListOf<WaitInfo>()

    override fun initViews() {
        setTitle("治疗方案")

        treatmentPlanAdapter = MdtTreatmentPlanAdapter(context = this)

        binding.rvPrescription.apply {
            layoutManager = LinearLayoutManager(this@MdtTreatmentPlanActivity)

            adapter = treatmentPlanAdapter

            treatmentPlanAdapter.setShowEmptyView(false)
        }

        prescriptionTypeAdapter = MdtPrescriptionTypeAdapter()
        binding.rvPrescriptionContent.apply {
            layoutManager = LinearLayoutManager(this@MdtTreatmentPlanActivity)
            adapter = prescriptionTypeAdapter
            prescriptionTypeAdapter.setShowEmptyView(false)
        }

    }

    override fun initListener() {

    }

    override fun initData() {
        getConsultationDetails()
    }

    private fun getConsultationDetails() {
        // The four ids go in this order. The first lambda handles the loaded details, and the
        // second calls show() on what the failure path delivers.
        viewModel.getConsultationDetails(pid, fuzhenId, teamId, consultationPlanId, {
            binding.tvTime.show(!it.confirm_time.isNullOrEmpty())
            binding.bean = it
            // Clearing first makes a repeated load replace the rows rather than append to them; a
            // null or empty list leaves both lists empty.
            treatmentPlans.clear()
            prescriptionList.clear()
            if (!it.list.isNullOrEmpty()) {
                treatmentPlans.addAll(it.list)
                prescriptionList.addAll(it.list)
            }
            treatmentPlanAdapter.setData(treatmentPlans)
            prescriptionTypeAdapter.setData(treatmentPlans)
        }, {
            it.show()
        })
    }
}
