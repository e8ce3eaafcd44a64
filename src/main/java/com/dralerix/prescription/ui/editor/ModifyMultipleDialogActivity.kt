package com.dralerix.prescription.ui.editor

/**
 * 编辑器里“按倍改量/按服改量”打开的页面就是按倍改量页。
 */
typealias ModifyMultipleDialogActivity = XModifyMultipleActivity
