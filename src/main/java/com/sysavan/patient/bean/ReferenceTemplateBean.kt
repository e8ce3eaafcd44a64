/*
 * Plain holder; isChecked starts false, so a new row begins unticked.
 */
package com.sysavan.patient.bean

/**
 * One reference template row: its title, the drug text shown under it and whether it is ticked.
 */
class ReferenceTemplateBean {
    var title: String? = null
    var content: String? = null
    var isChecked: Boolean = false
}
