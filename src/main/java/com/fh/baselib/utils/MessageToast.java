/*
 * Shows one shared toast at a time and cancels it after a caller-given delay in milliseconds.
 * Plain toasts reuse the existing toast and only swap its text, while centered toasts always
 * replace it with a new one built from a custom layout. Every show call first removes any pending
 * cancel task, so only the latest call's delay takes effect.
 */
package com.fh.baselib.utils;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fh.baselib.R;

public class MessageToast {
    private static Toast mToast;
    /**
     * True while mToast holds a centered custom-view toast, which showToast must replace rather
     * than reuse.
     */
    private static boolean mCenterToast;
    private static Handler mHandler = new Handler();

    private static Runnable cancelToastTask = new Runnable() {
        @Override
        public void run() {
            mToast.cancel();
        }
    };

    public static void showToast(Context mContext, String text, int duration) {
        mHandler.removeCallbacks(cancelToastTask);
        if (mToast != null && !mCenterToast) {
            mToast.setText(text);
        } else {
            if (mToast != null) {
                mToast.cancel();
            }
            // The toast is always created with LENGTH_SHORT; the duration argument only sets when
            // cancelToastTask hides it.
            mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
            mCenterToast = false;
        }
        mHandler.postDelayed(cancelToastTask, duration);
        mToast.show();
    }

    public static void showCenterToast(Context mContext, String text, int duration) {
        mHandler.removeCallbacks(cancelToastTask);
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        mCenterToast = true;
        // The inflated view replaces the toast's default view, so the text is set on tvToast
        // rather than passed through setText.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_center_toast, null);
        TextView tv = (TextView) view.findViewById(R.id.tvToast);
        tv.setText(text);
        mHandler.postDelayed(cancelToastTask, duration);
        mToast.setView(view);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public static void showToast(Context mContext, int resId, int duration) {
        showToast(mContext, mContext.getResources().getString(resId), duration);
    }

}
