/*
 * Supplies the link, thumbnail source, description and title that the share dialog sends.
 */
package com.sysavan.patient.ui.dialog

interface ShareInfo {

    fun findShareUrl():String?

    fun findThumbData():String?

    fun findShareDesc():String?

    fun findShareTitle():String?

}
