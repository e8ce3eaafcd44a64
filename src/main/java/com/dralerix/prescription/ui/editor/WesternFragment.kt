package com.dralerix.prescription.ui.editor

/**
 * Log tag for this file.
 */
private const val TAG = "WesternFragment"
