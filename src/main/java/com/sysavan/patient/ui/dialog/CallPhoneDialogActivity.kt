/*
 * Activity that hosts CallPhoneDialogFragment and finishes itself once that dialog is dismissed.
 */
package com.sysavan.patient.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class CallPhoneDialogActivity : AppCompatActivity() {
    val dialog: CallPhoneDialogFragment by lazy { CallPhoneDialogFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(com.hx.chat.R.id.title).visibility = View.GONE
        // After recreation the restored fragment is reused, so no second dialog is shown. Its
        // callback is set again because a lambda field does not survive recreation.
        val restored = supportFragmentManager.findFragmentByTag("callphone") as? CallPhoneDialogFragment
        if (restored == null) dialog.show(supportFragmentManager, "callphone")
        (restored ?: dialog).onDimiss = { finish() }
    }
}
