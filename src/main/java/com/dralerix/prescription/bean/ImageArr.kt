/*
 * Holds one image string and a time string, both defaulting to empty.
 */
package com.dralerix.prescription.bean

data class ImageArr(
    var img: String = "",
    var time: String = ""
)
