/*
 * Gaining focus adds the watcher and schedules a cursor move to the end. Losing focus removes the
 * same watcher instance, so each listener must own one watcher.
 */
package com.sysavan.patient.ui.workbench.arrange

import android.os.Handler
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Attaching the watcher only while focused keeps text set from code from firing it.
 */
class AttachWatcherFocusListener(private val etView: EditText, private val watcher: TextWatcher) :
        View.OnFocusChangeListener {

    // 仅在获得焦点时监听输入，并把光标移到末尾
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            etView.addTextChangedListener(watcher)

            // The 50 ms delay lets the focus change settle before the cursor moves to the end.
            Handler().postDelayed(Runnable {
                etView.setSelection(etView.text.length)
            }, 50)
        } else {
            etView.removeTextChangedListener(watcher)
        }
    }
}
