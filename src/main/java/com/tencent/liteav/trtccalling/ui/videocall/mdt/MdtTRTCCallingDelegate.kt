/*
 * Turns TRTCCalling events into updates on MdtVideoActivity. Entering members are matched to their
 * bean lists by id prefix, and leaving members are removed. Audio and video availability is stored
 * on the member's bean and shown on their tile. Volume and local network quality go to the tiles
 * and the activity, and the end of the login closes the screen.
 */
package com.tencent.liteav.trtccalling.ui.videocall.mdt

import com.dralerix.common.bean.MdtUserInfoBean
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate
import com.tencent.liteav.trtccalling.ui.videocall.utils.Constents
import com.tencent.trtc.TRTCCloudDef
import java.util.ArrayList

/**
 * Call events of the MDT screen. A member entering gets a tile by role, read from the id prefix:
 * 1 expert doctor, 2 patient, 3 host (the consultation's manager), 4 assistant.
 */
class MdtTRTCCallingDelegate(private val activity: MdtVideoActivity) : TRTCCallingDelegate {

    override fun onError(code: Int, msg: String?) {
        // The code and message are joined with no separator, so code 5 with message "x" logs
        // "onError:5x".
        activity.umVideoState("onError:$code$msg")
    }

    override fun onUserEnter(userId: String) {
        // The prefixes are checked in order. An id that matches none of the three is taken as the
        // assistant.
        val members = activity.userInfoBean
        when {
            userId.startsWith(Constents.TX_DOCTOR) -> activity.userEnter(1, userId, members.doctor)
            userId.startsWith(Constents.TX_PATIENT) -> activity.userEnter(2, userId, members.patient)
            // The host and the assistant are single beans, wrapped in one-item lists so userEnter
            // receives a list for every role.
            userId.startsWith(Constents.TX_SUP) -> activity.userEnter(3, userId, listOf(members.manager))
            else -> activity.userEnter(4, userId, listOf<MdtUserInfoBean>(members.assistant))
        }
    }

    override fun onUserLeave(userId: String) {
        activity.userLeave(userId)
    }

    override fun onCallEnd() {
    }

    override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {
        // isCamera in the bean means "camera off"
        activity.getUserInfo(userId)?.isCamera = !isVideoAvailable
        // Members without a bean or a tile yet are skipped by the null checks.
        activity.getVideoView(userId)?.setVideoAvailable(isVideoAvailable)
    }

    override fun onUserAudioAvailable(userId: String, isAudioAvailable: Boolean) {
        // isMute is stored inverted in the same way as isCamera.
        activity.getUserInfo(userId)?.isMute = !isAudioAvailable
        activity.getVideoView(userId)?.setAudioAvailable(isAudioAvailable)
    }

    override fun onUserVoiceVolume(volumeMap: Map<String, Int>?) {
        // A null map does nothing, and users who have no tile are skipped.
        volumeMap?.forEach { (userId, volume) -> activity.getVideoView(userId)?.setAudioVolumeProgress(volume) }
    }

    override fun onNetworkQuality(localQuality: TRTCCloudDef.TRTCQuality, remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?) {
        // Only this user's quality is shown; the remote qualities are not used.
        activity.matchQuality(localQuality)
    }

    override fun onFinishTxVideo() {
        activity.stopCameraAndFinish()
    }
}
