/*
 * Stand-in for the Umeng push SDK 6.x API (com.umeng.message), which no registry serves: what to do
 * when the user taps a notification whose action is custom.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
