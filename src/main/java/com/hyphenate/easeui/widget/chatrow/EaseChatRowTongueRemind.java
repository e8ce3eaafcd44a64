/*
 * Shows a notice message as one line of text in its own layout, and fills that line with the
 * message's digest on each set-up. The text view exists only after onFindViewById has run, so
 * onSetUpView depends on that call coming first. The row changes nothing when the message updates.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;

/**
 * 提醒患者上传舌苔照片的通知，以消息的文字显示
 */
public class EaseChatRowTongueRemind extends EaseChatRow {
    private TextView tvRemind;

    public EaseChatRowTongueRemind(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_remind, this);
    }

    @Override
    protected void onFindViewById() {
        tvRemind = (TextView) findViewById(R.id.tvRemind);
    }

    @Override
    protected void onSetUpView() {
        tvRemind.setText(EaseCommonUtils.getMessageDigest(message, context));
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
    }
}
