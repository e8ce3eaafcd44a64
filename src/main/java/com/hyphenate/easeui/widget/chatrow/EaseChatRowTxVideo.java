/*
 * Video-consultation chat row. When User has a selected doctor and that doctor did not send this
 * message, lineVideo is hidden. Otherwise the row shows "空中诊室" and a play area that opens
 * "/video/player" through ARouter with the call ID, doctor ID, pid and start message ID from the
 * message. Those attributes are read only in the visible branch.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fh.baselib.manager.User;
import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

/**
 * 图文视频
 *
 */
public class EaseChatRowTxVideo extends EaseChatRow {

    private LinearLayout lineVideo;
    private TextView tvChatcontent;
    private LinearLayout linePlayVideo;

    public EaseChatRowTxVideo(Context context, EMMessage message, int position, BaseAdapter adapter) {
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
        // The row is hidden only when the selected doctor name is non-empty and differs from the
        // sender. With no selected doctor, every such message is shown; for example, a selected
        // name "a" and a sender "b" hide the row.
        if (!TextUtils.isEmpty(User.INSTANCE.getSelectDocHxName()) &&
                !TextUtils.equals(User.INSTANCE.getSelectDocHxName(),message.getFrom())){
            lineVideo.setVisibility(GONE);
        }else {
            lineVideo.setVisibility(VISIBLE);

            // The four values are read when the row is set up and captured by the click listener,
            // so a tap uses this message's attributes.
            String confrid = message.getStringAttribute(CommonParam.INSTANCE.getMSG_VIDEO_CALLID(),"");
            String doctor_id = message.getStringAttribute(CommonParam.INSTANCE.getMSG_DOCTOR_ID(),"");
            String pid = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PID(),"");
            String startVideoMsgId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_VIDEO_START_MSGID(), "");
            tvChatcontent.setText("空中诊室");
            // The hidden branch changes only lineVideo's visibility, and this branch sets the play
            // area visible explicitly.
            linePlayVideo.setVisibility(VISIBLE);
            linePlayVideo.setOnClickListener(v -> {
                // The "tx_type" extra always carries the fixed string "tx_type", and the other
                // extras carry the message's attribute values, which may be empty.
                ARouter.getInstance().build("/video/player")
                        .withString("confrid",confrid)
                        .withString("tx_type", "tx_type")
                        .withString("doctor_id", doctor_id)
                        .withString("pid",pid)
                        .withString("startMsgId", startVideoMsgId).navigation();
            });
        }
    }




}
