/*
 * Resets the state-store text view's compound drawables. Only the right side gets the down-arrow
 * icon, and the left, top and bottom sides are cleared.
 */
package com.dralerix.prescription.ui.editor

import com.dralerix.prescription.R

/** 将药态药房右侧箭头设为向下. */
internal class StateStoreDrawableAction(private val activity: HerbalActivity) : () -> Unit {
  override fun invoke() {
    activity.binding.tvStateStore.setCompoundDrawablesWithIntrinsicBounds(
      null,
      null,
      activity.resources.getDrawable(R.drawable.ic_edtdrug_down),
      null,
    )
  }
}
