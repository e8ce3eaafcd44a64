/*
 * Draws a chat row for a recalled message. Rows for messages the user sent offer a re-edit link
 * that posts the stored recall text on RxBus. Rows for received messages only show a notice.
 */
package com.hx.chat.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fh.baselib.event.WithdrawMessageEvent;
import com.hx.chat.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import gorden.rxbus2.RxBus;

public class EaseChatRowRecall extends EaseChatRow {
    private TextView contentView;
    private LinearLayout lineEdtorMessage;
    private TextView tv_edtor_info;

    public EaseChatRowRecall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.em_row_recall_message, this);
    }

    @Override
    protected void onFindViewById() {
        lineEdtorMessage = (LinearLayout) findViewById(R.id.lineEdtorMessage);
        contentView = (TextView) findViewById(R.id.text_content);
        tv_edtor_info = (TextView) findViewById(R.id.tv_edtor_info);
    }

    @Override
    protected void onSetUpView() {
        if (message.direct() == EMMessage.Direct.SEND) {
            contentView.setText("您撤回了一条消息");
            // Milliseconds since the message was sent, taken from the current clock.
            long time = System.currentTimeMillis() - message.getMsgTime();

            // Integer division counts whole minutes, so 119 s gives 1 and still shows the link,
            // while 120 s gives 2 and hides it.
            if (time / 1000 / 60 > 1) {//发送满2分钟后 不再展示重新编辑
                tv_edtor_info.setVisibility(GONE);
            } else {
                // The re-edit text comes from the message's "message_recall_info" attribute, with
                // an empty default; with no text there is nothing to re-edit, so the link stays
                // hidden.
                String info = message.getStringAttribute("message_recall_info", "");
                if (TextUtils.isEmpty(info)) {
                    tv_edtor_info.setVisibility(GONE);
                } else {
                    tv_edtor_info.setVisibility(VISIBLE);
                    lineEdtorMessage.setOnClickListener(v -> {
                        // Registers the context on RxBus, sends a WithdrawMessageEvent carrying
                        // the recalled text, then unregisters.
                        RxBus.get().register(context);
                        RxBus.get().send(new WithdrawMessageEvent(info));
                        RxBus.get().unRegister(context);
                    });
                }

            }

        } else {

            contentView.setText("对方撤回一条消息");
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }


}
