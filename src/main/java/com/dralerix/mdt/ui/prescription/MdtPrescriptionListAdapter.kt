/*
 * Binds each PrescriptionBean into a list row. The row's pay_status decides whether the share
 * label shows, and also its text, its colour and the status badge background. The send time is
 * shown only when present. A tap on the share label passes the bean to onItemRemindListener, which
 * the owner sets. A tap on details opens the treatment plan route with the bean's ids.
 */
package com.dralerix.mdt.ui.prescription

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fh.baselib.utils.SingleClickUtil
import com.dralerix.mdt.R
import com.dralerix.mdt.bean.PrescriptionBean
import com.dralerix.mdt.databinding.ItemMdtPrescriptionListBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.setTextColorResource
import com.dralerix.xbaselib.ext.show

/**
 * The layout comes from the caller and is returned by getLayoutId, so any layout built on this
 * binding class can be used.
 */
class MdtPrescriptionListAdapter(private val layoutRes: Int) :
    XBaseDataBindingAdapter<PrescriptionBean, ItemMdtPrescriptionListBinding>() {

    /**
     * Gets the row's bean on an accepted tap of tvShare; while it is null, taps do nothing.
     */
    var onItemRemindListener: ((bean: PrescriptionBean) -> Unit)? = null

    override fun getLayoutId() = layoutRes


    override fun onBindViewHolder(
        binding: ItemMdtPrescriptionListBinding,
        bean: PrescriptionBean,
        position: Int
    ) {
        binding.bean = bean

        // Shown only for pay_status "1" or "3"; for "2", null or any other value the label is
        // hidden, so the text and colour set below matter only for those two values.
        binding.tvShare.show(
            TextUtils.equals(
                "1",
                bean.pay_status
            ) || TextUtils.equals("3", bean.pay_status)
        )
        binding.tvCtime.show(!bean.send_time.isNullOrEmpty())

        // "1" gets the pay reminder text in orange; any other value gets the non-payment reason in
        // blue, and among visible labels that can only be "3".
        if (TextUtils.equals("1", bean.pay_status)) {
            binding.tvShare.text = "提醒患者支付"
            binding.tvShare.setTextColorResource(R.color.base_text_orange)
        } else {
            binding.tvShare.text = "未支付原因"
            binding.tvShare.setTextColorResource(R.color.color_1890FF)
        }

        // Null and any value other than "1" or "2" fall through to the timeout background.
        when (bean.pay_status) {
            "1" -> binding.tvPaytatus.setBackgroundResource(R.drawable.bg_unpaid)
            "2" -> binding.tvPaytatus.setBackgroundResource(R.drawable.bg_paid)
            else -> binding.tvPaytatus.setBackgroundResource(R.drawable.bg_paid_timeout)
        }

        // Each bind sets a fresh listener with lastTime at 0, so the first tap after a rebind is
        // always accepted.
        binding.tvShare.setOnClickListener(object : View.OnClickListener {
            //最后一次点击的时间
            private var lastTime = 0L

            //间隔时间
            private val intervalTime = 1000L

            override fun onClick(it: View) {
                // 两次点击按钮之间的点击间隔不能少于1000毫秒
                val tmpTime = System.currentTimeMillis()
                // Example: taps at 10000 and 10800 ms are 800 ms apart, not over 1000, so the
                // second is dropped and lastTime stays 10000; only accepted taps move it.
                if (tmpTime - lastTime > intervalTime) {
                    lastTime = tmpTime
                    onItemRemindListener?.invoke(bean)
                }
            }

        })

        SingleClickUtil.proxyOnClickListener(binding.tvDetails, object :
            SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                // Null ids from the bean are passed through as they are; from_type is a fixed "1".
                ARouter.getInstance().build("/mdt/treatmentPlan")
                    .withString("pid", bean.patient_id)
                    .withString("fuzhenid", bean.register_orders_id)
                    .withString("consultation_team_id", bean.consultation_team_id)
                    .withString("consultation_plan_id", bean.id)
                    .withString("is_confirm", bean.is_confirm)
                    .withString("from_type", "1")//处方列表进入
                    .navigation()
            }
        })

    }
}
