/*
 * Renders a video-consultation status row and removes duplicate status messages for the same call
 * from the conversation. onSetUpView first decides from the selected doctor name whether the row
 * is shown at all. It then removes the other video-status messages that share this message's uuid.
 * Finally it maps the status code attribute to the row text and, for code "1", to a playback
 * button that routes through ARouter. The three views are looked up in onFindViewById, which has
 * to run before onSetUpView.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fh.baselib.manager.User;
import com.fh.baselib.utils.ToastUtil;
import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.List;

/**
 * 视频问诊item
 */
public class EaseChatRowVideoConsultation extends EaseChatRow {
    /**
     * Outer container, hidden entirely when the message is from another sender or the status is
     * "8".
     */
    private LinearLayout lineVideo;
    private TextView tvChatcontent;
    /**
     * Playback button, made visible only for status "1".
     */
    private LinearLayout linePlayVideo;

    public EaseChatRowVideoConsultation(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_consultation_video, this);
    }

    @Override
    protected void onFindViewById() {
        lineVideo = (LinearLayout) findViewById(R.id.lineVideo);
        tvChatcontent = (TextView) findViewById(R.id.tv_chatcontent);
        linePlayVideo = (LinearLayout) findViewById(R.id.linePlayVideo);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    protected void onSetUpView() {
        String selectDocHxName = User.INSTANCE.getSelectDocHxName();
        // An empty selected name shows every row; otherwise only messages from that sender are
        // shown. Example: with selected name "a" and a message from "b", the row is hidden and no
        // pruning happens.
        if (TextUtils.isEmpty(selectDocHxName) || TextUtils.equals(selectDocHxName, message.getFrom())) {
            lineVideo.setVisibility(VISIBLE);
            // The uuid ties together the status messages of one call. An empty uuid on this
            // message disables the pruning below.
            String uuid = message.getStringAttribute(CommonParam.INSTANCE.getMESSAGE_UUID(), "");
            String messageId = message.getMsgId();
            EMConversation mConversation = EMClient.getInstance().chatManager().getConversation(message.conversationId(), EaseCommonUtils.getConversationType(2), true);
            if (mConversation != null) {
                List<EMMessage> emMessageList = mConversation.getAllMessages();
                // drop older video-status messages that share this call's uuid
                for (EMMessage eMMessage : emMessageList) {
                    if (eMMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_VIDEO_CHAT_STATUS(), false)) {
                        String curUuid = eMMessage.getStringAttribute(CommonParam.INSTANCE.getMESSAGE_UUID(), "");
                        String curmsgId = eMMessage.getMsgId();
                        // Both uuids have to be non-empty, so messages that lack a uuid are never
                        // removed as duplicates of one another.
                        if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(curUuid)) {
                            if ((TextUtils.equals(uuid, curUuid))) {
                                // Skipping this message's own id means only the other messages for
                                // the same call are removed, and this one is kept.
                                if (!TextUtils.equals(messageId, curmsgId)) {
                                    mConversation.removeMessage(curmsgId);
                                }
                            }
                        }
                    }
                }

            }
            String confrid = message.getStringAttribute(CommonParam.INSTANCE.getMSG_VIDEO_CALLID(), "");
            String statusDesc = message.getStringAttribute(CommonParam.INSTANCE.getMSG_STATUS_DESC(), "");
            String startVideoMsgId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_VIDEO_START_MSGID(), "");//开始时的消息messageId
            // statusDesc picks the display: "1" shows the duration and enables playback; "2" to
            // "5" each show a fixed text and hide playback; "8" hides the whole row. Any other
            // value leaves the views as the layout or an earlier binding left them.
            if (TextUtils.equals("1", statusDesc)) {
                String callDuration = message.getStringAttribute(CommonParam.INSTANCE.getMSG_TIME(), "");
                // The literal string "null" is treated like a missing duration, so only the label
                // is shown.
                if (!TextUtils.isEmpty(callDuration) && !TextUtils.equals("null", callDuration)) {
                    tvChatcontent.setText("通话时长 " + callDuration);
                } else {
                    tvChatcontent.setText("通话时长 ");
                }
                linePlayVideo.setVisibility(VISIBLE);
                linePlayVideo.setOnClickListener(v -> {
                    // confrid is checked at tap time. An empty value shows a toast instead of
                    // navigating.
                    if (TextUtils.isEmpty(confrid)) {
                        ToastUtil.Companion.show("会议id不能为空");
                    } else {
                        ARouter.getInstance().build("/video/player")
                                .withString("startMsgId", startVideoMsgId)
                                .withString("confrid", confrid)
                                .navigation();
                    }
                });
            } else if (TextUtils.equals("2", statusDesc)) {
                tvChatcontent.setText("对方已拒绝");
                linePlayVideo.setVisibility(GONE);
            } else if (TextUtils.equals("3", statusDesc)) {
                tvChatcontent.setText("已取消");
                linePlayVideo.setVisibility(GONE);
            } else if (TextUtils.equals("4", statusDesc)) {
                tvChatcontent.setText("对方忙线中");
                linePlayVideo.setVisibility(GONE);
            } else if (TextUtils.equals("5", statusDesc)) {
                tvChatcontent.setText("对方无应答");
                linePlayVideo.setVisibility(GONE);
            } else if (TextUtils.equals("8", statusDesc)) {
                lineVideo.setVisibility(GONE);
            }
        } else {
            lineVideo.setVisibility(GONE);
        }


    }
}
