/*
 * A clickable settings-style row with a key label, a value label, a right arrow and a divider,
 * inflated from a layout and configured from ClickItemsInfoView attributes. The setters and
 * getters then read and change the two labels.
 */
package com.sysavan.patient.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavan.patient.R;

public class ClickItemInfoView extends FrameLayout {

    private TextView tvClickItemKey;
    private TextView tvClickItemValue;
    private ImageView imageArrowsRight;

    public ClickItemInfoView(@NonNull Context context) {
        this(context, null);
    }

    public ClickItemInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickItemInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation and attribute reading run only while the frame has no children; otherwise the
        // label and arrow fields stay null.
        if (getChildCount() == 0) {
            View view = View.inflate(context, R.layout.layout_click_item_view, null);
            tvClickItemKey = view.findViewById(R.id.click_item_key_tv);
            tvClickItemValue = view.findViewById(R.id.click_item_value_tv);
            imageArrowsRight = view.findViewById(R.id.image_arrows_right);

            // Indices into the styleable are 0 key, 1 arrow visible (default true), 2 divider
            // visible (default true), 3 value, 4 value color, 7 remark and 8 bold value.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClickItemsInfoView);
            tvClickItemKey.setText(typedArray.getString(0));
            String key = typedArray.getString(0);
            tvClickItemValue.setTextColor(typedArray.getColor(4, this.getResources().getColor(R.color.color_D9000000)));
            tvClickItemValue.setText(typedArray.getString(3));
            //设置 name 备注
            String remark = typedArray.getString(7);
            if (TextUtils.isEmpty(remark)) {
                tvClickItemKey.setText(key);
            } else {
                // The remark is appended as small grey HTML after the key, and the key is not
                // escaped. For key Name and remark optional, the label shows Name followed by a
                // smaller optional.
                key = key + "<font color='#66000000'><small>" + remark + "</small></font>";
                tvClickItemKey.setText(Html.fromHtml(key));
            }
            //设置value值是否加粗
            boolean thicker = typedArray.getBoolean(8, false);
            tvClickItemValue.setTypeface(thicker ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

            boolean showRightImage = typedArray.getBoolean(1, true);
            imageArrowsRight.setVisibility(showRightImage ? VISIBLE : GONE);

            addView(view);
            boolean intervalVisible = typedArray.getBoolean(2, true);
            view.findViewById(R.id.view_interval).setVisibility(intervalVisible ? VISIBLE : GONE);
            typedArray.recycle();
        }
    }

    public void setKey(String key) {
        tvClickItemKey.setText(key);
    }

    public void setValue(String value) {
        tvClickItemValue.setText(value);
    }

    public void setValueHint(String hint) {
        tvClickItemValue.setHint(hint);
    }

    /**
     * Returns the text as shown, so when a remark is set it includes the remark text without its
     * markup.
     */
    public String getKey() {
        return tvClickItemKey.getText().toString();
    }

    public String getValue() {
        return tvClickItemValue.getText().toString();
    }
}
