/*
 * Popup context menu inflated from em_context_menu_for_image that passes taps on its recall item
 * to a SelectMenu callback. The popup sizes to its content, takes focus and can be dismissed by
 * touching outside.
 */
package com.hx.chat.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.hx.chat.R;

public class MenuPopWindow extends PopupWindow {
    private View view;
    private Context context;
    private View tvRecall;

    public MenuPopWindow(Context context, SelectMenu selectMenu) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.em_context_menu_for_image, null);
        tvRecall = view.findViewById(R.id.recall);
        // initView needs tvRecall from the line above, and initPopWindow sets the inflated view as
        // content, so both run after inflation.
        initView(selectMenu);
        initPopWindow();
    }

    private void initView(SelectMenu selectMenu) {
        // The layout may lack a recall item; then no listener is set, and a null callback makes
        // taps do nothing.
        if (tvRecall != null) {
            tvRecall.setOnClickListener(v -> {
                if (selectMenu != null) {
                    selectMenu.recall(v);
                }
            });
        }
    }

    private void initPopWindow() {

        setContentView(view);

        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);

        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        setFocusable(true);

        setOutsideTouchable(true);

        // Background drawn from bg_context_menu behind the wrapped menu content.
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_context_menu));

    }

    /**
     * Receives the tapped recall view; implemented by whoever shows the menu.
     */
    public interface SelectMenu {
        public void recall(View view);
    }
}
