/*
 * Drives the account switch end to end under Robolectric. A second assistant with the same mobile
 * is added to the stub store. The first account then logs in, and HomeActivity opens on the
 * workbench tab. The switch icon leads to SwitchPlatformActivity, whose list must hold both
 * accounts. Tapping the second row's switch and confirming must log in as the added assistant,
 * change the chat user, start a new HomeActivity and finish both the switch screen and the old
 * home. The token captured before the switch is what shows that a fresh login took place.
 */
package com.sysavan.patient.ui.workbench.platform

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.manager.User
import com.google.gson.JsonObject
import com.hx.chat.ChatHelper
import com.sysavan.patient.AppStart
import com.sysavan.patient.R
import com.sysavan.patient.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** switch account: the workbench's switch icon lists the accounts of the same phone number; picking one logs in as it and reopens home (the old one closed). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SwitchPlatformTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Runs once before the class's test, so the test works against the one
            // AppStart.server.
            AppStart.backend()
        }
    }

    @Test
    fun pickingTheOtherAccountLogsInAsItAndReopensHome() {
        // Added before logging in, so that the switch list finds two accounts for AppStart.PHONE:
        // the logged-in one and this one with platform 2.
        AppStart.server.store.add("assistants", JsonObject().apply {
            addProperty("id", "1002"); addProperty("mobile", AppStart.PHONE); addProperty("name", "李晓助理")
            addProperty("hxname", "ass_1002"); addProperty("hxpasswd", "hx1002"); addProperty("reg_hospital_id", 0)
            addProperty("platform", 2); addProperty("platform_name", "四惠医院"); addProperty("is_permission", "1")
        })
        val oldToken = AppStart.logIn()["token"].asString
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        AppStart.click(home, "tv_tab_workbench")
        val icon = home.supportFragmentManager.findFragmentByTag("home_2")!!.requireView().findViewById<View>(R.id.img_switch_platform)
        // Waiting for the icon to be visible keeps the click from happening before the workbench
        // fragment has shown it.
        AppStart.waitFor { icon.visibility == View.VISIBLE }
        for (i in listOf(R.id.img_switch_platform, R.id.ivSetting)) assertTrue(home.findViewById<android.widget.ImageView>(i).drawable != null)
        AppStart.show(home, "workbench")
        icon.performClick()
        val screen = AppStart.next()!!
        assertEquals(SwitchPlatformActivity::class.java, screen.javaClass)
        val list = screen.findViewById<RecyclerView>(R.id.rv)
        AppStart.waitFor { list.adapter!!.itemCount == 2 }
        AppStart.idle()
        assertTrue(AppStart.texts(screen).toString(), "李晓助理-四惠医院" in AppStart.texts(screen))
        AppStart.show(screen, "switch-platform")

        // Position 1 is the added account, which is why the assertions below expect its id,
        // platform and chat name.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imgSwitch).performClick()
        AppStart.idle()
        AppStart.click(screen, "tv_right")     // "是"
        AppStart.waitFor { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals("1002", User.assId)
        assertEquals(2, User.platformType)
        // A token different from the one captured before the switch shows that a new login was
        // made.
        assertNotEquals(oldToken, User.token)
        assertEquals("ass_1002", ChatHelper.getInstance().currentUserName)
        // The class of the next started activity shows that a new HomeActivity was launched, while
        // the old one is finishing.
        assertEquals(HomeActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }
}
