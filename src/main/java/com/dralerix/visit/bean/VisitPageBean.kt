/*
 * One page of visit patients, with a flag saying whether more pages follow.
 */
package com.dralerix.visit.bean

import com.dralerix.common.bean.VisitPatientBean

data class VisitPageBean(
    var has_more_pages: Boolean,
    var data: List<VisitPatientBean>
)
