package com.sysavan.patient.ui.workbench

import android.widget.TextView
import com.sysavan.patient.AppStart
import com.sysavan.patient.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J55 invite patients: the workbench's "doctor code" shows the first doctor's invite QR code, which can be renewed on the server. */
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
        Workbench.logIn()
        val workbench = Workbench.open()
        Workbench.pick(workbench, 0, 0)     // 邀请患者 → 医生码
        val screen = AppStart.next()!!
        assertEquals(InvitePatientsActivity::class.java, screen.javaClass)
        val shown = AppStart.texts(screen)
        for (t in listOf("医生码", "张明医生", "主任医师", "该二维码将于7天后失效")) assertTrue("$t in $shown", t in shown)

        AppStart.click(screen, "codeRefresh")
        val expiry = screen.findViewById<TextView>(R.id.codeExpired)
        AppStart.waitFor { expiry.text == "该二维码将于30天后失效" }
        assertEquals("该二维码将于30天后失效", expiry.text)
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast())
        val doctor = AppStart.server.store.find("doctors", "id", "2001")
        assertEquals("30", doctor["qrcode_expired"].asString)
        assertEquals(doctor["qrcode"].asString, (screen as InvitePatientsActivity).doctorInfo.qrcode)
    }
}
