/*
 * Pairs an image's local and remote paths with an upload flag; isEmpty is true only when both
 * paths are empty.
 */
package com.hyphenate.easeui.entity

class UploadImgBean {
    var remotePath = ""
    var localPaht = ""
    var uploadFlag = false

    constructor() {}
    constructor(localPaht: String) {
        this.localPaht = localPaht
    }
    fun isEmpty(): Boolean {
        return if (localPaht.length > 0) {
            false
        } else {
            remotePath.length <= 0
        }
    }
}
