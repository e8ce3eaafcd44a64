/*
 * Stand-in for Aliyun's Sophix hot-fix SDK (com.taobao.sophix), which no registry serves: the
 * patch manager. The patch service can't be reached, so initialize() loads no patch and the
 * status listener is never told of one; the settings are only kept.
 */
package com.taobao.sophix;

import android.app.Application;
import android.util.Log;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public final class SophixManager {
    private static final String TAG = "Sophix";
    private static final SophixManager INSTANCE = new SophixManager();

    private Application application;
    private String appVersion;
    private boolean debug;
    private boolean fullLog;
    private PatchLoadStatusListener listener;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        this.application = application;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    /** The account id, secret and RSA key; kept only by the SDK, nothing here reads them. */
    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        return this;
    }

    public SophixManager setEnableDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public SophixManager setEnableFullLog() {
        fullLog = true;
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public void initialize() {
        if (fullLog || debug) {
            Log.i(TAG, "hot-fix unavailable: no patch loaded for " + appVersion);
        }
    }
}
