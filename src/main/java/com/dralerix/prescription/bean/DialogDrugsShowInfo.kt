/*
 * Carries the texts and style flags for a drug dialog. Every field has a default, so callers set
 * only what differs: the right button is blue and the title black unless overridden.
 */
package com.dralerix.prescription.bean

data class DialogDrugsShowInfo(
    val title: String = "",
    val hint: String = "",
    val content: String = "",
    val leftText: String = "",
    val rightText: String = "",
    val isRed: Boolean = false,
    val isLeftBlue: Boolean = false,
    val isRightBlue: Boolean = true,
    val isAsterisk: Boolean = false,
    val isBlackTitle: Boolean = true,
)
