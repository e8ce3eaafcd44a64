package com.sysavan.patient.ui.editdrug

/**
 * Log tag for this activity.
 */
private const val TAG="TemplateEditorActivity"
