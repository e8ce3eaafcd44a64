/*
 * Shows one participant's tile in the escort video call: it inflates a layout holding the TRTC
 * render view, a no-video placeholder, a bottom bar with the name and a remove control, and a
 * speaking icon. initUserInfo copies the user id and video state from a VideoUserInfoBean, and
 * setInTheVideo then decides whether the render view or the placeholder shows. Volume updates show
 * or hide the speaking icon. Touches are never intercepted, so child views keep receiving them.
 */
package com.tencent.liteav.trtccalling.ui.videocall.pz;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.liteav.trtccalling.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.dralerix.common.bean.VideoUserInfoBean;

public class PzTRTCVideoLayout extends RelativeLayout {

    private TXCloudVideoView mTCCloudViewTRTC;
    private ConstraintLayout    mLayoutNoVideo;
    private ConstraintLayout    mBottomView;
    public TextView        mTextUserName;
    public TextView        mRemove;
    private String              userId;
    private ImageView       mVoicei;
    private boolean         inTheVideo;
    private VideoUserInfoBean userInfo;
    private boolean          mMoveAble;

    public PzTRTCVideoLayout(Context context) {
        this(context, null);
    }

    /**
     * initView runs first so the child view fields are set, because every setter below
     * dereferences them.
     */
    public PzTRTCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setClickable(true);
    }

    /**
     * 拿到TRTC基础能力的承载视图
     */
    public TXCloudVideoView getVideoView() {
        return mTCCloudViewTRTC;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String user_id) {
        this.userId = user_id;
    }

    public void setBottomViewAvailable(boolean available) {
        mBottomView.setVisibility(available ? View.VISIBLE : View.GONE);
    }

    /*
     * 设置移除控件是否可见
     * */
    public void setUserRemoveVisible(int isVisible) {
        mRemove.setVisibility(isVisible);
    }

    /*
     * 是否在视频通话
     * */
    public void setInTheVideo(boolean isVideo) {
        // With video on, the render view and bottom bar show and the placeholder hides; with video
        // off it is the reverse. A later setBottomViewAvailable call can override the bar on its
        // own.
        this.inTheVideo = isVideo;
        mTCCloudViewTRTC.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        mLayoutNoVideo.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        mBottomView.setVisibility(isVideo ? View.VISIBLE : View.GONE);
    }

    /*
     * 根据音量大小显示或隐藏说话图标
     * */
    public void setAudioVolumeProgress(int volume) {
        // The icon shows only above 10: a volume of 10 hides it and 11 shows it.
        mVoicei.setVisibility(volume > 10 ? View.VISIBLE : View.GONE);
    }

    /**
     * userInfo must be non-null. The id taken from getTx_id replaces any value set earlier through
     * setUserId.
     */
    public void initUserInfo(VideoUserInfoBean userInfo) {
        this.userInfo = userInfo;
        this.userId = userInfo.getTx_id();
        setInTheVideo(userInfo.getInTheVideo());
        mTextUserName.setText(this.userInfo.getUser_name());
    }


    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_pz, this, true);
        mTCCloudViewTRTC = findViewById(R.id.trtc_tc_cloud_view);
        mLayoutNoVideo = findViewById(R.id.ll_no_video);
        mBottomView = findViewById(R.id.llBottomView);
        mTextUserName = findViewById(R.id.tv_user_name);
        mRemove = findViewById(R.id.tvRemove);
        mVoicei = findViewById(R.id.iv_voice);
    }

    public boolean isMoveAble() {
        return mMoveAble;
    }

    /**
     * Only stored here; within this class it is read back only by isMoveAble.
     */
    public void setMoveAble(boolean moveAble) {
        mMoveAble = moveAble;
    }

    /**
     * Returning false leaves every touch to the child views and this view's own handling, so the
     * remove control stays tappable.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }
}
