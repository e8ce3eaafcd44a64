/*
 * Hosts the income detail list for one month. It reads the detail id, month and total income from
 * the starting intent and hands them to a DetailIncomeFragment, which it adds to the content
 * container.
 */
package com.sysavan.patient.ui.mine.account

import android.os.Bundle
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.dy.CommonParam
import com.dralerix.assistant.R

class DetailIncomeActivity:BaseActivity() {
    lateinit var adapter: BaseAdapter<String>
    var  list :MutableList<String> =ArrayList()

    var detailsID = ""
    var detailsMonth = ""
    var detailsTotalIncome = ""

    override fun onCreate(savedInstanceState: Bundle?) {
         // These fields are filled first in onCreate because initView copies them into the
         // fragment, which keeps whatever values they hold at that moment.
         detailsID =  intent.getStringExtra(CommonParam.ACCOUNT_DETAILS_ID).toString()
         detailsMonth =  intent.getStringExtra(CommonParam.MONTH).toString()
         detailsTotalIncome =  intent.getStringExtra(CommonParam.TOTAL_INCOME).toString()
        LogUtil.i("明细id为${detailsID}----月份：$detailsMonth -----总收入：$detailsTotalIncome")
        super.onCreate(savedInstanceState)

    }
    override fun layoutId(): Int {
        return com.sysavan.patient.R.layout.activity_detail_income
    }

    override fun initView() {
        setToolbarTitle("收入明细")
        // The fragment's fields are set before it is added, so its own initView already has the
        // month and total when it fills the header.
        val fragment = DetailIncomeFragment().apply {
            orderId = detailsID
            month = detailsMonth
            totalIncome = detailsTotalIncome
        }
        addFragment(R.id.llyt_content,fragment)

    }

    override fun initData() {

    }

    override fun initListener() {
    }

}
