// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat needs a native library and the vendor's cloud).
package com.hyphenate.push;

/** Told whether a push token was bound to the IM account. */
public abstract class PushListener {
    public abstract void onBindTokenSuccess(EMPushType pushType, String token);

    public abstract void onError(EMPushType pushType, long errorCode);
}
