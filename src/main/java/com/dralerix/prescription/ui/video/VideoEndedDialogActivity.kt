/*
 * Hosts VideoEndedFragment with a list of visited patients in a full-screen, dialog-style activity
 * that the back key cannot dismiss. onCreate hides the navigation bar, makes the status bar
 * transparent, reads the list from the intent and hands it to the fragment with fromType 1. It
 * then registers the activity with RxBus and ActivityManagers, and onDestroy undoes both
 * registrations. From this class, only the close icon finishes it.
 */
package com.dralerix.prescription.ui.video

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dralerix.common.bean.VisitPatientBean
import com.dralerix.common.utils.ActivityManagers
import com.dralerix.prescription.R
import com.dralerix.xbaselib.ext.click
import gorden.rxbus2.RxBus

class VideoEndedDialogActivity : AppCompatActivity() {
    private var list: MutableList<VisitPatientBean> = ArrayList()

    private val fragment by lazy { VideoEndedFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_ended_dialog)
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init()
        // Expects a Parcelable list of VisitPatientBean under "list".
        list = intent.getParcelableArrayListExtra("list")
        makeStatusBarTransparent(this)
        // Registered here and unregistered in onDestroy.
        RxBus.get().register(this)
        initView()
        initListener()
        ActivityManagers.getInstance().addActivity(this)
    }

    private fun initView() {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.flView, fragment)
        transaction.commitAllowingStateLoss()
        // The commit only schedules the transaction, so these fields are set before the fragment's
        // lifecycle begins in this main-thread pass. commitAllowingStateLoss also avoids an
        // exception if state was already saved.
        fragment.fromType = 1
        fragment.list = list
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.ivClose).click {
            finish()
        }
    }

    private fun makeStatusBarTransparent(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return
        }
        val window = activity.window
        // The Lollipop branch is tested first, so newer devices get a fully transparent bar drawn
        // behind the content while keeping existing UI flags. KitKat alone gets only the
        // translucent flag, and older versions return unchanged.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.decorView.systemUiVisibility = (
                        window.decorView.systemUiVisibility
                                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        )
                window.statusBarColor = Color.TRANSPARENT
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ->
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    // 屏蔽返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Other keys fall through to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManagers.getInstance().removeActivity(this)
        RxBus.get().unRegister(this)
    }
}
