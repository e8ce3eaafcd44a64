/*
 * Holds one decoction option by id and name, with a mutable selection flag that starts false.
 */
package com.dralerix.prescription.bean

data class DecoctionBean (val id : Int ,var name : String ,var selected:Boolean=false)
