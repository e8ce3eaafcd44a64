/*
 * Marks earlier treatment-plan messages when this later update message for the same plan is set
 * up, and draws only a fixed layout. onSetUpView scans every message in this conversation. For
 * each one that is older, has the update-treatment-plan flag, and has the same follow-up id and
 * plan id as this message, it sets the status type to "5" and saves the message through the chat
 * manager. The rewrite repeats each time the row is set up and writes the same value again.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.List;

public class EaseChatRowConsultationBuyTreatment extends EaseChatRow {

    private Context context;

    public EaseChatRowConsultationBuyTreatment(Context context, EMMessage message, int position,
                                               BaseAdapter adapter) {
        super(context, message, position, adapter);
        this.context = context;
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_update_treatment, this);
    }

    @Override
    protected void onFindViewById() {

    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    /**
     * 患者更新治疗方案后的消息
     */
    @Override
    protected void onSetUpView() {

        String type = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPTSTATUSTYPE(), "");
        String id = message.getStringAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONPLANID(), "");
        String fuzhenId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_FUZHEN_ID(), "");

        // The true argument asks the SDK to create the conversation if it does not exist, so the
        // null check is only a guard.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(message.conversationId(), EaseCommonUtils.getConversationType(2), true);
        if (conversation != null) {
            List<EMMessage> allMessages = conversation.getAllMessages();
            for (EMMessage mga : allMessages) {
                String oldFuzhenId = mga.getStringAttribute(CommonParam.INSTANCE.getMSG_FUZHEN_ID(), "");
                boolean updateTreatmentPlan = mga.getBooleanAttribute(CommonParam.INSTANCE.getMSG_UPDATETREATMENTPLAN(), false);
                String oldId = mga.getStringAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONPLANID(), "");
                // The strict comparison skips this message itself and any message with the same
                // timestamp.
                if (message.getMsgTime() > mga.getMsgTime()) {
                    if (updateTreatmentPlan) {
                        // TextUtils.equals treats two missing ids, both read as "", as equal, so
                        // older messages lacking the ids still match when this message lacks them
                        // too.
                        if (TextUtils.equals(oldFuzhenId, fuzhenId)) {
                            if (TextUtils.equals(id, oldId)) {
                                mga.setAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPTSTATUSTYPE(), "5");
                                // Saves the changed attribute so the older row shows the new
                                // status when it is drawn again.
                                EMClient.getInstance().chatManager().updateMessage(mga);
                            }
                        }
                    }
                }
            }

        }


    }

}
