package com.sysavan.patient.bean

/**
 * Template names matching a search, offered as suggestions.
 */
class SearchTempBean {
    var data: List<DataBean>? = null

    /** One matching template name. */
    class DataBean {
        var name: String = ""
    }
}
