package com.dralerix.prescription.ui.editor

/**
 * Editor type codes. 0 is the herbal editor and 1 is the western editor.
 */
const val EDITOR_TYPE_TCM = 0 //中药编辑器
const val EDITOR_TYPE_WESTERN = 1//西药编辑
private const val TAG = "编辑器"
