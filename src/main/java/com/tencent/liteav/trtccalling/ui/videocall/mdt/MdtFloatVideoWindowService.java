/*
 * Shows a draggable floating video window over other apps for one call participant while the call
 * goes on. onCreate adds the inflated window to the WindowManager and registers a delegate on the
 * shared TRTCCalling instance. onBind then fills the window's MdtTRTCVideoLayout from the shared
 * Constents.userInfo and attaches local or remote video, so binding must come after creation. The
 * delegate's audio, volume and video callbacks update that single layout. Dragging moves the
 * window through WindowManager updates, a tap without a drag reopens MdtVideoActivity, and
 * onDestroy unregisters the delegate, removes the window and clears Constents.isShowFloatWindow.
 */
package com.tencent.liteav.trtccalling.ui.videocall.mdt;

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

import com.fh.baselib.entity.TxVideoRoomNum;
import com.tencent.liteav.trtccalling.R;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate;
import com.tencent.liteav.trtccalling.model.impl.TRTCCallingImpl;
import com.tencent.liteav.trtccalling.ui.videocall.utils.Constents;
import com.tencent.liteav.trtccalling.ui.videocall.utils.Utils;
import com.tencent.trtc.TRTCCloudDef;
import com.dralerix.common.bean.MdtUserInfoBean;
import com.dralerix.common.utils.ActivityManagers;

import java.util.ArrayList;
import java.util.Map;

public class MdtFloatVideoWindowService extends Service {

    private WindowManager mWindowManager;
    /**
     * Shared by initWindow, getWindowParams and the drag listener; its x and y are the live window
     * offsets that every drag rewrites before updateViewLayout.
     */
    private WindowManager.LayoutParams wmParams;
    private View mFloatingLayout;
    private LayoutInflater inflater;
    private TRTCCalling mTRTCCalling;
    /**
     * Assigned only in initFloating, so every delegate callback that reads it depends on onBind
     * having run first.
     */
    private MdtTRTCVideoLayout mTXCloudVideoView;
    /**
     * Local user's id from the bind Intent; initFloating compares it with the shown user's id to
     * choose the local preview or a remote stream.
     */
    private String mSelfId;

    @Override
    public void onCreate() {
        super.onCreate();
        initWindow();
        mTRTCCalling = TRTCCallingImpl.sharedInstance(MdtFloatVideoWindowService.this);
        // Registered here and removed in onDestroy, so the delegate stays attached for the whole
        // life of the service.
        mTRTCCalling.addDelegate(mTRTCCallingDelegate);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Must be read before initFloating, which compares it with Constents.showFloatUserId.
        mSelfId = intent.getStringExtra("mSelfId");
        initFloating();
        // Each bind returns a new binder, and its getService hands the client this same service
        // instance.
        return new MyBinder();
    }

    public class MyBinder extends Binder {
        public MdtFloatVideoWindowService getService() {
            return MdtFloatVideoWindowService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTRTCCalling.removeDelegate(mTRTCCallingDelegate);
        // The window and the Constents.isShowFloatWindow flag are only reset when a layout is
        // still attached, and the field is nulled so the removal runs once.
        if (mFloatingLayout != null) {
            //移除悬浮窗口
            mWindowManager.removeView(mFloatingLayout);
            mFloatingLayout = null;
            Constents.isShowFloatWindow = false;
        }
    }

    private void initWindow() {
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        //设置LayoutParam
        wmParams = getWindowParams();
        // With END gravity, x counts leftward from the right edge, so the window starts 10dp in
        // from the right and 88dp below the top.
        wmParams.gravity = Gravity.END | Gravity.TOP;
        wmParams.x = Utils.dip2px(this, 10);
        wmParams.y = Utils.dip2px(this, 88);
        inflater = LayoutInflater.from(getApplicationContext());
        //获取浮动窗口视图所在布局
        mFloatingLayout = inflater.inflate(R.layout.layout_float_video_mdt, null);
        mWindowManager.addView(mFloatingLayout, wmParams);
    }

    private WindowManager.LayoutParams getWindowParams() {
        wmParams = new WindowManager.LayoutParams();
        // Android 8.0 and later only accept TYPE_APPLICATION_OVERLAY for overlay windows, so
        // TYPE_PHONE is kept for older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // Not focusable and not touch modal, so keys go to the app underneath and touches outside
        // the window's bounds pass through to it.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return wmParams;
    }

    /**
     * Drag state: start offsets of the window and of the finger, recorded on ACTION_DOWN and used
     * on every ACTION_MOVE.
     */
    private int mStartX;
    private int mStartY;
    private int mStopX;
    private int mStopY;
    private int mTouchStartX;
    private int mTouchStartY;
    private int mTouchCurrentX;
    private int mTouchCurrentY;
    /**
     * Set once the finger has moved more than 20px, and reset only by the next ACTION_DOWN.
     */
    private boolean isMove;

