/*
 * Suspends while collecting OrdonnanceUtil's state flow into an EditedOrdonnanceCollector wrapping
 * the activity.
 */
package com.dralerix.prescription.ui.editor

import com.dralerix.common.bean.OrdonnanceBean

/** 处方状态收集器. */
internal class OrdonnanceStateCollector(private val activity: HerbalActivity) {
  suspend fun collect() {
    // A null flow returns at once.
    OrdonnanceUtil.ordonnanceStateFlow?.collect(EditedOrdonnanceCollector(EditedOrdonnanceOwner(activity)))
  }
}
