/*
 * A paged result: rows() returns data as it stands, which may be null, so a reader must treat null
 * as no rows; has_more_pages starts false.
 */
package com.sysavan.patient.bean

import com.fh.baselib.mvp.anno.ResponseList

/**
 * One page of prescription templates; has_more_pages tells whether another page can be loaded.
 */
class TempList {
    val data: MutableList<TempBean>? = null
    var has_more_pages: Boolean = false

    /** The rows, for BaseListPresenter (it reads the method marked ResponseList). */
    @ResponseList
    fun rows() = data
}
