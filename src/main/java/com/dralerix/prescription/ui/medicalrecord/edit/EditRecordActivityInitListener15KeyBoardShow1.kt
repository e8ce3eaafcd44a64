package com.dralerix.prescription.ui.medicalrecord.edit

class EditRecordActivityInitListener15KeyBoardShow1(val listener: EditRecordActivityInitListener15) :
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
