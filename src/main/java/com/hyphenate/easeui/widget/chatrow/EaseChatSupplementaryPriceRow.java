/*
 * Shows a fee-reminder row whose text is the message digest with emoji spans applied. It also sets
 * the group-send avatar for the conversation when the row has an avatar view. tvRemind is looked
 * up in onFindViewById and filled in onSetUpView.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

/**
 * 追加费用提醒
 */
public class EaseChatSupplementaryPriceRow extends EaseChatRow {
    private TextView tvRemind;

    public EaseChatSupplementaryPriceRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_supplementary_price, this);
    }

    @Override
    protected void onFindViewById() {
        tvRemind = (TextView) findViewById(R.id.tvRemind);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    protected void onSetUpView() {
        // userAvatarView comes from the base row and may be absent from this layout, hence the
        // null check.
        if (userAvatarView != null) {
            EaseUserUtils.setGroupSendAvatar(context, message.conversationId(), userAvatarView);
        }
        // The SPANNABLE buffer type keeps the spans that getSmiledText builds for emoji.
        tvRemind.setText(EaseSmileUtils.getSmiledText(getContext(), EaseCommonUtils.getMessageDigest(message, (context))), TextView.BufferType.SPANNABLE);
    }
}
