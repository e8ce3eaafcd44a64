/*
 * Inflates a custom layout, puts msg in its text view and wraps it in a centred short Toast built
 * once in the constructor; show only displays it.
 */
package com.fh.baselib.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fh.baselib.R;

/**
 * 用自定义布局居中显示的 Toast
 */
public class ToastUtils {

    private final Toast toast;

    public ToastUtils(Context context, int layoutId, String msg) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        // The layout must hold a TextView with id tvToast, or findViewById returns null and
        // setText fails.
        TextView tv = view.findViewById(R.id.tvToast);
        tv.setText(msg);
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
    }

    public void show() {
        toast.show();
    }
}
