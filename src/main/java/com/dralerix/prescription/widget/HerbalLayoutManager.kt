package com.dralerix.prescription.widget

/**
 * Both constants are private to this file, so nothing outside it can read them.
 */
private const val TAG = "HerbalLayoutManager"

//是否显示LOG
private const val ISLOG = true
