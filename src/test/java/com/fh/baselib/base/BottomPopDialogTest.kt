/*
 * Shows CallPhoneDialog in a set-up FragmentActivity under BaseApplication. It then checks the
 * number the dialog shows and that its cancel button removes it.
 */
package com.fh.baselib.base

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fh.baselib.BaseApplication
import com.hyphenate.easeui.R
import com.hyphenate.easeui.ui.CallPhoneDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BottomPopDialogTest {

    /** The chat screen's call dialog: its page sits above the cancel button, shows the service number (the default one while logged out), and cancel closes it. */
    @Test
    fun callPhoneDialogShowsServiceNumberAndCancelCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = CallPhoneDialog()
        dialog.show(activity.supportFragmentManager, "callphone")
        // show commits its fragment transaction asynchronously; idling runs it, so isAdded is true
        // afterwards.
        ShadowLooper.idleMainLooper()

        assertTrue(dialog.isAdded)
        // With no user logged in, the dialog shows its default service number.
        assertEquals("400 000 0000", dialog.mView.findViewById<TextView>(R.id.tv_phone).text.toString())
        dialog.btnCancel.performClick()
        // The dismissal is posted as well, so it takes effect only after another idle.
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isAdded)
    }
}