    private class FloatingListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN://手指按下
                    isMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = wmParams.x;
                    mStartY = wmParams.y;
                    break;
                case MotionEvent.ACTION_MOVE://手指移动
                    // The 20px threshold separates a tap from a drag; smaller jitter still moves
                    // the window but leaves isMove false.
                    if ((Math.abs(event.getRawX() - mTouchStartX) > 20) || (Math.abs(event.getRawY() - mTouchStartY) > 20)) {//限制最小滑动
                        isMove = true;
                    }
                    // Because x is measured from the right edge, the horizontal delta is inverted:
                    // start x 100, touch at 500, finger at 540 gives moveX -40 and x 60, so the
                    // window moves 40px right.
                    int moveX = (int) (mTouchStartX - event.getRawX());//计算偏移量，刷新视图
                    wmParams.x = mStartX + moveX;
                    // y grows downward from the top, so no inversion is needed: start y 200, touch
                    // at 800, finger at 850 gives y 250.
                    wmParams.y = (int) (mStartY + event.getRawY() - mTouchStartY);
                    if (mFloatingLayout != null) {
                        //更新浮动窗口位置参数
                        mWindowManager.updateViewLayout(mFloatingLayout, wmParams);
                    }
                    break;
                case MotionEvent.ACTION_UP://手指离开
                    break;
            }
            // Returning true after a drag keeps the move and up events from the view's own
            // handling, so no click fires; a short tap returns false and the click listener runs.
            return isMove;
        }
    }

    private TRTCCallingDelegate mTRTCCallingDelegate = new TRTCCallingDelegate() {

        // Callbacks with empty bodies leave the floating window unchanged.
        @Override
        public void onError(int errorCode, String errorMsg) {

        }

        @Override
        public void onUserEnter(String userId) {

        }

        @Override
        public void onUserLeave(String userId) {

        }

        @Override
        public void onCallEnd() {

        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
            // Only the video change of the user shown in the window toggles this single view. It
            // also throws if it arrives before onBind has set mTXCloudVideoView.
            if (userId.equals(mTXCloudVideoView.getUserId())) {
                mTXCloudVideoView.setVideoAvailable(isVideoAvailable);
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {
            mTXCloudVideoView.setAudioAvailable(isVideoAvailable);
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {

        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
            // Only the entry whose key matches the shown user's id updates the volume icon; other
            // users' volumes are ignored.
            for (Map.Entry<String, Integer> volume : volumeMap.entrySet()) {
                if (volume.getKey().equals(mTXCloudVideoView.getUserId())) {
                    mTXCloudVideoView.setAudioVolumeProgress(volume.getValue());
                }
            }
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {

        }

        @Override
        public void onConnectionRecovery() {

        }

        @Override
        public void onServerRoomNum(TxVideoRoomNum txVideoRoomNum) {

        }

        @Override
        public void onFinishTxVideo() {

        }
    };

    private void initFloating() {
        // Both shared ids are set to the shown user's tx id, and isShowFloatWindow marks the
        // window as open for code that reads these Constents fields.
        Constents.showFloatUserId = Constents.userInfo.getTx_id();
        Constents.closeFloatUserId = Constents.showFloatUserId;
        //打开显示悬浮窗口
        Constents.isShowFloatWindow = true;
        //初始化自己的信息
        mTXCloudVideoView = (MdtTRTCVideoLayout) mFloatingLayout.findViewById(R.id.float_videoview);
        MdtUserInfoBean userInfoBean = Constents.userInfo;
        mTXCloudVideoView.initUserInfo(userInfoBean);
        // true selects the 50dp avatar size rather than 90dp to fit the small window.
        mTXCloudVideoView.setHeadSmall(this, true);

        //设置画面
        if (Constents.showFloatUserId.equals(mSelfId)) {
            mTRTCCalling.updateLocalView(mTXCloudVideoView.getVideoView());
        } else {
            mTRTCCalling.updateRemoteView(Constents.showFloatUserId, mTXCloudVideoView.getVideoView());
            if (Constents.userInfo.isPC()){
                // For a user whose isPC flag is set, render parameter 2 is applied to that remote
                // stream.
                mTRTCCalling.setRemoteRenderParams(Constents.showFloatUserId, 2);
            }
        }

        // The layout intercepts all touches, so this listener sees drags over the whole tile.
        mTXCloudVideoView.setOnTouchListener(new FloatingListener());

        mTXCloudVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MdtFloatVideoWindowService.this, MdtVideoActivity.class);
                // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // After opening the full call screen, the activity held in
                // Constents.mdtListActivity is finished through ActivityManagers.
                ActivityManagers.Companion.getInstance().finishActivity(Constents.mdtListActivity);
            }
        });
    }

}
