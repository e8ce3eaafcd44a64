/*
 * Runs the about screen's update check against the shared stub backend, which is started once for
 * the class. Each test first writes a release record into the server store with release(), then
 * calls check(), which logs in, opens the about screen, taps the update item and waits for a
 * result. The test then reads one of two outcomes: the update dialog fragment tagged "uploadapp",
 * or a toast when no update is offered. release() must run before check(), because the screen
 * reads the record only when the item is tapped.
 */
package com.sysavan.patient.ui.mine.about

import android.view.View
import android.widget.TextView
import com.fh.baselib.upload.UploadAppDialogFragment
import com.sysavan.patient.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** check for an app update: the about screen asks the server for the latest release and offers it when it is newer (nothing is downloaded here). */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Starts the backend once for every test here; release() and the url it writes both
            // depend on AppStart.server being up.
            AppStart.backend()
        }
    }

    /**
     * Sets the fields on the store's "version" object, so each test replaces the release the
     * screen will fetch; the download url points back at the stub server's own base address.
     */
    private fun release(code: Int, name: String, desc: String, force: Boolean) = AppStart.server.store.`object`("version").apply {
        addProperty("versionCode", code); addProperty("versionName", name); addProperty("desc", desc); addProperty("isForceUpdate", force)
        addProperty("url", AppStart.server.baseUrl() + "apk/app.apk")
    }

    private fun check(): AboutUsActivity {
        AppStart.logIn()
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        AppStart.click(about, "item_soft_update")
        // Either outcome ends the wait, so one helper serves both the newer-release and the
        // up-to-date case; idle() then drains pending main-thread work before any assertion reads
        // the views.
        AppStart.waitFor { about.supportFragmentManager.findFragmentByTag("uploadapp") != null || ShadowToast.getLatestToast() != null }
        AppStart.idle()
        return about
    }

    /** A newer forced release (the installed build is versionCode 1) is offered in a dialog that can't be closed. */
    @Test
    fun aNewerForcedReleaseIsOffered() {
        release(2, "1.1.0", "修复已知问题", true)
        val about = check()
        val dialog = about.supportFragmentManager.findFragmentByTag("uploadapp") as UploadAppDialogFragment
        assertEquals("V1.1.0 更新内容", (AppStart.find(about, "tv_versionname") as TextView).text.toString())
        assertEquals("修复已知问题", (AppStart.find(about, "tv_desc") as TextView).text.toString())
        // A forced update hides the dialog's close icon, and the assertion below also checks that
        // the fragment is not cancelable.
        assertEquals(View.GONE, AppStart.find(about, "img_delete_dialog")!!.visibility)
        assertFalse(dialog.isCancelable)
    }

    /**
     * A release whose code equals the installed one adds no "uploadapp" fragment and shows the
     * up-to-date toast instead.
     */
    @Test
    fun theSameReleaseIsUpToDate() {
        release(1, "1.0", "", false)
        val about = check()
        assertNull(about.supportFragmentManager.findFragmentByTag("uploadapp"))
        assertEquals("当前版本已是最新", ShadowToast.getTextOfLatestToast())
    }
}
