/*
 * Stand-in for the Umeng push SDK 6.x API (com.umeng.message), which no registry serves: the
 * outcome of binding or removing an alias.
 */
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
