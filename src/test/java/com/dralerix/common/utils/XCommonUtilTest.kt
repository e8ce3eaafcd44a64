/*
 * Checks prescription tab titles: a null drug type counts as a prescription, index 12 yields the
 * thirteenth title, and index 13 yields the same title as index 0.
 */
package com.dralerix.common.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XCommonUtilTest {

    /** Prescription tabs are titled by position and drug type: supplements (type 5) are 保健品, the rest 处方. */
    @Test
    fun prescriptionTitlesFollowPositionAndDrugType() {
        assertEquals("处方一", XCommonUtil.getOrdonnanceNo(0, null))
        assertEquals("保健品十三", XCommonUtil.getOrdonnanceNo(12, "5"))
        assertEquals("处方一", XCommonUtil.getOrdonnanceNo(13, "1"))
    }
}
