package com.dralerix.prescription.ui.editor

/**
 * Owner of the prescription-state collection that HerbalActivity runs from initViews;
 * [HerbalActivityInitViews2Collector] writes each collected prescription back to [activity].
 */
class HerbalActivityInitViews2(val activity: HerbalActivity)
