/*
 * Renders a treatment plan update message in the same card layout as the treatment row. While the
 * row is set up, it also copies its status back onto earlier related messages in the group
 * conversation. onSetUpView binds the status label, colours, date, amount and prescription list
 * from the message attributes, and wires the details link with source type "1". It then scans the
 * conversation's messages. Earlier treatment plan messages with the same MSG_FUZHEN_ID, and
 * earlier update messages for the same plan, have their status attribute rewritten and passed to
 * the chat manager's updateMessage. Rows that read that attribute therefore show the newer state.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fh.baselib.adapter.BaseAdapter;
import com.fh.baselib.utils.GsonUtil;
import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.entity.PrescriptionTypeBean;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.List;

public class EaseChatRowConsultationUpdateTreatment extends EaseChatRow {
    private RecyclerView rvPrescription;
    private BaseAdapter<PrescriptionTypeBean> prescriptionsAdapter;
    private Button btnSubmit;
    private TextView tvViewDetails;
    private TextView tvMoney;
    private TextView tvPatientInfo;
    private TextView tvPrescriptionInfo;
    private Context context;
    private TextView tvStatus;
    private TextView tvDate;
    public EaseChatRowConsultationUpdateTreatment(Context context, EMMessage message, int position, android.widget.BaseAdapter adapter) {
        super(context, message, position, adapter);
        this.context = context;
    }

    @Override
    protected void onInflateView() {
        // Shares its layout with EaseChatRowConsultationTreatment; the llyTreatment view of that
        // layout is not looked up here.
        inflater.inflate(R.layout.ease_row_consultation_treatment, this);
    }

    @Override
    protected void onFindViewById() {
        tvDate = (TextView) findViewById(R.id.tvDate);
        tvStatus = (TextView) findViewById(R.id.tvStatus);
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        tvPatientInfo = (TextView) findViewById(R.id.tvPatientInfo);
        tvPrescriptionInfo = (TextView) findViewById(R.id.tvPrescriptionInfo);
        tvViewDetails  = (TextView) findViewById(R.id.tvViewDetails);
        rvPrescription = (RecyclerView) findViewById(R.id.rvPrescription);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    protected void onSetUpView() {
        rvPrescription.setLayoutManager(new LinearLayoutManager(context));
        String prescriptStatusType = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPTSTATUSTYPE(), "");

        // "5" is shown as 已购买, the same as "1"; "2", "3" and "4" map as in the treatment row, and
        // any other value leaves the text unchanged.
        if (TextUtils.equals("1", prescriptStatusType) || TextUtils.equals("5", prescriptStatusType)){
            tvStatus.setText("已购买");
        } else if (TextUtils.equals("2", prescriptStatusType)){
            tvStatus.setText("已发送");
        } else if (TextUtils.equals("3", prescriptStatusType)){
            tvStatus.setText("患者端已失效");
        } else if (TextUtils.equals("4", prescriptStatusType)){
            tvStatus.setText("已过期");
        }
        // Status "4" greys the date, patient and prescription text and swaps the button
        // background; every other status restores the normal colours and background.
        if (TextUtils.equals("4", prescriptStatusType)){
            tvDate.setTextColor(context.getResources().getColor(R.color.color_3F000000));
            tvPatientInfo.setTextColor(context.getResources().getColor(R.color.color_3F000000));
            tvPrescriptionInfo.setTextColor(context.getResources().getColor(R.color.color_3F000000));
            btnSubmit.setBackgroundResource(R.drawable.bg_enable_edit_data);
        } else {
            tvDate.setTextColor(context.getResources().getColor(R.color.txtBlack72));
            tvPatientInfo.setTextColor(context.getResources().getColor(R.color.color_A5000000));
            tvPrescriptionInfo.setTextColor(context.getResources().getColor(R.color.color_A5000000));
            btnSubmit.setBackgroundResource(R.drawable.bg_edit_data);
        }
        String totalMoney = message.getStringAttribute(CommonParam.INSTANCE.getMSG_TOTALMONEY(), "");
        String consultationId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_CONSULTATION_TEAM_ID(), "");
        String fuzhen_id = message.getStringAttribute(CommonParam.INSTANCE.getMSG_FUZHEN_ID(), "");
        String pid = message.getStringAttribute(CommonParam.INSTANCE.getPATIENTID(), "");
        String prescriptionInfo = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPTIONINFO(), "");
        String date = message.getStringAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONPLANDATE(), "");
        String id = message.getStringAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONPLANID(), "");
        tvDate.setText(date);
        tvMoney.setText("¥" + totalMoney);
        String patientInfo = message.getStringAttribute(CommonParam.INSTANCE.getPATIENTINFO(), "");
        tvPatientInfo.setText("患者：" + patientInfo);
        tvPrescriptionInfo.setText("处方：" + prescriptionInfo);
        // Reads the same attribute as fuzhen_id; this copy is the one compared against the other
        // messages below.
        String fuzhenId = this.message.getStringAttribute(CommonParam.INSTANCE.getMSG_FUZHEN_ID(), "");
        String prescriptionsList = this.message.getStringAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPTIONLIST(), "");
        // As in the treatment row, a null or empty parse result detaches the adapter, so no
        // prescriptions are listed.
        List<PrescriptionTypeBean> list = GsonUtil.fromJsonArray(prescriptionsList, PrescriptionTypeBean.class);
        if (null != list && !list.isEmpty()) {
            initAdapter(list);
        } else {
            rvPrescription.setAdapter(null);
        }
        // from_type "1" marks this entry point; the other extras match the treatment row's details
        // link.
        tvViewDetails.setOnClickListener(v -> ARouter.getInstance()
                .build("/mdt/treatmentPlan")
                .withString("consultation_plan_id",id)
                .withString("hxGroupId", message.conversationId())
                .withString("hxMsgId", this.message.getMsgId())
                .withString("pid",pid)
                .withString("fuzhenid",fuzhen_id)
                .withString("consultation_team_id",consultationId)
                .withString("from_type","1")
                .navigation());

        // 2 is the group chat type
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(message.conversationId(),
                EaseCommonUtils.getConversationType(2), true);
        // Runs on every bind of this row, so each time the row is displayed it scans the earlier
        // messages again and may rewrite them.
        if (conversation != null) {
            List<EMMessage> allMessages = conversation.getAllMessages();
            // Iterates over whatever getAllMessages returns, so the cost grows with the number of
            // messages it holds.
            for (EMMessage e : allMessages) {
                String fuzhenId1 = e.getStringAttribute(CommonParam.INSTANCE.getMSG_FUZHEN_ID(), "");
                boolean treatmentPlan = e.getBooleanAttribute(CommonParam.INSTANCE.getMSG_TREATMENTPLAN(), false);
                boolean updateTreatmentPlan = e.getBooleanAttribute(CommonParam.INSTANCE.getMSG_UPDATETREATMENTPLAN(), false);
                String id1 = e.getStringAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONPLANID(), "");
                    // Only strictly earlier timestamps qualify, so this message itself, and any
                    // message with the same time, is never rewritten.
                    if (message.getMsgTime() > e.getMsgTime()) {
                        // Older plan messages with the same MSG_FUZHEN_ID take this status, except
                        // that "2" is written as "3". For example, an update with "2" makes an
                        // older plan show 患者端已失效, while an update with "1" makes it show 已购买. A
                        // missing status is written as "".
                        if (treatmentPlan && TextUtils.equals(fuzhenId1, fuzhenId)) {
                            String s = prescriptStatusType;
                            if (TextUtils.equals("2", prescriptStatusType))
                                s = "3";
                            e.setAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPTSTATUSTYPE(), s);
                            // updateMessage hands the changed attribute to the chat manager;
                            // EaseChatRowConsultationTreatment reads this same key for its status
                            // label.
                            EMClient.getInstance().chatManager().updateMessage(e);
                        }
                        // Earlier update messages must match both MSG_FUZHEN_ID and the plan id,
                        // and only statuses "1" and "4" are copied to them unchanged; with "2" or
                        // "3" they keep their own status.
                        if (updateTreatmentPlan && TextUtils.equals(fuzhenId1, fuzhenId)
                                && TextUtils.equals(id, id1)
                                && (TextUtils.equals("1", prescriptStatusType)
                                || TextUtils.equals("4", prescriptStatusType))) {
                            e.setAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPTSTATUSTYPE(), prescriptStatusType);
                            EMClient.getInstance().chatManager().updateMessage(e);
                        }
                    }
            }
        }
    }

    /**
     * Same builder as in the treatment row: a fresh adapter on each bind, with each item showing
     * its serial number and its money value.
     */
    private void initAdapter(List<PrescriptionTypeBean> list){
        prescriptionsAdapter = new BaseAdapter<PrescriptionTypeBean>(R.layout.ease_item_prescription, list,
                (viewHolder, data, pos) -> {
                    TextView tvPrescriptionNum = (TextView) viewHolder.findViewById(R.id.tvPrescriptionNum);
                    TextView tvPrescriptionType = (TextView) viewHolder.findViewById(R.id.tvPrescriptionType);

                    tvPrescriptionNum.setText(data.getPrescriptionSn());
                    tvPrescriptionType.setText(data.getPrescriptionMoney());
                    // The binder has to produce a value, and null is returned because nothing
                    // needs to be passed back.
                    return null;
                });
        prescriptionsAdapter.setShowEmptyView(false);
        rvPrescription.setAdapter(prescriptionsAdapter);
    }
}
