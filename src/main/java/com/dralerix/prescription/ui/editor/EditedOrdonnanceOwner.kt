package com.dralerix.prescription.ui.editor

/**
 * Owner of the prescription-state collection that HerbalActivity runs from initViews;
 * [EditedOrdonnanceCollector] writes each collected prescription back to [activity].
 */
class EditedOrdonnanceOwner(val activity: HerbalActivity)
