/*
 * Adds nothing to InputFilter.LengthFilter; it only passes max on.
 */
package com.hyphenate.easeui.utils;

import android.text.InputFilter;

/**
 * Caps an input at max characters, like InputFilter.LengthFilter.
 */
public class MyLengthFilter extends InputFilter.LengthFilter {

    public MyLengthFilter(int max) {
        super(max);
    }
}
