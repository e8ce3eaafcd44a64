/*
 * Declares a file-private TAG constant, visible only within this file.
 */
@file:JvmName("PrescribeEditorKt")

package com.sysavan.patient.ui.editdrug.editor

private const val TAG = "PrescribeEditor"
