/*
 * Shows a per-drug price breakdown for a drug list passed in the intent, together with the drug
 * count, total grams and total price. initViews reads the "drugList" and "particleDoseBean" extras
 * and builds the list, and initData fills the totals from the same filtered listDrug, so the
 * totals cover only the rows shown. Every calculation passes "2" and particleDoseBean, as the
 * adapter rows do.
 */
package com.dralerix.prescription.ui.editor

import androidx.recyclerview.widget.LinearLayoutManager
import com.dralerix.common.bean.ParticleDoseBean
import com.dralerix.common.bean.XDrugBean
import com.dralerix.common.bean.def.XDrugUtil
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ActivityDrugPriceDetailsBinding
import com.dralerix.xbaselib.base.XBaseActivity

class DrugPriceDetailsActivity : XBaseActivity<ActivityDrugPriceDetailsBinding>() {
    private val listDrug: MutableList<XDrugBean> = mutableListOf()
    private lateinit var adapter: DrugPriceDetailsAdapter
    private lateinit var particleDoseBean: ParticleDoseBean
    override fun initViews() {
        intent.getSerializableExtra("drugList")?.let {
            val cast: MutableList<XDrugBean> = it as MutableList<XDrugBean>
            listDrug.clear()
            //删除空的内容 一般不展示
            listDrug.addAll(cast.filter { !it.show_name.isNullOrBlank() })
        }
        // Unlike drugList, this extra is cast without a null check, so the activity needs it to be
        // present.
        particleDoseBean = intent.getSerializableExtra("particleDoseBean") as ParticleDoseBean
        setTitle("明细")
        initRv()
    }

    private fun initRv(){
        adapter = DrugPriceDetailsAdapter(R.layout.item_drug_details,particleDoseBean)
        binding.rv.layoutManager = LinearLayoutManager(mContext)
        binding.rv.adapter = adapter
        adapter.showEmptyView = true
        adapter.setData(listDrug)
    }

    override fun initListener() {
    }

    override fun initData() {
        binding.tvTotalDrugs.text = "${listDrug.size}"
        binding.tvGram.text = "${XDrugUtil.singleDosageDrugTotalGrams(listDrug, "2", particleDoseBean)}"
        binding.tvTotalPrice.text = "￥${XDrugUtil.singleDosageDrugTotalPriceTwoDecimalPlaces(listDrug, "2", particleDoseBean)}"
    }
}
