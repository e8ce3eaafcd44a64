/*
 * Renders a status-change notice for a prescription. While binding, it copies the notice's status
 * onto earlier prescription messages in the local conversation that share its drugs id.
 * hasNewerNotice lets only the latest notice for a drugs id write, so an older notice bound later
 * cannot roll the status back. Changed messages are saved through the chat manager, and the row
 * itself shows a fixed label.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.List;

public class EaseChatRowOldUpdateTreatment extends EaseChatRow {
    private TextView tvUpdateTreatment;

    public EaseChatRowOldUpdateTreatment(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_update_treatment, this);
    }

    @Override
    protected void onFindViewById() {
        tvUpdateTreatment = (TextView) findViewById(R.id.tvUpdateTreatment);
    }

    @Override
    protected void onSetUpView() {
        String id = message.conversationId();
        //处方信息
        String drugsId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_DRUGSID(), "");
        //处方状态类型
        String prescriptStatusType = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPTSTATUSTYPE(), "");

        // The conversation is requested with creation allowed. The write-back is skipped whenever
        // a later notice for the same drugs id exists in the list.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(id, EaseCommonUtils.getConversationType(2), true);
        if (conversation != null && !hasNewerNotice(conversation.getAllMessages(), drugsId)) {
            List<EMMessage> messages = conversation.getAllMessages();
            // Messages before this notice are scanned and changed messages are saved, so this
            // runs again each time the row is bound.
            for (EMMessage emMessage : messages) {
                // Scanning stops at this notice, so only messages before it are touched; if this
                // notice is not in the list, every message is scanned.
                if (TextUtils.equals(emMessage.getMsgId(), message.getMsgId())) {
                    break;
                }
                if (emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPT(), false)) {
                    String oldDrugsId = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_DRUGSID(), "");
                    // An empty drugs id here matches prescriptions whose drugs id is empty or
                    // absent. The edit flag is cleared and the notice's status copied; for example
                    // a notice with status "3" rewrites each matching earlier prescription to "3".
                    if (TextUtils.equals(oldDrugsId, drugsId)) {
                        emMessage.setAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPT(), true);
                        emMessage.setAttribute(CommonParam.INSTANCE.getMSG_EDITPRESCRIPT(), false);
                        emMessage.setAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPTSTATUSTYPE(), prescriptStatusType);
                        EMClient.getInstance().chatManager().updateMessage(emMessage);
                    }
                }
            }
        }
        tvUpdateTreatment.setText("修改治疗方案状态");
    }

    /**
     * Walks the whole list and returns true once, after passing this message, it meets a
     * non-prescription message with the same drugs id and a non-empty status. For example, given
     * prescription P and then notices N1 and N2 for one drugs id, binding N1 returns true because
     * of N2, while binding N2 returns false.
     */
    private boolean hasNewerNotice(List<EMMessage> messages, String drugsId) {
        boolean afterThis = false;
        for (EMMessage m : messages) {
            if (afterThis && !m.getBooleanAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPT(), false)
                    && TextUtils.equals(m.getStringAttribute(CommonParam.INSTANCE.getMSG_DRUGSID(), ""), drugsId)
                    && !TextUtils.isEmpty(m.getStringAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPTSTATUSTYPE(), ""))) {
                return true;
            }
            // The flag is set after the check, so this message never counts as newer than itself.
            if (TextUtils.equals(m.getMsgId(), message.getMsgId())) {
                afterThis = true;
            }
        }
        return false;
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }
}
