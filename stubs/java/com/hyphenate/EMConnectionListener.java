// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat needs a native library and the vendor's cloud).
package com.hyphenate;

/** Told when the local IM connects (log-in) or drops the connection. */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
