/*
 * Records a patient's confirmation of consultation materials on the earlier cards for the same
 * order, and draws only a fixed layout. onSetUpView reads this message's order id and scans older
 * messages in the conversation that are flagged as assistant-service or edited-service. For each
 * whose card is still shown and whose register order id matches, it sets the patient-confirm
 * attribute to "2" and saves the message. The completed-consultation card reads that "2" to show
 * the patient-confirmed text.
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

public class EaseChatRowConsultationConfirm extends EaseChatRow {

    public EaseChatRowConsultationConfirm(Context context, EMMessage message, int position,
                                          BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_consultation_confirm, this);
    }

    @Override
    protected void onFindViewById() {

    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
    }

    @Override
    protected void onSetUpView() {
        // This value is read under MSG_ORDER_ID, but older messages are matched on
        // MSG_REGISTER_ORDER_ID, so both attributes must carry the same value for a match.
        String orderId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_ORDER_ID(), "");

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(message.conversationId(), EaseCommonUtils.getConversationType(2), true);
        if (conversation != null) {
            List<EMMessage> allMessages = conversation.getAllMessages();
            for (EMMessage emMessage : allMessages) {
                // The strict comparison excludes this message and any message with the same
                // timestamp.
                if (message.getMsgTime() > emMessage.getMsgTime()) {
                    if (emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_ASSCONSULTATIONSERVICE(), false)) {
                        String oldOrderId = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_REGISTER_ORDER_ID(), "");
                        boolean card_is_show1 = emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), true);
                        // Cards that are already hidden are left unchanged, so a card retired by a
                        // newer materials card keeps its old confirm value.
                        if (card_is_show1) {
                            if (TextUtils.equals(oldOrderId, orderId)) {
                                // The current value is not checked first, so every setup pass
                                // saves again even when the attribute already holds "2".
                                emMessage.setAttribute(CommonParam.INSTANCE.getMSG_PATIENT_CONFIRM(), "2");
                                EMClient.getInstance().chatManager().updateMessage(emMessage);
                            }
                        }
                    }
                    // Same update for edited-service cards. Since this block does not hide the
                    // card, a message with both flags passes both checks and is saved twice.
                    if (emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONEDITEDSERVICE(), false)) {
                        String oldOrderId = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_REGISTER_ORDER_ID(), "");
                        boolean card_is_show1 = emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), true);
                        if (card_is_show1) {
                            if (TextUtils.equals(oldOrderId, orderId)) {
                                emMessage.setAttribute(CommonParam.INSTANCE.getMSG_PATIENT_CONFIRM(), "2");
                                EMClient.getInstance().chatManager().updateMessage(emMessage);
                            }
                        }
                    }
                }
            }
        }


    }
}
