/*
 * Holds two reassignable strings, type and text, compared by value as a data class.
 */
package com.dralerix.mdt.bean

data class DoctorAdviceDTO(var type: String, var text: String)
