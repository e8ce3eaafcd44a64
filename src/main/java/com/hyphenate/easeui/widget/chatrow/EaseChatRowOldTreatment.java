/*
 * Renders an earlier-format treatment plan card. The plan type attribute goes into the title, and
 * the prescription status attribute picks a status word, a panel background and a medicine icon.
 * The send time, patient name and diagnosis fill the remaining lines. Statuses "1" and "2" use the
 * purchased and sent styles, while "3" and "4" share the withdrawn background and crossed-out
 * icons. The context kept by the constructor supplies the drawables, and the views must be found
 * before set-up runs.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EaseChatRowOldTreatment extends EaseChatRow {

    private ImageView imageHead;
    private TextView tvConsultationType;
    private TextView tvStatus;
    private TextView tvTime;
    private TextView tvPatientName;
    private TextView tvPatientInfo;
    private RelativeLayout relTreatment;
    /**
     * Kept from the constructor so set-up can load drawables from its resources.
     */
    private Context context;

    public EaseChatRowOldTreatment(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        this.context = context;
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_old_treatment, this);
    }

    @Override
    protected void onFindViewById() {
        imageHead = (ImageView) findViewById(R.id.imageHead);
        tvConsultationType = (TextView) findViewById(R.id.tvConsultationType);
        tvStatus = (TextView) findViewById(R.id.tvStatus);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvPatientName = (TextView) findViewById(R.id.tvPatientName);
        tvPatientInfo = (TextView) findViewById(R.id.tvPatientInfo);
        relTreatment = (RelativeLayout) findViewById(R.id.relTreatment);
    }

    @Override
    protected void onSetUpView() {
        //治疗方案类型
        String programmeType = message.getStringAttribute(CommonParam.INSTANCE.getMSG_STATUS(), "");
        // The plan type text comes from the status attribute key; when that attribute is absent,
        // only the prefix "治疗方案-" is shown.
        tvConsultationType.setText("治疗方案-" + programmeType);

        String prescriptStatusType = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPTSTATUSTYPE(), "");
        // Only "1" to "4" change anything. Any other value, including the empty default, keeps the
        // status text, background and icon from the layout or an earlier bind.
        switch (prescriptStatusType) {
            //已购买
            case "1":
                tvStatus.setText("已购买");
                relTreatment.setBackground(context.getResources().getDrawable(R.drawable.bg_treatment_purchase));
                // Western medicine or Chinese patent medicine gets the western icon; any other
                // plan type, including empty, gets the herbal pieces icon.
                if (TextUtils.equals("西药", message.getStringAttribute(CommonParam.INSTANCE.getMSG_STATUS(), "")) ||
                        TextUtils.equals("中成药", message.getStringAttribute(CommonParam.INSTANCE.getMSG_STATUS(), ""))) {
                    imageHead.setBackground(context.getResources().getDrawable(R.drawable.icon_western_medicine));
                } else {
                    imageHead.setBackground(context.getResources().getDrawable(R.drawable.icon_chinese_herbal_pieces));
                }
                break;
            //已发送
            case "2":
                tvStatus.setText("已发送");
                relTreatment.setBackground(context.getResources().getDrawable(R.drawable.bg_treatment_send));
                // Same icon rule as the purchased case; only the status word and the panel
                // background differ.
                if (TextUtils.equals("西药", message.getStringAttribute(CommonParam.INSTANCE.getMSG_STATUS(), "")) ||
                        TextUtils.equals("中成药", message.getStringAttribute(CommonParam.INSTANCE.getMSG_STATUS(), ""))) {
                    imageHead.setBackground(context.getResources().getDrawable(R.drawable.icon_western_medicine));
                } else {
                    imageHead.setBackground(context.getResources().getDrawable(R.drawable.icon_chinese_herbal_pieces));
                }
                break;
            //已撤回
            case "3":
                tvStatus.setText("已撤回");
                relTreatment.setBackground(context.getResources().getDrawable(R.drawable.bg_treatment_revoke));
                // Here only western medicine selects the crossed-out western icon, so Chinese
                // patent medicine falls through to the crossed-out herbal icon.
                if (TextUtils.equals("西药", message.getStringAttribute(CommonParam.INSTANCE.getMSG_STATUS(), ""))) {
                    imageHead.setBackground(context.getResources().getDrawable(R.drawable.icon_western_medicine_no));
                } else {
                    imageHead.setBackground(context.getResources().getDrawable(R.drawable.icon_chinese_herbal_pieces_no));
                }
                break;
            //已失效
            case "4":
                tvStatus.setText("已失效");
                // Expired plans reuse the withdrawn background and the same icon rule as status
                // "3".
                relTreatment.setBackground(context.getResources().getDrawable(R.drawable.bg_treatment_revoke));
                if (TextUtils.equals("西药", message.getStringAttribute(CommonParam.INSTANCE.getMSG_STATUS(), ""))) {
                    imageHead.setBackground(context.getResources().getDrawable(R.drawable.icon_western_medicine_no));
                } else {
                    imageHead.setBackground(context.getResources().getDrawable(R.drawable.icon_chinese_herbal_pieces_no));
                }
                break;
        }
        // Uses this class's own formatter, so the time shows as yyyy-MM-dd HH:mm:ss in the default
        // time zone.
        tvTime.setText(stampToDate(message.getMsgTime()));
        //姓名
        String name = message.getStringAttribute(CommonParam.INSTANCE.getPATIENTINFO(), "");
        tvPatientName.setText(name);
        //诊断信息
        String diagnoseInfo = message.getStringAttribute(CommonParam.INSTANCE.getMSG_DIAGNOSEINFO(), "");
        tvPatientInfo.setText(diagnoseInfo);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    /**
     * Formats epoch milliseconds with a new formatter on each call, in the default time zone and
     * locale; for example 86400000 gives 1970-01-02 00:00:00 under UTC.
     */
    public static String stampToDate(long s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }
}
