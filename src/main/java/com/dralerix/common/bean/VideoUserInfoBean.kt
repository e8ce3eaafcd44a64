/*
 * Serializable record of a video user's name, tx_id and in-video and invite flags.
 */
package com.dralerix.common.bean

import java.io.Serializable

/**
 * 视频用户信息
 */
data class VideoUserInfoBean(
        var user_name: String = "",
        var tx_id: String = "",
        var inTheVideo: Boolean = false,
        var isInvite: Boolean = false
) :
        Serializable {

    /**
     * Leaves isInvite unchanged.
     */
    fun userEnter(tx_id: String) {
        this.tx_id = tx_id
        inTheVideo = true
    }
}
