/*
 * Draws a consultation-materials card and retires earlier cards for the same register order. When
 * the card is shown, it fills in the patient and complaint text and wires the edit and details
 * buttons to router pages, using ids taken from the message. The confirm attributes decide the
 * reminder text and the edit button's state. It then scans the conversation for older service,
 * assistant-service and edited-service messages with the same register order id, sets their
 * card-visibility flag to false and saves each change, so only the newest card for an order stays
 * visible once those rows are redrawn. The patient-confirm value "2" read here is written by the
 * confirm row.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.List;

public class EaseChatRowConsultationCompleted extends EaseChatRow {
    private ConstraintLayout llytConsultation, llytConsultationData;
    private TextView tvExplainOne, tvPatientInfo, tvChiefComplaint, tvRemind;
    private Button btnEdit, btnDetails;

    public EaseChatRowConsultationCompleted(Context context, EMMessage message, int position,
                                            BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_consultation_completed, this);
    }

    @Override
    protected void onFindViewById() {
        llytConsultation = findViewById(R.id.llytConsultation);
        tvExplainOne = findViewById(R.id.tvExplainOne);
        llytConsultationData = findViewById(R.id.llytConsultationData);
        tvPatientInfo = findViewById(R.id.tvPatientInfo);
        tvChiefComplaint = findViewById(R.id.tvChiefComplaint);
        tvRemind = findViewById(R.id.tvRemind);
        btnEdit = findViewById(R.id.btnEdit);
        btnDetails = findViewById(R.id.btnDetails);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    protected void onSetUpView() {
        // Defaults to true, unlike the inquiry card, so a message without the flag shows the card.
        boolean card_is_show = message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), true);
        String patientInfo = message.getStringAttribute(CommonParam.INSTANCE.getPATIENTINFO(), "");
        String diagnoseInfo = message.getStringAttribute(CommonParam.INSTANCE.getMSG_DIAGNOSEINFO(), "");
        String hostId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_CONSULTATION_HOST_ID(), "");
        String patientId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PATIENTID(), "");
        String orderId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_REGISTER_ORDER_ID(), "");
        String patientConfirm = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PATIENT_CONFIRM(), "");
        String isConfirm = message.getStringAttribute(CommonParam.INSTANCE.getMSG_IS_CONFIRM(), "");
        String consultationId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_CONSULTATION_ID(), "");

        if (card_is_show) {
            llytConsultation.setVisibility(VISIBLE);
            tvChiefComplaint.setText("主诉：" + diagnoseInfo);
            tvPatientInfo.setText("患者：" + patientInfo);
            // The listener captures the local strings from this setup pass. "fuzhenid" receives
            // the register order id, and only the edit page also receives the consultation id.
            btnEdit.setOnClickListener(v -> {
                ARouter.getInstance().build("/mdt/editConsultation")
                        .withString("host_id", hostId)
                        .withString("pid", patientId)
                        .withString("hxgroupid", message.conversationId())
                        .withString("msg_id", message.getMsgId())
                        .withString("fuzhenid", orderId)
                        .withString("consultation_team_id", consultationId)
                        .navigation();
            });
            btnDetails.setOnClickListener(v -> {
                ARouter.getInstance().build("/mdt/consultationData")
                        .withString("host_id", hostId)
                        .withString("pid", patientId)
                        .withString("hxgroupid", message.conversationId())
                        .withString("msg_id", message.getMsgId())
                        .withString("fuzhenid", orderId)
                        .navigation();
            });

            // The administrator's confirmation takes priority over the patient's: with isConfirm
            // "1" and patientConfirm "2", the card still shows the administrator text and the edit
            // button is disabled.
            if (TextUtils.equals("1", isConfirm)) {
                tvRemind.setText("管理员已确认【会诊资料】");
                btnEdit.setEnabled(false);
                btnEdit.setBackgroundResource(R.drawable.bg_enable_edit_data);
            } else {
                // Each branch sets both the enabled state and the background, so neither is left
                // over from an earlier setup pass of this row.
                btnEdit.setEnabled(true);
                btnEdit.setBackgroundResource(R.drawable.bg_edit_data);
                if (TextUtils.equals("2", patientConfirm)) {
                    tvRemind.setText("患者已确认【会诊资料】");
                } else {
                    tvRemind.setText("患者已更新【会诊资料】");
                }
            }

        } else {
            // A hidden card gets no button listeners, but the scan below still runs.
            llytConsultation.setVisibility(GONE);
        }

        // The true argument asks the SDK to create the conversation if it does not exist, so the
        // null check is only a guard.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(message.conversationId(), EaseCommonUtils.getConversationType(2), true);
        if (conversation != null) {
            List<EMMessage> allMessages = conversation.getAllMessages();
            for (EMMessage emMessage : allMessages) {
                // Only strictly older messages are changed, so this message keeps its own flag and
                // is never hidden by itself or by a card with the same timestamp.
                if (message.getMsgTime() > emMessage.getMsgTime()) {
                    if (emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONSERVICE(), false)) {
                        String oldOrderId = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_REGISTER_ORDER_ID(), "");
                        boolean card_is_show1 = emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), true);
                        // Skips cards that are already hidden, which avoids a second save. A
                        // message carrying more than one of the three flags is saved once, because
                        // the first matching block clears its flag in memory before the next block
                        // reads it.
                        if (card_is_show1) {
                            // An older message without an order id reads as "", so it is hidden
                            // only when this message also lacks one.
                            if (TextUtils.equals(oldOrderId, orderId)) {
                                emMessage.setAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), false);
                                EMClient.getInstance().chatManager().updateMessage(emMessage);
                            }
                        }
                    }
                    // Same check as above, for messages flagged with the
                    // MSG_ASSCONSULTATIONSERVICE attribute.
                    if (emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_ASSCONSULTATIONSERVICE(), false)) {
                        String oldOrderId = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_REGISTER_ORDER_ID(), "");
                        boolean card_is_show1 = emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), true);
                        if (card_is_show1) {
                            if (TextUtils.equals(oldOrderId, orderId)) {
                                emMessage.setAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), false);
                                EMClient.getInstance().chatManager().updateMessage(emMessage);
                            }
                        }
                    }
                    // Same check again, for messages flagged with the
                    // MSG_CONSULTATIONEDITEDSERVICE attribute.
                    if (emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONEDITEDSERVICE(), false)) {
                        String oldOrderId = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_REGISTER_ORDER_ID(), "");
                        boolean card_is_show1 = emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), true);
                        if (card_is_show1) {
                            if (TextUtils.equals(oldOrderId, orderId)) {
                                emMessage.setAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), false);
                                EMClient.getInstance().chatManager().updateMessage(emMessage);
                            }
                        }
                    }
                }
            }
        }
    }
}
