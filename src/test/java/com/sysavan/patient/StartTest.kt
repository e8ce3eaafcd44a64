/*
 * Walks the launcher path twice in one test, because the first-use state stored by the first run
 * decides the second. A fresh start shows consent tips, and rotating the screen does not count as
 * consent. Consent leads to the guide and then to log-in, and this clears the first-use flag, so
 * the next launch skips straight to log-in. After logging in, the test checks that home's guide
 * picture loads. AppStart.next gives the activity that the previous step started.
 */
package com.sysavan.patient

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.sysavan.patient.ui.splash.SplashActivity
import com.sysavan.patient.utils.CommonUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** the program starts from the manifest's launcher and leads, by the stored state, to the guide or log-in. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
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
        // turning the phone while the consent tips show is no consent: the tips stay and no guide opens
        val app = RuntimeEnvironment.getApplication()
        // Built from the launcher intent the manifest declares, as a real launch would be.
        val turned = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        turned.recreate()
        AppStart.idle()
        assertNull(AppStart.next())
        assertNotNull(AppStart.find(turned.get(), "tv_back"))

        val splash = AppStart.launch()
        assertEquals(SplashActivity::class.java, splash.javaClass)
        val tips = AppStart.find(splash, "tv_content") as TextView      // the consent tips' user agreement link
        (tips.text as Spanned).getSpans(0, tips.length(), ClickableSpan::class.java)[0].onClick(tips)
        val terms = AppStart.next()!!
        assertEquals("BaseWebViewActivity", terms.javaClass.simpleName)
        AppStart.click(splash, "tv_back")
        val guide = AppStart.next()!!
        assertEquals("GuidePageActivity", guide.javaClass.simpleName)
        assertEquals(true, splash.isFinishing)      // the guide closes the splash under it
        AppStart.clickLastGuidePage(guide)
        assertEquals("LoginActivity", AppStart.next()!!.javaClass.simpleName)
        // Finishing the guide has stored first use, so the launch below takes the later-run
        // branch.
        assertEquals(false, CommonUtil.isFirstUse())

        // a later start without a stored login goes straight to log-in
        val again = AppStart.launch()
        val login = AppStart.next()!!
        assertEquals("LoginActivity", login.javaClass.simpleName)
        assertEquals(true, again.isFinishing)

        // logged in, home shows the guide pictures the server holds
        AppStart.logIn(login)
        // Log-in completes asynchronously against the backend, so the test waits until some
        // activity has been queued before taking it.
        AppStart.waitFor { org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val guide2 = AppStart.next()!!
        val picture = AppStart.find(guide2, "img") as android.widget.ImageView
        // The picture loads after the screen appears, so its drawable is polled for.
        AppStart.waitFor { picture.drawable != null }
        AppStart.show(guide2, "home-guide")
        // A width and height above zero show that the image was laid out, not only given a
        // drawable; the message reports the size on failure.
        assertTrue("${picture.width}x${picture.height}", picture.drawable != null && picture.width > 0 && picture.height > 0)
    }
}
