/*
 * Holds in-memory visit state shared through one lazily created instance: a date-to-count map for
 * doctor scheduling, the current sort selection, successfully sorted ids, and the chosen doctor
 * and dates.
 */
package com.dralerix.visit.config

import com.dralerix.common.bean.VisitPatientBean
import java.util.HashMap
import kotlin.LazyThreadSafetyMode

/**
 * 临时数据
 */
class VisitSource {
    //医生排班 日期和设置号源
    val calendarNum = HashMap<String,String>()

    //排序当前选中列表
    val sortSelectList = mutableListOf<VisitPatientBean>()
    //排序选中ids
    val sortSelectIds = mutableListOf<String>()
    //排序成功ids
    val sortSuccessIds = mutableListOf<String>()

    //就诊医生ID
    var visitDoctorId = ""
    //就诊日期
    var visitDate = ""
    //排序日期
    var visitSortDate = ""

    /**
     * Resets only the current selection; calendarNum, sortSuccessIds and the doctor and date
     * fields keep their values.
     */
    fun clearSelectData() {
        sortSelectList.clear()
        sortSelectIds.clear()
    }

    fun clearAllData() {
        calendarNum.clear()
        sortSelectList.clear()
        sortSelectIds.clear()
        sortSuccessIds.clear()

        visitDoctorId = ""
        visitDate = ""
        visitSortDate = ""
    }

    companion object {
        /**
         * Built once on first access, and SYNCHRONIZED makes concurrent first calls get the same
         * object.
         */
        val instance: VisitSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VisitSource()
        }
    }
}
