/*
 * Reacts to the soft-keyboard events from XSoftKeyBoardListener for the record editing activity. A
 * hide always removes the bottom spacer vBottom; a show brings the spacer back and scrolls the
 * nested scroll view only while the opinion field has focus.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

import com.dralerix.prescription.utils.XSoftKeyBoardListener
import com.dralerix.xbaselib.ext.gone
import com.dralerix.xbaselib.ext.visible

class OpinionKeyboardListener(val activity: EditRecordActivity) :
    XSoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    override fun keyBoardShow(height: Int) {
        // Only while the opinion field has focus; spacer shown, scroll posted so it runs after
        // layout.
        if (activity.focusOpinion) {
            activity.binding.vBottom.visible()
            activity.binding.nsv.post(ScrollToOpinionRunnable(this))
        }
    }

    override fun keyBoardHide(height: Int) {
        // Always hides the spacer, whatever field had focus.
        activity.binding.vBottom.gone()
    }
}
