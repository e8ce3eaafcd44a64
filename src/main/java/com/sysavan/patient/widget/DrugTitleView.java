/*
 * Shows a drug section title by inflating a title layout and filling its text view from a layout
 * attribute.
 */
package com.sysavan.patient.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sysavan.patient.R;

public class DrugTitleView extends FrameLayout {
    private TextView tvTitle;

    public DrugTitleView(Context context) {
        this(context, null);
    }

    public DrugTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrugTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getChildCount() == 0) {
            View childView = View.inflate(context, R.layout.layout_drug_title, null);
            tvTitle = childView.findViewById(R.id.tv_drug_title);
            // Index 0 is the first attribute of the DrugTitle styleable, and when it is absent the
            // title text is set to null and shows as empty.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrugTitle);
            tvTitle.setText(typedArray.getString(0));
            addView(childView);
            // Returns the attribute array for reuse, so the array must not be read after this
            // call.
            typedArray.recycle();
        }
    }

}
