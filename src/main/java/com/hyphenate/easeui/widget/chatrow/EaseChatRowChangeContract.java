/*
 * Shows a chat card for an order change, and a tap on it opens the change details. onSetUpView
 * copies the patient, doctor and change-time attributes into an OrderChange bean. It then checks
 * three independent boolean flags, and each flag that is set adds its own fields to the bean and
 * rewrites the card's title and description. The click listener on the root view captures the bean
 * and hands it to the "/refund/orderChange" route as a Parcelable. onFindViewById must run before
 * onSetUpView, because onSetUpView writes to the views it finds.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fh.baselib.utils.dy.JumpUtil;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.entity.OrderChange;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 修改订单
 */
public class EaseChatRowChangeContract extends EaseChatRow {

    private View root;
    private TextView title;
    private TextView des;

    public EaseChatRowChangeContract(Context context, EMMessage message, int position,
                                     BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_change_contract, this);
    }

    @Override
    protected void onFindViewById() {
        root = findViewById(R.id.root);
        title = findViewById(R.id.title);
        des = findViewById(R.id.des);
    }

    /**
     * Left empty, so a status change of the message does not redraw this card; only onSetUpView
     * fills it.
     */
    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    protected void onSetUpView() {
        String patientID = message.getStringAttribute("patientID","");
        String patientName = message.getStringAttribute("patientName","");
        String doctorName = message.getStringAttribute("doctorName","");
        String changeTime = message.getStringAttribute("changeTime","");
        OrderChange bean = new OrderChange();
        bean.setPatientID(patientID);
        bean.setPatientName(patientName);
        bean.setDoctorName(doctorName);
        bean.setChangeTime(changeTime);

        // The flags are checked in a fixed order and can be set together. When several are true,
        // the last one sets the title and description: with orderChange and orderChangeTime both
        // true, the card shows "订单已修改预约时间", while the bean keeps the fields of both.
        boolean orderChange = message.getBooleanAttribute("orderChange",false);
        //订单改约
        if (orderChange){
            String amount = message.getStringAttribute("amount","");
            bean.setAmount(amount);
            bean.setOrderChange(true);
            title.setText("订单已改约");
            des.setText("咨询结束");
        }
        //修改服务类型
        boolean orderChangeType = message.getBooleanAttribute("orderChangeType",false);
        if (orderChangeType){
            String newServiceType = message.getStringAttribute("newServiceType","");
            String oldServiceType = message.getStringAttribute("oldServiceType","");
            bean.setNewServiceType(newServiceType);
            bean.setOldServiceType(oldServiceType);
            bean.setOrderChangeType(true);
            title.setText("订单已修改服务类型");
            des.setText("服务类型：" + newServiceType);
        }
        //修改预约时间
        boolean orderChangeTime = message.getBooleanAttribute("orderChangeTime",false);
        if (orderChangeTime){
            String newServiceTime = message.getStringAttribute("newServiceTime","");
            String oldServiceTime = message.getStringAttribute("oldServiceTime","");
            bean.setNewServiceTime(newServiceTime);
            bean.setOldServiceTime(oldServiceTime);
            bean.setOrderChangeTime(true);
            title.setText("订单已修改预约时间");
            // A missing attribute reads as "", which parseLong would reject, so the label is shown
            // without a time.
            if (newServiceTime == null || "".equals(newServiceTime)){
                des.setText("服务时间：");
            }else{
                // newServiceTime must hold seconds since the epoch as decimal text; any other
                // non-empty text makes parseLong throw NumberFormatException here.
                des.setText("服务时间：" + secondToDate(Long.parseLong(newServiceTime),"yyyy.MM.dd HH:mm"));
            }
        }

        root.setOnClickListener(v -> {

            JumpUtil.INSTANCE.jumpActivityWithParcelable("/refund/orderChange",bean);
        });
    }

    /**
     * Multiplies by 1000 to get milliseconds, so 90 seconds becomes 90000 ms; SimpleDateFormat
     * formats in the device's default locale and time zone.
     */
    private String secondToDate(long second, String patten) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(second * 1000); // 毫秒数
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat(patten);
        return format.format(date);
    }
}
