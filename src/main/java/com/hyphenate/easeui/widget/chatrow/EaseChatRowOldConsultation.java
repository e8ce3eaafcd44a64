/*
 * Renders a consultation notice row in the chat list. The bound message's string attributes choose
 * the consultation label and prompt and fill the patient name and diagnosis; a missing attribute
 * reads as an empty string. onSetUpView writes into the fields that onFindViewById assigns, so it
 * must run after it. The record button looks up the conversation's order only when tapped, and
 * opens the medical record page with that order's ids.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fh.baselib.utils.ToastUtil;
import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.dralerix.common.bean.OrderBean;

public class EaseChatRowOldConsultation extends EaseChatRow {
    private TextView tvConsultationType;
    private TextView tvPatientName;
    private TextView tvIllness;
    private TextView tvConsultationInfo;
    private Button btnRecord;

    public EaseChatRowOldConsultation(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_old_consultation, this);
    }

    @Override
    protected void onFindViewById() {
        tvConsultationType = (TextView) findViewById(R.id.tvConsultationType);
        tvPatientName = (TextView) findViewById(R.id.tvPatientName);
        tvIllness = (TextView) findViewById(R.id.tvIllness);
        tvConsultationInfo = (TextView) findViewById(R.id.tvConsultationInfo);
        btnRecord = (Button) findViewById(R.id.btnRecord);
    }

    @Override
    protected void onSetUpView() {
        String patientInfo = message.getStringAttribute(CommonParam.INSTANCE.getPATIENTINFO(), "");
        //诊断信息
        String diagnoseInfo = message.getStringAttribute(CommonParam.INSTANCE.getDIAGNOSEINFO(), "");
        //问诊类型
        String type = message.getStringAttribute(CommonParam.INSTANCE.getTYPE(), "");
        String patientId = message.getStringAttribute(CommonParam.INSTANCE.getPATIENTID(), "");
        // Only "1", "2" and "3" are handled, giving image-and-text, phone and video consultation
        // wording. Any other value, including the empty default, leaves both texts as the layout
        // or an earlier bind set them.
        if (TextUtils.equals(type, "1")) {
            tvConsultationType.setText("图文问诊");
            tvConsultationInfo.setText("患者购买的是图文问诊服务，请您及时与患者沟通病情。");
        } else if (TextUtils.equals(type, "2")) {
            tvConsultationType.setText("电话问诊");
            tvConsultationInfo.setText("患者购买的是电话问诊服务，请您及时与患者沟通病情。");
        } else if (TextUtils.equals(type, "3")) {
            tvConsultationType.setText("视频问诊");
            tvConsultationInfo.setText("患者购买的是视频问诊服务，请您及时与患者沟通病情。");
        }

        // Both branches end with the attribute's own text, since an absent attribute already reads
        // as an empty string.
        if (TextUtils.isEmpty(patientInfo)) {
            tvPatientName.setText("");
        } else {
            tvPatientName.setText(patientInfo);
        }

        tvIllness.setText(diagnoseInfo);
        btnRecord.setOnClickListener(v-> {
            // The order is fetched at tap time, keyed by the conversation id, so it reflects what
            // the provider holds then rather than at bind time.
            OrderBean orderBean = EaseUserUtils.getOrderBeanProvider(message.conversationId());
            if (orderBean != null){
                ARouter.getInstance().build("/medicals/records")
                        .withString("pid",orderBean.getPatient_id())
                        .withString("register_order_id",orderBean.getId())
                        .withString("userInfoId",orderBean.getUser_info_id())
                        .withString("docId",orderBean.getDoctor_id())
                        .withString("medical_record_id",orderBean.getEmr_id())
                        .navigation();
            }else{
                // Without an order no page opens, and a toast says the patient information could
                // not be loaded.
                ToastUtil.Companion.show("患者信息获取失败");
            }
        });
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }
}
