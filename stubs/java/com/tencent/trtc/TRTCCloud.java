// Stand-in for the TRTC engine (com.tencent.liteav:LiteAVSDK_TRTC: native audio/video and Tencent's real-time cloud).
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An in-process "cloud": rooms are kept in this process, keyed by app id and room id, and every
 * TRTCCloud in a room hears the others enter, leave, publish and stop their camera and microphone,
 * as the real engine reports them. Nothing is captured, sent or drawn: views are only accepted.
 * Events reach the listener on the main thread, after the call that caused them.
 */
public class TRTCCloud {
    private static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;
    private static final int EXIT_REASON_BY_USER = 0;

    /** Members of each room, in order of entry. */
    private static final Map<String, List<TRTCCloud>> ROOMS = new HashMap<>();
    private static TRTCCloud sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TRTCCloudListener mListener;
    /** Set while in a room. */
    private TRTCCloudDef.TRTCParams mParams;
    private long mEnterTime;
    private boolean mVideoPublishing;
    private boolean mAudioPublishing;
    private boolean mAudioMuted;
    private boolean mFrontCamera = true;
    private int mAudioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.exitRoom();
            sInstance.mListener = null;
            sInstance = null;
        }
    }

    /** A second engine of its own, entering rooms under another user id. */
    public TRTCCloud createSubCloud() {
        return new TRTCCloud();
    }

    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
    }

    /**
     * scene is ignored here. In the SDK it picks the room's mode, such as a video call.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (params == null || params.sdkAppId == 0 || params.roomId == 0
                || TextUtils.isEmpty(params.userId) || TextUtils.isEmpty(params.userSig)) {
            post(this, l -> {
                l.onError(ERR_ENTER_ROOM_PARAM_NULL, "enter room: app id, room id, user id and user sig are needed", null);
                l.onEnterRoom(ERR_ENTER_ROOM_PARAM_NULL);
            });
            return;
        }
        if (mParams != null) {
            exitRoom();
        }
        mParams = params;
        mEnterTime = SystemClock.elapsedRealtime();
        List<TRTCCloud> members;
        synchronized (ROOMS) {
            List<TRTCCloud> room = ROOMS.get(roomKey(params));
            if (room == null) {
                room = new ArrayList<>();
                ROOMS.put(roomKey(params), room);
            }
            room.add(this);
            members = new ArrayList<>(room);
        }
        long elapsed = Math.max(1, SystemClock.elapsedRealtime() - mEnterTime);
        post(this, l -> l.onEnterRoom(elapsed));
        for (TRTCCloud other : members) {
            if (other == this) continue;
            announce(other, this);
            announce(this, other);
        }
        for (TRTCCloud member : members) {
            // Quality is reported to each member only once, when someone enters. The SDK reports
            // it to every engine in a room about every two seconds.
            reportQuality(member, members);
        }
    }

    public void exitRoom() {
        if (mParams == null) {
            return;
        }
        String userId = mParams.userId;
        List<TRTCCloud> others = roomMembers();
        synchronized (ROOMS) {
            List<TRTCCloud> room = ROOMS.get(roomKey(mParams));
            if (room != null) {
                room.remove(this);
                if (room.isEmpty()) ROOMS.remove(roomKey(mParams));
            }
        }
        mParams = null;
        // leaving the room releases the camera and the microphone
        mVideoPublishing = false;
        mAudioPublishing = false;
        for (TRTCCloud other : others) {
            if (other != this) post(other, l -> l.onRemoteUserLeaveRoom(userId, EXIT_REASON_BY_USER));
        }
        post(this, l -> l.onExitRoom(EXIT_REASON_BY_USER));
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        mFrontCamera = frontCamera;
        setVideoPublishing(true);
    }

    public void stopLocalPreview() {
        setVideoPublishing(false);
    }

    public void updateLocalView(TXCloudVideoView view) {
        // nothing is drawn
    }

    /**
     * Only the kept flag flips here, while the SDK switches the camera in use.
     */
    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
    }

    /**
     * quality is ignored and no microphone is opened. The SDK starts capturing audio at that
     * quality.
     */
    public void startLocalAudio(int quality) {
        boolean before = audioAvailable();
        mAudioPublishing = true;
        announceAudio(before);
    }

    public void muteLocalAudio(boolean mute) {
        boolean before = audioAvailable();
        mAudioMuted = mute;
        announceAudio(before);
    }

    /**
     * The route is only stored, since nothing plays. The SDK moves its output between the speaker
     * and the earpiece.
     */
    public void setAudioRoute(int route) {
        mAudioRoute = route;
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        // nothing is drawn
    }

    public void updateRemoteView(String userId, int streamType, TXCloudVideoView view) {
        // nothing is drawn
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
        // nothing is drawn
    }

    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
        // no stream leaves this process, so there is nothing to mix
    }

    private void setVideoPublishing(boolean publishing) {
        if (mVideoPublishing == publishing) return;
        mVideoPublishing = publishing;
        if (mParams == null) return;
        String userId = mParams.userId;
        for (TRTCCloud other : roomMembers()) {
            if (other != this) post(other, l -> l.onUserVideoAvailable(userId, publishing));
        }
    }

    private boolean audioAvailable() {
        return mAudioPublishing && !mAudioMuted;
    }

    private void announceAudio(boolean before) {
        boolean now = audioAvailable();
        if (before == now || mParams == null) return;
        String userId = mParams.userId;
        for (TRTCCloud other : roomMembers()) {
            if (other != this) post(other, l -> l.onUserAudioAvailable(userId, now));
        }
    }

    /** Tells listener's engine that member is in the room, with the streams member publishes. */
    private static void announce(TRTCCloud listener, TRTCCloud member) {
        String userId = member.mParams.userId;
        boolean video = member.mVideoPublishing;
        boolean audio = member.audioAvailable();
        post(listener, l -> {
            l.onRemoteUserEnterRoom(userId);
            if (video) l.onUserVideoAvailable(userId, true);
            if (audio) l.onUserAudioAvailable(userId, true);
        });
    }

    /** Nothing is lost between engines of one process: every member's network is excellent. */
    private static void reportQuality(TRTCCloud listener, List<TRTCCloud> members) {
        TRTCCloudDef.TRTCQuality local = null;
        ArrayList<TRTCCloudDef.TRTCQuality> remote = new ArrayList<>();
        for (TRTCCloud member : members) {
            TRTCCloudDef.TRTCQuality quality = new TRTCCloudDef.TRTCQuality();
            quality.userId = member.mParams.userId;
            quality.quality = TRTCCloudDef.TRTC_QUALITY_Excellent;
            if (member == listener) local = quality;
            else remote.add(quality);
        }
        TRTCCloudDef.TRTCQuality localQuality = local;
        post(listener, l -> l.onNetworkQuality(localQuality, remote));
    }

    private List<TRTCCloud> roomMembers() {
        synchronized (ROOMS) {
            List<TRTCCloud> room = mParams == null ? null : ROOMS.get(roomKey(mParams));
            return room == null ? new ArrayList<>() : new ArrayList<>(room);
        }
    }

    private static String roomKey(TRTCCloudDef.TRTCParams params) {
        return params.sdkAppId + "/" + params.roomId;
    }

    private interface Event {
        void deliver(TRTCCloudListener listener);
    }

    private static void post(TRTCCloud target, Event event) {
        target.mHandler.post(() -> {
            TRTCCloudListener listener = target.mListener;
            if (listener != null) event.deliver(listener);
        });
    }
}
