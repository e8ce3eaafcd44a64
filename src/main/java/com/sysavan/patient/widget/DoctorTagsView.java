/*
 * A flow layout that shows one orange chip per comma-separated tag and hides itself when there are
 * none.
 */
package com.sysavan.patient.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysavan.patient.R;
import com.fh.baselib.utils.ScreenUtils;
import com.google.android.material.internal.FlowLayout;

public class DoctorTagsView extends FlowLayout {
    public DoctorTagsView(Context context) {
        super(context);
    }

    public DoctorTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoctorTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DoctorTagsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Each call replaces the previous chips, and null or empty input hides the view. The string is
     * split on commas without trimming, so "A, B" yields chips "A" and " B" and "A,,B" yields an
     * empty middle chip. Trailing commas add nothing, because String.split drops trailing empty
     * parts.
     */
    public void setTags(String tags) {
        removeAllViews();
        if (TextUtils.isEmpty(tags)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        String[] split = tags.split(",");
        for (String s : split) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(12);
            textView.setTextColor(Color.parseColor("#ffff9d00"));
            // Padding of 2 dp, converted to pixels for the current screen density.
            int dip = ScreenUtils.dip2px(getContext(), 2);
            textView.setPadding(dip, dip, dip, dip);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setText(s);
            textView.setBackgroundResource(R.drawable.bg_doctor_tg);
            addView(textView);
        }
    }
}
