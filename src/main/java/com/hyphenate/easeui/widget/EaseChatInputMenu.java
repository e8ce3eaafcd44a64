/*
 * Builds the full chat input: the superclass supplies the action grid, and this class puts the
 * text line above it. The owner registers and lays out grid items through the superclass, sets the
 * send listener here, and hides or shows the grid as the keyboard comes and goes.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The input of a chat: the text line with its send button (the primary menu) over the grid of
 * actions. The grid is put away while the soft keyboard is up.
 */
public class EaseChatInputMenu extends EaseHistoryInputMenu {
    protected EaseChatPrimaryMenu primaryMenu;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        primaryMenu = new EaseChatPrimaryMenu(context);
        // Index 0 puts the text line above the grid that the superclass constructor has already
        // added.
        addView(primaryMenu, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public void setChatInputMenuListener(EaseChatPrimaryMenu.ChatInputMenuListener listener) {
        // Until this is set, pressing send does nothing and the typed text stays.
        primaryMenu.setChatInputMenuListener(listener);
    }

    public void hideExtendMenuContainer() {
        // GONE also frees the grid's height, so the text line sits directly on the keyboard.
        chatExtendMenu.setVisibility(View.GONE);
    }

    public void showExtendMenuContainer() {
        chatExtendMenu.setVisibility(View.VISIBLE);
    }
}
