/*
 * Renders a newer purchase-service card. The patient name, chief complaint, allergy history and
 * past-illness history come from message attributes, each preferring a newer attribute and falling
 * back to an older one. A special-period line shows only when sex is "2". The message's text body
 * fills the reminder, and the button opens the inquiry detail page. While binding, the row also
 * scans the local conversation and saves the MSG_CARD_IS_SHOW attribute as true on each
 * consultation-service message whose MSG_MSGID matches this one's.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.CommonUtils;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.List;

/**
 * 新购买消息
 *
 */
public class EaseChatRowPurchaseService extends EaseChatRow {

    private TextView tvPatientName;
    private TextView tvChiefComplaint;
    private TextView tvSpecialPeriod;
    private TextView tvAllergicHistory;
    private TextView tvCasedetial;
    private TextView tvSpecialPeriodInfo;
    private TextView tvRemind;
    private Button btnRemind;

    public EaseChatRowPurchaseService(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_purchaseservice, this);
    }

    @Override
    protected void onFindViewById() {
        tvPatientName = findViewById(R.id.tvPatientName);
        tvChiefComplaint = findViewById(R.id.tvChiefComplaint);
        tvSpecialPeriod = findViewById(R.id.tvSpecialPeriod);
        tvAllergicHistory = findViewById(R.id.tvAllergicHistory);
        tvCasedetial = findViewById(R.id.tvCasedetial);
        tvSpecialPeriodInfo = findViewById(R.id.tvSpecialPeriodInfo);
        tvRemind = findViewById(R.id.tvRemind);
        btnRemind = findViewById(R.id.btnRemind);
    }

    @Override
    protected void onSetUpView() {
        //诊断信息
        String diagnoseInfo = message.getStringAttribute(CommonParam.INSTANCE.getMSG_DIAGNOSEINFO(), "");
        //既往病史信息
        String anamnesisInfo = message.getStringAttribute(CommonParam.INSTANCE.getMSG_ANAMNESISINFO(), "");
        //过敏史信息
        String allergyInfo = message.getStringAttribute(CommonParam.INSTANCE.getMSG_ALLERGYINFO(), "");
        //患者姓名信息
        String patientInfo = message.getStringAttribute(CommonParam.INSTANCE.getPATIENTINFO(), "");
        //新患者姓名信息
        String patient = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PATIENTINFO(), "");
        //新主述
        String description = message.getStringAttribute(CommonParam.INSTANCE.getMSG_DESCRIPTION(), "");
        //新过敏史
        String allergydetial = message.getStringAttribute(CommonParam.INSTANCE.getMSG_ALLERGYDETIAL(), "");
        //新特殊期
        String specialdetial = message.getStringAttribute(CommonParam.INSTANCE.getMSG_SPECIALDETIAL(), "");
        //新既往病史
        String casedetial = message.getStringAttribute(CommonParam.INSTANCE.getMSG_CASEDETIAL(), "");
        String register_order_id = message.getStringAttribute(CommonParam.INSTANCE.getMSG_REGISTER_ORDER_ID(), "");
        String sex = message.getStringAttribute(CommonParam.INSTANCE.getMESSAGE_SEX(), "");
        String msgId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_MSGID(), "");
        String inquiryId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_INQUIRY_ID(), "");
        String drugsId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_DRUGSIDS(), "");
        String inquiryIds = message.getStringAttribute(CommonParam.INSTANCE.getMESSAGE_TYPE_INQUIRYID(), "");

        // Any sex value other than "2", including empty, hides both special-period views. Only the
        // first view is filled; the info view is just shown or hidden, never written.
        if (TextUtils.equals("2", sex)) {
            tvSpecialPeriod.setVisibility(VISIBLE);
            tvSpecialPeriodInfo.setVisibility(VISIBLE);
            setTextInfo(tvSpecialPeriod, specialdetial);
        } else {
            tvSpecialPeriod.setVisibility(GONE);
            tvSpecialPeriodInfo.setVisibility(GONE);
        }
        //患者
        if (!TextUtils.isEmpty(patient) && !TextUtils.equals("null", patient)) {
            tvPatientName.setText("(" + patient + ")");
        } else {
            // The fallback passes the parentheses through setTextInfo, so an empty old name still
            // shows "()", because that string is neither empty nor "null".
            setTextInfo(tvPatientName, "(" + patientInfo + ")");
        }
        //主诉
        if (!TextUtils.isEmpty(description) && !TextUtils.equals("null", description)) {
            // For example, a description of "null" falls back to the diagnosis attribute, and if
            // that is empty too, the view is cleared.
            setTextInfo(tvChiefComplaint, description);
        } else {
            setTextInfo(tvChiefComplaint, diagnoseInfo);
        }
        //过敏史
        if (!TextUtils.isEmpty(allergydetial) && !TextUtils.equals("null", allergydetial)) {
            setTextInfo(tvAllergicHistory, allergydetial);
        } else {
            setTextInfo(tvAllergicHistory, allergyInfo);
        }
        //既往病史
        if (!TextUtils.isEmpty(casedetial) && !TextUtils.equals("null", casedetial)) {
            setTextInfo(tvCasedetial, casedetial);
        } else {
            setTextInfo(tvCasedetial, anamnesisInfo);
        }
        //点击跳转患者信息页
        btnRemind.setOnClickListener(v -> {
            // Navigation happens only when isFastClick returns true; otherwise the tap does
            // nothing.
            if (CommonUtils.INSTANCE.isFastClick()) {
                // When a real register order id is present, it goes out as registerId beside the
                // inquiry id. Otherwise the inquiry type id fills both extras. All ids are
                // captured at bind time.
                if (!TextUtils.isEmpty(register_order_id) && !TextUtils.equals("null", register_order_id)) {
                    ARouter.getInstance().build("/inquiry/info")
                            .withString("registerId", register_order_id)
                            .withString("inquiryDetailsId", inquiryId)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/inquiry/info")
                            .withString("registerId", inquiryIds)
                            .withString("inquiryDetailsId", inquiryIds)
                            .navigation();
                }
            }
        });

        //温馨提示
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        // The body is cast to a text body, so a message with another body type throws
        // ClassCastException. getSmiledText turns the text into a Spannable for the reminder view.
        Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());

        // 设置内容
        tvRemind.setText(span, TextView.BufferType.NORMAL);

        String id = message.conversationId();
        // The conversation is opened with creation allowed, and the loop below rereads every
        // message on each bind.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(id, EaseCommonUtils.getConversationType(2), true);
        if (conversation != null) {
            List<EMMessage> messages = conversation.getAllMessages();
            for (EMMessage emMessage : messages) {
                boolean consultationService = emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONSERVICE(), false);
                if (consultationService) {
                    String msgid = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_MSGID(), "");
                    // An empty id on this message matches consultation messages whose id attribute
                    // is empty or absent. Each match is set and saved again on every bind, even if
                    // the flag was already true.
                    if (TextUtils.equals(msgId, msgid)) {
                        emMessage.setAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), true);
                        EMClient.getInstance().chatManager().updateMessage(emMessage);
                    }
                }
            }
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    /**
     * Writes the string unless it is empty or the literal "null"; in that case the view is cleared
     * rather than left with older text.
     */
    private void setTextInfo(TextView textView, String str) {
        if (!TextUtils.isEmpty(str) && !TextUtils.equals("null", str)) {
            textView.setText(str);
        } else {
            textView.setText("");
        }
    }
}
