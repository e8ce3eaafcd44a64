/*
 * Lets a shareable object supply its link, title, description and thumbnail for sharing.
 */
package com.dralerix.mdt.ui.dialog

interface ShareInfo {
    fun findShareUrl(): String

    fun findShareTitle(): String
    fun findShareDesc(): String

    fun findThumbData(): String
}
