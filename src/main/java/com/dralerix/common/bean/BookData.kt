/*
 * Immutable data class carrying only one string value, ctId.
 */
package com.dralerix.common.bean

data class BookData (
    val ctId:String ,
    )
