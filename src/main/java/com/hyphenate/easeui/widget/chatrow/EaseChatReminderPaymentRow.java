/*
 * Shows a prescription payment reminder row in one of two modes, chosen by the message's
 * consultation name attribute. Without a usable name, it shows the message digest with smiley
 * spans and the conversation's group avatar. With a name, it shows the team icon cropped to a
 * circle, followed by a sentence starting with that name. onViewUpdate does nothing.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

public class EaseChatReminderPaymentRow extends EaseChatRow {

    private TextView tvRemind;
    public EaseChatReminderPaymentRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_prescription, this);
    }

    @Override
    protected void onFindViewById() {
        tvRemind = (TextView) findViewById(R.id.tvRemind);
    }

    @Override
    protected void onSetUpView() {
        String consultationName = message.getStringAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONNAME(), "");
        // The literal string "null" counts as empty, so a name stored as "null" falls back to the
        // digest instead of being printed.
        if (TextUtils.isEmpty(consultationName) ||TextUtils.equals("null",consultationName)){
            // The SPANNABLE buffer type keeps the image spans that getSmiledText produces.
            tvRemind.setText(EaseSmileUtils.getSmiledText(getContext(), EaseCommonUtils.getMessageDigest(message, context)),TextView.BufferType.SPANNABLE);
            // userAvatarView is inherited from the base row. Both branches check it for null
            // before loading into it.
            if (userAvatarView != null) {
                EaseUserUtils.setGroupSendAvatar(context,message.conversationId(),userAvatarView);
            }
        }else {
            if (userAvatarView != null) {
                Glide.with(context).load(Integer.valueOf(R.drawable.icon_team_head)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userAvatarView);
            }

            tvRemind.setText(consultationName+"已为患者开具了处方，已提醒患者去支付!");
        }

    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }




}
