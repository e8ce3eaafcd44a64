/*
 * Hosts the live list screen: sets the toolbar title and adds a LiveListFragment to the
 * R.id.layout container.
 */
package com.sysavan.patient.ui.live

import com.sysavan.patient.R
import com.fh.baselib.base.BaseActivity

class LiveListActivity : BaseActivity() {
    override fun initListener() {

    }

    override fun initData() {
        setToolbarTitle("直播列表")
    }

    override fun initView() {
        // A missing intent or a missing extra reads as 0 here.
        addFragment(R.id.layout, if (intent?.getIntExtra("fragment", 0) == 0) {
            LiveListFragment()
        } else
            LiveListFragment()
        )
    }

    override fun layoutId(): Int {
        return R.layout.activity_live_list
    }
}
