/*
 * Turns each OrdonnanceBean in the given list into one prescription card and routes every user
 * action on that card to the callbacks as the card's position. onBindViewHolder resets every
 * optional section to hidden and then shows only what the bean's data calls for, because rows are
 * recycled. Herbal prescriptions (per OrdonnanceUtil.isHerbalEditor) get a two-column drug grid, a
 * gram and price summary, usage chips, use limits and a save-template button. Other prescriptions
 * get a single-column list and no usage section. Edit actions are throttled to one per second, and
 * when oFromType is 4 the switch-store, advice and delete taps show the prohibited_modify toast
 * instead.
 */
package com.dralerix.prescription.ui.prescription.ordonnance

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.ParticleDoseBean
import com.dralerix.common.bean.def.XDrugUtil
import com.dralerix.common.utils.XCommonUtil
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemOrdonnanceBinding
import com.dralerix.prescription.ui.dialog.UseLimitDialogFragment
import com.dralerix.prescription.ui.editor.OrdonnanceAdapterListener
import com.dralerix.prescription.ui.editor.OrdonnanceUtil
import com.dralerix.xbaselib.ext.gone
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.ext.visible

/**
 * Reads particleDoseBean only inside onBindViewHolder, both for the child adapters and for the
 * gram and price maths, so a new value takes effect on rows bound after the change.
 */
