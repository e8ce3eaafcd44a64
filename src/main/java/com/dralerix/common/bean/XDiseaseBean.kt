/*
 * Holds an id, logo and optional name and banner, all mutable.
 */
package com.dralerix.common.bean

data class XDiseaseBean(
        var id: String,
        var logo: String,
        var name: String?,
        var banner: String?
) {
}
