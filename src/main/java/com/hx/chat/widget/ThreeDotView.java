/*
 * Animated "loading" indicator drawing up to three white dots in a row. A Timer starts after 1 s
 * and every 500 ms increments num and signals the handler. The handler invalidates the view, and
 * onDraw shows num % 4 dots, from none to three, in a loop. stop ends the cycle by cancelling the
 * timer and dropping the handler.
 */
package com.hx.chat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.hx.chat.R;

import java.util.Timer;
import java.util.TimerTask;

public class ThreeDotView extends View {

    private Paint paint;
    /**
     * These starting values are replaced in initView by 1 dp and 3 dp converted to pixels.
     */
    private int dotRadius = 2;//点的半径
    private int dotInterval = 7;//点的间距

    private int mWidth, mHeight;

    //定时器
    private Timer timer;

    public ThreeDotView(Context context) {
        this(context, null);
    }

    public ThreeDotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.white));
        paint.setAntiAlias(true);
        //每0.5秒加载一个点
        timer = new Timer();
        // The task runs on the timer's thread, so it only signals the handler, which redraws on
        // the thread where the view was built.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                num++;
                Message msg = handler.obtainMessage();
                msg.what = num;
                handler.sendEmptyMessage(0);
            }
        }, 1000, 500);
        dotRadius = dip2px(context, 1);
        dotInterval = dip2px(context, 3);
        // Intrinsic size of three dots and two gaps. At density 2 the radius is 2 px and the gap 6
        // px, so the width is 6*2 + 2*2*3 = 24 and the height is 4.
        mWidth = dotInterval * 2 + dotRadius * 2 * 3;
        mHeight = dotRadius*2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The fixed intrinsic size is used unless the parent gives an exact size.
        int width = getMySize(mWidth, widthMeasureSpec);
        int height = getMySize(mHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Counts 1, 2, 3 add dots left to right, and 0 draws nothing, so the sequence repeats
        // every four ticks (2 s).
        int mMun = num % 4;
        switch (mMun) {
            case 1:
                canvas.drawCircle(dotRadius, dotRadius, dotRadius, paint);
                break;
            case 2:
                canvas.drawCircle(dotRadius, dotRadius, dotRadius, paint);
                // Centres sit at r, 3r + gap and 5r + 2*gap. With r = 2 and gap = 6 that is 2, 12
                // and 22, so the last dot ends at the 24 px width.
                canvas.drawCircle(dotRadius * 3 + dotInterval, dotRadius, dotRadius, paint);
                break;
            case 3:
                canvas.drawCircle(dotRadius, dotRadius, dotRadius, paint);
                canvas.drawCircle(dotRadius * 3 + dotInterval, dotRadius, dotRadius, paint);
                canvas.drawCircle(dotRadius * 5 + dotInterval * 2, dotRadius, dotRadius, paint);
                break;
        }
    }

    public void stop() {
        //停止停用定时器
        if (timer != null) {
            timer.cancel();
        }
        // After stop, no further timer ticks run and the handler reference is gone, so the dots
        // stop changing.
        timer = null;
        handler = null;
    }

    private int num = 0;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            invalidate();
        }
    };

    /**
     * UNSPECIFIED and AT_MOST both use the default; only EXACTLY uses the given size. An AT_MOST
     * bound smaller than the default is not applied.
     */
    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.UNSPECIFIED: {
                mySize = defaultSize;
                break;
            }
            case MeasureSpec.AT_MOST: {
                mySize = defaultSize;
                break;
            }
            case MeasureSpec.EXACTLY: {
                mySize = size;
                break;
            }
        }
        return mySize;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds to the nearest pixel, for example 1 dp
        // at density 1.5 gives (int) 2.0 = 2.
        return (int) (dpValue * scale + 0.5f);
    }

}
