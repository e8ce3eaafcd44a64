package com.sysavan.patient.bean

/**
 * Body of consultationClass/create: the team, the day and that day's consultation times.
 */
class MdtArrangeCommitBean(
    var team_id: String = "",
    var day: String = "",
    var list: MutableList<MdtArrangeClassTimesBean> = mutableListOf()
)
