/*
 * A stateless singleton click listener that opens the order-reminder screen by passing its route
 * path to JumpUtil.jumpActivity.
 */
package com.sysavan.patient.ui.prescribe.template

import android.view.View
import com.fh.baselib.utils.dy.JumpUtil

/**
 * @Description  跳转订单提醒页面
 */
internal object OrderReminderClickListener:View.OnClickListener{
    override fun onClick(v: View?) {
        JumpUtil.jumpActivity("/prescribe/template/orderreminder")
    }
}
