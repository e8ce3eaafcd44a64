package com.dralerix.prescription.ui.editor

/**
 * File-private, so it does not clash with the TAG in HerbalActivity.kt.
 */
private const val TAG = "HerbalFragment"