class OrdonnanceAdapter(
    private val list: List<OrdonnanceBean>,
    val mContext: Context,
    val oFromType: Int,
    var particleDoseBean: ParticleDoseBean
) : RecyclerView.Adapter<OrdonnanceAdapter.OrdonnanceViewHolder>() {

    /**
     * Holds no view references; each bind gets the data binding back from itemView.
     */
    inner class OrdonnanceViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    /**
     * 点击回调
     */
    var onItemClick: ((Int) -> Unit)? = null

    /**
     * 用法选中回调
     */
    var onUsageSelectedListener: ((Int,Int) -> Unit)? = null

    /**
     * 处方操作监听
     */
    var ordonnanceAdapterListener: OrdonnanceAdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrdonnanceViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; adding it here as well
        // would throw when the row is attached a second time.
        val binding: ItemOrdonnanceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),//展示item布局展示控件
            R.layout.item_ordonnance,//item布局
            parent,//绑定布局根view
            false//不直接附加到parent
        )
        // Only the root is kept, because DataBindingUtil tags the root with its binding and
        // getBinding finds it again during bind.
        return OrdonnanceViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: OrdonnanceViewHolder, position: Int) {
        //根据itemView取得binding
        "onBindViewHolder-->onCreateViewHolder".logi()
        // Never null in practice, because every holder comes from onCreateViewHolder, which
        // inflates through DataBindingUtil.
        val binding = DataBindingUtil.getBinding<ItemOrdonnanceBinding>(holder.itemView)

        val bean = list[position]
        // Writes the current position into the list element, so the bean's number follows its
        // place after inserts or deletes once the row is rebound.
        bean.prescriptionNo = position
        binding!!.bean = bean

        //标题
        binding.tvPrescriptionNo.text = XCommonUtil.getOrdonnanceNo(position,bean.drug?.drug_type_id)

        // The delete icon appears only when there are two or more prescriptions, so the last
        // remaining card cannot be removed from here.
        binding.imgDelete.show(list.size > 1)

        // 药房/制法
        if (bean.drug?.drug_process_name.isNullOrEmpty()) {
            // With no process name, the store line is cleared and both the template link and the
            // description are hidden, so a recycled row shows nothing stale.
            binding.tvSwitchStateStore.text = ""
            binding.tvQuoteTemplate.show(false)
            binding.TvPrescritionDescription.show(false)
        } else {
            // Builds "process/store", with the process name in colour. The store name is added
            // only when showDrugstoreUsedBool() is true, so process "A" with no store in use shows
            // "A/".
            binding.tvSwitchStateStore.text = Html.fromHtml(
                "<font color='#FA541C'>${bean.drug?.drug_process_name}</font>/${if (bean.showDrugstoreUsedBool()) bean.drug?.drugstore_name else ""}"
            )
            binding.tvQuoteTemplate.show(bean.showDrugstoreUsedBool())
            // The description is hidden and cleared first, then shown again only when
            // drugstore_remark has text.
            binding.TvPrescritionDescription.show(false)
            binding.TvPrescritionDescription.text = ""
            if(!bean.drug?.drugstore_remark.isNullOrEmpty()){
                binding.TvPrescritionDescription.show(true)
                binding.TvPrescritionDescription.text =  "${bean.drug?.drugstore_remark}"
            }
        }

        // 处方列表
        binding.llytPrescriptionDetail.show(false)
        // Every drug-related section starts hidden, and the summary starts empty, before the
        // branches below decide what to show.
        binding.useView.show(false)
        binding.clytPrescriptionInfo.show(false)
        binding.llytDrugSummary.show(false)
        binding.tvDrugSummary.text = ""

        if (bean.prescription_items?.drugList != null) {
            val drugList = bean.prescription_items!!.drugList!!

            // The detail block is shown only when the list has at least one drug. A null drugList
            // leaves the whole block hidden.
            binding.llytPrescriptionDetail.show(drugList.size > 0)

            // Herbal path: a two-column grid with the drugs adapter flag set to true and the dose
            // bean passed in, plus use norms, the summary and the usage chips.
            if (OrdonnanceUtil.isHerbalEditor(bean.drug)) {
                val adapter = OrdonnanceDrugsAdapter(
                    drugList,
                    mContext,
                    true,
                    bean.drug?.drug_type_id ?: "",
                    particleDoseBean
                )

                binding.rvDrugsList.layoutManager = GridLayoutManager(mContext, 2)
                binding.rvDrugsList.adapter = adapter

                // 使用规范，数量范围，售价
                binding.useView.show(drugList.isNotEmpty())
                binding.clytPrescriptionInfo.show(drugList.isNotEmpty())
                // The block's result is the visibility. It sets the text as a side effect and
                // returns true only when there are drugs and showDrugSummaryCopywriting() allows
                // it. For example, 3 drugs render as "3味药 {grams}g ¥{price}", with grams and price
                // from XDrugUtil for this drug type and dose bean.
                binding.llytDrugSummary.show(
                    if(drugList.isNotEmpty() && bean.showDrugSummaryCopywriting()){
                        binding.tvDrugSummary.text = "${drugList.size}味药 ${
                            XDrugUtil.singleDosageDrugTotalGrams(
                                bean.prescription_items?.drugList ?: emptyList(),
                                bean.drug?.drug_type_id ?: "",
                                particleDoseBean) }g ¥${
                            XDrugUtil.singleDosageDrugTotalPriceTwoDecimalPlaces(
                                bean.prescription_items?.drugList ?: emptyList(),
                                bean.drug?.drug_type_id ?: "",
                                particleDoseBean)
                        }"
                        true
                    } else false
                )

                // 使用说明
                // 用法加载
                val usageFlexboxLayoutManager = FlexboxLayoutManager(mContext)
                binding.rvUsage.layoutManager = usageFlexboxLayoutManager

                // A new UsageAdapter is filled from usage_arr on each bind. Its selection callback
                // reports the card position captured at this bind together with the index of the
                // chosen usage.
                val availableUsageAdapter = UsageAdapter()
                availableUsageAdapter.data.clear()
                availableUsageAdapter.setData( bean.drug?.usage_arr ?: emptyList())
                availableUsageAdapter.onItemSelectedListener = { pos ->
                    this.onUsageSelectedListener?.invoke(position, pos)
                }
                // With no usages, the chip list stays empty rather than showing an empty-state
                // view.
                availableUsageAdapter.showEmptyView = false
                binding.rvUsage.adapter = availableUsageAdapter

                binding.llytUsage.show(true)
                binding.usageViewLine.show(true)
                binding.tvSaveTemplate.visible()

            } else {
                // Non-herbal path: a plain vertical list with no dose bean. Usage, use norms,
                // summary and save-template are all hidden, and the prescription info block is
                // always shown.
                val adapter = OrdonnanceWesternDrugsAdapter(
                    drugList,
                    mContext,
                    bean.drug?.drug_type_id ?: ""
                )

                binding.rvDrugsList.layoutManager = LinearLayoutManager(mContext)
                binding.rvDrugsList.adapter = adapter

                // 使用规范，数量范围，售价
                binding.useView.show(false)
                binding.clytPrescriptionInfo.show(true)

                binding.llytUsage.show(false)
                binding.usageViewLine.show(false)
                binding.llytDrugSummary.show(false)
                binding.tvSaveTemplate.gone()
            }
        }

        // 辅助用药
        binding.llytAuxiliary.show(bean.drug?.hadAuxiliaryValue() == true || !bean.prescription_items?.auxiliaryList.isNullOrEmpty() )

        // The auxiliary summary is reset before the list is checked, for the same recycling reason
        // as the main drug list.
        binding.llytAuxiliarySummary.show(false)
        binding.tvAuxiliarySummary.text = ""
        if (bean.prescription_items?.auxiliaryList != null) {
            val auxiliaryList = bean.prescription_items!!.auxiliaryList!!
            // Auxiliary drugs reuse the drugs adapter with the flag set to false, in the same
            // two-column grid.
            val adapter = OrdonnanceDrugsAdapter(
                auxiliaryList,
                mContext,
                false,
                bean.drug?.drug_type_id ?: "",
                particleDoseBean
            )

            binding.rvAuxiliary.layoutManager = GridLayoutManager(mContext, 2)
            binding.rvAuxiliary.adapter = adapter
            binding.llytAuxiliarySummary.show(auxiliaryList.isNotEmpty())
            // When the summary copy is disabled, the summary row can still be visible, but it
            // keeps the empty text set above.
            if(auxiliaryList.isNotEmpty() && bean.showDrugSummaryCopywriting()) {
                binding.tvAuxiliarySummary.text =
                    "${auxiliaryList.size}味药 ${XDrugUtil.singleDosageAuxiliaryTotalGrams(auxiliaryList)}g ¥${
                        XDrugUtil.singleAuxiliaryTotalPriceTwoDecimalPlaces(auxiliaryList)
                    }"
            }
        }

        //增留禁忌
        if (bean.advice_taboo.isNullOrEmpty() && bean.advice_time.isNullOrEmpty() && bean.advice_supply.isNullOrEmpty()) {
            // With no taboo, time or supply advice, the placeholder tip is shown instead of the
            // advice text.
            binding.tvMedicalAdvice.show(false)
            binding.tvMedicalAdviceTips.show(true)
        } else {
            binding.tvMedicalAdvice.show(true)
            binding.tvMedicalAdviceTips.show(false)
            // Joins the non-empty parts with ";". For example, taboo "A", an empty time and supply
            // "C" give "A" first and then "A;C", with no doubled or trailing separator.
            val strTabooTime = StringBuilder()
            strTabooTime.append(bean.advice_taboo ?: "").append(if(bean.advice_taboo.isNullOrEmpty() || bean.advice_time.isNullOrEmpty()) "" else ";").append(bean.advice_time ?: "")
            binding.tvMedicalAdvice.text = StringBuilder().append(strTabooTime.toString()).append(if(strTabooTime.isEmpty() || bean.advice_supply.isNullOrEmpty()) "" else ";").append(bean.advice_supply ?: "").toString()
        }

        // For herbal drugs, this decides the final state of the use-limit view, which was shown
        // above only when drugs exist.
        if (OrdonnanceUtil.isHerbalEditor(bean.drug)) {
            bean.drug?.let {
                it.use_limit?.apply {
                    // Limits use use_limit_id as a string and the bean's min and max grams
                    // computed from particleDoseBean; with no use_limit on the drug the view is
                    // hidden, so a recycled row does not show the previous limits.
                    binding.useView.setValue(
                        "${this.use_limit_id}",
                        this.use_limit?:listOf(),
                        bean.minTheDosageGram(particleDoseBean),
                        bean.maxTheDosageGram(particleDoseBean)
                    )
                } ?: binding.useView.show(false)
            }
        }

        // Each listener object keeps its own lastTime, so any tap within 1000 ms of its last
        // accepted tap is ignored. A new object is created on every bind, so rebinding resets the
        // throttle.
        binding.tvSwitchStateStore.setOnClickListener(object : View.OnClickListener {
            private var lastTime = 0L
            private val intervalTime = 1000L

            override fun onClick(view: View) {
                val tmpTime = System.currentTimeMillis()
                if (tmpTime - lastTime > intervalTime) {
                    lastTime = tmpTime
                    if (oFromType != 4) {
                        ordonnanceAdapterListener?.onSwitchStateStore(position)
                    } else {
                        mContext.getString(R.string.prohibited_modify).toast()
                    }
                }
            }
        })

        // The final visibility of the quote-template link is decided here, by drug_type_id "1" or
        // "2" alone, replacing the value set in the drugstore block.
        binding.tvQuoteTemplate.show(bean.drug?.drug_type_id == "1" || bean.drug?.drug_type_id == "2")
        binding.tvQuoteTemplate.setOnClickListener(object : View.OnClickListener {
            private var lastTime = 0L
            private val intervalTime = 1000L

            override fun onClick(view: View) {
                val tmpTime = System.currentTimeMillis()
                if (tmpTime - lastTime > intervalTime) {
                    lastTime = tmpTime
                    ordonnanceAdapterListener?.onQuoteTemplate(position)
                }
            }
        })

        // 编辑处方
        binding.tvEditDrug.setOnClickListener(object : View.OnClickListener {
            private var lastTime = 0L
            private val intervalTime = 1000L

            override fun onClick(view: View) {
                val tmpTime = System.currentTimeMillis()
                if (tmpTime - lastTime > intervalTime) {
                    lastTime = tmpTime
                    // The checks run in order: a drug and dosage form must be chosen first, then a
                    // drugstore in use. Only then is the edit callback called with the bean and
                    // oFromType.
                    if(bean.drugIsNull){
                        "请先选择药房、药态".toast()
                    } else if (!bean.showDrugstoreUsedBool()) {
                        "请选择药房".toast()
                    } else {
                        ordonnanceAdapterListener?.onEditDrug(position, bean, oFromType)
                    }
                }
            }
        })

        // 增留禁忌
        binding.llytMedicalAdviceInfo.setOnClickListener(object : View.OnClickListener {
            private var lastTime = 0L
            private val intervalTime = 1000L

            override fun onClick(view: View) {
                val tmpTime = System.currentTimeMillis()
                if (tmpTime - lastTime > intervalTime) {
                    lastTime = tmpTime
                    if (oFromType != 4) {
                        ordonnanceAdapterListener?.onMedicalAdvice(position)
                    } else {
                        mContext.getString(R.string.prohibited_modify).toast()
                    }
                }
            }
        })

        // 删除当前处方
        binding.imgDelete.setOnClickListener(object : View.OnClickListener {
            private var lastTime = 0L
            private val intervalTime = 1000L

            override fun onClick(view: View) {
                val tmpTime = System.currentTimeMillis()
                if (tmpTime - lastTime > intervalTime) {
                    lastTime = tmpTime
                    if (oFromType != 4) {
                        ordonnanceAdapterListener?.onDelete(position)
                    } else {
                        mContext.getString(R.string.prohibited_modify).toast()
                    }
                }
            }
        })

        // 辅助用药
        if (bean.drug?.hadAuxiliaryValue() == true) {
            // This listener is set only when the drug has auxiliary values. After the callback,
            // focus moves to the select row.
            binding.llytSelectAuxiliary.setOnClickListener(object : View.OnClickListener {
                private var lastTime = 0L
                private val intervalTime = 1000L

                override fun onClick(view: View) {
                    val tmpTime = System.currentTimeMillis()
                    if (tmpTime - lastTime > intervalTime) {
                        lastTime = tmpTime
                        ordonnanceAdapterListener?.onSelectAuxiliary(position)
                        binding.llytSelectAuxiliary.requestFocus()
                    }
                }
            })
        }

        // 用法用量发生变化
        binding.useView.useLimitChangeListener = { it ->
            "药品用法用量发生了变化".logi()
            ordonnanceAdapterListener?.onUseLimitChange(position,it)
        }

        // Opens a limit dialog prefilled with the tapped view's text and writes the chosen limit
        // back into that view. mContext must be a FragmentActivity, or the cast throws.
        binding.useView.useLimitSelectListener = {
            val dialog = UseLimitDialogFragment()
            dialog.setData(it.text.toString())
            dialog.onLimitSelectListener = { limit ->
                it.setText(limit)
            }
            dialog.show((mContext as FragmentActivity).supportFragmentManager,"limit")
        }

        //保存为模板
        binding.tvSaveTemplate.setOnClickListener(object : View.OnClickListener {
            private var lastTime = 0L
            private val intervalTime = 1000L

            override fun onClick(view: View) {
                val tmpTime = System.currentTimeMillis()
                if (tmpTime - lastTime > intervalTime) {
                    lastTime = tmpTime
                    // Passes the bean itself rather than a position, so the listener saves
                    // whatever state the bean holds at tap time.
                    ordonnanceAdapterListener?.saveTemplate(bean)
                }
            }
        })

        binding.root.setOnClickListener(object : View.OnClickListener {
            private var lastTime = 0L
            private val intervalTime = 1000L

            override fun onClick(view: View) {
                val tmpTime = System.currentTimeMillis()
                if (tmpTime - lastTime > intervalTime) {
                    lastTime = tmpTime
                    // Reports the position captured when the row was bound.
                    onItemClick?.invoke(position)
                }
            }
        })

        // Applies the bean binding immediately, so the row is complete before it is laid out
        // rather than on the next frame.
        binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        // Reads the list size each time, so the count follows the list's current contents.
        return list.size
    }
}
