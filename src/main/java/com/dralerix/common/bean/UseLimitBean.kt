/*
 * Pairs a use_limit_id with a use_limit list and checks the list size suits that id.
 */
package com.dralerix.common.bean

data class UseLimitBean(
        var use_limit_id: String? = null,
        var use_limit: MutableList<String>? = null
) {
    fun useLimitParameterIsValid(): Boolean {

        // A null id or null list yields false.
        return use_limit_id?.let {
            when (it) {
                "1" -> use_limit?.size == 3
                "2" -> use_limit?.size == 4
                "3" -> use_limit?.size == 3
                else -> {
                    false
                }
            }
        } ?: false
    }
}
