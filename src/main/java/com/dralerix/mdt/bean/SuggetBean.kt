/*
 * Pairs content and doctor_name with a required SuggestCheck; only content is mutable.
 */
package com.dralerix.mdt.bean

data class SuggetBean(
    var content: String = "",
    val doctor_name: String = "",
    val suggest_check: SuggestCheck
)
