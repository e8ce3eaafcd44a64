/*
 * Follows the workbench's invite flow: log in, open the workbench through the Workbench helper,
 * then pick tile 0, item 0, to reach InvitePatientsActivity. The test checks the card's texts and
 * the code's URL, refreshes the code, and then compares the screen with the doctor's row in the
 * server store. It saves the card to the gallery with storage permission granted, then picks item
 * 2 and waits for the server to give the assistant an official-account code.
 */
package com.sysavan.patient.ui.workbench

import android.Manifest
import android.widget.TextView
import com.sysavan.patient.AppStart
import com.sysavan.patient.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** invite patients: the workbench's "doctor code" shows the first doctor's invite QR code, which can be renewed on the server and saved to the gallery; the official account's code. */
@RunWith(RobolectricTestRunner::class)
class InvitePatientsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    @Test
    fun theDoctorsCodeIsShownAndRenewed() {
        AppStart.logIn()
        val workbench = Workbench.open()
        Workbench.pick(workbench, 0, 0)     // 邀请患者 → 医生码
        val screen = AppStart.next()!!
        assertEquals(InvitePatientsActivity::class.java, screen.javaClass)
        val shown = AppStart.texts(screen)
        for (t in listOf("医生码", "张明", "主任医师", "该二维码将于7天后失效", "刷新二维码", "分享", "保存")) assertTrue("$t in $shown", t in shown)
        // The expected URL is built from the running server's baseUrl, so it follows whatever port
        // the server took.
        assertEquals(AppStart.server.baseUrl() + "qrcode/sf2001.png", (screen as InvitePatientsActivity).doctorInfo.qrcode)   // a code before any refresh

        // Refreshing changes the expiry label from 7 to 30 days and shows the "刷新成功" toast.
        AppStart.click(screen, "codeRefresh")
        val expiry = screen.findViewById<TextView>(R.id.codeExpired)
        AppStart.waitFor { expiry.text == "该二维码将于30天后失效" }
        assertEquals("该二维码将于30天后失效", expiry.text)
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast())
        // The server row and the screen must agree: qrcode_expired is "30", and the screen now
        // holds the row's new qrcode.
        val doctor = AppStart.server.store.find("doctors", "id", "2001")
        assertEquals("30", doctor["qrcode_expired"].asString)
        assertEquals(doctor["qrcode"].asString, screen.doctorInfo.qrcode)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppStart.click(screen, "btn_save")                                  // the code's card into the gallery
        // The test waits for any toast other than the refresh one, then requires the save message.
        AppStart.waitFor { ShadowToast.getTextOfLatestToast() != "刷新成功" }
        assertEquals("二维码保存成功", ShadowToast.getTextOfLatestToast())

        Workbench.pick(workbench, 0, 2)     // 邀请患者 → 公众号码: the assistant's official-account code
        assertEquals(InvitePatientsGzhActivity::class.java, AppStart.next()!!.javaClass)
        // Opening the official-account screen makes the server store wx_qrcode on assistant 1001,
        // a URL built from baseUrl.
        AppStart.waitFor { AppStart.server.store.find("assistants", "id", "1001")!!.has("wx_qrcode") }
        assertEquals(AppStart.server.baseUrl() + "qrcode/wx-1001.png", AppStart.server.store.find("assistants", "id", "1001")!!["wx_qrcode"].asString)
    }
}
