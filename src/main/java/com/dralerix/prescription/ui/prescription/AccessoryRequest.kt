package com.dralerix.prescription.ui.prescription

/**
 * The prescription (by its position in [activity]'s list) that selected auxiliary drugs go to.
 */
internal class AccessoryRequest(val activity: OrdonnanceActivity, val position: Int)
