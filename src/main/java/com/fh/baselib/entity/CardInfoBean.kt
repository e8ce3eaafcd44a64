/*
 * Immutable data holder for name, sex, birth and id_card strings.
 */
package com.fh.baselib.entity

data class CardInfoBean(
    val name: String,
    val sex: String,
    val birth: String,
    val id_card: String
)
