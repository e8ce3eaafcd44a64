/*
 * A CoordinatorLayout behavior that slides a LinearLayout down from above the screen as a
 * NoScrollViewPager moves up, plus a helper that returns the status bar height.
 */
package com.sysavan.patient.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fh.baselib.BaseApplication;
import com.fh.baselib.utils.ScreenUtils;
import com.fh.baselib.widget.NoScrollViewPager;

public class DrawerOneBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    public DrawerOneBehavior() {
        super();
    }

    public DrawerOneBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull LinearLayout child, @NonNull View dependency) {
        return dependency instanceof NoScrollViewPager;
    }


    private float sapceY;
    private float mStartY;

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull LinearLayout child, @NonNull View dependency) {
        // The first call records the pager's start Y and the distance it must travel. Zero marks
        // the value as unrecorded, so a pager that starts at Y 0 is re-recorded on every call.
        if (mStartY == 0) {
            mStartY = dependency.getY();
            sapceY = mStartY - child.getHeight();
        }

        // v is the fraction of the distance travelled. With a start of 600 and a child height of
        // 200, the distance is 400, and a pager at 400 gives v 0.5 and a child Y of -100. Once Y
        // rises above -24 dp, the child is pinned at -12 dp.
        float v = (mStartY - dependency.getY()) / sapceY;
        child.setY(-child.getHeight() + child.getHeight() * v);
        if (child.getY() > -ScreenUtils.dip2px(BaseApplication.Companion.getAppContext(), 24)) {
            child.setY(-ScreenUtils.dip2px(BaseApplication.Companion.getAppContext(), 12));
        } else {
            child.setY(-child.getHeight() + child.getHeight() * v);
        }
        return true;
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度的像素值
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        // The status bar height is looked up by name among the platform's dimension resources.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        result = resources.getDimensionPixelSize(resourceId);
        return result;
    }

}
