/*
 * Overrides only the drawing state; since super is not called, neither the link colour nor the
 * underline reaches the paint.
 */
package com.fh.baselib.widget

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * Clickable span drawn without the underline; the text keeps its own colour. text names what the
 * span covers; subclasses give onClick.
 */
abstract class NoLineClickableSpan(val text: String) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
