/*
 * Shows a list of charged drug items and a running total price, optionally with an editable
 * hospital fee. The total is the sum of each item's calculateTotalAgentPrice(particleDose) plus
 * the typed fee, rounded half up to two decimals. particleDose must be set through
 * setListChargeData, or restored in onCreate, before the views are built, because initRvCharge
 * reads it. Edits to the fee are filtered, reported through hospitalFeeChangeListener and refresh
 * the total. The detail button opens TotalMoneyDialogFragment with the list, the total and the
 * fee.
 */
package com.dralerix.prescription.ui.prescription.charge

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.ParticleDoseBean
import com.dralerix.prescription.databinding.FragmentChargeBinding
import com.dralerix.prescription.ui.dialog.TotalMoneyDialogFragment
import com.dralerix.prescription.ui.prescription.medicaladvice.ChargeDrugAdapter
import com.dralerix.xbaselib.base.XBaseFragment
import com.dralerix.xbaselib.ext.afterTextChange
import com.dralerix.xbaselib.ext.show
import java.math.BigDecimal

class ChargeFragment : XBaseFragment<FragmentChargeBinding>() {

    var adapter: ChargeDrugAdapter? = null
    /**
     * lateinit: reading it in initRvCharge or onSaveInstanceState before it is assigned throws.
     */
    lateinit var particleDose: ParticleDoseBean
    private var listCharge: MutableList<OrdonnanceBean> = mutableListOf()
    /**
     * Updated only when the detail button is clicked and the field is non-empty; otherwise it
     * keeps its previous value.
     */
    var hospitalFee: String = ""
    var cPrescriptionStatus: String = ""
    var cFromType = 1
    var hospitalFeeChangeListener: ((free: String) -> Unit)? = null
    var mQuickType = 1


    override fun initViews() {
        binding.llHospitalFee.show(mQuickType == 2)
        // The reject label and the "涉及费用" caption appear together, only for cFromType 4 with
        // status "12".
        binding.tvReject.show(cFromType == 4 && TextUtils.equals("12", cPrescriptionStatus))
        binding.tvCost.text =
            if (cFromType == 4 && TextUtils.equals("12", cPrescriptionStatus)) "涉及费用" else "费用"
        initRvCharge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            particleDose =
                savedInstanceState.getSerializable("particleDose") as ParticleDoseBean
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("particleDose", particleDose)
    }

    override fun initData() {
    }

    override fun initListener() {
        // Captured by the click lambda, so a click within 1000 ms of the last accepted one is
        // ignored.
        var lastTime = 0L
        val intervalTime = 1000L
        binding.tvDetail.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if ((tmpTime - lastTime) > intervalTime) {
                lastTime = tmpTime
                if (!binding.etHospitalFee.text.isNullOrEmpty()) {
                    val fee = BigDecimal(binding.etHospitalFee.text.toString())
                    // For example, "12.5" becomes "12.50".
                    hospitalFee = fee.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                }
                TotalMoneyDialogFragment().apply {
                    particleDoseBean = this@ChargeFragment.particleDose
                    mQuickType = this@ChargeFragment.mQuickType
                    setData(
                        this@ChargeFragment.listCharge,
                        this@ChargeFragment.calculateTotalPrice(),
                        this@ChargeFragment.hospitalFee
                    )
                }.show(childFragmentManager, "total")
            }
        }

        // The last typed character is removed when the text starts with "00" or ".", or contains
        // "..". It is also removed when a third decimal appears ("1.234" has its dot at 5 - 4 = 1,
        // giving "1.23"), or when a sixth digit appears without a dot ("123456" becomes "12345").
        binding.etHospitalFee.afterTextChange { s, text ->
            if ((text.indexOf("00") == 0 || text.indexOf(".") == 0 || text.contains("..")) && s != null) {
                s.delete(text.length - 1, text.length)
            }

            if (text.contains(".") && (text.indexOf(".") == text.length - 4) && s != null) {
                s.delete(text.length - 1, text.length)
            }
            if (!text.contains(".") && (text.length > 5) && s != null) {
                s.delete(text.length - 1, text.length)
            }
            // An empty field is reported as "0".
            hospitalFeeChangeListener?.invoke(if (text.isEmpty()) "0" else text)
            setTotalPriceText()
        }
    }

    private fun initRvCharge() {
        adapter = ChargeDrugAdapter(particleDoseBean = particleDose).apply {
            showEmptyView = false
        }
        binding.rvCharge.layoutManager = LinearLayoutManager(mContext)
        binding.rvCharge.adapter = adapter
        adapter?.setData(listCharge)
        setTotalPriceText()
    }

    fun setListChargeData(
        l: List<OrdonnanceBean>,
        particleDoseBean: ParticleDoseBean
    ) {
        particleDose = particleDoseBean
        adapter?.particleDoseBean = particleDoseBean
        listCharge = l as MutableList<OrdonnanceBean>
        // Before initViews the adapter is null, so the list is only stored and is applied later by
        // initRvCharge.
        adapter?.let {
            it.setData(l)
            setTotalPriceText()
        }
    }


    private fun setTotalPriceText() {
        binding.tvTotalPrice.text = "¥ ${calculateTotalPrice()}"
    }


    fun calculateTotalPrice(): String {
        //计算总费用
        var totalPriceDecimal = BigDecimal("0")
        // Sums the adapter's data rather than listCharge; with no adapter only the hospital fee
        // counts. For example, items 10.005 and 5 plus a fee of 3 give 18.005, which becomes
        // "18.01".
        adapter?.data?.forEach {
            val price = it.calculateTotalAgentPrice(particleDose)
            val n1 = BigDecimal(price)
            totalPriceDecimal = totalPriceDecimal.add(n1)
        }
        val hospitalFeePrice = getHospitalFeePrice()
        val hn = BigDecimal(hospitalFeePrice)
        totalPriceDecimal = totalPriceDecimal.add(hn)
        return totalPriceDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
    }

    fun getHospitalFeePrice(): String {
        return if (binding.etHospitalFee.text.isNullOrEmpty()) {
            "0"
        } else {
            binding.etHospitalFee.text.toString()
        }
    }

    fun getEdtHospitalFeeBottomY(): Int {
        var location = IntArray(2)
        binding.etHospitalFee.getLocationInWindow(location)
        // Window-relative top of the field plus its height, giving its bottom edge.
        return location[1] + binding.etHospitalFee.height
    }

    fun getEdtHospitalFeeHeight(): Int {
        return binding.etHospitalFee.height
    }

    fun getEdtHospitalFeeFocus(): Boolean {
        return binding.etHospitalFee.isFocused
    }

    fun setConsultingFee(free: String? = null) {
        // The fee is written only in quick type 2, the only mode where the field is shown, and
        // null or empty input is ignored.
        if (mQuickType == 2) {
            if (!free.isNullOrEmpty()) {
                binding.etHospitalFee.setText(free)
            }
        }
    }
}
