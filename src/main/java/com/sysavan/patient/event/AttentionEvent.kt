/*
 * Mutable holder pairing a doctor id string with an isFan flag.
 */
package com.sysavan.patient.event

class AttentionEvent(var doctorId: String, var isFan: Boolean) {
}
