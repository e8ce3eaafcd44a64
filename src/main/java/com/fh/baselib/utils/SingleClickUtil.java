/*
 * Wraps a click callback so a view reacts at most once per interval; each wrapped view gets its
 * own listener object holding the time of its last accepted click.
 */
package com.fh.baselib.utils;

import android.view.View;

/**
 * 防重复点击：同一个 View 在间隔内的再次点击被忽略
 */
public class SingleClickUtil {

    /** 默认间隔（秒） */
    private static final int DEFAULT_SECONDS = 1;

    public interface SingleClickListener {
        void onClick(View view);
    }

    public static void proxyOnClickListener(View view, SingleClickListener listener) {
        proxyOnClickListener(DEFAULT_SECONDS, view, listener);
    }

    public static void proxyOnClickListener(int seconds, View view, SingleClickListener listener) {
        if (view == null || listener == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            // Starts at 0, so the first click always passes; with 1 second, clicks at t, t+400 ms
            // and t+1000 ms run the callback at t and t+1000 only.
            private long lastClickTime = 0;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // The long literal keeps seconds*1000 from overflowing int.
                if (now - lastClickTime >= seconds * 1000L) {
                    lastClickTime = now;
                    listener.onClick(v);
                }
            }
        });
    }
}
