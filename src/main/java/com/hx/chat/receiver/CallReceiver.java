/*
 * Broadcast receiver for phone call events; onReceive takes no action on any intent.
 */
package com.hx.chat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接打电话监听广播接收者
 */
public class CallReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {


    }
}
