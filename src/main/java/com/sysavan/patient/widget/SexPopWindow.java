/*
 * A popup with two options built from layout_select_sex; tapping either reports the choice through
 * SelectSex. The click handlers do not dismiss the popup, so closing it is left to the callback or
 * to a touch outside.
 */
package com.sysavan.patient.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sysavan.patient.R;

public class SexPopWindow extends PopupWindow {

    private Context mContext;

    private View tvMan, tvWoman;

    /**
     * A null selectSex is allowed; the options then do nothing when tapped.
     */
    public SexPopWindow(Context context, SelectSex selectSex) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_select_sex, null);

        tvMan = view.findViewById(R.id.tvMan);
        tvWoman = view.findViewById(R.id.tvWoman);
        tvMan.setOnClickListener(v -> {
            if (selectSex != null) {
                selectSex.selectMan();
            }
        });

        tvWoman.setOnClickListener(v -> {
            if (selectSex != null) {
                selectSex.selectWoman();
            }
        });

        initPopWindow(view);


    }

    /**
     * Size wraps the content; focusable plus outside-touchable with a background drawable lets a
     * touch outside close the popup.
     */
    private void initPopWindow(View view) {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        this.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_select_sex));
    }

    public interface SelectSex {
        void selectMan();

        void selectWoman();
    }
}
