/*
 * The first-run branch registers a fragment lifecycle callback before it shows the tips dialog, so
 * the callback is in place when the dialog closes. The callback stays registered and reacts to any
 * TipsDialogFragment destroyed while the activity lives.
 */
package com.sysavan.patient.ui.splash

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.sysavan.patient.DpApplication
import com.sysavan.patient.ui.dialog.TipsDialogFragment
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.utils.dy.JumpUtil

/**
 * The launcher. On the first run it shows the consent tips and, once they are closed, starts the
 * outside SDKs and opens the guide pages (which lead to log-in and close this screen). On later runs it goes to home when a login
 * is stored, otherwise to log-in.
 */
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called before super.onCreate, so the setting is in place when the base class
        // sets itself up.
        setSwipe(false)
        super.onCreate(savedInstanceState)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initView() {
        showToolbar(false)
        if (CommonUtil.isFirstUse()) {
            supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    // A dialog destroyed because the activity is finishing or rotating does not
                    // count as closed; after a rotation the fragment manager brings it back.
                    if (f is TipsDialogFragment && !isFinishing && !isChangingConfigurations) {
                        // The outside SDKs that DpApplication leaves for after consent start now.
                        DpApplication.instance().initTripartiteSdk()
                        JumpUtil.jumpActivity("/login/guidePage")
                    }
                }
            }, false)
            // After a rotation the restored dialog is found by its tag, so no second copy appears.
            if (supportFragmentManager.findFragmentByTag("tips") == null) TipsDialogFragment().show(supportFragmentManager, "tips")
        } else {
            JumpUtil.jumpActivity(if (CommonUtil.isLogin()) "/home/home" else "/login/login")
            finish()
        }
    }
}
