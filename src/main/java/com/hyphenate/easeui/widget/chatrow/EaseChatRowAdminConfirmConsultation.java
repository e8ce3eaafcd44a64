/*
 * Marks matching consultation cards in the same conversation as confirmed when this admin
 * confirmation row is set up. It takes the order id from this message and scans every message of
 * the conversation. Consultation service and consultation edited cards qualify when they are still
 * shown and their register order id equals that order id. Each qualifying card gets MSG_IS_CONFIRM
 * "1", written back through the chat manager. No views are looked up or bound.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.List;

public class EaseChatRowAdminConfirmConsultation extends EaseChatRow {
    public EaseChatRowAdminConfirmConsultation(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_admin_confirm_consultation, this);
    }

    @Override
    protected void onFindViewById() {

    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    protected void onSetUpView() {
        // A missing attribute gives "". That matches only cards whose register order id is also
        // empty or missing.
        String orderId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_ORDER_ID(), "");
        EMConversation  conversation = EMClient.getInstance().chatManager().getConversation(message.conversationId(), EaseCommonUtils.getConversationType(2), true);
        if (conversation!=null){
            List<EMMessage> messages = conversation.getAllMessages();

            for (EMMessage emMessage : messages) {
                // Consultation service cards count only if sent strictly before this message, so
                // equal timestamps and this message itself are skipped.
                if (message.getMsgTime() > emMessage.getMsgTime()
                        && emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_ASSCONSULTATIONSERVICE(), false)) {
                    // A card without the show flag counts as shown, and cards already hidden are
                    // left unchanged.
                    boolean card_is_show = emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), true);
                    String oldOrderId = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_REGISTER_ORDER_ID(),"");
                    if (card_is_show && TextUtils.equals(oldOrderId,orderId)) {
                        emMessage.setAttribute(CommonParam.INSTANCE.getMSG_IS_CONFIRM(), "1");
                        // setAttribute changes the message in memory, and updateMessage writes it
                        // back through the chat manager.
                        EMClient.getInstance().chatManager().updateMessage(emMessage);
                    }
                }
                // Edited consultation cards have no time check, so a matching one sent after this
                // message is marked too. Both checks run on each message, so one carrying both
                // flags is updated twice.
                if (emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONEDITEDSERVICE(), false)) {
                    boolean card_is_show = emMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), true);
                    String oldOrderId = emMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_REGISTER_ORDER_ID(),"");
                    if (card_is_show && TextUtils.equals(oldOrderId,orderId)) {
                        emMessage.setAttribute(CommonParam.INSTANCE.getMSG_IS_CONFIRM(), "1");
                        EMClient.getInstance().chatManager().updateMessage(emMessage);
                    }
                }
            }
        }
    }
}
