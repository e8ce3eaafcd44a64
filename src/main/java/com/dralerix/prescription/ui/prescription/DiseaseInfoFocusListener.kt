/*
 * Focus handler that scrolls the page so the disease info block sits near the middle of the
 * screen.
 */
package com.dralerix.prescription.ui.prescription

import android.view.View
import com.dralerix.prescription.databinding.ActivityOrdonnanceBinding

class DiseaseInfoFocusListener(
    private val binding: ActivityOrdonnanceBinding,
    private val activity: OrdonnanceActivity,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val location = IntArray(2)
            // The position is read when focus is gained, and the scroll runs after 100 ms. With y
            // = 1500 and a screen height of 2000, it scrolls down by 500. With y = 600, it scrolls
            // up by 400.
            binding.llytDiseaseInfo.getLocationOnScreen(location)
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
