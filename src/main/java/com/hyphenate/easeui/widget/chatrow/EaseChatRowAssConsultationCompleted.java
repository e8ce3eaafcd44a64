/*
 * Shows the consultation completed card and hides earlier cards for the same order. onSetUpView
 * reads patient info, complaint, host, patient, order and team ids, plus two confirmation values,
 * from this message. If the card's show flag is true, it shows the card, wires Edit and Details to
 * their routes, and sets the reminder text and the Edit state from the confirmation values. It
 * then scans the conversation for team added, consultation service and edited cards sent before
 * this message with the same register order id. Those still shown get the show flag set to false,
 * saved through the chat manager. It relies on the views found in onFindViewById.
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

/**
 * 会诊完成
 */
public class EaseChatRowAssConsultationCompleted extends EaseChatRow {
    private TextView tvRemind;
    /**
     * Container for the whole card body. The show flag toggles it between VISIBLE and GONE.
     */
    private ConstraintLayout llytConsultation;
    private TextView tvPatientInfo;
    private TextView tvChiefComplaint;
    private Button btnEdit;
    private Button btnDetails;

    public EaseChatRowAssConsultationCompleted(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_consultation_completed, this);
    }

    @Override
    protected void onFindViewById() {
        llytConsultation = (ConstraintLayout) findViewById(R.id.llytConsultation);
        tvPatientInfo = (TextView) findViewById(R.id.tvPatientInfo);
        tvChiefComplaint = (TextView) findViewById(R.id.tvChiefComplaint);
        tvRemind = (TextView) findViewById(R.id.tvRemind);
        btnEdit = (Button) findViewById(R.id.btnEdit);
        btnDetails = (Button) findViewById(R.id.btnDetails);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    protected void onSetUpView() {
        // Defaults to true, so a message without the flag shows its card. The loop below sets this
        // flag to false on older cards.
        boolean card_is_show = message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), true);

        String patientInfo = message.getStringAttribute(CommonParam.INSTANCE.getPATIENTINFO(), "");
        String diagnoseInfo = message.getStringAttribute(CommonParam.INSTANCE.getMSG_DIAGNOSEINFO(), "");
        String hostId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_CONSULTATION_HOST_ID(), "");
        String patientId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PATIENTID(), "");
        String orderId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_REGISTER_ORDER_ID(), "");
        // Only patientConfirm "2" and isConfirm "1" are tested below. Any other value, including
        // the empty default, counts as not confirmed.
        String patientConfirm = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PATIENT_CONFIRM(), "");
        String isConfirm = message.getStringAttribute(CommonParam.INSTANCE.getMSG_IS_CONFIRM(), "");
        String consultationId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_CONSULTATION_ID(), "");

        if (card_is_show) {
            llytConsultation.setVisibility(VISIBLE);
            tvPatientInfo.setText("患者：" + patientInfo);
            tvChiefComplaint.setText("主诉：" + diagnoseInfo);
            // Edit also sends the consultation team id, which Details does not. Both pass this
            // message's conversation id as hxgroupid and its message id as msg_id.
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
            btnDetails.setOnClickListener(v -> ARouter.getInstance().build("/mdt/consultationData")
                    .withString("host_id", hostId)
                    .withString("pid", patientId)
                    .withString("hxgroupid", message.conversationId())
                    .withString("msg_id", message.getMsgId())
                    .withString("fuzhenid", orderId)
                    .navigation());

            // Admin confirmation takes priority. "1" is the value
            // EaseChatRowAdminConfirmConsultation writes on matching cards, and it disables Edit
            // with the disabled background. Otherwise Edit is enabled with the normal background,
            // and the text reports patient confirmation for "2" or the doctor's own update for
            // anything else.
            if (TextUtils.equals("1", isConfirm)) {
                tvRemind.setText("管理员已确认【会诊资料】");
                btnEdit.setEnabled(false);
                btnEdit.setBackgroundResource(R.drawable.bg_enable_edit_data);

            } else {
                btnEdit.setEnabled(true);
                btnEdit.setBackgroundResource(R.drawable.bg_edit_data);
                if (TextUtils.equals("2", patientConfirm)) {
                    tvRemind.setText("患者已确认【会诊资料】");
                } else {
                    tvRemind.setText("您已更新【会诊资料】");
                }
            }
        } else {
            // Only the card body is hidden. The loop below still runs, so a hidden card still
            // hides the cards before it.
            llytConsultation.setVisibility(GONE);
        }

        // If getConversation returns null, the cleanup is skipped.
        EMConversation  conversation = EMClient.getInstance().chatManager().getConversation(message.conversationId(), EaseCommonUtils.getConversationType(2), true);
        if (conversation!=null){
            List<EMMessage> messages = conversation.getAllMessages();
            for (EMMessage emMessage : messages) {
                // Only strictly earlier messages qualify. Example: with cards for order A at times
                // 100 and 200 and this message at 300, both cards are hidden; a card at 400 is
                // left shown.
                if (message.getMsgTime() > emMessage.getMsgTime()) {
                    //会诊团队添加
                    if (emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONSERVICE(), false)) {
                        String oldOrderId = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_REGISTER_ORDER_ID(),"");
                        // The same rule applies in all three checks: the card must still be shown
                        // and its register order id must equal this message's. Already hidden
                        // cards therefore cause no extra update.
                        if (emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), true) && TextUtils.equals(oldOrderId,orderId)) {
                            emMessage.setAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), false);
                            // setAttribute changes the message in memory, and updateMessage writes
                            // it back through the chat manager.
                            EMClient.getInstance().chatManager().updateMessage(emMessage);
                        }
                    }

                    if (emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_ASSCONSULTATIONSERVICE(), false)) {
                        String oldOrderId = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_REGISTER_ORDER_ID(),"");
                        if (emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), true) && TextUtils.equals(oldOrderId,orderId)) {
                            emMessage.setAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), false);
                            EMClient.getInstance().chatManager().updateMessage(emMessage);
                        }
                    }

                    if (emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONEDITEDSERVICE(), false)) {
                        String oldOrderId = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_REGISTER_ORDER_ID(),"");
                        if (emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), true) && TextUtils.equals(oldOrderId,orderId)) {
                            emMessage.setAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), false);
                            EMClient.getInstance().chatManager().updateMessage(emMessage);
                        }
                    }
                }
            }
        }

    }
}
