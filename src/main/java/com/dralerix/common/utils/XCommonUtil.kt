/*
 * Formats decimal strings to fixed precision and builds numbered labels for prescriptions.
 */
package com.dralerix.common.utils

import java.math.BigDecimal
import java.math.RoundingMode

object XCommonUtil {

    /**
     * Rounds half up to three places and keeps trailing zeros, so "1.23456" gives 1.235 and "2"
     * gives 2.000. A string BigDecimal cannot parse throws NumberFormatException.
     */
    fun getThreeDigits(value: String): String {
        var bigDecimal = BigDecimal(value)
        bigDecimal = bigDecimal.setScale(3, RoundingMode.HALF_UP)
        return bigDecimal.toString()
    }

    /**
     * Same as getThreeDigits but with one place, so "3.45" gives 3.5 and "7" gives 7.0.
     */
    fun getOneDigits(value: String): String {
        var bigDecimal = BigDecimal(value)
        bigDecimal = bigDecimal.setScale(1, RoundingMode.HALF_UP)
        return bigDecimal.toString()
    }


    /**
     * A number from 0 to 12 becomes 一 to 十三, and any other number stays 一. A drugTypeId of "5"
     * picks 保健品, otherwise 处方 is used, so (2, "5") gives 保健品三.
     */
    fun getOrdonnanceNo(number: Int, drugTypeId: String?): String {

        var strNo = "一"
        when (number) {
            0 -> strNo = "一"
            1 -> strNo = "二"
            2 -> strNo = "三"
            3 -> strNo = "四"
            4 -> strNo = "五"
            5 -> strNo = "六"
            6 -> strNo = "七"
            7 -> strNo = "八"
            8 -> strNo = "九"
            9 -> strNo = "十"
            10 -> strNo = "十一"
            11 -> strNo = "十二"
            12 -> strNo = "十三"
        }
        val type: String = if(drugTypeId.isNullOrEmpty()){
            "处方"
        } else {
            if("5" == drugTypeId){
                "保健品"
            } else "处方"
        }
        return type + strNo
    }

}
