/*
 * Holds a list of DrugsBean entries, which is empty until drugs is assigned.
 */
package com.sysavan.patient.ui.editdrug.editor

import com.sysavan.patient.ui.editdrug.DrugsBean

// 编辑药方时，可选择模板列表
class DrugTemplate {
    var drugs = listOf<DrugsBean>()
}
