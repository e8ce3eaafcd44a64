/*
 * Immutable pairing of a string id with its string value.
 */
package com.fh.baselib.entity

data class CardTypeBean(
    val id: String,
    val value: String
)
