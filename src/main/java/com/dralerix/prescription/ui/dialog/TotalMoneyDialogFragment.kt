/*
 * Bottom sheet showing a quick template's total: the caller passes rows, total and fee through
 * setData and assigns particleDoseBean before showing it. initViews then fills the header and
 * hands the rows and particleDoseBean to a TotalMoneyAdapter list. The fee row appears only when
 * mQuickType is 2.
 */
package com.dralerix.prescription.ui.dialog

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.ParticleDoseBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.FragmentDialogTotalMoneyBinding
import com.dralerix.xbaselib.dialog.XBaseBottomDialogFragment
import com.dralerix.xbaselib.ext.show

/**
 *快速模板总额
 */
class TotalMoneyDialogFragment : XBaseBottomDialogFragment<FragmentDialogTotalMoneyBinding>() {

    /**
     * Rows accumulate, because setData appends, so a second call before showing duplicates them.
     */
    private val list by lazy {
        mutableListOf<OrdonnanceBean>()
    }
    private var totalNum = ""
    private var hospitalFee = ""

    lateinit var adapter: TotalMoneyAdapter
    lateinit var particleDoseBean: ParticleDoseBean
    var mQuickType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        // Re-created by the fragment manager (rotation, process restore) it has lost the rows and
        // particleDoseBean, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Call before the view is built, since initViews reads these fields once; e.g. totalNum
     * "12.50" is shown as "¥ 12.50".
     */
    fun setData(list: List<OrdonnanceBean>, totalNum: String, hospitalFee: String) {
        this.list.addAll(list)
        this.totalNum = totalNum
        this.hospitalFee = hospitalFee
    }

    override fun initViews() {
        //挂号费
        subViewBinding.llHospitalFee.show(mQuickType == 2)
        subViewBinding.tvTotalNum.text = "¥ $totalNum"
        // An empty fee leaves the visible fee row with its layout text.
        if (mQuickType == 2 && hospitalFee.isNotEmpty()) {
            subViewBinding.tvHospitalFee.text = "${hospitalFee}元"
        }
        initRv()
    }

    override fun initListener() {
    }

    private fun initRv() {
        // particleDoseBean must already be assigned here, or reading the lateinit property throws.
        adapter = TotalMoneyAdapter(R.layout.item_total_money, activity!!, particleDoseBean)
        subViewBinding.run {
            rvDrugs.layoutManager = LinearLayoutManager(activity)
            rvDrugs.adapter = adapter
        }
        adapter.setData(list)
    }

}
