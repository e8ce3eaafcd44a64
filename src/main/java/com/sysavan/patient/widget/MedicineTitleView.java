/*
 * Wraps layout_medicine_title in a FrameLayout and fills its title TextView from the first
 * attribute of R.styleable.MedicineTitle, so the title is set from XML.
 */
package com.sysavan.patient.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sysavan.patient.R;

public class MedicineTitleView extends FrameLayout {

    private TextView tvMedicineTitle;

    public MedicineTitleView(Context context) {
        this(context, null);
    }

    public MedicineTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MedicineTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (getChildCount() == 0) {
            //加载布局文件
            View view = View.inflate(context, R.layout.layout_medicine_title,null);
            // The layout was inflated with a null parent, so its root's layout_ attributes are not
            // applied; addView below gives it this FrameLayout's default params.
            tvMedicineTitle = (TextView) view.findViewById(R.id.tv_medicine_title);

            //1. 加载属性
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MedicineTitle);
            // getString yields null when the attribute is absent, which setText shows as empty
            // text.
            String title = typedArray.getString(0);
            //2. 赋值
            tvMedicineTitle.setText(title);
            //3. 添加布局文件 到自己中
            addView(view);
            //4. 回收
            typedArray.recycle();
        }
    }
}
