/*
 * Posted by OpinionKeyboardListener after the keyboard appears; it scrolls the nested scroll view
 * to an absolute offset rather than by a delta.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

class ScrollToOpinionRunnable(val listener: OpinionKeyboardListener) :
    Runnable {
    /**
     * Scrolls past layout_2's height so the opinion area stays above the keyboard.
     */
    override fun run() {
        listener.activity.binding.nsv.scrollTo(
            0,
            listener.activity.binding.layout_2.height
        )
    }
}
