/*
 * Shows and manages the welcome text for each doctor. Each tab stands for an entry of
 * User.doctorList. Choosing a tab stores its id in the shared User.selectDocId and loads that
 * doctor's text and auto-send flag through the presenter. The edit button opens the edit screen
 * with the current text, and that screen reports a saved text back through the RxBus code 5002
 * handler. The switch pushes the auto-send flag for the selected doctor.
 */
package com.sysavan.patient.ui.workbench.welcome

import android.view.View

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.WelcomeBean
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.widget.DoctorTabLayout

import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

import kotlinx.android.synthetic.main.activity_welcome_setting.*

class WelcomeSettingActivity : MvpBaseActivity<WelcomeSettingContract.WelcomeSettingView, WelcomeSettingPresenter>(),
    WelcomeSettingContract.WelcomeSettingView {

    override fun layoutId(): Int = R.layout.activity_welcome_setting

    override fun initView() {
        super.initView()
        setToolbarTitle("欢迎语设置")

        tabLayoutInit(dt_doctortab,false)
        // Starts on the first doctor, so doctorList must hold at least one entry before this
        // screen opens.
        User.selectDocId = User.doctorList[0].id
        mPresenter?.getWelcome(User.selectDocId)
    }

    override fun initData() {
    }

    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(tv_modification, object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                var postcard: Postcard = ARouter.getInstance().build("/workbench/editWelcome")
                val bundle = intent.extras
                if (bundle != null) {
                    // The current text is put into this activity's own extras bundle, under the
                    // key EditWelcomeActivity reads, and that bundle is passed on to the route.
                    bundle.putString(
                        CommonParam.HOME_WELCOMESETTING_TEXT,
                        tv_welcomeing.text.toString()
                    )
                }
                postcard.with(bundle).navigation()
            }
        })
        // An OnCheckedChangeListener also fires when the checked state is changed from code, so
        // getWelcomeSuccess changing the switch sends an update call too.
        switch_auto.setOnCheckedChangeListener { buttonView, isChecked ->
            mPresenter?.updateAutoSendStatus(if (isChecked) 1 else 0, User.selectDocId)
        }
        dt_doctortab.addOnTabSelectedListener(object : DoctorTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: DoctorTabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: DoctorTabLayout.Tab?) {

            }

            override fun onTabSelected(tab: DoctorTabLayout.Tab?) {
                // The tab position indexes doctorList directly, so tabs must be added in the same
                // order.
                User.selectDocId = User.doctorList[tab!!.position].id
                mPresenter?.getWelcome(User.selectDocId)
            }

        })
    }

    // Receives the text posted by EditWelcomeActivity after a save and runs on the main thread.
    @Subscribe(code = 5002, threadMode = ThreadMode.MAIN)
    fun receive5002(strWelcome: String) {
        tv_welcomeing.text = strWelcome
    }

    override fun updateAutoSendStatusSuccess() {
    }

    override fun updateAutoSendStatusFailure(msg: String) {
    }

    override fun getWelcomeSuccess(data: WelcomeBean) {
        tv_welcomeing.text = data.welcoming
        tv_welcomeing.setTextColor(resources.getColor(R.color.color_A6000000))
        // Only 1 means on; any other value turns the switch off.
        switch_auto.isChecked = data.swith_wel == 1
    }

    override fun getWelcomeFailure(msg: String) {
    }
}
