/*
 * Titled group of visit patients with a more-pages flag; only the title has a default.
 */
package com.dralerix.visit.bean

import com.dralerix.common.bean.VisitPatientBean

data class VisitSortBean(
    var title: String = "",
    var has_more_pages: Boolean,
    var list: List<VisitPatientBean>
)
