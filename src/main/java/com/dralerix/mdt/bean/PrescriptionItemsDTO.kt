/*
 * Two nullable drug lists, both typed DrugListDTO, default to null.
 */
package com.dralerix.mdt.bean

data class PrescriptionItemsDTO(
    val drugList: List<DrugListDTO>? = null,
    val auxiliaryList: List<DrugListDTO>? = null
)
