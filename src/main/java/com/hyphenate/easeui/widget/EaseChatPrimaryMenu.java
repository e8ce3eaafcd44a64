/*
 * Builds the text line and send button of the chat input. The send button reads the field, ignores
 * blank input, clears the field and passes the text to the listener. EaseChatInputMenu creates it
 * and sets the listener; getEditText lets the owner fill in or read a draft.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;

/**
 * The text line of the chat input: what is typed goes out on send (blank text does not), and the
 * line is cleared.
 */
public class EaseChatPrimaryMenu extends LinearLayout {
    private final EditText editText;
    private ChatInputMenuListener listener;

    public EaseChatPrimaryMenu(Context context) {
        this(context, null);
    }

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must hold et_sendmessage and btn_send.
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_primary_menu, this);
        editText = findViewById(R.id.et_sendmessage);
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            // The text goes out untrimmed; trim is only the blank test, so "  hi " is sent with
            // its spaces, while "   " is not sent and stays in the field.
            String text = editText.getText().toString();
            if (listener != null && !text.trim().isEmpty()) {
                // The field is cleared before the listener runs, so the listener sees an empty
                // field.
                editText.setText("");
                listener.onSendMessage(text);
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }
}
