/*
 * Builds a KeyboardView from R.xml.keyboard_number and adds it, hidden, along the bottom of the
 * activity's content view. attachTo binds one EditText at a time, stops the system input method
 * from showing for it, and reveals the keyboard. Each key press edits that EditText's text at the
 * cursor. Done and cancel hide the keyboard as configured and pass control to the registered
 * callbacks. Calling attachTo again moves input to the new field.
 */
package com.sysavan.patient.ui.editdrug;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.sysavan.patient.R;

/**
 * 药量数字键盘：贴在页面底部，输入到 attachTo 的输入框；确定交给 OnOkClick，取消交给 OnCancelClick。
 */
public class KeyboardUtil {

    public interface OnOkClick {
        void onOkClick(String value);
    }

    public interface OnCancelClick {
        void onCancelClick();
    }

    /**
     * Added to the activity's content view once per instance, so two KeyboardUtil objects on one
     * activity add two keyboards.
     */
    private final KeyboardView keyboardView;
    private final boolean hideOnOk;
    private final boolean decimal;
    /**
     * Null until attachTo is called; key presses before that are ignored.
     */
    private EditText editText;
    private OnOkClick onOkClick;
    private OnCancelClick onCancelClick;

    /**
     * Defaults: the keyboard stays open after done, and a decimal point is allowed.
     */
    public KeyboardUtil(Activity activity) {
        this(activity, false, true);
    }

    /**
     * @param hideOnOk 确定后收起键盘
     * @param decimal  可以输入小数点
     */
    public KeyboardUtil(Activity activity, boolean hideOnOk, boolean decimal) {
        this.hideOnOk = hideOnOk;
        this.decimal = decimal;
        keyboardView = new KeyboardView(activity, null);
        keyboardView.setKeyboard(new Keyboard(activity, R.xml.keyboard_number));
        keyboardView.setPreviewEnabled(false);
        // Starts hidden, so it only appears through attachTo, showKeyboard or showSoftKeyboard.
        keyboardView.setVisibility(View.GONE);
        // The listener field is already set here, because Java runs field initializers before the
        // constructor body.
        keyboardView.setOnKeyboardActionListener(listener);
        // Gravity.BOTTOM inside the content FrameLayout lays the keyboard over the bottom of the
        // page instead of pushing the layout.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(keyboardView, lp);
    }

    private final KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (editText == null) {
                return;
            }
            Editable editable = editText.getText();
            // getSelectionStart gives -1 when the field has no cursor; clamping to 0 makes such
            // input go in at the front.
            int start = Math.max(editText.getSelectionStart(), 0);
            switch (primaryCode) {
                case Keyboard.KEYCODE_DELETE:
                    // Deletes the one character before the cursor; with the cursor at 0 nothing
                    // happens. Example: text 12.5 with the cursor at 4 becomes 12.
                    if (editable.length() > 0 && start > 0) {
                        editable.delete(start - 1, start);
                    }
                    break;
                case Keyboard.KEYCODE_CANCEL:
                    // The keyboard is hidden before onCancelClick runs.
                    hideKeyboard();
                    if (onCancelClick != null) {
                        onCancelClick.onCancelClick();
                    }
                    break;
                case Keyboard.KEYCODE_DONE:
                    if (hideOnOk) {
                        hideKeyboard();
                    }
                    if (onOkClick != null) {
                        // Hands over the whole text as typed, without any check, so it may be
                        // empty.
                        onOkClick.onOkClick(editable.toString());
                    }
                    break;
                case '.':
                    // At most one point in the field: with 1.5 already typed, a second point is
                    // ignored. When decimal is false the point key never inserts anything.
                    if (decimal && !editable.toString().contains(".")) {
                        editable.insert(start, ".");
                    }
                    break;
                default:
                    // Every other key code is inserted as the character with that code.
                    editable.insert(start, Character.toString((char) primaryCode));
                    break;
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    public void setOnOkClick(OnOkClick onOkClick) {
        this.onOkClick = onOkClick;
    }

    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    /**
     * 键盘输入到这个输入框，并弹出键盘
     */
    public void attachTo(EditText editText) {
        this.editText = editText;
        // The system input method is hidden and turned off for focus before requestFocus, so
        // focusing the field does not pop up the system keyboard over this one.
        hideSystemSofeKeyboard(editText.getContext(), editText);
        editText.requestFocus();
        // Puts the cursor at the end, so new digits append to any existing text.
        editText.setSelection(editText.getText().length());
        showKeyboard();
    }

    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
    }

    /**
     * 弹出数字键盘并收起系统输入法
     */
    public void showSoftKeyboard() {
        // Only an attached field has its system input method hidden; otherwise the keyboard is
        // just shown.
        if (editText != null) {
            hideSystemSofeKeyboard(editText.getContext(), editText);
        }
        showKeyboard();
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns 0 until the view has been laid out, for example right after the first showKeyboard
     * call.
     */
    public int getKeyboardHeight() {
        return keyboardView.getHeight();
    }

    /**
     * 收起系统输入法，输入框不再弹出它
     */
    public static void hideSystemSofeKeyboard(Context context, EditText editText) {
        // This setting stays on the EditText after the keyboard is hidden, so the system keyboard
        // no longer opens on focus for that field.
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
