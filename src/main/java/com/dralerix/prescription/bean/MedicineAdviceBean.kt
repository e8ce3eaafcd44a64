/*
 * Holds two nullable mutable string lists, taboo and time, which both start as null.
 */
package com.dralerix.prescription.bean

class MedicineAdviceBean {
    var taboo: MutableList<String>? = null
    var time : MutableList<String>? = null
}
