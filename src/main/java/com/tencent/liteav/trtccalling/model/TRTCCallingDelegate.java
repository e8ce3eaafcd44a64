/*
 * The callbacks that TRTCCalling delivers to each added delegate. Only onError, the user
 * enter/leave and availability events, onCallEnd and onUserVoiceVolume must be implemented. The
 * other callbacks have empty defaults, so a screen overrides just what it shows.
 */
package com.tencent.liteav.trtccalling.model;

import com.fh.baselib.entity.TxVideoRoomNum;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Events of a TRTCCalling, on the main thread. */
public interface TRTCCallingDelegate {

    /**
     * Receives the engine's error code and message unchanged.
     */
    void onError(int code, String msg);

    default void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
    }

    default void onGroupCallInviteeListUpdate(List<String> userIdList) {
    }

    /**
     * Fired once for each remote user who enters, including those already in the room when this
     * user joins.
     */
    void onUserEnter(String userId);

    void onUserLeave(String userId);

    default void onReject(String userId) {
    }

    default void onNoResp(String userId) {
    }

    default void onLineBusy(String userId) {
    }

    default void onCallingCancel() {
    }

    default void onCallingTimeout() {
    }

    /** This user has left the room. */
    void onCallEnd();

    /**
     * False when the user's picture stops; a screen can show a placeholder until it returns.
     */
    void onUserVideoAvailable(String userId, boolean isVideoAvailable);

    void onUserAudioAvailable(String userId, boolean isAudioAvailable);

    default void onFirstVideoFrame(String userId, int streamType, int width, int height) {
    }

    void onUserVoiceVolume(Map<String, Integer> volumeMap);

    /** localQuality is this user's, remoteQuality those of the others in the room. */
    default void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
    }

    default void onConnectionRecovery() {
    }

    default void onServerRoomNum(TxVideoRoomNum txVideoRoomNum) {
    }

    /** The login ended (see TRTCCalling.finishTxVideo): the call screens close. */
    default void onFinishTxVideo() {
    }
}
