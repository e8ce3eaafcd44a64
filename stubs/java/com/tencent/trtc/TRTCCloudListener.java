// Stand-in for the TRTC SDK's event listener (com.tencent.liteav:LiteAVSDK_TRTC needs a native library and Tencent's cloud).
package com.tencent.trtc;

import android.os.Bundle;

import java.util.ArrayList;

/** Events of a TRTCCloud, delivered on the main thread; override those wanted. */
public abstract class TRTCCloudListener {
    /** result > 0: entered, after that many ms; result < 0: the error code, also given to onError. */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }

    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
    }
}
