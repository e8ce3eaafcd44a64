/*
 * A participant tile that shows either a video surface or a no-video panel with avatar, name, role
 * label, mute and speaking icons. initView inflates the layout into this RelativeLayout and caches
 * its child views. initUserInfo then fills them from one MdtUserInfoBean and records the tx id
 * that callers match call events against. The setters toggle visibility pairs so that the matching
 * icons in the bottom and center panels stay in step.
 */
package com.tencent.liteav.trtccalling.ui.videocall.mdt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fh.baselib.utils.img.ImgUtil;
import com.tencent.liteav.trtccalling.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.dralerix.common.bean.MdtUserInfoBean;
import com.dralerix.common.utils.ScreenUtils;

public class MdtTRTCVideoLayout extends RelativeLayout {

    /**
     * Render target handed to TRTCCalling for local or remote video.
     */
    private TXCloudVideoView mTCCloudViewTRTC;
    private ConstraintLayout mBottomView;
    private ConstraintLayout mCenterView;
    private LinearLayout mLayoutNoVideo;
    private TextView mTextUserName;
    private TextView mTextUserName2;
    private ImageView mImageHead;
    private ImageView mVoicei;
    private ImageView mVoicei2;
    private ImageView mMute;
    private ImageView mMute2;
    private TextView mType;

    private boolean mMoveAble;
    /**
     * The tx id taken from the bean in initUserInfo; callers compare event user ids with it.
     */
    private String  userId;
    private boolean isMute;

    private MdtUserInfoBean userInfo;

    public MdtTRTCVideoLayout(Context context) {
        this(context, null);
    }

    public MdtTRTCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        // Clickable so that an OnClickListener set on the tile receives the tap when the touch
        // listener does not consume it.
        setClickable(true);
    }

    public TXCloudVideoView getVideoView() {
        return mTCCloudViewTRTC;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setVideoAvailable(boolean available) {
        // The video surface and the no-video panel are exclusive: one is visible whenever the
        // other is GONE.
        mTCCloudViewTRTC.setVisibility(available ? VISIBLE : GONE);
        mLayoutNoVideo.setVisibility(available ? GONE : VISIBLE);
    }

    public void setAudioAvailable(boolean available) {
        // isMute stores the negated available flag, so it is true when audio is off.
        isMute = !available;
        mMute.setVisibility(available ? GONE : VISIBLE);
        // The second mute icon uses INVISIBLE rather than GONE, so it keeps its space in its panel
        // while hidden.
        mMute2.setVisibility(available ? INVISIBLE : VISIBLE);
    }

    public void setAudioVolumeProgress(int value) {
        // Volumes above 10 show the speaking icons: 11 shows them, 10 or below hides them.
        mVoicei.setVisibility(value > 10 ? VISIBLE : GONE);
        mVoicei2.setVisibility(value > 10 ? VISIBLE : INVISIBLE);
    }

    public void setBottomViewAvailable(boolean available) {
        // The bottom panel and the center panel are exclusive; passing true shows the bottom one.
        mBottomView.setVisibility(available ? VISIBLE : GONE);
        mCenterView.setVisibility(available ? GONE : VISIBLE);
    }

    public void setHeadSmall(Context context, boolean isLongHead) {
        // true gives a 50dp square avatar and false gives 90dp; only the layout params are changed
        // here.
        mImageHead.getLayoutParams().width = ScreenUtils.dip2px(context, isLongHead ? 50 : 90);
        mImageHead.getLayoutParams().height = ScreenUtils.dip2px(context, isLongHead ? 50 : 90);
    }

    public void initUserInfo(MdtUserInfoBean userInfoBean) {
        this.userInfo = userInfoBean;
        // Stored so the delegate callbacks can match event user ids against this tile.
        userId = userInfoBean.getTx_id();
        // Both bean flags are negated: a true mute flag hides audio, and a true camera flag shows
        // the no-video panel.
        setAudioAvailable(!userInfoBean.isMute());
        setVideoAvailable(!userInfoBean.isCamera());
        // Type 1 appends the doctor suffix to the first name label; the second label always shows
        // the bare name.
        mTextUserName.setText(userInfo.getUser_name() + (userInfoBean.getType() == 1 ? "医生" : ""));
        mTextUserName2.setText(userInfo.getUser_name());
        // Role label by type: 1 expert, 2 patient, 3 host, and any other value falls back to
        // assistant, each with its own background.
        mType.setText(userInfoBean.getType() == 1 ? "会诊专家"
                : userInfoBean.getType() == 2 ? "就诊人"
                : userInfoBean.getType() == 3 ? "主持人"
                : "助理");
        mType.setBackgroundResource(userInfoBean.getType() == 1 ? R.drawable.bg_mdt_user_type_blue
                : userInfoBean.getType() == 2 ? R.drawable.bg_mdt_user_type_purple
                : userInfoBean.getType() == 3 ? R.drawable.bg_mdt_user_type_orange
                : R.drawable.bg_mdt_user_type_yellow);
        // A non-empty avatar is loaded as a circle; an empty one falls back to the host image for
        // type 3 and the assistant image otherwise.
        if (!userInfo.getAvatar().isEmpty()) {
            ImgUtil.loadImgCircle(getContext(), userInfo.getAvatar(), mImageHead);
        } else {
            mImageHead.setImageResource(userInfoBean.getType() == 3 ? R.drawable.img_mdt_head_zc
                    : R.drawable.img_mdt_head_zl);
        }
    }

    private void initView() {
        // Attaches the inflated layout to this view, so the findViewById lookups below search its
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_mdt, this, true);

        mTCCloudViewTRTC = (TXCloudVideoView) findViewById(R.id.trtc_tc_cloud_view);
        mLayoutNoVideo = (LinearLayout) findViewById(R.id.ll_no_video);
        mBottomView = (ConstraintLayout) findViewById(R.id.llBottomView);
        mCenterView = (ConstraintLayout) findViewById(R.id.llCenterView);
        mTextUserName = (TextView) findViewById(R.id.tv_user_name);
        mTextUserName2 = (TextView) findViewById(R.id.tv_user_name2);
        mImageHead = (ImageView) findViewById(R.id.iv_avatar);
        mVoicei = (ImageView) findViewById(R.id.iv_voice);
        mVoicei2 = (ImageView) findViewById(R.id.iv_voice2);
        mMute = (ImageView) findViewById(R.id.iv_mute);
        mMute2 = (ImageView) findViewById(R.id.iv_mute2);
        mType = (TextView) findViewById(R.id.tvUserType);
    }

    public boolean isMoveAble() {
        return mMoveAble;
    }

    public void setMoveAble(boolean moveAble) {
        mMoveAble = moveAble;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is taken by this layout, so its children never get touch events and
        // listeners set on the layout handle the whole area.
        return true;
    }
}
