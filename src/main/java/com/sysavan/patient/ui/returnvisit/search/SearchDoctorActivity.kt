/*
 * Search-doctor screen: shows the common layout with its toolbar hidden, while its data and
 * listener hooks do nothing.
 */
package com.sysavan.patient.ui.returnvisit.search

import android.os.Bundle

import com.sysavan.patient.R
import com.fh.baselib.base.BaseActivity

class SearchDoctorActivity:BaseActivity() {
    var fromType = 0//从哪里来
    var pageIndex = 1
    override fun layoutId(): Int = R.layout.activity_common

    override fun initView() {
        showToolbar(false)
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate runs; if the intent has no extra under key "0", the value
        // stays 0.
        fromType = intent.getIntExtra("0", 0)
        super.onCreate(savedInstanceState)
    }


}
