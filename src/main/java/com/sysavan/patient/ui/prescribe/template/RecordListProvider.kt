/*
 * Returns a new, empty, mutable list on every call, so callers never share one instance.
 */
package com.sysavan.patient.ui.prescribe.template

/**
 * @Description 患者电子病例集合
 */
internal object RecordListProvider:()->List<String>{
    override fun invoke(): List<String> {
        return ArrayList<String>()
    }
}
