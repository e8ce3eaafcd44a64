/*
 * Renders a treatment plan message as a card: a status label, the date, a patient and prescription
 * summary, the total price and a list of prescriptions parsed from a JSON attribute. onSetUpView
 * reads every value from the message attributes. For the expired status it greys the text and
 * disables the submit button. It fills the RecyclerView through initAdapter, which builds a fresh
 * adapter from the parsed list. Tapping the details text routes to the treatment plan screen with
 * the plan, conversation, message, patient and team ids and a source type of "3".
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fh.baselib.adapter.BaseAdapter;
import com.fh.baselib.utils.GsonUtil;
import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.entity.PrescriptionTypeBean;

import java.util.List;

public class EaseChatRowConsultationTreatment extends EaseChatRow {
    private RecyclerView rvPrescription;
    /**
     * Replaced with a new instance each time initAdapter runs; it holds only the list from the
     * latest bind.
     */
    private BaseAdapter<PrescriptionTypeBean> prescriptionsAdapter;
    private Button btnSubmit;
    private ConstraintLayout llyTreatment;
    private TextView tvViewDetails;
    private TextView tvMoney;
    private TextView tvPatientInfo;
    private TextView tvPrescriptionInfo;
    private TextView tvDate;
    private Context context;
    private TextView tvStatus;
    /**
     * The adapter parameter is the platform list adapter; the fully qualified name avoids a clash
     * with the imported library BaseAdapter used for the prescription list.
     */
    public EaseChatRowConsultationTreatment(Context context, EMMessage message, int position, android.widget.BaseAdapter adapter) {
        super(context, message, position, adapter);
        this.context = context;
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_consultation_treatment, this);
    }

    @Override
    protected void onFindViewById() {
        tvDate = (TextView) findViewById(R.id.tvDate);
        tvStatus = (TextView) findViewById(R.id.tvStatus);
        tvPatientInfo = (TextView) findViewById(R.id.tvPatientInfo);
        tvPrescriptionInfo = (TextView) findViewById(R.id.tvPrescriptionInfo);
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        tvViewDetails = (TextView) findViewById(R.id.tvViewDetails);
        rvPrescription = (RecyclerView) findViewById(R.id.rvPrescription);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        llyTreatment = (ConstraintLayout) findViewById(R.id.llyTreatment);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    protected void onSetUpView() {
        // A layout manager is set on every bind, before any adapter is attached below.
        rvPrescription.setLayoutManager(new LinearLayoutManager(context));
        // Status codes: "1" shows 已购买, "2" shows 已发送, "3" shows 患者端已失效 and "4" shows 已过期; any
        // other value, including a missing attribute read as "", leaves the status text as it was.
        String prescriptStatusType = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPTSTATUSTYPE(), "");
        if (TextUtils.equals("1", prescriptStatusType)){
            tvStatus.setText("已购买");
        } else if (TextUtils.equals("2", prescriptStatusType)){
            tvStatus.setText("已发送");
        } else if (TextUtils.equals("3", prescriptStatusType)){
            tvStatus.setText("患者端已失效");
        } else if (TextUtils.equals("4", prescriptStatusType)){
            tvStatus.setText("已过期");
        }
        // Only status "4" greys the date, patient and prescription text and disables the submit
        // button; the else branch sets the normal colours and the enabled state explicitly, so the
        // result does not depend on the earlier state of these views.
        if (TextUtils.equals("4", prescriptStatusType)){
            tvDate.setTextColor(context.getResources().getColor(R.color.color_3F000000));
            tvPatientInfo.setTextColor(context.getResources().getColor(R.color.color_3F000000));
            tvPrescriptionInfo.setTextColor(context.getResources().getColor(R.color.color_3F000000));
            btnSubmit.setBackgroundResource(R.drawable.bg_enable_edit_data);
            btnSubmit.setEnabled(false);
        } else {
            tvDate.setTextColor(context.getResources().getColor(R.color.txtBlack72));
            tvPatientInfo.setTextColor(context.getResources().getColor(R.color.color_A5000000));
            tvPrescriptionInfo.setTextColor(context.getResources().getColor(R.color.color_A5000000));
            btnSubmit.setBackgroundResource(R.drawable.bg_edit_data);
            btnSubmit.setEnabled(true);
        }
        String prescriptionsList = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPTIONLIST(), "");
        // The prescription list arrives as a JSON array string; a null or empty result detaches
        // any adapter, so no prescriptions are shown.
        List<PrescriptionTypeBean> list = GsonUtil.fromJsonArray(prescriptionsList, PrescriptionTypeBean.class);
        if (null != list && !list.isEmpty()) {
            initAdapter(list);
        } else {
            rvPrescription.setAdapter(null);
        }
        String totalMoney = message.getStringAttribute(CommonParam.INSTANCE.getMSG_TOTALMONEY(), "");
        String fuzhen_id = message.getStringAttribute(CommonParam.INSTANCE.getMSG_FUZHEN_ID(), "");
        String pid = message.getStringAttribute(CommonParam.INSTANCE.getPATIENTID(), "");
        String id = message.getStringAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONPLANID(), "");
        String consultationId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_CONSULTATION_TEAM_ID(), "");
        String prescriptionInfo = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPTIONINFO(), "");
        String date = message.getStringAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONPLANDATE(), "");
        tvDate.setText(date);
        // The amount is shown as it is after the currency sign; a missing total shows only "¥".
        tvMoney.setText("¥" + totalMoney);
        String patientInfo = message.getStringAttribute(CommonParam.INSTANCE.getPATIENTINFO(), "");
        tvPatientInfo.setText("患者：" + patientInfo);
        tvPrescriptionInfo.setText("处方：" + prescriptionInfo);
        // The extras are string keys read by the target screen; from_type "3" separates this entry
        // point from the update row, which sends "1".
        tvViewDetails.setOnClickListener(v -> ARouter.getInstance()
                .build("/mdt/treatmentPlan")
                .withString("consultation_plan_id",id)
                .withString("hxGroupId", message.conversationId())
                .withString("hxMsgId", message.getMsgId())
                .withString("pid",pid)
                .withString("fuzhenid",fuzhen_id)
                .withString("consultation_team_id",consultationId)
                .withString("from_type","3")
                .navigation());

    }

    /**
     * Builds a new adapter over the parsed list; for each item the binder writes the prescription
     * serial number and the prescription money into the two text views.
     */
    private void initAdapter(List<PrescriptionTypeBean> list ){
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
        // Turns off the adapter's empty view; only non-empty lists reach this method.
        prescriptionsAdapter.setShowEmptyView(false);
        rvPrescription.setAdapter(prescriptionsAdapter);
    }
}
