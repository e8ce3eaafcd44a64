/*
 * Search response pairing a key and name with two lists of drug items.
 */
package com.dralerix.prescription.bean

import com.dralerix.common.bean.XDrugBean

data class DrugSearchResponse(
    val key: String,
    val data: List<XDrugBean>,
    val name: String,
    val list: List<XDrugBean>
)
