/*
 * toString joins name, amount and unit with no separator, so "A", "2" and "box" print as "A2box";
 * each property defaults to an empty string.
 */
package com.dralerix.mdt.bean

/**
 * A prescription waiting for the doctor's confirmation; content holds its drugs.
 */
class ToConfirmOrderBean {

    /** One drug of a prescription's content (JSON): name, amount and unit. */
    data class Content(
        val drug_name: String = "",
        val drug_num: String = "",
        val unit_name: String = ""
    ) {
        override fun toString(): String = drug_name + drug_num + unit_name
    }
}
