package com.sysavan.patient.ui.splash

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.RouteTableCache
import com.fh.baselib.BaseApplication
import com.sysavan.patient.R
import com.sysavan.patient.ui.login.RegisterActivity
import com.youth.banner.Banner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartScratchTest {
    fun dump(v: View, d: Int = 0) {
        if (v.visibility != View.VISIBLE) return
        println("  ".repeat(d) + v.javaClass.simpleName + " " + (try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }) +
            ((v as? android.widget.TextView)?.text?.let { " '$it'" } ?: ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
    }

    @Test
    fun guide() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.appContext = app
        RouteTableCache.prime(app)
        ARouter.init(app)
        val a = Robolectric.buildActivity(GuidePageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val banner = a.findViewById<Banner<*, *>>(R.id.guide)
        banner.setCurrentItem(3, false)
        shadowOf(Looper.getMainLooper()).idle()
        dump(a.window.decorView)
        val vp = banner.viewPager2
        println("current=" + vp.currentItem + " real=" + banner.currentItem)
        val btns = mutableListOf<Button>()
        fun find(v: View) { if (v is Button && v.visibility == View.VISIBLE && v.isShown) btns.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i)) }
        find(a.window.decorView)
        println("buttons: " + btns.size)
        btns.firstOrNull()?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        println("started: " + shadowOf(app).nextStartedActivity + " finishing=" + a.isFinishing)
        val r = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        dump(r.window.decorView)
    }
}
