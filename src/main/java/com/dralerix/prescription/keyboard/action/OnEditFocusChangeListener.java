/*
 * Callback contract that reports a view and whether it gained or lost focus.
 */
package com.dralerix.prescription.keyboard.action;

import android.view.View;

public interface OnEditFocusChangeListener {

    void OnFocusChangeListener(View view, boolean hasFoucs);

}
