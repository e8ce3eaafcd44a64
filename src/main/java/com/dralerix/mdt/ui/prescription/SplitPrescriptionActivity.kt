/*
 * Loads the treatment plans for a patient into a selectable list and sends the chosen ones as a
 * split prescription. initData builds the adapter over the shared list, then getPlanlist refills
 * that list. The confirm button checks the group and message ids and gathers the ids of selected
 * plans. It then calls splitrRecipeSendPaitent, and on success closes both this screen and the
 * treatment plan activity.
 */
package com.dralerix.mdt.ui.prescription

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fh.baselib.utils.SingleClickUtil
import com.dralerix.common.utils.ActivityManagers
import com.dralerix.mdt.R
import com.dralerix.mdt.bean.PlanlistBean
import com.dralerix.mdt.databinding.ActivitySplitPrescriptionBinding
import com.dralerix.mdt.ui.treatment.MdtTreatmentPlanActivity
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

/**
 * 拆分处方
 */
@Route(path = "/mdt/prescriptionSplit")
class SplitPrescriptionActivity :
    BaseMVVMActivity<ActivitySplitPrescriptionBinding, SplitPrescriptionViewModel>() {

    /**
     * Assigned only in initRv, so getData's callback relies on initData having run first.
     */
    lateinit var adapter: SplitPrescriptionAdapter

    // 以下字段由 SplitPrescriptionActivity$$ARouter$$Autowired 注入
    @JvmField
    var pid: String? = ""

    @JvmField
    var fuzhenId: String? = ""

    @JvmField
    var teamId: String? = ""

    @JvmField
    var hxGroupId: String? = ""

    @JvmField
    var hxMsgId: String? = ""

    /**
     * Plan id sent with the split request; null is sent as "" through orEmpty.
     */
    @JvmField
    var consultationPlanId: String? = ""

    /**
     * The one list instance handed to the adapter; getData refills it in place, and confirm reads
     * isSelect from these same objects.
     */
    val list = ArrayList<PlanlistBean>()

    override fun initViews() {
        setTitle("拆分处方")
    }

    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(binding.btnConfirm, object :
            SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                // The group id is checked before the message id, so when both are empty only the
                // group message appears; the request goes out only when both are non-empty and at
                // least one plan is selected.
                if (hxGroupId.isNullOrEmpty()) {
                    "环信群组Id为空，无法拆处方".toast()
                } else if (hxMsgId.isNullOrEmpty()) {
                    "环信消息Id为空，无法拆处方".toast()
                } else {
                    val selectedId = list.filter { it.isSelect }
                    if (selectedId.isNotEmpty()) {
                        // Only the ids of selected plans are sent, in list order.
                        val listPlan = selectedId.map { it.id }
                        viewModel.splitrRecipeSendPaitent({
                            "拆方成功".toast()
                            // After this screen finishes, the treatment plan activity is closed as
                            // well.
                            finish()
                            ActivityManagers.getInstance()
                                .finishActivity(MdtTreatmentPlanActivity::class.java)
                        }, {
                            // The failure message is toasted and the screen stays open, so confirm
                            // can be pressed again.
                            it.toast()
                        }, consultationPlanId.orEmpty(), listPlan, hxGroupId.orEmpty(), hxMsgId.orEmpty())
                    } else {
                        "请选择处方".toast()
                    }
                }
            }

        })
    }

    override fun initData() {
        // Order matters: the adapter must exist before getData's callback calls setData.
        initRv()
        getData()
    }

    private fun initRv() {
        adapter = SplitPrescriptionAdapter(R.layout.item_prescription_list)
        binding.rvPrescription.layoutManager = LinearLayoutManager(mContext)
        binding.rvPrescription.adapter = adapter
        adapter.setData(list)
    }

    fun getData() {
        viewModel.getPlanlist({
            // Clearing first makes each load replace the rows rather than append; an empty result
            // leaves no rows and no selections.
            list.clear()
            if (it.isNotEmpty()) {
                list.addAll(it)
            }
            adapter.setData(list)
        }, {
            it.show()
        }, pid.orEmpty(), fuzhenId.orEmpty(), teamId.orEmpty())
    }
}
