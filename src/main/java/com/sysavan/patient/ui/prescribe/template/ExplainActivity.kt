/*
 * Sets only the toolbar title. On every resume it reapplies the status bar text colour through
 * setStatusTextColor.
 */
package com.sysavan.patient.ui.prescribe.template

import com.sysavan.patient.R
import com.fh.baselib.base.BaseActivity

/**
 * 开方说明: the help page of the prescription/template editor (route /prescribe/template/explain).
 * A plain text page; the text is in the layout.
 */
class ExplainActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_explain
    }

    override fun initView() {
        setToolbarTitle("说明")
    }

    /**
     * Runs on each return to the page, not only when the page is created.
     */
    override fun onResume() {
        super.onResume()
        setStatusTextColor()
    }
}
