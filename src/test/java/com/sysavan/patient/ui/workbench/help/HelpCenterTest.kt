/*
 * Walks from the about screen into the help centre and checks that its two lists hold the
 * backend's questions. Opening a common question starts BaseWebViewActivity with the help-centre
 * URL for that question. The help centre's hotline opens CallPhoneDialogActivity, while the about
 * screen's hotline ends in a dial intent for the service number with its spaces removed.
 */
package com.sysavan.patient.ui.workbench.help

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.net.DyApi
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.utils.dy.JumpUtil
import com.sysavan.patient.AppStart
import com.sysavan.patient.R
import com.sysavan.patient.base.BaseWebViewActivity
import com.sysavan.patient.ui.dialog.CallPhoneDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** help centre: the about screen's help centre lists the server's questions and opens an answer's page; the hotline dials customer service. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HelpCenterTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    @Test
    fun questionsOpenTheirPagesAndTheHotlineDials() {
        AppStart.logIn()
        JumpUtil.jumpActivity("/mine/aboutUs")      // the workbench's settings icon
        val about = AppStart.next()!!
        AppStart.click(about, "item_help")
        val help = AppStart.next()!!
        assertEquals(HelpCenterActivity::class.java, help.javaClass)
        val common = help.findViewById<RecyclerView>(R.id.rv_common)
        val platform = help.findViewById<RecyclerView>(R.id.rv)
        // The common and platform lists load separately, so the test waits until both are filled.
        AppStart.waitFor { common.adapter!!.itemCount == 2 && platform.adapter!!.itemCount == 1 }
        AppStart.idle()
        val shown = AppStart.texts(help)
        AppStart.show(help, "help"); AppStart.show(about, "about")
        for (t in listOf("常见问题", "如何邀请患者？", "如何为医生开方？", "平台能为医生做什么？")) assertTrue("$t in $shown", t in shown)

        // The second laid-out row of common questions. Its page URL must end with 2&type=1.
        common.getChildAt(1).performClick()
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BaseWebViewActivity::class.java.name, page.component!!.className)
        // Extra "0" carries the full URL: the base plus the path plus the query.
        assertEquals(DyApi.HELP_CENTER + CommonParam.HELP_CENTER + "2&type=1", page.getStringExtra("0"))
        assertTrue(page.getBooleanExtra("helpCenter", false))

        AppStart.click(help, "llyt_hotline")
        val call = AppStart.next() as CallPhoneDialogActivity   // a dialog-themed host of the call sheet
        // The host activity must be showing its sheet's dialog.
        assertTrue(call.dialog.dialog!!.isShowing)

        AppStart.click(about, "llyt_call")        // the about screen's hotline: its call sheet dials the service number
        // The dial intent is expected only after the second click.
        AppStart.click(about, "llyt_call")
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Spaces are removed from the configured number before it becomes the tel: URI.
        assertEquals("tel:" + CommonParam.DEFAULT_SERVCIE_PHONE_NUM.replace(" ", ""), dial.dataString)
    }
}
