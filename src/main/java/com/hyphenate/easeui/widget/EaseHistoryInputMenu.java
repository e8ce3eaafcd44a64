/*
 * Base of the chat input menus: a vertical LinearLayout that owns an EaseChatExtendMenu and passes
 * configuration to it. setChatExtendMenuNum, registerExtendMenuItem and init must come in that
 * order, because the grid is only built at init.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bottom of a chat screen: the grid of actions (EaseChatExtendMenu). The number of items per
 * row is set first, then the items are registered, then init lays them out.
 */
public class EaseHistoryInputMenu extends LinearLayout {
    protected EaseChatExtendMenu chatExtendMenu;

    public EaseHistoryInputMenu(Context context) {
        this(context, null);
    }

    public EaseHistoryInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical, so views a subclass adds stack above or below the grid.
        setOrientation(VERTICAL);
        chatExtendMenu = new EaseChatExtendMenu(context);
        addView(chatExtendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChatExtendMenuNum(int num) {
        // Zero or a negative count is ignored, and the grid keeps its four columns.
        if (num > 0) {
            chatExtendMenu.setColumnCount(num);
        }
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        chatExtendMenu.registerMenuItem(nameRes, drawableRes, itemId, listener);
    }

    public void init() {
        // Builds the cells; items registered after this call do not show until init runs again.
        chatExtendMenu.init();
    }
}
