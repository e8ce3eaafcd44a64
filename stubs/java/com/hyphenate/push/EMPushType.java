// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat needs a native library and the vendor's cloud).
package com.hyphenate.push;

/** The push channel a device token came from. */
public enum EMPushType {
    /**
     * Only this channel exists here; the SDK's EMPushType lists more push channels.
     */
    HMSPUSH
}
