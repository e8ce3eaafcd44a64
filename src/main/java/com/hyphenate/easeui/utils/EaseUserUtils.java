/*
 * Reaches the order behind a conversation through the provider registered on the EaseUI singleton,
 * and loads avatars from that order with Glide. Rows call it on every bind, so each call asks the
 * provider again; nothing is cached here.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dralerix.common.bean.OrderBean;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.R;

public class EaseUserUtils {

    /** The order of the conversation, from the provider the chat module set on EaseUI; null when none. */
    public static OrderBean getOrderBeanProvider(String conversationId) {
        EaseUI.OrderBeanProvider provider = EaseUI.getInstance().getOrderBeanProvider();
        // With no provider set, every conversation has no order, and names and avatars fall back.
        return provider == null ? null : provider.getOrderBean(conversationId);
    }

    /** Messages sent to the group speak for the order's doctor: they show the doctor's avatar. */
    public static void setGroupSendAvatar(Context context, String conversationId, ImageView imageView) {
        OrderBean orderBean = getOrderBeanProvider(conversationId);
        String avatar = orderBean == null ? null : orderBean.getDoctor_avatar();
        // The photo is cut to a circle. While it loads, and when the load fails, the default
        // avatar shows instead.
        Glide.with(context).load(avatar)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ease_default_avatar).error(R.drawable.ease_default_avatar))
                .into(imageView);
    }
}
