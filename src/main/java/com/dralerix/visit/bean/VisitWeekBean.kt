/*
 * Holds date labels for one day, a person-count string defaulting to "0人", and a selection flag.
 */
package com.dralerix.visit.bean

data class VisitWeekBean(
    var date: String = "",
    var monthDay: String = "",
    var month: String = "",
    var week: String = "",
    var numPerson: String = "0人",
    var isSelected: Boolean = false
) {
    fun getWeekStr(): String {
        // Maps codes "1" to "7" onto weekday names starting at Sunday, so "1" gives 周日 and "4"
        // gives 周三; any other value falls back to 周一.
        when (week) {
            "1" -> {
                return "周日"
            }

            "2" -> {
                return "周一"
            }

            "3" -> {
                return "周二"
            }

            "4" -> {
                return "周三"
            }

            "5" -> {
                return "周四"
            }

            "6" -> {
                return "周五"
            }

            "7" -> {
                return "周六"
            }
            else -> {
                return "周一"
            }
        }
    }
}
