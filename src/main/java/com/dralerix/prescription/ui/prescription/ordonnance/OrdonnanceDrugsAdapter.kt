/*
 * Binds each XDrugBean in the list to an item_ordonnance_drugs row, showing its quantity with unit
 * and gram conversion, an out-of-stock tag and a decoction label. Rows are inflated through
 * DataBindingUtil; the holder keeps only the root view, and onBindViewHolder gets the binding back
 * from itemView. The drugsFlag value chosen at construction picks one of two branches that decide
 * what tvDecoction and tvLackDrug show. The list is only read by position and is never changed
 * here.
 */
package com.dralerix.prescription.ui.prescription.ordonnance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dralerix.common.bean.ParticleDoseBean
import com.dralerix.common.bean.XDrugBean
import com.dralerix.common.bean.def.XDrugUtil
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemOrdonnanceDrugsBinding
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.show

/**
 * drugTypeId and particleDoseBean are only handed on to XDrugUtil.showDrugNum for the quantity
 * text.
 */
class OrdonnanceDrugsAdapter(
    private val list: List<XDrugBean>,
    private val mContext: Context,
    private val drugsFlag: Boolean,
    val drugTypeId: String,
    val particleDoseBean: ParticleDoseBean
) : RecyclerView.Adapter<OrdonnanceDrugsAdapter.OrdonnanceDrugsViewHolder>() {
    /** 条目被点击事件 */
    var onItemClick: ((Int) -> Unit)? = null

    inner class OrdonnanceDrugsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrdonnanceDrugsViewHolder {
        logi("OrdonnanceDrugsAdapter-->onCreateViewHolder")
        /**
         * attachToRoot is false so that RecyclerView attaches the row itself; inflating through
         * DataBindingUtil is what lets getBinding find this binding later.
         */
        val binding: ItemOrdonnanceDrugsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
            mContext), R.layout.item_ordonnance_drugs, parent, false
        )
        return OrdonnanceDrugsViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: OrdonnanceDrugsViewHolder, position: Int) {
        // The !! relies on every itemView having been made by onCreateViewHolder.
        val binding = DataBindingUtil.getBinding<ItemOrdonnanceDrugsBinding>(holder.itemView)!!
        val bean = list[position]
        binding.bean = bean
        // Quantity text, then unit_name, then a gram part in parentheses unless isUnitG; "约" is
        // prefixed when accurate() is false, e.g. "3" and "袋" with transformG() of 10 give
        // "3袋(约10g)".
        binding.tvGram.text =
            "${XDrugUtil.showDrugNum(bean,drugTypeId, particleDoseBean)}${bean.unit_name}${if (bean.isUnitG) "" else "(${if (bean.accurate()) "" else "约"}${bean.transformG()}g)"}"
        /** 断货信息 */
        binding.tvLackDrug.text = "缺药"
        // The text is reset on every bind because the other branch can reuse tvLackDrug for a
        // different label, and a recycled row would keep it.
        binding.tvLackDrug.show(bean.isLackValue)
        if (drugsFlag){
            /** 展示草药模式下的信息 */
            if (bean.isLackValue) {    //缺药
                binding.tvDecoction.show(false)   //强制隐藏炮制
            } else {
                binding.tvDecoction.show(true)  //取消隐藏展示炮制信息
                // A non-integer dose replaces the decoction name with the integer message;
                // otherwise the name gets the "不支持" prefix when bearDecoctionValue is false.
                binding.tvDecoction.text =
                    if (bean.isDoseInt()) "${if (bean.bearDecoctionValue) "" else "不支持"}${bean.decoction_name}" else "剂量须为整数"
                // The colour follows bearDecoctionValue even when the integer-dose message is
                // shown.
                if (bean.bearDecoctionValue) {
                    binding.tvDecoction.setTextColor(
                        mContext.resources.getColor(
                            R.color.tv_decoction_normal
                        )
                    )
                } else {
                    binding.tvDecoction.setTextColor(
                        mContext.resources.getColor(
                            R.color.tv_decoction_nonsupport
                        )
                    )
                }
            }
        }else{
            /** 展示西药模式下的信息 */
            if (bean.isLackValue) {    //缺药
                binding.tvDecoction.show(false)   //强制隐藏炮制
            } else {
                binding.tvDecoction.show(true)  //取消隐藏展示炮制信息
                // The label appears only when bear_auxiliary_label is "2"; rows that lack stock
                // skip this and keep "缺药".
                binding.tvLackDrug.text="不支持克数"    //借用缺药的控件
                binding.tvLackDrug.show(bean.bear_auxiliary_label=="2")
            }
        }
        // This applies binding.bean immediately, so the row is correct before it is drawn.
        binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
