/*
 * Turns TRTCCalling events into updates on TRTCVideoCallActivity. Errors are logged and shown as a
 * toast, entering and leaving members are passed on by id, and the picture of the user in
 * Constents.showFloatUserId is started in vv_doctor when it becomes available. Local and remote
 * network qualities go to matchQuality, and the end of the login closes the screen.
 */
package com.tencent.liteav.trtccalling.ui.videocall.room

import com.tencent.liteav.trtccalling.R
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate
import com.tencent.liteav.trtccalling.model.impl.TRTCCallingImpl
import com.tencent.liteav.trtccalling.ui.videocall.utils.Constents
import com.tencent.trtc.TRTCCloudDef
import java.util.ArrayList

/**
 * Call events of the consultation room screen: members entering and leaving, the doctor's video
 * in vv_doctor, network quality, and the end of the login.
 */
class TRTCCallingDelegateListener(private val activity: TRTCVideoCallActivity) : TRTCCallingDelegate {

    override fun onError(code: Int, msg: String?) {
        activity.umVideoState("onError:$code$msg")
        // A null message shows an empty toast.
        activity.toastShow(msg ?: "")
    }

    override fun onUserEnter(userId: String) {
        activity.userEnter(userId)
    }

    override fun onUserLeave(userId: String) {
        activity.userLeave(userId)
    }

    override fun onCallEnd() {
    }

    override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {
        // the screen shows one remote picture: the doctor's, the user the floating window takes over
        if (isVideoAvailable && userId == Constents.showFloatUserId) {
            // Uses the shared instance, so the view binds to the same engine the activity is
            // using.
            TRTCCallingImpl.sharedInstance(activity).startRemoteView(userId, activity.findViewById(R.id.vv_doctor))
        }
    }

    override fun onUserAudioAvailable(userId: String?, isAudioAvailable: Boolean) {
    }

    override fun onUserVoiceVolume(volumeMap: Map<String, Int>?) {
    }

    override fun onNetworkQuality(localQuality: TRTCCloudDef.TRTCQuality, remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?) {
        activity.matchQuality(localQuality)
        // Local quality is matched first, then each remote entry; a null remote list is skipped.
        remoteQuality?.forEach { activity.matchQuality(it) }
    }

    override fun onFinishTxVideo() {
        activity.stopCameraAndFinish()
    }
}
