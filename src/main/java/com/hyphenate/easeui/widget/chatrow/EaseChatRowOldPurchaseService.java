/*
 * Renders an earlier-format purchase notice row. It shows the message's send time, plus the
 * patient name, allergy history and past-illness history from message attributes. The treatment
 * panel opens the inquiry detail page. Absent attributes read as empty strings, and for the two
 * history lines the literal text "null" counts as absent too. The find hook must run before
 * set-up, which writes into the views it stores.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EaseChatRowOldPurchaseService extends EaseChatRow {

    private LinearLayout relTreatment;
    private TextView tvTime;
    private TextView tvPatientName;
    private TextView tvAllergy;
    private TextView tvIllness;

    public EaseChatRowOldPurchaseService(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_old_purchaseservice, this);
    }

    @Override
    protected void onFindViewById() {
        relTreatment = (LinearLayout) findViewById(R.id.relTreatment);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvAllergy = (TextView) findViewById(R.id.tvAllergy);
        tvPatientName = (TextView) findViewById(R.id.tvPatientName);
        tvIllness = (TextView) findViewById(R.id.tvIllness);
    }

    @Override
    protected void onSetUpView() {
        String patientInfo = message.getStringAttribute(CommonParam.INSTANCE.getPATIENTINFO(), "");
        //既往病史信息
        String anamnesisinfo = message.getStringAttribute(CommonParam.INSTANCE.getMSG_ANAMNESISINFO(), "");
        //处方信息
        String drugsId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_DRUGSID(), "");
        //问诊订单ID
        String inquiryId = message.getStringAttribute(CommonParam.INSTANCE.getINQUIRY_ID(), "");
        //过敏史信息
        String allergyinfo = message.getStringAttribute(CommonParam.INSTANCE.getMSG_ALLERGYINFO(), "");
        //病历号
        String emr_id = message.getStringAttribute(CommonParam.INSTANCE.getMESSAGE_EMR_ID(), "");

        tvTime.setText(stampToDate(message.getMsgTime()));
        // With no patient attribute, the label shows its prefix with nothing after it.
        tvPatientName.setText("患者：" + patientInfo);

        // An empty value or the string "null" shows the fallback meaning none; any other value,
        // for example "penicillin", is appended after the allergy prefix.
        if (TextUtils.isEmpty(allergyinfo) || TextUtils.equals(allergyinfo, "null")) {
            tvAllergy.setText("过敏史：无");
        } else {
            tvAllergy.setText("过敏史：" + allergyinfo);
        }

        if (anamnesisinfo == null || TextUtils.isEmpty(anamnesisinfo) || TextUtils.equals(anamnesisinfo, "null")) {
            tvIllness.setText("既往病史：无");
        } else {
            tvIllness.setText("既往病史：" + anamnesisinfo);
        }

        // The ids are captured at bind time. The inquiry order id goes out as registerId and the
        // drugs id as inquiryDetailsId, and either may be empty.
        relTreatment.setOnClickListener(v -> {
            ARouter.getInstance().build("/inquiry/info")
                    .withString("registerId", inquiryId)
                    .withString("inquiryDetailsId", drugsId).navigation();
        });
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    /**
     * Formats epoch milliseconds in the default time zone and locale, building a new formatter on
     * each call; for example 0 gives 1970-01-01 00:00:00 when that zone is UTC.
     */
    public static String stampToDate(long s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }
}
