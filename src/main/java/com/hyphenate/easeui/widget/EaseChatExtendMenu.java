/*
 * Turns registered menu entries into a GridLayout of inflated cells. registerMenuItem only records
 * an entry; init clears the grid and inflates one cell per entry, in order. Each cell's click is
 * forwarded with the entry's itemId, so one listener can serve several items.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of actions under the chat input: each item an icon over its name; a tap tells the
 * item's listener its id. Items show once init has laid them out, in the order registered.
 */
public class EaseChatExtendMenu extends GridLayout {
    /**
     * Kept across init calls, so registering the same entry twice shows it twice.
     */
    private final List<MenuItem> items = new ArrayList<>();

    public EaseChatExtendMenu(Context context) {
        this(context, null);
    }

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four columns unless EaseHistoryInputMenu.setChatExtendMenuNum sets another count before
        // init.
        setColumnCount(4);
    }

    public void registerMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        items.add(new MenuItem(nameRes, drawableRes, itemId, listener));
    }

    public void init() {
        // Clearing first lets init be called again without duplicating the cells.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (MenuItem item : items) {
            // The item layout must hold an ImageView with id image and a TextView with id text.
            View view = inflater.inflate(R.layout.ease_chat_menu_item, this, false);
            ((ImageView) view.findViewById(R.id.image)).setImageResource(item.drawableRes);
            ((TextView) view.findViewById(R.id.text)).setText(item.nameRes);
            view.setOnClickListener(v -> {
                // An entry registered without a listener ignores taps.
                if (item.listener != null) {
                    item.listener.onClick(item.itemId, v);
                }
            });
            // An undefined row and column let the grid place cells left to right, wrapping at the
            // column count: six items in four columns give 4 cells, then 2. Weight 1 with width 0
            // splits each row's width evenly.
            LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
            params.width = 0;
            addView(view, params);
        }
    }

    private static final class MenuItem {
        final int nameRes;
        final int drawableRes;
        final int itemId;
        final EaseChatExtendMenuItemClickListener listener;

        MenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
            this.nameRes = nameRes;
            this.drawableRes = drawableRes;
            this.itemId = itemId;
            this.listener = listener;
        }
    }

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }
}
