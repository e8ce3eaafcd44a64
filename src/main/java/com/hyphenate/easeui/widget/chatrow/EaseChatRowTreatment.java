/*
 * Renders a treatment-plan card from message attributes: the fees, diagnosis text, doctor type, a
 * status code and a JSON prescription list. onSetUpView fills the text, hides the western-disease
 * and dialectics rows for doctor type "3", and shows the consultation fee only when it is above
 * zero. It then styles the card by status code; codes "3" to "5" share onFailure. initAdapter
 * builds a fresh list adapter on each setup whenever prescriptions exist. A long press on the
 * prescription list is passed to the bubble's long-click listener.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fh.baselib.adapter.BaseAdapter;
import com.fh.baselib.utils.GsonUtil;
import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.entity.PrescriptionTypeBean;

import java.util.List;

/**
 * 诊疗方案
 *
 */
public class EaseChatRowTreatment extends EaseChatRow {
    /**
     * This adapter is the library BaseAdapter, not android.widget.BaseAdapter, and it is replaced
     * each time a non-empty list is set up.
     */
    private BaseAdapter<PrescriptionTypeBean> prescriptionsAdapter;
    /**
     * The context is kept so onSetUpView can build the RecyclerView's LinearLayoutManager.
     */
    private Context context;

    private ConstraintLayout relTreatment;
    private TextView tvStatus;
    private TextView tvDiagnosisInfo;
    private TextView tvDiagnosis;
    private TextView tvDebateDiseaseInfo;
    private TextView tvDebateDisease;
    private TextView tvDialecticsInfo;
    private TextView tvDialectics;
    private RecyclerView rvPrescription;
    private TextView tvMoney;
    private TextView tvDiagnosisMoney;
    private TextView tvRemind;
    private TextView tvTips;
    private TextView tvBuyTips;
    private TextView tvViewDetails;
    private View viewFailure;

