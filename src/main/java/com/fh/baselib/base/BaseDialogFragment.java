package com.fh.baselib.base;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Centred dialog showing the layout from layout(); initViews runs once baseView is inflated. The
 * window is transparent so the layout's own background and corners show, and it is as wide as
 * the screen less 42dp on each side.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public View baseView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        baseView = inflater.inflate(layout(), container, false);
        initViews();
        return baseView;
    }

    public abstract int layout();

    public abstract void initViews();

    public View getBaseView() {
        return baseView;
    }

    /**
     * true: the back key no longer closes the dialog.
     */
    public void clickBackCancel(boolean block) {
        if (block && getDialog() != null) {
            getDialog().setOnKeyListener((dialog, keyCode, event) ->
                    keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
        }
    }

    public void setContentViewBackground(int drawableRes) {
        baseView.setBackgroundResource(drawableRes);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            getDialog().getWindow().setLayout(dm.widthPixels - (int) (84 * dm.density),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
