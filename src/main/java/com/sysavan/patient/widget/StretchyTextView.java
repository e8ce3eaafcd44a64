/*
 * Shows text that is collapsed to three lines with an arrow toggle when it runs longer, and in
 * full with no toggle otherwise. setContent sets the text, records its line count in a post and
 * forces a layout; the first onLayout after that decides whether a toggle is needed and posts
 * InnerRunnable, which flips between collapsed and expanded. flag makes that check run once per
 * content change or click.
 */
package com.sysavan.patient.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.sysavan.patient.R;

/**
 * 可控制展开情况的文本组件
 */

public class StretchyTextView extends LinearLayout implements View.OnClickListener {

    private TextView tv_stretchy_content;//文本显示
    private LinearLayout ll_stretchy_content;//收起、全文线性布局
    private TextView tv_stretchy_bottom;
    private ImageView iv_stretchy_bottom;//全文、收起状态图标


    /**
     * Values of mState: SPREAD means the next run collapses, RETRACT means the next run expands,
     * NONE means the text is short and no toggle is shown.
     */
    private final static int SPREADTEXT_STATE_NONE = 0;//原始状态
    private final static int SPREADTEXT_STATE_SPREAD = 2;//展开状态
    private final static int SPREADTEXT_STATE_RETRACT = 1;//收起状态

    private final static int MAX_LINES = 3;
    private int maxLineCount = MAX_LINES;

    private int mState;
    /**
     * False means the next onLayout must run the line check; it is set true there so later layout
     * passes skip it.
     */
    private boolean flag = false;

    /**
     * Read in a post after setText, once the text view has laid out the new text; onLayout tests
     * it together with getLineCount.
     */
    private int actually_counts;//实际行数

    private InnerRunnable runable;

    public StretchyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tv_stretchy, this);
        view.setPadding(0, 0, 0, 0);//不设置padding 不然在父View中会有padding
        tv_stretchy_content = (TextView) view.findViewById(R.id.tv_stretchy_content);
        tv_stretchy_bottom = (TextView) view.findViewById(R.id.tv_stretchy_bottom);
        iv_stretchy_bottom = (ImageView) view.findViewById(R.id.iv_stretchy_bottom);
        ll_stretchy_content = (LinearLayout) view.findViewById(R.id.ll_stretchy_content);
        setOnClickListener(this);
        iv_stretchy_bottom.setOnClickListener(this);
        setBottomTextGravity(Gravity.CENTER_HORIZONTAL);
        runable = new InnerRunnable();
    }

    public void setBottomTextGravity(int g) {
        ll_stretchy_content.setGravity(g);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!flag) {
            flag = !flag;
            Log.i("test", "当前lines:" + tv_stretchy_content.getLineCount());
            Log.i("test", "实际行数:" + actually_counts);
            if (actually_counts > MAX_LINES || tv_stretchy_content.getLineCount() > MAX_LINES) {
                // Posted so the max-lines and visibility changes happen after this layout pass
                // finishes.
                post(runable);
            } else {//行数等于或小于3  不显示展开控件
                mState = SPREADTEXT_STATE_NONE;
                ll_stretchy_content.setVisibility(GONE);
                tv_stretchy_content.setMaxLines(MAX_LINES + 1);
            }
        }
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    /**
     * Clicks on the whole view and on the arrow both land here; flag is true after a handled
     * layout, so flipping it lets the requested layout post InnerRunnable again, which toggles the
     * state.
     */
    public void onClick(View v) {
        flag = !flag;
        requestLayout();
    }

    public void setMaxLineCount(int maxLineCount) {
        this.maxLineCount = maxLineCount;
    }

    public void setContentTextColor(@ColorInt int color) {
        tv_stretchy_content.setTextColor(color);
    }

    public void setContentTextSize(float size) {
        tv_stretchy_content.setTextSize(size);
    }

    /**
     * mState is set to SPREAD so the first run collapses long text, and flag is cleared so the
     * next layout checks again. A five-line text collapses to three lines with a down arrow; a
     * click then shows all five with an up arrow.
     */
    public final void setContent(CharSequence charSequence) {
        tv_stretchy_content.setText(charSequence, TextView.BufferType.NORMAL);
        post(() -> {
            actually_counts = tv_stretchy_content.getLineCount();
            Log.i("test", "获取实际行数:" + actually_counts);
        });
        mState = SPREADTEXT_STATE_SPREAD;
        flag = false;
        requestLayout();
    }


    /**
     * Runs posted from onLayout; each run flips mState between the two toggle values and sets the
     * line cap and arrow icon to match.
     */
    class InnerRunnable implements Runnable {

        public void run() {
            if (mState == SPREADTEXT_STATE_SPREAD) {//收起为最多三行
                tv_stretchy_content.setMaxLines(MAX_LINES);
                ll_stretchy_content.setVisibility(VISIBLE);
                iv_stretchy_bottom.setBackgroundResource(R.drawable.ic_arrow_down);
                mState = SPREADTEXT_STATE_RETRACT;
            } else if (mState == SPREADTEXT_STATE_RETRACT) {//展开全部内容
                Log.i("test", "需要收起");
                tv_stretchy_content.setMaxLines(Integer.MAX_VALUE);
                ll_stretchy_content.setVisibility(VISIBLE);
                iv_stretchy_bottom.setBackgroundResource(R.drawable.ic_arrow_up);
                mState = SPREADTEXT_STATE_SPREAD;
            }
        }
    }

}
