/*
 * A screen with no layout id of its own and no toolbar. Its only own behaviour is hiding the title
 * view, and everything else is left to the base activity and JumpPresenter.
 */
package com.sysavan.patient.ui

import android.view.View
import com.fh.baselib.mvp.BaseView
import com.fh.baselib.mvp.MvpBaseActivity
import com.hx.chat.R

class JumpActivity : MvpBaseActivity<BaseView, JumpPresenter>(), BaseView {

    override fun layoutId(): Int {
        return 0
    }

    override fun shouldInitToolBar(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        findViewById<View>(R.id.title).visibility = View.GONE
    }

    override fun initListener() {
    }

    override fun initData() {
        super.initData()
    }
}
