package com.dralerix.prescription.ui.prescription

/**
 * Log tag for this activity's messages.
 */
private const val TAG = "OrdonnanceActivity"
