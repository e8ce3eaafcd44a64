/*
 * Logs headset plug changes by reading the state, name and microphone extras from the broadcast.
 */
package com.hx.chat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.util.EMLog;

/**
 * 耳机状态监听
 */
public class HeadsetReceiver extends BroadcastReceiver{
	private final String TAG = "HeadsetReceiver";

	@Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to 0 and reads as false; any non-zero value counts as true.
        boolean inPlugged = (intent.getIntExtra("state", 0)!=0);
	    String deviceName = intent.getStringExtra("name");
	    boolean micPlugggd = (intent.getIntExtra("microphone", 0)!=0);
        String report = String.format("耳机插入: %b, 有麦克风: %b", inPlugged, micPlugggd);
        EMLog.d(TAG, report);
    }
}
