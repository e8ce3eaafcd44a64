// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat needs a native library and the vendor's cloud).
package com.hyphenate.push;

/** Holds the app's PushListener; EMClient reports token binding to it. */
public class EMPushHelper {
    private static final EMPushHelper INSTANCE = new EMPushHelper();
    private volatile PushListener pushListener;

    public static EMPushHelper getInstance() {
        return INSTANCE;
    }

    public void setPushListener(PushListener pushListener) {
        this.pushListener = pushListener;
    }

    /** Called by EMClient once a token is bound to (null: could not be bound to) the logged-in account. */
    public void onTokenBound(EMPushType type, String token, long errorCode) {
        PushListener listener = pushListener;
        if (listener == null) {
            return;
        }
        if (token != null) {
            listener.onBindTokenSuccess(type, token);
        } else {
            listener.onError(type, errorCode);
        }
    }
}
