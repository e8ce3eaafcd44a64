/*
 * Shows a fixed one-line chat notice that the inquiry sheet was sent to the patient. It reuses the
 * remind layout and reads no message attributes.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

/**
 * 问诊单
 */

public class EaseChatInquirySheetRow extends EaseChatRow {

    private TextView tvRemind;

    public EaseChatInquirySheetRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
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

    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // The text is set here because onSetUpView is empty, so it appears only when onViewUpdate
        // is called. It needs tvRemind from onFindViewById.
        tvRemind.setText("已将问诊单发送给患者");
    }
}
