/*
 * Converts integers to Chinese numerals with unit characters, used for prescription ordinals.
 */
package com.dralerix.prescription.utils

/**
 * 数字转换
 */
object NumberUtils {

    private val DIGITS = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")

    /**
     * 阿拉伯数字转中文小写数字（处方序号）：1 → 一，10 → 十，12 → 十二，20 → 二十，105 → 一百零五。
     */
    @JvmStatic
    fun intToChinese(num: Int): String {
        if (num < 0) return "负" + intToChinese(-num)
        if (num < 10) return DIGITS[num]
        // Teens drop the leading one, so 12 gives 十二, not 一十二.
        if (num < 20) return "十" + if (num % 10 == 0) "" else DIGITS[num % 10]
        val units = arrayOf("", "十", "百", "千", "万")
        val digits = num.toString()
        val sb = StringBuilder()
        var zero = false
        for (i in digits.indices) {
            val d = digits[i] - '0'
            val unit = units[digits.length - 1 - i]
            // A run of zeros only sets a flag, so one zero character is written before the next
            // nonzero digit and trailing zeros write nothing: 1005 gives 一千零五.
            if (d == 0) {
                zero = true
            } else {
                if (zero) sb.append(DIGITS[0])
                zero = false
                sb.append(DIGITS[d]).append(unit)
            }
        }
        return sb.toString()
    }
}
