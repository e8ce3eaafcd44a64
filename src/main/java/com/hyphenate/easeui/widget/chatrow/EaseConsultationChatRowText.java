/*
 * Draws a text message in a bubble. Each set-up aligns the container by the message's direction
 * and fills the text with the message digest after smiley replacement.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;

/**
 * A plain message: its text in a bubble, on the right when sent from here, on the left when
 * received.
 */
public class EaseConsultationChatRowText extends EaseChatRow {
    private LinearLayout lineContent;
    private TextView contentView;

    public EaseConsultationChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_consultation_text, this);
    }

    @Override
    protected void onFindViewById() {
        lineContent = (LinearLayout) findViewById(R.id.lineContent);
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void onSetUpView() {
        boolean sent = message.direct() == EMMessage.Direct.SEND;
        lineContent.setGravity(sent ? Gravity.END : Gravity.START);
        // RTL also reverses the order of the container's children, so a sent row mirrors a
        // received one; gravity alone would only move the row to the side.
        lineContent.setLayoutDirection(sent ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
        // The SPANNABLE buffer type keeps the spans that getSmiledText adds, so the smileys stay
        // on the shown text.
        contentView.setText(EaseSmileUtils.getSmiledText(context, EaseCommonUtils.getMessageDigest(message, context)),
                TextView.BufferType.SPANNABLE);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
    }
}
