/*
 * Displays a refund record received as the "bean" Parcelable extra, copying its names, amount,
 * time and reason text unchanged into the layout's TextViews.
 */
package com.hx.chat.ui.activity

import android.os.Bundle
import android.widget.TextView
import com.fh.baselib.base.BaseActivity
import com.hx.chat.R
import com.hyphenate.easeui.entity.RefundDetails

class RefundDetailsActivity : BaseActivity() {

    private lateinit var refundDetails: RefundDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extra is taken before super.onCreate, so refundDetails is set before base-class
        // setup runs; !! throws if the extra is absent.
        refundDetails = intent.getParcelableExtra("bean")!!
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.activity_refund_details
    }

    override fun initView() {
        setToolbarTitle("退款详情")
        findViewById<TextView>(R.id.tvPatientName).text = refundDetails.nikeName
        findViewById<TextView>(R.id.tvDoctorName).text = refundDetails.docName
        findViewById<TextView>(R.id.tvAmount).text = refundDetails.amount
        // refundTime is shown exactly as given, unlike OrderChangeActivity, which formats its
        // times through strToDate.
        findViewById<TextView>(R.id.tvTime).text = refundDetails.refundTime
        findViewById<TextView>(R.id.tvReason).text = refundDetails.refundReason
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun onResume() {
        super.onResume()
        setStatusTextColor()
    }
}
