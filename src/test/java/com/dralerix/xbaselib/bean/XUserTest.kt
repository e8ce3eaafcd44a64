/*
 * Checks XUser's drug conversion fractions. A saved fraction takes effect only after status "1" is
 * saved, and the values are kept separately for each XCommonConfig.libType. setUp gives XUser its
 * context and resets the lib type before each test.
 */
package com.dralerix.xbaselib.bean

import org.robolectric.RuntimeEnvironment
import com.dralerix.common.bean.def.LibType
import com.dralerix.common.config.XCommonConfig
import com.dralerix.xbaselib.XBaseApplication
import com.dralerix.xbaselib.bean.manager.XUser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XUserTest {

    @Before
    fun setUp() {
        // XUser stores its values through this context, so it has to be set before any save.
        XBaseApplication.appContext = RuntimeEnvironment.getApplication()
        XCommonConfig.libType = LibType.ASS
    }

    /** Conversion fractions apply only once status "1" is saved, and each lib type keeps its own values. */
    @Test
    fun conversionFractionFollowsStatusAndLibType() {
        XUser.saveDrugToxicConversionFraction("0.5")
        // Without the status, the toxic fraction reads "1" even though "0.5" was saved.
        assertEquals("1", XUser.drugToxicConversionFraction)

        XUser.saveDrugConversionStatus("1")
        assertEquals("0.5", XUser.drugToxicConversionFraction)
        // The normal fraction was never saved, so it stays "1".
        assertEquals("1", XUser.drugNormalConversionFraction)

        XCommonConfig.libType = LibType.DOCTOR
        // Under DOCTOR nothing has been saved, so the fraction reads "1" again.
        assertEquals("1", XUser.drugToxicConversionFraction)
    }
}
