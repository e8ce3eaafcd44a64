/*
 * Walks the invite flow from the MDT home to a team's QR card under Robolectric, with two teams of
 * the same assistant seeded in the backend store. On the card page, the tabs, team name, share
 * link and share title are checked after switching to the second team. Saving is checked through
 * Robolectric's ContentResolver shadow, which records the MediaStore insert and captures the
 * written bytes in a stream registered beforehand. Sharing is followed only as far as the toast
 * shown when WeChat is not installed on the test device.
 */
package com.dralerix.mdt.ui.mdthome

import android.Manifest
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.mdt.config.MdtInfo
import com.dralerix.mdt.ui.dialog.XShareDialogFragment
import com.fh.baselib.widget.DoctorTabLayout
import com.google.gson.JsonParser
import com.sysavan.patient.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

/** Invite patients into MDT: from the MDT home, each linked team's QR card, saved to the gallery and shared. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MdtInvitePatientsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun logIn() {
        AppStart.logIn()
    }

    /**
     * Plain toast text is returned as is. For a toast built on a custom view, the texts of its
     * text views are joined instead. With no such view the result is an empty string.
     */
    private fun lastToast(): String {
        ShadowToast.getTextOfLatestToast()?.let { return it }
        val out = mutableListOf<String>()
        fun walk(v: android.view.View) {
            if (v is TextView) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        ShadowToast.getLatestToast()?.view?.let { walk(it) }
        return out.joinToString("")
    }

    /**
     * The assistant's two teams are listed on the card's tabs; picking the second shows its card and shares its link;
     * saving draws the card into the gallery; sharing on WeChat stops at the device having no WeChat.
     */
    @Test
    fun teamCardIsShownSavedAndShared() {
        logIn()
        fun add(coll: String, json: String) = AppStart.server.store.add(coll, JsonParser.parseString(json).asJsonObject)
        val base = AppStart.server.baseUrl()
        // Both teams name assistant 1001, so both appear on the card's tabs.
        add("teams", """{"ct_id":"11","ct_name":"肿瘤MDT团队","ct_assistant_id":"1001","qrcode":"${base}qrcode/team11.png","ass_qrcode":"${base}qrcode/ass11.png"}""")
        add("teams", """{"ct_id":"12","ct_name":"心血管MDT团队","ct_assistant_id":"1001","qrcode":"${base}qrcode/team12.png","ass_qrcode":"${base}qrcode/ass12.png"}""")

        ARouter.getInstance().build("/mdt/mdtHome").navigation(app)
        val home = AppStart.next() as MdtActivity
        // The invite entry is tapped only after the home has loaded both teams into
        // MdtInfo.mdtTeamList.
        AppStart.waitFor { MdtInfo.mdtTeamList.size == 2 }
        AppStart.click(home, "llInvite")
        val card = AppStart.next() as MdtInvitePatientsActivity

        val tabs = AppStart.find(card, "dt_doctortab") as DoctorTabLayout
        // The tabs follow the order in which the teams were seeded: team 11, then team 12.
        assertEquals(listOf("肿瘤MDT团队", "心血管MDT团队"), (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })
        assertEquals("肿瘤MDT团队", (AppStart.find(card, "tv_name") as TextView).text.toString())
        // Selecting the second tab switches the card's name, link and title to team 12.
        tabs.getTabAt(1)!!.select()
        AppStart.idle()
        assertEquals("心血管MDT团队", (AppStart.find(card, "tv_name") as TextView).text.toString())
        AppStart.show(card, "team-card")
        assertTrue("微信扫描上方二维码，随时复诊" in AppStart.texts(card))
        assertTrue(AppStart.find(card, "any_time_any_where")!!.top >= AppStart.find(card, "img_qr")!!.bottom)   // the hint sits below the QR it names
        // The link itself is the failure message. Its tid is the selected team's ct_id, 12.
        assertTrue(card.findShareUrl(), card.findShareUrl().endsWith("/doctorCode?tid=12"))
        assertEquals("心血管MDT团队医生的邀请-医生端", card.findShareTitle())

        // the gallery: the picture the first insert into MediaStore points at
        val gallery = ByteArrayOutputStream()
        // The stream is registered before the save because the card's bytes are written during the
        // click.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), gallery)
        // Storage permission is granted in advance so that the save is not held at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppStart.click(card, "btnSave")
        AppStart.waitFor { ShadowToast.shownToastCount() > 0 }
        assertEquals("二维码保存成功", lastToast())
        // single() also checks that the save made exactly one MediaStore insert.
        val saved = shadowOf(app.contentResolver).insertStatements.single().contentValues
        assertTrue(saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("心血管MDT团队"))
        // Bytes 1 to 3 of the PNG file signature spell "PNG", which shows the card was written as
        // a PNG.
        assertEquals("PNG", String(gallery.toByteArray().copyOfRange(1, 4)))

        AppStart.click(card, "btn_share")
        // The share sheet is looked up under the tag "share" it was shown with.
        val dialog = card.supportFragmentManager.findFragmentByTag("share") as XShareDialogFragment
        assertTrue(dialog.isAdded)
        // Resetting the toasts makes the wait below stop on the share toast, not on the earlier
        // save toast.
        ShadowToast.reset()
        AppStart.click(card, "llWechat")
        AppStart.waitFor { ShadowToast.shownToastCount() > 0 }
        assertEquals("应用未安装，请安装微信！", lastToast())
    }
}
