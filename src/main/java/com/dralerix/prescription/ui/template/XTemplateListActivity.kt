package com.dralerix.prescription.ui.template

/**
 * Kept private to this file, so other files can declare their own TAG.
 */
private const val TAG = "XTemplateListActivity"
