/*
 * Wraps the single TRTCCloud engine behind TRTCCalling. Calls from the screens go straight to the
 * engine, and the engine's listener fans each event out to every registered delegate. The
 * mIsInRoom and mCurRoomId fields keep repeated groupCall and hangup calls from reaching the
 * engine twice. The shared instance, and with it the engine, lives until destroySharedInstance.
 */
package com.tencent.liteav.trtccalling.model.impl;

import android.content.Context;
import android.os.Bundle;

import com.fh.baselib.BaseApplication;
import com.fh.baselib.manager.User;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * TRTCCalling over the TRTC engine. One instance is shared by the call screen and its floating
 * window; it enters rooms as the signed-in assistant (User's TX id and signature) under the app's
 * TRTC app id (BaseApplication.tx_sdk_id).
 */
public class TRTCCallingImpl implements TRTCCalling {
    /**
     * Guarded by the class lock in sharedInstance and destroySharedInstance.
     */
    private static TRTCCallingImpl sInstance;

    private final TRTCCloud mTRTCCloud;
    /**
     * A copy-on-write list lets the loops below walk a snapshot. A delegate that removes itself or
     * adds another during a callback does not disturb the loop in progress.
     */
    private final List<TRTCCallingDelegate> mDelegates = new CopyOnWriteArrayList<>();
    /** Entering or in mCurRoomId. */
    private boolean mIsInRoom;
    /**
     * Meaningful only while mIsInRoom is true. hangup leaves it as it was.
     */
    private int mCurRoomId;
    /**
     * Mirrors the camera the engine is using, because the engine's switchCamera only toggles.
     */
    private boolean mIsUseFrontCamera = true;

    /**
     * Only the application context is handed on, so the long-lived engine keeps no screen alive.
     */
    public static synchronized TRTCCallingImpl sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCallingImpl(context.getApplicationContext());
        }
        return sInstance;
    }

    /** Leaves the room, forgets the delegates and releases the engine. */
    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.mDelegates.clear();
            // The listener is detached first, so the engine's teardown produces no onCallEnd or
            // other events.
            sInstance.mTRTCCloud.setListener(null);
            sInstance.mIsInRoom = false;
            // The next sharedInstance call builds a new wrapper around a new engine.
            TRTCCloud.destroySharedInstance();
            sInstance = null;
        }
    }

    /**
     * Field initializers run before this body, so mTRTCCloudListener is already set when it is
     * registered below.
     */
    private TRTCCallingImpl(Context context) {
        mTRTCCloud = TRTCCloud.sharedInstance(context);
        mTRTCCloud.setListener(mTRTCCloudListener);
    }

    @Override
    public void addDelegate(TRTCCallingDelegate delegate) {
        if (delegate != null && !mDelegates.contains(delegate)) {
            mDelegates.add(delegate);
        }
    }

    @Override
    public void removeDelegate(TRTCCallingDelegate delegate) {
        mDelegates.remove(delegate);
    }

    @Override
    public void groupCall(int roomId, String streamId) {
        // A second call for the room being entered, or already joined, is dropped. A different
        // room id goes ahead.
        if (mIsInRoom && mCurRoomId == roomId) {
            return;
        }
        // Enters under the signed-in user's TX id and signature taken from User.
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams(BaseApplication.Companion.getTx_sdk_id(),
                User.INSTANCE.getTXDoctorId(), User.INSTANCE.getTXUserSign(), roomId, "", "");
        params.streamId = streamId;
        // The flag is set before enterRoom, so a repeat call that arrives before onEnterRoom is
        // still dropped. A failed entry clears the flag again.
        mIsInRoom = true;
        mCurRoomId = roomId;
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        // The microphone starts with the room. Muting is left to setMicMute.
        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH);
    }

    @Override
    public void hangup() {
        // Calling hangup when not in a room sends no exitRoom, so no onCallEnd follows.
        if (!mIsInRoom) {
            return;
        }
        // The flag is cleared at once. onCallEnd reaches the delegates later, through onExitRoom.
        mIsInRoom = false;
        mTRTCCloud.exitRoom();
    }

    @Override
    public void finishTxVideo() {
        // The delegates hear onFinishTxVideo after the room is left and the preview stopped, even
        // when no call was in progress.
        hangup();
        closeCamera();
        for (TRTCCallingDelegate delegate : mDelegates) {
            delegate.onFinishTxVideo();
        }
    }

    @Override
    public void startLocalPreview(TXCloudVideoView localView) {
        mTRTCCloud.startLocalPreview(mIsUseFrontCamera, localView);
    }

    @Override
    public void stopLocalPreview() {
        mTRTCCloud.stopLocalPreview();
    }

    @Override
    public void closeCamera() {
        mTRTCCloud.stopLocalPreview();
    }

    @Override
    public void updateLocalView(TXCloudVideoView localView) {
        mTRTCCloud.updateLocalView(localView);
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView remoteView) {
        // Uses the big stream type, the same one as updateRemoteView and setRemoteRenderParams, so
        // all three act on the same picture.
        mTRTCCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remoteView);
    }

    @Override
    public void updateRemoteView(String userId, TXCloudVideoView remoteView) {
        mTRTCCloud.updateRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remoteView);
    }

    @Override
    public void setRemoteRenderParams(String userId, int fillMode) {
        TRTCCloudDef.TRTCRenderParams params = new TRTCCloudDef.TRTCRenderParams();
        params.fillMode = fillMode;
        mTRTCCloud.setRemoteRenderParams(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, params);
    }

    @Override
    public void switchCamera(boolean isFrontCamera) {
        // The engine call toggles, so it may run only on a real change. Starting from front,
        // switchCamera(false) toggles to the rear camera; a second switchCamera(false) returns
        // here.
        if (mIsUseFrontCamera == isFrontCamera) {
            return;
        }
        mIsUseFrontCamera = isFrontCamera;
        mTRTCCloud.switchCamera();
    }

    @Override
    public void setMicMute(boolean isMute) {
        mTRTCCloud.muteLocalAudio(isMute);
    }

    @Override
    public void setHandsFree(boolean isHandsFree) {
        mTRTCCloud.setAudioRoute(isHandsFree ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER
                : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
    }

    @Override
    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
        mTRTCCloud.setMixTranscodingConfig(config);
    }

    /**
     * This listener is registered once in the constructor and detached in destroySharedInstance.
     */
    private final TRTCCloudListener mTRTCCloudListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            // A negative result means the entry failed. Clearing the flag lets groupCall for the
            // same room try again.
            if (result < 0) {
                mIsInRoom = false;
            }
        }

        @Override
        public void onExitRoom(int reason) {
            // Every exit, including one caused by hangup, ends up here as onCallEnd for all
            // delegates.
            for (TRTCCallingDelegate delegate : mDelegates) {
                delegate.onCallEnd();
            }
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            for (TRTCCallingDelegate delegate : mDelegates) {
                delegate.onError(errCode, errMsg);
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            for (TRTCCallingDelegate delegate : mDelegates) {
                delegate.onUserEnter(userId);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            for (TRTCCallingDelegate delegate : mDelegates) {
                delegate.onUserLeave(userId);
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            for (TRTCCallingDelegate delegate : mDelegates) {
                delegate.onUserVideoAvailable(userId, available);
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            for (TRTCCallingDelegate delegate : mDelegates) {
                delegate.onUserAudioAvailable(userId, available);
            }
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            for (TRTCCallingDelegate delegate : mDelegates) {
                delegate.onNetworkQuality(localQuality, remoteQuality);
            }
        }
    };
}
