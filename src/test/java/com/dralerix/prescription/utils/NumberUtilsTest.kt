/*
 * Checks the Chinese numerals used for prescription numbers: ten and the teens drop a leading 一,
 * and the zero tens digit of 105 reads as 零 between the hundreds and the units.
 */
package com.dralerix.prescription.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** Treatment plans and expense lists number prescriptions in Chinese (处方一, 处方十二 …). */
class NumberUtilsTest {

    @Test
    fun prescriptionNumbersReadAsChinese() {
        assertEquals("一", NumberUtils.intToChinese(1))
        assertEquals("十", NumberUtils.intToChinese(10))
        assertEquals("十二", NumberUtils.intToChinese(12))
        assertEquals("二十", NumberUtils.intToChinese(20))
        assertEquals("一百零五", NumberUtils.intToChinese(105))
    }
}
