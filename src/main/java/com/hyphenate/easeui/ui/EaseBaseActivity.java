/*
 * Applies window settings in onCreate from two overridable switches, so subclasses opt in by
 * overriding isFullScreen or isSearchContract.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the kit's own screens. A full-screen page hides the status bar; a search page opens
 * with the keyboard up, any other with it down.
 */
public abstract class EaseBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Set on every screen: with the default return values, the keyboard stays hidden when the
        // screen opens.
        getWindow().setSoftInputMode(isSearchContract() ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isSearchContract() {
        return false;
    }
}
