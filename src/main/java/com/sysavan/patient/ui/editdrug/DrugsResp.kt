/*
 * Holds the result list, which starts empty, so an unfilled response has no drugs.
 */
package com.sysavan.patient.ui.editdrug

/**
 * Response body of the medicine search calls: the matching drugs.
 */
class DrugsResp {
    var data: MutableList<DrugsBean> = mutableListOf()
}
