/*
 * Describes one image slot: a local path, a remote path, and flags for upload state, deletability
 * and a placeholder empty view. Each constructor fills a different subset of these.
 */
package com.dralerix.common.bean

class UploadImgBean {
    var uploadFlag = false
    var remotePath = ""
    var localPath = ""
    var time = ""
    var isDelete = true
    var emptyView = false

    constructor()
    constructor(localPath: String) {
        this.localPath = localPath
    }

    constructor(remotePath: String, time: String, isDelete: Boolean) {
        this.remotePath = remotePath
        // Remote images copy the remote path into localPath, so isEmpty treats them as filled.
        localPath = remotePath
        this.time = time
        this.isDelete = isDelete
    }

    // remoteFlag only selects this overload; its value is not stored
    constructor(remotePath: String, remoteFlag: Boolean) {
        this.remotePath = remotePath
        localPath = remotePath
    }

    constructor(emptyView: Boolean) {
        this.emptyView = emptyView
    }

    fun isEmpty(): Boolean {
        // True only when both paths are empty, which includes an instance made by the emptyView
        // constructor.
        return localPath.length == 0 && remotePath.length == 0
    }
}
