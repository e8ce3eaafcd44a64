/*
 * Renders the chat row for a treatment-update message and pushes that message's prescription
 * details back onto earlier prescription messages of the same order stored in the conversation.
 * onInflateView supplies the layout, while onFindViewById and onViewUpdate do nothing, so all the
 * work happens in onSetUpView. That method reads a status and nine detail attributes from the
 * current message. It then walks every message in the conversation. Each older message that is
 * flagged as an update-prescription or send-prescription message and has the same order id gets
 * those ten attributes overwritten and is handed back to the chat manager. No views are looked up,
 * so the row only shows what the layout itself contains.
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

public class EaseChatRowUpdateTreatment extends EaseChatRow {

    public EaseChatRowUpdateTreatment(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(com.hyphenate.easeui.R.layout.ease_row_update_treatment, this);
    }

    @Override
    protected void onFindViewById() {

    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    protected void onSetUpView() {
        EMMessage emMessage = message;
        // Attributes missing from the message fall back to the defaults given in these reads:
        // "0.00" for diagnosisMoney and an empty string for the rest. Those defaults are what gets
        // copied onto older messages.
        String totalMoney = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_TOTALMONEY(), "");
        String doctorType = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_DOCTORTYPE(), "");
        String diagnosisMoney = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_DIAGNOSISMONEY(), "0.00");
        String sickness = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_DEBATESICKNESS(), "");
        String dialectics = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_DIALECTICS(), "");
        String debateDisease = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_DEBATEDISEASE(), "");
        String diagnosis = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_DIAGNOSIS(), "");
        String consultingFeeDrugMoney = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_CONSULTING_FEE_DRUG_MONEY(), "");
        String prescriptionsList = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPTIONLIST(), "");
        // drugsId holds the order-id attribute and is the only key that matches older messages to
        // this one. An empty value matches older messages that also lack an order id.
        String drugsId = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_ORDERID(), "");

        String prescriptStatusType = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_STATUS(), "");

        // The conversation is fetched again on every setup, so binding this row again repeats the
        // whole copy pass.
        EMConversation mConversation = EMClient.getInstance().chatManager().getConversation(emMessage.conversationId(), EaseCommonUtils.getConversationType(2), true);
        if (mConversation != null && mConversation.getAllMessages() != null) {

            if (mConversation.getAllMessages().size() > 0) {
                List<EMMessage> emMessageList = mConversation.getAllMessages();
                // copy the new values onto earlier messages of the same order
                for (EMMessage mEMMessage : emMessageList) {
                    // Only strictly older messages are touched, so this message itself and any
                    // later update are never overwritten. Example: a prescription at time 100 and
                    // this update at 200 gives 200 > 100, so the prescription is rewritten; a
                    // later update at 300 is left alone.
                    if (emMessage.getMsgTime() > mEMMessage.getMsgTime()) {
                        String curDrugsId = mEMMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_ORDERID(), "");

                        //更新处方消息
                        if (mEMMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_UPDATEPRESCRIPT(), false) && TextUtils.equals(curDrugsId,drugsId)) {

                            // The ten keys written here mirror the ten read above. A new field has
                            // to be added to the reads and to both copy blocks, or older messages
                            // keep stale values for it.
                            mEMMessage.setAttribute(CommonParam.INSTANCE.getMSG_STATUS(), prescriptStatusType);
                            mEMMessage.setAttribute(CommonParam.INSTANCE.getMSG_TOTALMONEY(),totalMoney);
                            mEMMessage.setAttribute(CommonParam.INSTANCE.getMSG_DOCTORTYPE(),doctorType);
                            mEMMessage.setAttribute(CommonParam.INSTANCE.getMSG_DIAGNOSISMONEY(),diagnosisMoney);
                            mEMMessage.setAttribute(CommonParam.INSTANCE.getMSG_DEBATESICKNESS(),sickness);
                            mEMMessage.setAttribute(CommonParam.INSTANCE.getMSG_DIALECTICS(),dialectics);
                            mEMMessage.setAttribute(CommonParam.INSTANCE.getMSG_DEBATEDISEASE(),debateDisease);
                            mEMMessage.setAttribute(CommonParam.INSTANCE.getMSG_DIAGNOSIS(),diagnosis);
                            mEMMessage.setAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPTIONLIST(),prescriptionsList);
                            mEMMessage.setAttribute(CommonParam.INSTANCE.getMSG_CONSULTING_FEE_DRUG_MONEY(),consultingFeeDrugMoney);

                            // setAttribute only changes the message object. updateMessage passes
                            // the changed message to the chat manager so the store holds the new
                            // values.
                            EMClient.getInstance().chatManager().updateMessage(mEMMessage);
                        }

                        //发送处方消息
                        if (mEMMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_SENDPRESCRIPTION(), false) && TextUtils.equals(curDrugsId,drugsId)) {

                            // Messages flagged as sent prescriptions get the same copy. A message
                            // carrying both flags passes through both blocks with identical
                            // values.
                            mEMMessage.setAttribute(CommonParam.INSTANCE.getMSG_STATUS(), prescriptStatusType);
                            mEMMessage.setAttribute(CommonParam.INSTANCE.getMSG_TOTALMONEY(),totalMoney);
                            mEMMessage.setAttribute(CommonParam.INSTANCE.getMSG_DOCTORTYPE(),doctorType);
                            mEMMessage.setAttribute(CommonParam.INSTANCE.getMSG_DIAGNOSISMONEY(),diagnosisMoney);
                            mEMMessage.setAttribute(CommonParam.INSTANCE.getMSG_DEBATESICKNESS(),sickness);
                            mEMMessage.setAttribute(CommonParam.INSTANCE.getMSG_DIALECTICS(),dialectics);
                            mEMMessage.setAttribute(CommonParam.INSTANCE.getMSG_DEBATEDISEASE(),debateDisease);
                            mEMMessage.setAttribute(CommonParam.INSTANCE.getMSG_DIAGNOSIS(),diagnosis);
                            mEMMessage.setAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPTIONLIST(),prescriptionsList);
                            mEMMessage.setAttribute(CommonParam.INSTANCE.getMSG_CONSULTING_FEE_DRUG_MONEY(),consultingFeeDrugMoney);

                            EMClient.getInstance().chatManager().updateMessage(mEMMessage);
                        }
                    }
                }
            }
        }
    }
}
