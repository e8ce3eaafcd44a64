package com.dralerix.common.bean

/**
 * 就诊人list
 *
 * @property list
 * @property waitNum
 */
data class VisitPatientListBean(
        val waitNum: Int,
        val list: List<VisitPatientBean>
)
