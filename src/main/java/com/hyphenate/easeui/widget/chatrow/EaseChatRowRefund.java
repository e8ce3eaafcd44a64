/*
 * Shows a refund notice in the chat and opens its details on tap. onSetUpView reads the patient
 * ID, nickname, doctor name, amount, refund time and reason from the message attributes. It shows
 * only the amount in the bubble, then packs every value into a RefundDetails. A click on the row
 * passes that object to the "/refund/details" route. onSetUpView writes to relRefund and tvReason,
 * so onFindViewById must have bound them first.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fh.baselib.utils.dy.CommonParam;
import com.fh.baselib.utils.dy.JumpUtil;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.entity.RefundDetails;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 退款
 *
 */
public class EaseChatRowRefund extends EaseChatRow {

    private View relRefund;
    private TextView tvReason;

    public EaseChatRowRefund(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_refund, this);
    }

    @Override
    protected void onFindViewById() {
        relRefund = findViewById(R.id.relRefund);
        tvReason = (TextView) findViewById(R.id.tvReason);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
    }

    @Override
    protected void onSetUpView() {

        String patientID = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PATIENTID(),"");
        String nikeName = message.getStringAttribute(CommonParam.INSTANCE.getMSG_NICKNAME(),"");
        String docName = message.getStringAttribute(CommonParam.INSTANCE.getMSG_DOCNAME(),"");
        String amount = message.getStringAttribute(CommonParam.INSTANCE.getMSG_AMOUNT(),"");
        String refundTime = message.getStringAttribute(CommonParam.INSTANCE.getMSG_REFUNDTIME(),"");
        String reundrefundReason = message.getStringAttribute(CommonParam.INSTANCE.getMSG_REFUNDREASON(),"");


        // A missing amount attribute defaults to "", so the text then reads "退款金额：元" with no
        // number.
        tvReason.setText("退款金额：" + amount + "元");

        RefundDetails refundDetails = new RefundDetails();
        refundDetails.setPatientID(patientID);
        refundDetails.setNikeName(nikeName);
        refundDetails.setDocName(docName);
        refundDetails.setAmount(amount);
        // An empty refund time skips setRefundTime entirely, so the details object keeps whatever
        // its own default is.
        if (!TextUtils.isEmpty(refundTime)){
            String refundTimeStr = refundTime;
            // The time is taken as epoch seconds. A value such as "abc" throws
            // NumberFormatException, and the raw string is kept as the display text.
            try {
                refundTimeStr = secondToDate(Long.parseLong(refundTime),"yyyy-MM-dd HH:mm:ss");
            }catch (Exception e){
                refundTimeStr = refundTime;
            }
            refundDetails.setRefundTime(refundTimeStr);
        }
        refundDetails.setRefundReason(reundrefundReason);



        // The listener captures the RefundDetails built during this setup, so each setup replaces
        // it with one for the current message.
        relRefund.setOnClickListener(v -> {
            JumpUtil.INSTANCE.jumpActivityWithParcelable("/refund/details",refundDetails);
        });
    }

    //秒数转换成日期格式
    private String secondToDate(long second,String patten) {
        // Calendar works in milliseconds, hence the ×1000; for example 90 seconds becomes 90000
        // ms. The result is formatted in the device's default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(second * 1000);
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patten);
        return simpleDateFormat.format(date);
    }


}
