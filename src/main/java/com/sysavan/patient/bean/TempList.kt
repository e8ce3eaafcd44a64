package com.sysavan.patient.bean

/**
 * One page of prescription templates; has_more_pages tells whether another page can be loaded.
 */
class TempList {
    val data: MutableList<TempBean>? = null
    var has_more_pages: Boolean = false
}
