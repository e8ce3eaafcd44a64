package com.sysavan.patient

import com.sysavan.patient.ui.splash.SplashActivity
import com.sysavan.patient.utils.CommonUtil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J01: the program starts from the manifest's launcher and leads, by the stored state, to the guide or log-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    @Test
    fun firstRunShowsTheGuideThenLogInLaterRunsLogInDirectly() {
        val splash = AppStart.launch()
        assertEquals(SplashActivity::class.java, splash.javaClass)
        AppStart.click(splash, "tv_back")
        val guide = AppStart.next()!!
        assertEquals("GuidePageActivity", guide.javaClass.simpleName)
        AppStart.clickLastGuidePage(guide)
        assertEquals("LoginActivity", AppStart.next()!!.javaClass.simpleName)
        assertEquals(false, CommonUtil.isFirstUse())

        // a later start without a stored login goes straight to log-in
        val again = AppStart.launch()
        assertEquals("LoginActivity", AppStart.next()!!.javaClass.simpleName)
        assertEquals(true, again.isFinishing)
    }
}
