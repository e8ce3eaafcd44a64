/*
 * Renders one grid tile for MdtVideoActivity, used as a function taking the item view, its bean
 * and its position. The tile is filled from the bean at full head size. A tap on another member's
 * tile switches the activity from the grid to the one-to-one layout and puts that member and this
 * user into the layout manager. The remote view, the local preview and the fill render mode are
 * then pointed at the chosen member.
 */
package com.tencent.liteav.trtccalling.ui.videocall.mdt

import android.view.View
import com.dralerix.common.bean.MdtUserInfoBean
import com.tencent.trtc.TRTCCloudDef
import kotlinx.android.synthetic.main.activity_mdt_video.*

/**
 * Binds a member's tile in the MDT grid. Tapping another member's tile opens the one-to-one view:
 * that member fills it, this user's own picture floats small.
 */
class MdtVideoItemRenderer(private val activity: MdtVideoActivity) : (View, MdtUserInfoBean, Int) -> Unit {

    override fun invoke(itemView: View, bean: MdtUserInfoBean, position: Int) {
        // The grid's item views must be MdtTRTCVideoLayout, or this cast throws.
        val tile = itemView as MdtTRTCVideoLayout
        tile.initUserInfo(bean)
        tile.setHeadSmall(activity, false)
        tile.setOnClickListener {
            // A tap on this user's own tile does nothing.
            if (bean.tx_id == activity.selfUserId) return@setOnClickListener
            activity.selectUserId = bean.tx_id
            // False marks the one-to-one mode that this tap switches to.
            activity.videoMode = false
            activity.llAllView.visibility = View.GONE
            activity.ll1v1View.visibility = View.VISIBLE
            // The chosen member is added first, then this user, whose bean may be missing and is
            // then skipped.
            activity.addUserToManager(bean)
            activity.getUserInfo(activity.selfUserId)?.let { activity.addUserToManager(it) }
            activity.updateRemoteView(bean.tx_id)
            activity.updateLocalPreview()
            // Fill mode makes the chosen member's picture cover the whole view.
            activity.mTRTCCalling?.setRemoteRenderParams(bean.tx_id, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL)
        }
    }
}
