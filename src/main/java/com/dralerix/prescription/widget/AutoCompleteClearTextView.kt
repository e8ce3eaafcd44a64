/*
 * A suggestion text view that wraps the keyboard's input connection so that deleting one character
 * before the cursor arrives as a real DEL key press (down then up) instead of a text edit. Code
 * that listens for key events therefore sees single-character deletes. Every other delete request
 * passes to the wrapped connection unchanged.
 */
package com.dralerix.prescription.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.AutoCompleteTextView

/**
 * 输入法删除单个字符时改为发送退格按键事件
 */
class AutoCompleteClearTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AutoCompleteTextView(context, attrs) {

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        // The wrapper delegates to the connection the superclass would have returned; mutable true
        // lets its target be replaced later through setTarget.
        return MyInputConnection(super.onCreateInputConnection(outAttrs), true)
    }

    private class MyInputConnection(
        target: InputConnection?,
        mutable: Boolean
    ) : InputConnectionWrapper(target, mutable) {

        override fun deleteSurroundingTextInCodePoints(beforeLength: Int, afterLength: Int): Boolean {
            return checkSurroundingText(beforeLength, afterLength)
                ?: super.deleteSurroundingTextInCodePoints(beforeLength, afterLength)
        }

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            return checkSurroundingText(beforeLength, afterLength)
                ?: super.deleteSurroundingText(beforeLength, afterLength)
        }

        /**
         * Returns null to mean "not handled", and both callers then fall through to the normal
         * deletion via the elvis operator. For example, (1, 0) becomes DEL key events, while (2,
         * 0) or (1, 1) returns null.
         */
        private fun checkSurroundingText(beforeLength: Int, afterLength: Int): Boolean? {
            return if (beforeLength == 1 && afterLength == 0) {
                // The result is true only if both events are accepted; because && short-circuits,
                // a rejected down event means the up event is never sent.
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            } else {
                null
            }
        }
    }

}
