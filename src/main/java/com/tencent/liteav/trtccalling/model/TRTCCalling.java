/*
 * The contract that call screens use for video calls. They register delegates to receive events,
 * enter a room with groupCall, attach local and remote views, and leave with hangup or
 * finishTxVideo. TRTCCallingImpl is the implementation here, shared by every screen through one
 * instance.
 */
package com.tencent.liteav.trtccalling.model;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;

/**
 * The video calls of this app: the signed-in assistant enters a room, others come and go, the
 * screens draw the streams. Events reach every delegate added.
 */
public interface TRTCCalling {

    /**
     * In TRTCCallingImpl, a null delegate or one already added is ignored, so each delegate hears
     * each event once.
     */
    void addDelegate(TRTCCallingDelegate delegate);

    /**
     * A delegate that was never added is ignored.
     */
    void removeDelegate(TRTCCallingDelegate delegate);

    /**
     * Enters room roomId as the signed-in user, publishing the microphone (muted or not, as set by
     * setMicMute); streamId names this user's stream in the cloud. Those already in the room and
     * those entering later are reported by onUserEnter.
     */
    void groupCall(int roomId, String streamId);

    /** Leaves the room; the delegates hear onCallEnd once it is left. */
    void hangup();

    /** The login ended: leaves the room, stops the camera and tells the delegates onFinishTxVideo. */
    void finishTxVideo();

    /**
     * In TRTCCallingImpl the preview opens the camera chosen by the last switchCamera call, which
     * is the front camera at first.
     */
    void startLocalPreview(TXCloudVideoView localView);

    void stopLocalPreview();

    /**
     * In TRTCCallingImpl this only stops the local preview.
     */
    void closeCamera();

    void updateLocalView(TXCloudVideoView localView);

    void startRemoteView(String userId, TXCloudVideoView remoteView);

    void updateRemoteView(String userId, TXCloudVideoView remoteView);

    /** fillMode: TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_* */
    void setRemoteRenderParams(String userId, int fillMode);

    /**
     * Names the camera wanted; it is not a toggle. Asking for the camera already in use does
     * nothing.
     */
    void switchCamera(boolean isFrontCamera);

    void setMicMute(boolean isMute);

    /**
     * True routes sound to the speaker, false to the earpiece.
     */
    void setHandsFree(boolean isHandsFree);

    void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config);
}
