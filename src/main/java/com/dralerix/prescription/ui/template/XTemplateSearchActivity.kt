package com.dralerix.prescription.ui.template

/**
 * Log tag for XTemplateSearchActivity.
 */
private const val TAG = "XTemplateSearchActivity"
