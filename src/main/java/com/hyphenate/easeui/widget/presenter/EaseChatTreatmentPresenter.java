/*
 * Presenter for prescription messages that builds EaseChatRowTreatment rows. On a bubble tap it
 * reads the order id and prescribing mode stored as message attributes, then routes to the
 * treatment-plan page with them and the currently selected doctor's name and id.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fh.baselib.manager.User;
import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowTreatment;

/**
 * 处方消息
 */
public class EaseChatTreatmentPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowTreatment(cxt, message, position, adapter);
    }


    /**
     * Does nothing when the message carries no order id; otherwise it opens the treatment-plan
     * route in "prescribed" mode with a label derived from the mode attribute.
     */
    @Override
    public void onBubbleClick(View v, EMMessage message) {
        //历史处方
        String drugsId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_ORDERID(), "");
        // A missing attribute defaults to "1", so a message without it gets the 在线开方 label.
        String is_fast_prescribe = message.getStringAttribute(CommonParam.INSTANCE.getMSG_IS_FAST_PRESCRIBE(), "1");

        if (!TextUtils.isEmpty(drugsId)) {
            String prescription_type;
            // Only the exact value "1" selects 在线开方; any other value, for example "0", selects
            // 快速开方.
            if (TextUtils.equals("1",is_fast_prescribe)){
                prescription_type = "在线开方";
            }else {
                prescription_type = "快速开方";
            }
            //跳转至处方页面
            ARouter.getInstance().build("/assistantcommon/treatmentPlan")
                    .withString("fromType", "prescribed")
                    .withString("prescription_order_id", drugsId)
                    .withString("prescription_type", prescription_type)
                    .withString("docName",User.INSTANCE.getSelectDocName())
                    .withString("docId",User.INSTANCE.getSelectDocId())
                    .navigation();
        }
    }
}
