/*
 * Drives a custom on-screen keyboard that edits one attached EditText, and can also raise the
 * system soft keyboard on another field. The constructor loads the key layout into the
 * KeyboardView inside the given parent view. attach must then be called before any key press,
 * because onKey reads and edits the attached field. After every key the full current text goes to
 * OnKeyListener.onNameInput, and the done key also hides the keyboard and calls onHide first.
 */
package com.sysavan.patient.ui.editdrug;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.sysavan.patient.R;

public class CmKeyBoardUtil {

    private View keyboardParentView;

    private KeyboardView keyboardView;
    private Keyboard keyboard;

    private EditText editText;

    private OnKeyListener keyListener;

    public interface OnKeyListener {
        void onNameInput(String name);

        void onHide();
    }

    // 创建默认的键盘
    public CmKeyBoardUtil(View keyboardParentView, Context context, OnKeyListener keyListener) {
        this.keyboardParentView = keyboardParentView;
        keyboardView = keyboardParentView.findViewById(R.id.ky_keyboard);

        keyboard = new Keyboard(context, R.xml.customer_key_board);
        // The listener field is already set here, because instance field initializers run before
        // the constructor body.
        keyboardView.setOnKeyboardActionListener(listener);
        keyboardView.setKeyboard(keyboard);// 设置要展示的键盘
        keyboardView.setEnabled(true);// 设置键盘可用
        keyboardView.setPreviewEnabled(false);// 设置关闭气泡

        this.keyListener = keyListener;
    }

    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = editText.getText();
            int start = editText.getSelectionStart();
            switch (primaryCode) {
                case Keyboard.KEYCODE_DELETE:// 回退
                    if (editable != null && editable.length() > 0 && start > 0) {
                        // Removes the character just before the cursor, so text abc with the
                        // cursor at 3 becomes ab; nothing happens at the start of the field.
                        editable.delete(start - 1, start);
                    }
                    break;
                case Keyboard.KEYCODE_DONE:// 完成
                    hideKeyboard();
                    // onNameInput below still runs after this, so the listener gets onHide and
                    // then the final text.
                    keyListener.onHide();
                    break;
                default:// 正常情况
                    // The key code is inserted at the cursor as a single character, so the key
                    // layout has to use character codes, for example 65 for A.
                    editable.insert(start, Character.toString((char) primaryCode));
                    break;
            }
            keyListener.onNameInput(editText.getText().toString());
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
        public void swipeDown() {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeUp() {

        }
    };

    public void attach(EditText content) {
        editText = content;
        editText.setEnabled(true);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Puts the cursor at the length of the trimmed text, so ab followed by a space gives 2.
        editText.setSelection(editText.getText().toString().trim().length());

        showKeyboard();
    }

    /**
     * 延时弹出系统软键盘
     */
    public void attachSystemKeyBoard(final EditText content) {
        if (content != null) {
            content.setFocusable(true);
            content.setFocusableInTouchMode(true);
            // Focus and the show request run 200 ms later on the view's thread, not at once.
            content.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) content.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        content.requestFocus();
                        imm.showSoftInput(content, 0);
                    }
                }
            }, 200);
        }
    }


    public void showKeyboard() {
        // The constructor already looked up the keyboard through keyboardParentView, so the parent
        // view is what gets shown and hidden here.
        if (keyboardParentView != null) {
            keyboardParentView.setVisibility(View.VISIBLE);
        } else if (keyboardView != null) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    public void hideKeyboard() {
        int visibility;
        if (keyboardParentView != null) {
            visibility = keyboardParentView.getVisibility();
            if (visibility == View.VISIBLE) {
                keyboardParentView.setVisibility(View.GONE);
            }
        } else if (keyboardView != null) {
            visibility = keyboardView.getVisibility();
            if (visibility == View.VISIBLE) {
                keyboardView.setVisibility(View.GONE);
            }
        }
    }

    public int getKeyboardVisibility() {
        if (keyboardParentView != null) {
            return keyboardParentView.getVisibility();
        } else if (keyboardView != null) {
            return keyboardView.getVisibility();
        }
        // GONE is reported when neither view is set.
        return View.GONE;
    }

    /**
     * Runs the same hide steps as hideKeyboard, without calling onHide.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (keyboardParentView != null) {
                if (keyboardParentView.getVisibility() == View.VISIBLE) {
                    keyboardParentView.setVisibility(View.GONE);
                }
            } else if (keyboardView != null) {
                if (keyboardView.getVisibility() == View.VISIBLE) {
                    keyboardView.setVisibility(View.GONE);
                }
            }

        }
    };
}
