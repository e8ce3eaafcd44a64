/*
 * Builds EaseChatRowOldTreatment rows for their messages and turns a tap on the bubble into
 * navigation to a treatment plan screen. That screen is opened through ARouter and is passed the
 * message's order id and the currently selected doctor.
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
import com.hyphenate.easeui.widget.chatrow.EaseChatRowOldTreatment;

public class EaseChatOldTreatmentPresenter extends EaseChatRowPresenter{

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowOldTreatment(cxt, message, position, adapter);
    }

    /**
     * A tap does nothing when the message lacks the order id attribute, because the lookup then
     * falls back to an empty string; otherwise the screen opens in its prescribed mode with that
     * id and the selected doctor's name and id.
     */
    @Override
    public void onBubbleClick(View view, EMMessage message) {
        String  orderId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_ORDERID(),"");
        if(!TextUtils.isEmpty(orderId)){
            ARouter.getInstance().build("/assistantcommon/treatmentPlan")
                    .withString("fromType","prescribed")
                    .withString("prescription_order_id",orderId)
                    .withString("prescription_type","在线开方")
                    .withString("docName", User.INSTANCE.getSelectDocName())
                    .withString("docId", User.INSTANCE.getSelectDocId())
                    .navigation();
        }
    }
}
