package com.fh.baselib.base;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

/**
 * DialogFragment whose dialog lets go of its listeners when the view goes, so a dialog message
 * still queued cannot keep the fragment (and its activity) alive.
 */
public class BaseLeakDialogFragment extends DialogFragment {

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(null);
            dialog.setOnKeyListener(null);
        }
        super.onDestroyView();
    }
}
