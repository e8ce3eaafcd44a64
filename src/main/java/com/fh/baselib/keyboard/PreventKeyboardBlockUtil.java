/*
 * Keeps one shared instance tied to an activity and, once a button is given and register is
 * called, shifts the activity's content view up through translationY whenever a layout pass shows
 * the soft keyboard covering that button. Calls go getInstance, setBtnView, then register;
 * unRegister removes the listener and puts the view back.
 */
package com.fh.baselib.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出时把界面上移，使指定按钮不被键盘挡住
 */
public class PreventKeyboardBlockUtil {

    private static PreventKeyboardBlockUtil instance;

    private final Activity activity;
    private final View rootView;
    private View btnView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private PreventKeyboardBlockUtil(Activity activity) {
        this.activity = activity;
        this.rootView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static PreventKeyboardBlockUtil getInstance(Activity activity) {
        // Asking with a different activity replaces the shared instance, so the earlier activity's
        // util is no longer returned.
        if (instance == null || instance.activity != activity) {
            instance = new PreventKeyboardBlockUtil(activity);
        }
        return instance;
    }

    public PreventKeyboardBlockUtil setBtnView(View btnView) {
        this.btnView = btnView;
        return this;
    }

    public void register() {
        // A second register without unRegister is ignored because layoutListener is already set;
        // without a button or content child it does nothing.
        if (rootView == null || btnView == null || layoutListener != null) {
            return;
        }
        layoutListener = () -> {
            Rect visible = new Rect();
            rootView.getWindowVisibleDisplayFrame(visible);
            int[] location = new int[2];
            btnView.getLocationOnScreen(location);
            // Subtracting the current translationY gives where the button would sit unshifted, so
            // an earlier shift is not counted twice. Example: bottom on screen 1500 while shifted
            // by -300 gives 1800.
            int btnBottom = location[1] + btnView.getHeight() - (int) rootView.getTranslationY();
            int keyboardHeight = rootView.getRootView().getHeight() - visible.bottom;
            // A gap of more than a quarter of the root height counts as the keyboard. Example:
            // root 2000 and visible bottom 1200 give 800 > 500; with the button bottom at 1800 the
            // content moves by 1200 - 1800 = -600.
            if (keyboardHeight > rootView.getRootView().getHeight() / 4 && btnBottom > visible.bottom) {
                rootView.setTranslationY(visible.bottom - btnBottom);
            } else {
                rootView.setTranslationY(0);
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void unRegister() {
        if (rootView != null && layoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            rootView.setTranslationY(0);
        }
        layoutListener = null;
    }
}
