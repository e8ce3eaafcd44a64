/*
 * Shows a draggable overlay window that plays one remote user's TRTC video while the call screen
 * is away. onCreate builds the overlay and adds it to the WindowManager. onBind reads the caller's
 * extras, attaches the remote stream of Constents.showFloatUserId to the overlay's video view,
 * installs touch and click handling and moves the service to the foreground. Dragging rewrites the
 * shared layout params and pushes them to the WindowManager, while a tap without a drag reopens a
 * call activity chosen by the bound type. onDestroy removes the overlay and clears the shared
 * float-window flag.
 */
package com.tencent.liteav.trtccalling.ui.videocall.room;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.tencent.liteav.trtccalling.R;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.model.impl.TRTCCallingImpl;
import com.tencent.liteav.trtccalling.ui.videocall.pz.PzVideoActivity;
import com.tencent.liteav.trtccalling.ui.videocall.utils.Constents;
import com.tencent.liteav.trtccalling.ui.videocall.utils.Utils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.dralerix.common.utils.ActivityManagers;

public class FloatVideoWindowService extends Service {

    /**
     * Notification id passed to startForeground on every API level.
     */
    private static final int GRAY_SERVICE_ID = 1003;
    private static final String CHANNEL_NAME = "assfloatVideoWindowService";

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams wmParams;
    private LayoutInflater inflater;

    private View mFloatingLayout;
    private TXCloudVideoView mTXCloudVideoView;
    private int mTouchStartX, mTouchStartY, mStartX, mStartY, mStopX, mStopY;
    private int mTouchCurrentX, mTouchCurrentY;
    private boolean isMove;

    private String mSelfId;
    private TRTCCalling mTRTCCalling;
    private int type;

    public class MyBinder extends Binder {
        public FloatVideoWindowService getService() {
            return FloatVideoWindowService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The overlay is added here, before onBind, so initFloating can find the video view in the
        // layout that is already inflated.
        initWindow();
        mTRTCCalling = TRTCCallingImpl.sharedInstance(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // type defaults to 1 when the extra is missing, which makes a tap open
        // TRTCVideoCallActivity.
        mSelfId = intent.getStringExtra("mSelfId");
        type = intent.getIntExtra("type", 1);
        initFloating();
        startForeground();
        return new MyBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard means the view is removed only once; resetting the flag tells other code that
        // no overlay is showing.
        if (mFloatingLayout != null) {
            //移除悬浮窗口
            mWindowManager.removeView(mFloatingLayout);
            mFloatingLayout = null;
            Constents.isShowFloatWindow = false;
        }
    }


    private void initWindow() {
        //赋值WindowManager&LayoutParam.
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wmParams = getWindowParams();
        // With END gravity, x is measured from the right edge, so x=20dp places the window 20dp in
        // from the right and y=88dp places it down from the top.
        wmParams.gravity = Gravity.END | Gravity.TOP;
        wmParams.x =  Utils.dip2px(this,20);
        wmParams.y =  Utils.dip2px(this,88);
        //加载悬浮窗布局并添加到窗口
        inflater = LayoutInflater.from(getApplicationContext());
        mFloatingLayout = inflater.inflate(R.layout.layout_float_video_room, null);
        // TYPE_APPLICATION_OVERLAY and TYPE_PHONE windows need the overlay permission, so addView
        // fails without it.
        mWindowManager.addView(mFloatingLayout, wmParams);

    }


    private WindowManager.LayoutParams getWindowParams() {
        // This assigns the field as well as returning it, so initWindow and the drag handler share
        // the same params object.
        wmParams = new WindowManager.LayoutParams();
        //设置window type 悬浮窗类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // NOT_FOCUSABLE and NOT_TOUCH_MODAL let key input, and touches outside the small window,
        // reach whatever lies beneath it.
        int flag = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        wmParams.flags = flag;

        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return wmParams;
    }

    private void initFloating() {
        mTXCloudVideoView = mFloatingLayout.findViewById(R.id.float_videoview);
        // Binds the remote stream to this view; closeFloatUserId records which user's video was
        // moved here.
        mTRTCCalling.updateRemoteView(Constents.showFloatUserId, mTXCloudVideoView);
        Constents.closeFloatUserId = Constents.showFloatUserId;
        Constents.isShowFloatWindow = true;
        mTXCloudVideoView.setOnTouchListener(new FloatingListener());
        // Fires only when onTouch returned false for the up event, that is, when the finger did
        // not pass the drag threshold.
        mTXCloudVideoView.setOnClickListener(v -> {
            if(type  == 1){
                Intent intent = new Intent(FloatVideoWindowService.this, TRTCVideoCallActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Closes the activity stored in Constents.roomInfoActivity after the call screen
                // is launched.
                ActivityManagers.Companion.getInstance().finishActivity(Constents.roomInfoActivity);
            }else {
                Intent intent = new Intent(FloatVideoWindowService.this, PzVideoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }


    private class FloatingListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = wmParams.x;
                    mStartY = wmParams.y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A drag counts once the finger moves more than 20 px on either axis. Smaller
                    // jitter still moves the window but keeps the tap alive.
                    if (Math.abs(event.getRawX() - mTouchStartX) > 20 || Math.abs(event.getRawY() - mTouchStartY) > 20) {
                        isMove = true;
                    }
                    // The x delta is inverted because x counts from the right edge. For example,
                    // with start x=60 and a touch moving from rawX 500 to 530, mx=-30 and x=30, so
                    // the window moves 30 px right. y simply adds the vertical delta.
                    int mx = (int) (mTouchStartX - event.getRawX());
                    wmParams.x = mStartX + mx;
                    wmParams.y = (int) (mStartY + event.getRawY() - mTouchStartY);
                    if (mFloatingLayout != null){
                        mWindowManager.updateViewLayout(mFloatingLayout, wmParams);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                default:
                    break;
            }
            // Returning true after a drag consumes the events, including the up event, so the
            // click listener does not run.
            return isMove;
        }
    }

    private void startForeground() {
        // Before API 26 a bare Notification is enough; from 26 on, a channel must exist before the
        // notification is built.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            startForeground(GRAY_SERVICE_ID, new Notification());
        } else {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_NAME,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_MIN);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // If no NotificationManager is returned, the service is not moved to the foreground.
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);

                Notification.Builder builder = new Notification.Builder(getApplicationContext(), CHANNEL_NAME);
                Notification notification = builder.build();
                startForeground(GRAY_SERVICE_ID, notification);
            }
        }
    }
}
