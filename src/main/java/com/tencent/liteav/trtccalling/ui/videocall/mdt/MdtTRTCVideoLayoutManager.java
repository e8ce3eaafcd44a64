/*
 * Holds the tiles of the MDT one-to-one view, keyed by user id. allocCloudVideoView creates each
 * tile once. This user's tile is pinned small in a corner. Any other member's tile fills the view
 * and evicts the member who filled it before. recyclerCloudViewView removes a tile and clears the
 * big-member id when that member leaves. setMySelfUserId must be called before this user's tile is
 * allocated.
 */
package com.tencent.liteav.trtccalling.ui.videocall.mdt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.tencent.liteav.trtccalling.ui.videocall.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The one-to-one view of the MDT screen: the chosen member fills it, this user's own tile floats
 * small in the top right corner.
 */
public class MdtTRTCVideoLayoutManager extends FrameLayout {

    /** The member filling the view, "" when none. */
    public String mBigUserId = "";
    /**
     * Until this is set, this user's own tile would be placed as a full-size member.
     */
    private String mSelfUserId = "";
    /**
     * At most one tile per user id; the map and the child views always change together.
     */
    private final Map<String, MdtTRTCVideoLayout> mLayouts = new HashMap<>();

    public MdtTRTCVideoLayoutManager(Context context) {
        this(context, null);
    }

    public MdtTRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMySelfUserId(String userId) {
        mSelfUserId = userId;
    }

    /** The tile of userId, made and placed if there is none yet. */
    public MdtTRTCVideoLayout allocCloudVideoView(String userId) {
        // An existing tile is returned as it is, without being moved or resized.
        MdtTRTCVideoLayout layout = mLayouts.get(userId);
        if (layout != null) {
            return layout;
        }
        layout = new MdtTRTCVideoLayout(getContext());
        if (userId.equals(mSelfUserId)) {
            // This user's tile is 100 by 150 dp, anchored to the top end with 12 dp margins. It is
            // added last, so it draws over the big tile.
            LayoutParams params = new LayoutParams(Utils.dip2px(getContext(), 100), Utils.dip2px(getContext(), 150),
                    Gravity.TOP | Gravity.END);
            params.topMargin = Utils.dip2px(getContext(), 12);
            params.rightMargin = Utils.dip2px(getContext(), 12);
            addView(layout, params);
            layout.setHeadSmall(getContext(), true);
        } else {
            // one member fills the view: a previous one gives way
            if (!mBigUserId.isEmpty()) {
                // For example, with A filling the view, allocating B removes A's tile and then
                // sets mBigUserId to B.
                recyclerCloudViewView(mBigUserId);
            }
            mBigUserId = userId;
            // Index 0 keeps the big tile underneath this user's small tile.
            addView(layout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mLayouts.put(userId, layout);
        return layout;
    }

    public MdtTRTCVideoLayout findCloudViewView(String userId) {
        // Returns null when the user has no tile.
        return mLayouts.get(userId);
    }

    public void recyclerCloudViewView(String userId) {
        // An unknown id does nothing here.
        MdtTRTCVideoLayout layout = mLayouts.remove(userId);
        if (layout != null) {
            removeView(layout);
        }
        // Clearing the id means the next member allocated does not try to evict a tile that is
        // already gone.
        if (userId.equals(mBigUserId)) {
            mBigUserId = "";
        }
    }
}
