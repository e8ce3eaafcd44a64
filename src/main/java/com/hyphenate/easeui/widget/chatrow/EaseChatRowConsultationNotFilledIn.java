/*
 * Renders a chat message as a consultation card whose content comes entirely from the message's
 * boolean and string attributes. After the layout is inflated and its views are looked up,
 * onSetUpView decides what is visible. When the show flag is false the card is hidden. Otherwise
 * it shows either the patient and complaint details or a fill-in prompt, depending on whether a
 * diagnosis attribute is present. An edit button routes to the consultation editor, carrying the
 * conversation id, the message id and the ids read from the attributes.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

public class EaseChatRowConsultationNotFilledIn extends EaseChatRow {
    private ConstraintLayout llytConsultation;
    private TextView tvTipsInfo;
    private TextView tvExplainOne;
    private ConstraintLayout llytConsultationData;
    private TextView tvPatientInfo;
    private TextView tvChiefComplaintInfo;
    private TextView tvChiefComplaint;
    private View viewLine;
    private Button btnEditConsultation;
    public EaseChatRowConsultationNotFilledIn(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Inflates into this row itself, so the findViewById calls in onFindViewById resolve
        // against this layout; looking views up before inflation would leave every field null.
        inflater.inflate(R.layout.ease_row_consultation_not_filled_in, this);
    }

    @Override
    protected void onFindViewById() {
        llytConsultation = (ConstraintLayout) findViewById(R.id.llytConsultation);
        tvTipsInfo = (TextView) findViewById(R.id.tvTipsInfo);
        tvExplainOne = (TextView) findViewById(R.id.tvExplainOne);
        llytConsultationData = (ConstraintLayout) findViewById(R.id.llytConsultationData);
        tvPatientInfo = (TextView) findViewById(R.id.tvPatientInfo);
        tvChiefComplaintInfo = (TextView) findViewById(R.id.tvChiefComplaintInfo);
        tvChiefComplaint = (TextView) findViewById(R.id.tvChiefComplaint);
        viewLine = findViewById(R.id.viewLine);
        btnEditConsultation = (Button) findViewById(R.id.btnEditConsultation);
    }

    /**
     * Left empty: everything is bound in onSetUpView, and nothing is done on a message update.
     */
    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    protected void onSetUpView() {
        // A missing show flag defaults to true, so messages without the attribute still display
        // the card.
        boolean card_is_show = message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), true);
        // Missing string attributes default to an empty string; for example, a message without
        // patient info shows only the "患者：" label.
        String patientInfo = message.getStringAttribute(CommonParam.INSTANCE.getPATIENTINFO(), "");
        String patientId = message.getStringAttribute(CommonParam.INSTANCE.getPATIENTID(), "");
        String orderId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_REGISTER_ORDER_ID(), "");
        String consultationId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_CONSULTATION_ID(), "");
        String hostId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_CONSULTATION_HOST_ID(), "");
        if (card_is_show){
            llytConsultation.setVisibility(View.VISIBLE);
            // The tips and the divider are hidden here first, and the diagnosis check below then
            // sets their final state.
            tvTipsInfo.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            llytConsultationData.setVisibility(View.VISIBLE);
            tvExplainOne.setVisibility(View.VISIBLE);
            // The text is set even when the no-diagnosis branch below hides this view.
            tvPatientInfo.setText("患者：" + patientInfo);
            String diagnoseInfo = message.getStringAttribute(CommonParam.INSTANCE.getMSG_DIAGNOSEINFO(), "");
            // An empty value and the literal string "null" both count as no diagnosis; for
            // example, "null" takes the else branch, which shows the tips and a lighter "请填写"
            // placeholder.
            if (!TextUtils.isEmpty(diagnoseInfo) && !TextUtils.equals("null", diagnoseInfo)){
                tvTipsInfo.setVisibility(View.GONE);
                viewLine.setVisibility(View.VISIBLE);
                tvPatientInfo.setVisibility(View.VISIBLE);
                tvChiefComplaintInfo.setVisibility(View.VISIBLE);
                tvChiefComplaint.setVisibility(View.VISIBLE);
                // The darker colour marks real content, as opposed to the lighter colour used for
                // the placeholder below.
                tvChiefComplaint.setTextColor(context.getResources().getColor(R.color.color_A5000000));
                tvChiefComplaint.setText(diagnoseInfo);
            } else {
                tvTipsInfo.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.GONE);
                tvPatientInfo.setVisibility(View.GONE);
                tvChiefComplaintInfo.setVisibility(View.GONE);
                tvChiefComplaint.setVisibility(View.GONE);
                tvChiefComplaint.setTextColor(context.getResources().getColor(R.color.color_73000000));
                tvChiefComplaint.setText("请填写");
            }
            // The listener is attached only when the card is shown; the ids are captured at bind
            // time, while the conversation and message ids are read from the message field when
            // the button is clicked.
            btnEditConsultation.setOnClickListener(v -> ARouter.getInstance().build("/mdt/editConsultation")
                            .withString("host_id",hostId)
                            .withString("hxgroupid",message.conversationId())
                            .withString("msg_id",message.getMsgId())
                            .withString("pid",patientId)
                            .withString("consultation_team_id",consultationId)
                            .withString("fuzhenid",orderId)
                    .navigation());
        } else {
            // With the flag off, only the card container, the explanation text and the data
            // section are hidden; the inner views keep whatever state they had before.
            llytConsultation.setVisibility(View.GONE);
            tvExplainOne.setVisibility(View.GONE);
            llytConsultationData.setVisibility(View.GONE);
        }
    }
}
