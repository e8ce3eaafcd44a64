/*
 * Holds nested PositionBean and HospitalBean, which have no defaults, alongside id strings.
 */
package com.dralerix.mdt.bean

import com.google.gson.annotations.SerializedName
import com.dralerix.common.bean.PositionBean

data class TeamDoctorBean(
    var id: String="",
    @SerializedName("name")
    val zname: String="",
    val avatar: String="",
    val position: PositionBean,
    val number: String="",
    val hospital: HospitalBean,
    val position_id:String="",
    val hospital_id:String=""
)
