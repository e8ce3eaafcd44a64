/*
 * Builds its children in code: a square back icon at the start, a centred title, and a text action
 * and an icon action that both sit at the end and start hidden. Callers set texts, colours,
 * visibility and click listeners through the setters; nothing is read from XML attributes.
 */
package com.fh.baselib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar of BaseActivity: a back button on the left, the page title in the middle and an
 * optional text action on the right (hidden until a right title is set).
 */
public class CustomToolBar extends RelativeLayout {

    private final ImageView ivLeft;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;

    public CustomToolBar(Context context) {
        this(context, null);
    }

    public CustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp is the bar's minimum height and the side of both square icon views; every child
        // uses this height.
        int height = dp(48);
        setMinimumHeight(height);
        setBackgroundColor(Color.WHITE);

        ivLeft = new ImageView(context);
        ivLeft.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        ivLeft.setColorFilter(Color.parseColor("#333333"));
        ivLeft.setScaleType(ImageView.ScaleType.CENTER);
        // A square hit area the full bar height, with the arrow centred in it.
        LayoutParams lpLeft = new LayoutParams(height, height);
        lpLeft.addRule(ALIGN_PARENT_START);
        lpLeft.addRule(CENTER_VERTICAL);
        addView(ivLeft, lpLeft);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setSingleLine(true);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams lpTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        // Centred in the whole bar, not between the side views.
        lpTitle.addRule(CENTER_IN_PARENT);
        addView(tvTitle, lpTitle);

        tvRight = new TextView(context);
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(dp(15), 0, dp(15), 0);
        tvRight.setVisibility(GONE);
        LayoutParams lpRight = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        // tvRight and ivRight both align to the end, so they occupy the same spot.
        lpRight.addRule(ALIGN_PARENT_END);
        lpRight.addRule(CENTER_VERTICAL);
        addView(tvRight, lpRight);

        // Optional icon action on the right (e.g. search), hidden until shown by BaseActivity.showRightIcon.
        ivRight = new ImageView(context);
        ivRight.setScaleType(ImageView.ScaleType.CENTER);
        ivRight.setVisibility(GONE);
        LayoutParams lpRightIcon = new LayoutParams(height, height);
        lpRightIcon.addRule(ALIGN_PARENT_END);
        lpRightIcon.addRule(CENTER_VERTICAL);
        addView(ivRight, lpRightIcon);
    }

    private int dp(int value) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 15 dp at density 1.5 gives
        // 22.5 + 0.5, so 23 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * A non-empty right title shows the right action; an empty one hides it.
     */
    public void setTitleRight(String titleRight) {
        tvRight.setText(titleRight);
        // null and "" both hide the action; setText(null) leaves empty text, so getTitleRight then
        // returns "".
        tvRight.setVisibility(titleRight == null || titleRight.isEmpty() ? GONE : VISIBLE);
    }

    public void setRightVisible(boolean visible) {
        // Shows or hides without checking the text, so an empty action can be made visible.
        tvRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public String getTitleRight() {
        return tvRight.getText().toString();
    }

    public void setTitleRightColor(int color) {
        tvRight.setTextColor(color);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    /**
     * A disabled right action ignores clicks; its colour is set by the caller.
     */
    public void setTitleRightEnabled(boolean enabled) {
        tvRight.setEnabled(enabled);
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) as given.
     */
    public void setRightIconVisibility(int visibility) {
        ivRight.setVisibility(visibility);
    }

    public void setRightIcon(int resId) {
        ivRight.setImageResource(resId);
    }

    public void setOnRightIconClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }
}
