/*
 * Focus handler that scrolls the page so the relevant block sits near the middle of the screen.
 */
package com.dralerix.prescription.ui.prescription

import android.view.View
import com.dralerix.prescription.databinding.ActivityOrdonnanceBinding

class QuickTypeFocusListener(
    private val binding: ActivityOrdonnanceBinding,
    private val activity: OrdonnanceActivity,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val location = IntArray(2)
            // In quick type 1 the etHistory field is used; in any other mode the disease info
            // block is used.
            if (activity.quickType == 1) {
                binding.etHistory.getLocationOnScreen(location)
            } else {
                binding.llytDiseaseInfo.getLocationOnScreen(location)
            }
            // After 100 ms the page scrolls by the block's y position minus half the screen
            // height, using the position read at focus time.
            binding.nsv.postDelayed(
                {
                    binding.nsv
                        .smoothScrollBy(
                            0, (location[1] - activity.screenHeight / 2)
                        )
                },
                100
            )
        }
    }
}
