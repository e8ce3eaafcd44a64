/*
 * A plain holder whose fields start as empty text, 0 or empty lists; only classicInfo and the
 * drug_process pair can be null, so only they need null checks.
 */
package com.sysavan.patient.bean

import com.sysavan.patient.ui.editdrug.DrugsBean

/**
 * A prescription template: its name and dosage form, its drugs (drugs in the old lists,
 * content in the template details), and whether the doctor ticked it in a list.
 */
class TempBean {
    var id: Long = 0
    var name: String = ""

    /** 经典方的出处说明，搜索结果里显示在药态前 */
    var classicInfo: String? = null
    var type: String = ""
    var typeid: String = ""
    var typeidname: String = ""
    var drug_process_id: String? = null
    var drug_process_name: String? = null
    /**
     * drugs and content start as two separate empty lists, so filling one leaves the other empty.
     */
    var drugs: MutableList<DrugsBean> = mutableListOf()
    var content: MutableList<DrugsBean> = mutableListOf()
    var isSelected: Boolean = false
}
