/*
 * Stand-in for SmartRefreshLayout 1.x's header artifact (com.scwang.smartrefresh.header), which no
 * registry serves: a Material-style header, a round progress spinner that turns while refreshing.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class MaterialHeader extends FrameLayout implements RefreshHeader {
    private final ProgressBar progress;
    private final GradientDrawable circle = new GradientDrawable();

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight(Math.round(60 * density));
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFFFAFAFA);
        progress.setBackground(circle);
        int size = Math.round(40 * density);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
        onStateChanged(null, RefreshState.None, RefreshState.None);
    }

    /** Colour of the spinner, from colour resources (the first one is used). */
    public MaterialHeader setColorSchemeResources(@ColorRes int... colorIds) {
        // Only the first colour tints the spinner; the library's MaterialHeader cycles through all
        // the colours given, as SwipeRefreshLayout does.
        if (colorIds.length > 0) {
            progress.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorIds[0])));
        }
        return this;
    }

    /** Colour of the circle behind the spinner, from a colour resource. */
    public MaterialHeader setProgressBackgroundColorSchemeResource(@ColorRes int colorId) {
        circle.setColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        progress.setVisibility(newState == RefreshState.None ? View.INVISIBLE : View.VISIBLE);
    }
}
