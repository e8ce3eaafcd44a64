/*
 * Stand-in for the Umeng push SDK 6.x API (com.umeng.message), which no registry serves: builds
 * the notification for an arriving message. Returning null leaves the SDK's default notification.
 */
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
