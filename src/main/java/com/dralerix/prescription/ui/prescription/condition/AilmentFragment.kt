package com.dralerix.prescription.ui.prescription.condition

/**
 * Passed as the Int ailmentType overload, which that overload ignores.
 */
const val SEARCH_TAG = 1
const val SEARCH_NORMAL = 0