    /**
     * The constructor's adapter parameter is written fully qualified because the imported
     * BaseAdapter name already refers to the library class.
     */
    public EaseChatRowTreatment(Context context, EMMessage message, int position, android.widget.BaseAdapter adapter) {
        super(context, message, position, adapter);
        this.context = context;
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_treatment, this);
    }

    @Override
    protected void onFindViewById() {
        relTreatment = (ConstraintLayout) findViewById(R.id.relTreatment);
        tvStatus = (TextView) findViewById(R.id.tvStatus);
        tvDiagnosisInfo = (TextView) findViewById(R.id.tvDiagnosisInfo);
        tvDiagnosis = (TextView) findViewById(R.id.tvDiagnosis);
        tvDebateDiseaseInfo = (TextView) findViewById(R.id.tvDebateDiseaseInfo);
        tvDebateDisease = (TextView) findViewById(R.id.tvDebateDisease);
        tvDialecticsInfo = (TextView) findViewById(R.id.tvDialecticsInfo);
        tvDialectics = (TextView) findViewById(R.id.tvDialectics);
        rvPrescription = (RecyclerView) findViewById(R.id.rvPrescription);
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        tvDiagnosisMoney = (TextView) findViewById(R.id.tvDiagnosisMoney);
        tvRemind = (TextView) findViewById(R.id.tvRemind);
        tvTips = (TextView) findViewById(R.id.tvTips);
        tvBuyTips  = (TextView) findViewById(R.id.tvBuyTips);
        tvViewDetails = (TextView) findViewById(R.id.tvViewDetails);
        viewFailure = findViewById(R.id.viewFailure);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
    }

    @Override
    protected void onSetUpView() {
        // A new layout manager is attached on every setup, before any adapter is set.
        rvPrescription.setLayoutManager(new LinearLayoutManager(context));
        String status = message.getStringAttribute(CommonParam.INSTANCE.getMSG_STATUS(), "");
        String prescription_money = message.getStringAttribute(CommonParam.INSTANCE.getMSG_CONSULTING_FEE_DRUG_MONEY(), "");
        String doctorType = message.getStringAttribute(CommonParam.INSTANCE.getMSG_DOCTORTYPE(), "");
        // "0.00" applies only when the attribute is absent. An empty value is normalised further
        // down.
        String diagnosisMoney = message.getStringAttribute(CommonParam.INSTANCE.getMSG_DIAGNOSISMONEY(), "0.00");
        String debateSickness = message.getStringAttribute(CommonParam.INSTANCE.getMSG_DEBATESICKNESS(), "");
        String dialectics = message.getStringAttribute(CommonParam.INSTANCE.getMSG_DIALECTICS(), "");
        String debateDisease = message.getStringAttribute(CommonParam.INSTANCE.getMSG_DEBATEDISEASE(), "");
        String diagnosis = message.getStringAttribute(CommonParam.INSTANCE.getMSG_DIAGNOSIS(), "");

        String prescriptionsList = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPTIONLIST(), "");//处方单
        // An empty or unparseable list detaches any adapter, so no prescriptions are shown.
        List<PrescriptionTypeBean> prescriptionsListBeans = GsonUtil.fromJsonArray(prescriptionsList, PrescriptionTypeBean.class);

        if (prescriptionsListBeans!=null && !prescriptionsListBeans.isEmpty()){
            initAdapter(prescriptionsListBeans);
        } else {
            rvPrescription.setAdapter(null);
        }
        // An empty drug-money attribute displays as just "¥".
        tvMoney.setText("¥" + prescription_money) ;
        tvDebateDisease.setText(debateSickness);//西医病名
        // Doctor type "3" hides both the western disease name and its label. Any other value,
        // including an empty one, shows them.
        tvDebateDiseaseInfo.setVisibility(doctorType.equals("3")? GONE : VISIBLE);
        tvDebateDisease.setVisibility(doctorType.equals("3")? GONE : VISIBLE);

        tvDialectics.setText(dialectics);//辨证
        // The dialectics row follows the same doctor-type rule as the western disease row above.
        tvDialecticsInfo.setVisibility(doctorType.equals("3")? GONE : VISIBLE);
        tvDialectics.setVisibility(doctorType.equals("3")? GONE : VISIBLE);
        // tvDiagnosis shows the debateDisease attribute, while tvDebateDisease above shows
        // debateSickness. tvDiagnosis is always visible here.
        tvDiagnosis.setText(debateDisease);//中医病名


        // Replacing an empty string keeps Float.parseFloat from receiving "".
        diagnosisMoney = (!TextUtils.isEmpty(diagnosisMoney)) ? diagnosisMoney : "0.00";

        // For example "12.50" is above zero and shows "(含诊金¥12.50)", while "0.00" hides the view.
        if (Float.parseFloat(diagnosisMoney) > 0){
            tvDiagnosisMoney.setVisibility(View.VISIBLE);
            tvDiagnosisMoney.setText("(含诊金¥" + diagnosisMoney + ")");
        }else {
            tvDiagnosisMoney.setVisibility(View.GONE);
        }

        // A status outside "1" to "6", including an empty one, matches no case. This method then
        // leaves the status text, background and hint views as they were.
        switch (status){
            // Each branch sets tvRemind, tvTips, tvBuyTips and viewFailure explicitly. Only "1"
            // (sent) shows the reminder.
            case "1"://已发送
                tvStatus.setText("已发送");
                relTreatment.setBackgroundResource(R.drawable.bg_treatment_send);
                tvRemind.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.GONE);
                tvBuyTips.setVisibility(View.GONE);
                viewFailure.setVisibility(View.GONE);
                break;
            // Only "2" (purchased) shows the purchase tip.
            case "2"://已购买
                tvStatus.setText("已购买");
                relTreatment.setBackgroundResource(R.drawable.bg_treatment_purchase);
                tvRemind.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                tvBuyTips.setVisibility(View.VISIBLE);
                viewFailure.setVisibility(View.GONE);
                break;
            // Codes "3", "4" and "5" differ only in the status label and the tip text passed to
            // onFailure.
            case "3"://已撤回
                onFailure("已撤回","治疗方案已撤回");
                break;
            case "4"://已失效
                onFailure("已失效","治疗方案已失效");
                break;
            case "5"://已作废
                onFailure("已作废","治疗方案已作废");
                break;
            // Code "6" has its own background and hides every hint view.
            case "6":
                tvStatus.setText("待补价");
                relTreatment.setBackgroundResource(R.drawable.bg_treatment_supplemented);
                tvRemind.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                tvBuyTips.setVisibility(View.GONE);
                viewFailure.setVisibility(View.GONE);
                break;
        }

        // When both itemClickListener and bubbleLayout are set, the long press is forwarded to the
        // bubble's long-click handler. The event is reported as handled even when nothing is
        // forwarded.
        rvPrescription.setOnLongClickListener(v -> {
            if (itemClickListener != null && bubbleLayout != null){
                itemClickListener.onBubbleLongClick(bubbleLayout,message);
            }
            return true;
        });

    }

    /**
     * Shows the status label, the failure tip and the viewFailure view, hides the other hints, and
     * switches the money text to the base_text_45 colour. It does not change the card background.
     */
    private void onFailure(String str, String tips) {
        tvStatus.setText(str);
        tvTips .setText(tips);
        tvRemind.setVisibility(View.GONE);
        tvTips.setVisibility(View.VISIBLE);
        tvBuyTips.setVisibility(View.GONE);
        viewFailure.setVisibility(View.VISIBLE);
        tvMoney.setTextColor(getResources().getColor(R.color.base_text_45));
    }

    //药处方
    private void initAdapter(List<PrescriptionTypeBean> prescriptionsListBeans) {
        // Each item binds a prescription's serial number and its money value. The field named
        // tvPrescriptionType receives getPrescriptionMoney().
        prescriptionsAdapter = new BaseAdapter<PrescriptionTypeBean>(R.layout.ease_item_prescription, prescriptionsListBeans,(v,bean,i) -> {

                    TextView tvPrescriptionNum = v.findViewById(R.id.tvPrescriptionNum);
                    TextView tvPrescriptionType = v.findViewById(R.id.tvPrescriptionType);

                    tvPrescriptionNum.setText(bean.getPrescriptionSn());
                    tvPrescriptionType.setText(bean.getPrescriptionMoney());

                    return null;
                });
        // initAdapter runs only for a non-empty list, and the adapter's empty view is turned off.
        prescriptionsAdapter.setShowEmptyView(false);

        rvPrescription.setAdapter(prescriptionsAdapter);
    }



}
