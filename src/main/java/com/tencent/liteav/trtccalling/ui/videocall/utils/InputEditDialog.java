/*
 * A bottom-anchored dialog built in code, with a text field and a send label. Send trims the text
 * and ignores it when empty. Otherwise it hands the text to the listener, clears the field and
 * dismisses. Every dismissal, including the one after a send, reports onDismiss to the same
 * listener.
 */
package com.tencent.liteav.trtccalling.ui.videocall.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liteav.trtccalling.R;

/**
 * Text input at the bottom of the screen: "send" hands the trimmed text to the listener and
 * closes; an empty text is not sent.
 */
public class InputEditDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String msg);

        /**
         * Called on every dismissal, so after a send it follows onTextSend.
         */
        void onDismiss();
    }

    private final String mHint;
    private EditText mEditText;
    /**
     * May be null; sending and dismissing then still work, with nothing reported.
     */
    private OnTextSendListener mOnTextSendListener;

    public InputEditDialog(Context context, int themeResId, String hint) {
        super(context, themeResId);
        mHint = hint;
        // Registered in the constructor, so it fires for dismissals made by the send label as well
        // as any other.
        setOnDismissListener(dialog -> {
            if (mOnTextSendListener != null) {
                mOnTextSendListener.onDismiss();
            }
        });
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = Utils.dip2px(context, 8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(context.getResources().getColor(R.color.white));
        root.setPadding(padding, padding, padding, padding);

        mEditText = new EditText(context);
        mEditText.setHint(mHint);
        // Zero width with weight 1 lets the field take all the width the send label leaves free.
        root.addView(mEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView send = new TextView(context);
        send.setText(R.string.trtccalling_send);
        // The doubled start padding keeps the label apart from the field.
        send.setPadding(padding * 2, padding, padding, padding);
        send.setOnClickListener(v -> {
            String msg = mEditText.getText().toString().trim();
            // Whitespace such as "  " trims to empty. Nothing is sent, and the dialog stays open.
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            if (mOnTextSendListener != null) {
                mOnTextSendListener.onTextSend(msg);
            }
            // The field is cleared before dismissing, so the same dialog shown again starts empty.
            mEditText.setText("");
            dismiss();
        });
        root.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            // The dialog sits at the bottom and spans the full width, with only the height of its
            // row.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
