/*
 * Shows a fixed one-line chat notice that the patient was reminded to upload examination material.
 * No message attributes are read.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

/**
 * 提醒患者上传检查资料
 */

public class EaseChatRemindRow extends EaseChatRow {

    private TextView tvRemind;

    public EaseChatRemindRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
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
        // The text is set only in onViewUpdate, because onSetUpView is empty. It relies on
        // tvRemind found in onFindViewById.
        tvRemind.setText("已提醒患者上传检查资料");
    }
}
