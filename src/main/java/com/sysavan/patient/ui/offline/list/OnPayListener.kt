/*
 * Turns the list screen into a per-order callback; each call sends the order's id, as text, to the
 * screen's view model.
 */
package com.sysavan.patient.ui.offline.list

import com.sysavan.patient.bean.RegisterOrderBean
import com.sysavan.patient.utils.OfflineShareUtil

/**
 * The pay button of an unpaid order in the offline order list: fetches the order's payment link and
 * shares it to the patient through WeChat.
 */
fun onPayListener(activity: OfflineOrderListActivity): (RegisterOrderBean) -> Unit = { bean ->
    activity.viewModel.payShareUrl(bean.id.toString()) {
        // Runs with the link the view model returns, using the list screen as the share context.
        OfflineShareUtil.shareToWx(it, activity)
    }
}
