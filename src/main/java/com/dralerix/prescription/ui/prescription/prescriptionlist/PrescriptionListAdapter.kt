/*
 * Binds one prescription row: it writes an HTML-formatted count and total into the summary text,
 * shows or hides the revocation, divider and pay controls based on pay_status and other fields,
 * tints the status and money labels, and attaches three throttled click handlers. The handlers
 * read the nullable listener properties at click time, so callers may assign them after binding.
 */
package com.dralerix.prescription.ui.prescription.prescriptionlist

import android.text.Html
import android.text.TextUtils
import android.view.View
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.PrescriptionListBean
import com.dralerix.prescription.databinding.ItemPrescriptionListBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.setTextColorResource
import com.dralerix.xbaselib.ext.show

/**
 * The layoutId given at construction is returned as the row layout, so it must inflate into an
 * ItemPrescriptionListBinding.
 */
class PrescriptionListAdapter(private val layoutId: Int) : XBaseDataBindingAdapter<PrescriptionListBean.Data, ItemPrescriptionListBinding>() {


    /**
     * Receives the bound row's item when the row container is tapped; while null, taps do nothing.
     */
    var onPrescriptionClickListener: ((PrescriptionListBean.Data) -> Unit)? = null

    var onRevocationClickListener: ((PrescriptionListBean.Data) -> Unit)? = null

    var onPayClickListener: ((PrescriptionListBean.Data) -> Unit)? = null

    override fun getLayoutId(): Int = layoutId

    override fun onBindViewHolder(binding: ItemPrescriptionListBinding, item: PrescriptionListBean.Data, position: Int) {
        binding.data = item
        // Fee suffix appears only for positive fees: consulting_fee 20 gives text ending in
        // "(含诊金20元)", while 0 or a negative value leaves it out.
        if (item.consulting_fee > 0) {
            binding.tvPrescription.text = Html.fromHtml("${item.prescription_num}张处方 共<font color='#FF7F21'>${item.consulting_fee_drug_money}元</font>(含诊金${item.consulting_fee}元)")
        } else {
            binding.tvPrescription.text = Html.fromHtml("${item.prescription_num}张处方 共<font color='#FF7F21'>${item.consulting_fee_drug_money}元</font>")
        }
        // Revocation requires all three conditions together; TextUtils.equals also returns false
        // without throwing when is_fast_prescribe is null.
        val isRevocation = if (item.pay_status == "1" && TextUtils.equals("快速开方", item.is_fast_prescribe) && item.created_shared == "2") {
            true
        } else {
            false
        }
        binding.tvRevocation.show(isRevocation)
        // isRevocation already requires pay_status "1", so the divider is effectively shown
        // exactly when revocation is.
        binding.viewLine.show(isRevocation && item.pay_status == "1")
        binding.tvPay.show(item.pay_status == "1")
        when (item.pay_status) {
            "1" -> binding.tvPayStatusText.setTextColorResource(R.color.color_FF7F21)
            "2" -> binding.tvPayStatusText.setTextColorResource(R.color.color_07C160)
            else -> binding.tvPayStatusText.setTextColorResource(R.color.color_8C8C8C)
        }
        if (TextUtils.equals("快速开方", item.is_fast_prescribe)) {
            binding.tvMoney.setBackgroundResource(R.drawable.text_boder_kskf)
            binding.tvMoney.setTextColorResource(R.color.color_02D992)
        } else {
            binding.tvMoney.setBackgroundResource(R.drawable.text_boder_zxkf)
            binding.tvMoney.setTextColorResource(R.color.color_37C8FF)
        }
        // Each listener ignores clicks arriving within intervalTime ms of the last accepted one
        binding.linePrescription.setOnClickListener(object : View.OnClickListener {
            // Starting at 0 lets the first tap through; each bind creates fresh listeners, so
            // throttle state resets when a view is rebound.
            var lastTime: Long = 0L
            val intervalTime = 1000
            override fun onClick(it: View) {
                val tmpTime: Long = System.currentTimeMillis()
                // Strict comparison: taps at 5000 then 5800 ms drop the second; 6000 is also
                // dropped, 6001 passes.
                if (tmpTime - lastTime > intervalTime) {
                    lastTime = tmpTime
                    // Passes the item captured at bind time, not one looked up by position at
                    // click time.
                    onPrescriptionClickListener?.invoke(item)
                }
            }
        })
        binding.tvRevocation.setOnClickListener(object : View.OnClickListener {
            var lastTime: Long = 0L
            val intervalTime = 1000
            override fun onClick(it: View) {
                val tmpTime: Long = System.currentTimeMillis()
                if (tmpTime - lastTime > intervalTime) {
                    lastTime = tmpTime
                    onRevocationClickListener?.invoke(item)
                }
            }
        })
        binding.tvPay.setOnClickListener(object : View.OnClickListener {
            var lastTime: Long = 0L
            val intervalTime = 1000
            override fun onClick(it: View) {
                val tmpTime: Long = System.currentTimeMillis()
                if (tmpTime - lastTime > intervalTime) {
                    lastTime = tmpTime
                    onPayClickListener?.invoke(item)
                }
            }
        })
    }

}
