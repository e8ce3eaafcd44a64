/*
 * Groups an emr record, its question dates and top data, plus a remind status that defaults to
 * empty.
 */
package com.dralerix.prescription.bean

import com.dralerix.common.bean.QuestionDateBean

data class ErmDetailBean(
    var emr: Emr,
    var questions: List<QuestionDateBean.Date>,
    var remindStatus: String = "",
    var topData: TopData
)
