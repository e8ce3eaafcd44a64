/*
 * Binds each RegisterOrderBean to an offline-order row. It sets the binding data and derives the
 * collapsible detail section, the pay button and the first-visit flag from the bean. Phone and pay
 * taps go to callbacks set by the owner, and a row tap opens the detail route with the order id.
 * Listeners are set again on every bind, so a recycled row acts on its current item.
 */
package com.sysavan.patient.ui.offline.list

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.RegisterOrderBean
import com.sysavan.patient.databinding.ItemOfflineOrderListBinding
import com.sysavan.patient.utils.show
import com.fh.baselib.utils.SingleClickUtil
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class OfflineOrderListAdapter(private val layoutId: Int = R.layout.item_offline_order_list):
        XBaseDataBindingAdapter<RegisterOrderBean, ItemOfflineOrderListBinding>() {

    var callPhoneListener: ((phoneNum: String) -> Unit)? = null
    var onItemClickListener: ((bean: RegisterOrderBean) -> Unit)? = null
    var onPayListener: ((bean: RegisterOrderBean) -> Unit)? = null

    override fun getLayoutId() = layoutId

    override fun onBindViewHolder(binding: ItemOfflineOrderListBinding, item: RegisterOrderBean, position: Int) {
        binding.bean = item
        binding.orderStatus = item.order_status.toInt()
        binding.tvSwitch.setOnClickListener {
            //联动展开
            binding.layoutInfo.show(binding.tvSwitch.text == "展开")
            // The label and arrow follow the visibility that show() actually left, not the
            // requested flag. For example, with "展开" shown the section is asked to become visible,
            // and once it is visible the label turns to "收起" with the up arrow.
            val isUp = binding.layoutInfo.visibility == View.VISIBLE
            binding.tvSwitch.text = if (isUp) "收起" else "展开"
            binding.tvSwitch.setCompoundDrawablesWithIntrinsicBounds(0,0,if (isUp) R.drawable.ic_offline_item_up else R.drawable.ic_offline_item_down, 0)
        }
        //是否是在线支付
        binding.btnPay.show(item.pay_method == 1 && item.pay_status == "1")
        //是否首诊
        binding.isFirst.isEnabled = item.category == "2"

        SingleClickUtil.proxyOnClickListener(binding.ivCall, object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                // Passes the number shown in the row's phone view, not a bean field, so an unset
                // callback makes the tap do nothing.
                callPhoneListener?.invoke(binding.tvPhone.text.toString())
            }
        })

        SingleClickUtil.proxyOnClickListener(binding.root, object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                //跳转预约单详情
                ARouter.getInstance().build("/workbench/registered/registeredOrderDetails").
                withInt("offlineOrderId",item.id).navigation()
            }
        })

        SingleClickUtil.proxyOnClickListener(binding.btnPay, object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                onPayListener?.invoke(item)
            }
        })




    }
}
