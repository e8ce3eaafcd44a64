/*
 * Binds each prescription entry to a card showing the entry itself, a numbered heading and a
 * nested RecyclerView of its drugs. Entries whose drug_type_id is "3" to "6" get a vertical list
 * backed by WesternPrescriptionInfoAdapter, with the accessory and usage views hidden. Every other
 * type gets wrapping flexbox lists for drugs and accessories, shows its usage views and picks a
 * color for the use-limit text. The setters store status, the reject flag, the assistant flag and
 * the context, and every bind reads them, so they must be set before rows are bound or the list
 * must be re-bound after a change.
 */
package com.dralerix.prescription.ui.prescription.treatmentplan

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.PrescriptionDetailBean
import com.dralerix.prescription.databinding.ItemTreatmentPlanBinding
import com.dralerix.prescription.utils.NumberUtils
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.setTextColorResource
import com.dralerix.xbaselib.ext.show

class TreatmentPlanAdapter(private val layoutId: Int = R.layout.item_treatment_plan) :
    XBaseDataBindingAdapter<PrescriptionDetailBean.PrescriptionsDTO, ItemTreatmentPlanBinding>() {
    /**
     * Compared with "12" to decide whether the status label is shown, and with "13" to decide
     * whether a changed usage is highlighted.
     */
    var status: String = ""
    var prescriptionReject = false //是否是处方打回；
    /**
     * When true, the use-limit text keeps the default color whatever the status.
     */
    var isAssistantTreatment = false
    /**
     * Passed to each layout manager built during binding, so setContext must be called before the
     * first bind.
     */
    var mContext: Context? = null

    override fun getLayoutId(): Int {
        return layoutId
    }


    fun setPrescriptionsReject(reject: Boolean) {
        prescriptionReject = reject
    }

    fun setTrementStatus(status: String) {
        this.status = status
    }

    fun setAssistantTreatmentTips(tips: Boolean) {
        this.isAssistantTreatment = tips
    }

    fun setContext(mContext: Context) {
        this.mContext = mContext
    }

    override fun onBindViewHolder(
        binding: ItemTreatmentPlanBinding,
        item: PrescriptionDetailBean.PrescriptionsDTO,
        position: Int
    ) {
        binding.data = item
        // TextUtils.equals also accepts null, so an unset status simply hides the label.
        binding.tvStatus.show(TextUtils.equals("12", status) && prescriptionReject)
        // Position is zero-based, so the first card (position 0) gets number 1, which
        // NumberUtils.intToChinese turns into the heading number.
        val num = position + 1
        binding.tvPrescriptionNum.text = "·${if (item.drug_type_id == "5") "保健品" else "处方"}${NumberUtils.intToChinese(num)}"
        if (TextUtils.equals("3", item.drug_type_id) || TextUtils.equals("4", item.drug_type_id)
            || TextUtils.equals("5", item.drug_type_id) || TextUtils.equals("6", item.drug_type_id)
        ) {
            binding.rvPrescriptionList.layoutManager = LinearLayoutManager(mContext)
            // A null drug_type_id is passed on as "".
            val prescriptionInfoAdapter = WesternPrescriptionInfoAdapter(drugTpyeId = item.drug_type_id ?: "")
            // The updated ids and the old drug list let the child adapter compare the current
            // drugs with the earlier ones.
            if (!item.updateDrugIds.isNullOrEmpty()) {
                prescriptionInfoAdapter.setUpdateDrugId(item.updateDrugIds!!)
            }

            if (!item.prescription_items.oldDrugList.isNullOrEmpty()) {
                prescriptionInfoAdapter.setOldDrugList(item.prescription_items.oldDrugList)
            }

            //设置是否显示空布局
            prescriptionInfoAdapter.showEmptyView = false
            if (!item.prescription_items.drugList.isNullOrEmpty()) {
                prescriptionInfoAdapter.setData(item.prescription_items.drugList)
            }
            // This branch never fills the accessory or usage views, so they are hidden here.
            // Otherwise a recycled card from the other branch would keep showing them.
            binding.tvAccessoriesInfo.show(false)
            binding.rvAccessories.show(false)
            binding.tvUsageInfo.show(false)
            binding.tvUseLimit.show(false)
            binding.rvPrescriptionList.adapter = prescriptionInfoAdapter
        } else {
            // Drug items flow left to right and wrap onto new lines instead of stacking one per
            // row.
            val flexboxLayoutManager = FlexboxLayoutManager(mContext)
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            flexboxLayoutManager.alignItems = AlignItems.FLEX_START
            binding.rvPrescriptionList.layoutManager = flexboxLayoutManager
            val prescriptionInfoAdapter = ChinesePrescriptionInfoAdapter()

            if (!item.updateDrugIds.isNullOrEmpty()) {
                prescriptionInfoAdapter.setUpdateDrugId(item.updateDrugIds!!)
            }

            if (!item.prescription_items.oldDrugList.isNullOrEmpty()) {
                prescriptionInfoAdapter.setOldDrugList(item.prescription_items.oldDrugList)
            }
            prescriptionInfoAdapter.showEmptyView = false
            if (!item.prescription_items.drugList.isNullOrEmpty()) {
                prescriptionInfoAdapter.setData(item.prescription_items.drugList)
            }
            binding.rvPrescriptionList.adapter = prescriptionInfoAdapter

            // The first match decides the color: the assistant flag gives the default color;
            // otherwise status "13" with a usage or use_limit that differs from its old value
            // gives color_FF6300. For example, status "13" with usage "a" and old_usage "b" is
            // highlighted, and every other case is default.
            if (isAssistantTreatment) {
                binding.tvUseLimit.setTextColorResource(R.color.color_D8000000)
            } else if (TextUtils.equals("13", status)) {
                if (item.usage != item.old_usage || item.old_use_limit != item.use_limit) {
                    binding.tvUseLimit.setTextColorResource(R.color.color_FF6300)
                } else {
                    binding.tvUseLimit.setTextColorResource(R.color.color_D8000000)
                }

            } else {
                binding.tvUseLimit.setTextColorResource(R.color.color_D8000000)
            }

            // A second manager is built because a RecyclerView cannot share its LayoutManager
            // instance with another one.
            val flexboxLayoutManager1 = FlexboxLayoutManager(mContext)
            flexboxLayoutManager1.flexWrap = FlexWrap.WRAP
            flexboxLayoutManager1.flexDirection = FlexDirection.ROW
            flexboxLayoutManager1.justifyContent = JustifyContent.FLEX_START
            flexboxLayoutManager1.alignItems = AlignItems.FLEX_START
            binding.rvAccessories.layoutManager = flexboxLayoutManager1
            val accessoriesAdapter = PrescriptionAccessoriesAdapter()
            accessoriesAdapter.showEmptyView = false
            // The child adapter gets the current accessories, the updated accessory ids and the
            // old accessories, so it can mark what changed.
            if (!item.prescription_items.auxiliaryList.isNullOrEmpty()) {
                accessoriesAdapter.setData(item.prescription_items.auxiliaryList)
            }
            if (!item.updateFLIds.isNullOrEmpty()) {
                accessoriesAdapter.setUpdateFLId(item.updateFLIds!!)
            }
            if (!item.prescription_items.oldAuxiliaryList.isNullOrEmpty()) {
                accessoriesAdapter.setOldAuxiliaryList(item.prescription_items.oldAuxiliaryList!!)
            }
            binding.rvAccessories.adapter = accessoriesAdapter

            // The header and list stay visible when only the old list has entries, so accessories
            // that were removed still appear.
            binding.tvAccessoriesInfo.show(
                item.prescription_items.auxiliaryList.isNullOrEmpty().not() || item.prescription_items.oldAuxiliaryList.isNullOrEmpty().not()
            )
            binding.rvAccessories.show(
                item.prescription_items.auxiliaryList.isNullOrEmpty().not() || item.prescription_items.oldAuxiliaryList.isNullOrEmpty().not()
            )
            // This branch always shows the usage views again, undoing any hide left over from a
            // card the list branch bound before.
            binding.tvUsageInfo.show(true)
            binding.tvUseLimit.show(true)
        }
    }
}
