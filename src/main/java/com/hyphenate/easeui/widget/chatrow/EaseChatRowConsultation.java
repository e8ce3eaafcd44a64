/*
 * Shows an inquiry card whose remind button starts the CaptchaView and posts a RemindInquiryEvent
 * over RxBus for the message this row shows. onSetUpView reads the card-visibility flag, which
 * defaults to hidden, and stores the message id in id_2. The click listener reads id_2 only when
 * tapped, and leaving the window cancels the button.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fh.baselib.event.RemindInquiryEvent;
import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.CaptchaView;

import gorden.rxbus2.RxBus;

public class EaseChatRowConsultation extends EaseChatRow {

    private CaptchaView btnRemind;
    private ConstraintLayout layoutInquiry;
    /**
     * Written by onSetUpView; the listener reads this field at click time, so it sends the id of
     * the message bound last.
     */
    private String id_2 = "";

    public EaseChatRowConsultation(Context context, EMMessage message, int position,
                                   BaseAdapter adapter) {
        super(context, message, position, adapter);
        // The context is shared by every row and the screen itself, so no row unregisters it; the
        // screen does that when it is destroyed.
        RxBus.get().register(context);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_consultation, this);
    }

    @Override
    protected void onFindViewById() {
        btnRemind = findViewById(R.id.btnRemind);
        layoutInquiry = findViewById(R.id.layoutInquiry);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Guards against a layout without btnRemind, where findViewById returns null.
        if (btnRemind!=null){
            btnRemind.cancel();
        }
    }

    @Override
    protected void onSetUpView() {
        boolean card_is_show = message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CARD_IS_SHOW(), false);
        id_2 = message.getStringAttribute(CommonParam.INSTANCE.getMESSAGE_ID(), "");
        if (card_is_show) {
            layoutInquiry.setVisibility(VISIBLE);
        } else {
            layoutInquiry.setVisibility(View.GONE);
        }

        btnRemind.setOnClickListener(v -> {
            // Starts the button's own cycle before sending, so the button changes whether or not
            // any subscriber handles the event.
            btnRemind.start();
            RxBus.get().send(new RemindInquiryEvent(id_2, "4"));
        });

    }

}
