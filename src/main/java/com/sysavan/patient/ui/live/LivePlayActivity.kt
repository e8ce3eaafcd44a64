/*
 * Plays one live item full screen and promotes registration. initData reads the LiveBean passed
 * under "b", binds doctor info to the page and to the register tip, registers the follow view,
 * then wires a TikTokController to the video view and starts playback. A main-thread handler
 * cycles the register tip in and out with the two lazy animations. onPause pauses the player, and
 * onDestroy releases it, clears pending messages and unregisters from AttentionManager.
 */
package com.sysavan.patient.ui.live

import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView

import com.sysavan.annomation.bindDoctorBean
import com.sysavan.patient.R
import com.sysavan.patient.bean.LiveBean
import com.sysavan.patient.dkvideo.component.TikTokView
import com.sysavan.patient.dkvideo.controller.TikTokController
import com.sysavan.patient.utils.AttentionManager
import com.sysavan.patient.widget.AttentionView
import com.dueeeke.videoplayer.player.VideoView
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.ChannelUtil
import com.fh.baselib.utils.img.ImgUtil

class LivePlayActivity : BaseActivity() {
    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(findViewById<ImageView>(R.id.back)) {
            finish()
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initView() {
        showToolbar(false)
    }

    override fun layoutId(): Int {
        return R.layout.activity_live_play
    }

    override fun initData() {
        (intent?.getSerializableExtra("b") as? LiveBean)?.run {
            findViewById<View>(R.id.layout_live_play).bindDoctorBean(this)
            // The first lambda loads the round avatar into the view whose id is bindDoctorAvatar
            // and returns true, returning false for any other view; the second returns true only
            // for that same id.
            registerTip.bindDoctorBean(this, {
                if (it?.id == com.sysavan.patient.R.id.bindDoctorAvatar) {
                    ImgUtil.loadAvatarRound(
                        mContext,
                        this.avatar,
                        it as? ImageView
                    )
                    true
                } else {
                    false
                }
            }, {
                it?.id == com.sysavan.patient.R.id.bindDoctorAvatar
            })
            // This registration is paired with AttentionManager.unregister in onDestroy.
            findViewById<AttentionView>(R.id.tv_live_attention).register(
                this@LivePlayActivity,
                doctorId,
                this
            )
            val url = video_url

            val tikTokController = TikTokController(mContext)
            val tiktokView = findViewById<TikTokView>(R.id.renderView)
            // Single and double taps both just toggle the render view.
            tiktokView.setTokViewClickListener(
                object : TikTokView.TokViewClickListener {
                    override fun singleClick() {
                        tiktokView.setToggle()
                    }

                    override fun doubleClick() {
                        tiktokView.setToggle()
                    }
                })
            tikTokController.addControlComponent(tiktokView, true)
            playView.setVideoController(tikTokController)
            playView.setUrl(url)
            playView.start()
            // The first tip shows 2 s after playback starts, and only when waitingForMarcket
            // returns false.
            if (!ChannelUtil.waitingForMarcket(mContext)) {
                handler.sendEmptyMessageDelayed(tipShow, 2000)
            }
        }
    }

    val tipShow = 1
    val tipDimiss = 2

    // shows the register tip, hides it after 12 s and shows it again after 5 min
    val handler = object : Handler() {
        // Each tipShow posts a new tipShow, so the cycle repeats until onDestroy clears the queue:
        // shown at 2 s, dismissed at 14 s, shown again at 302 s, dismissed at 314 s, and so on.
        override fun handleMessage(msg: Message?) {
            val what = msg?.what
            when (what) {
                tipShow -> {
                    registerTip.startAnimation(showAni)
                    registerTip.visibility = View.VISIBLE
                    sendEmptyMessageDelayed(tipDimiss, 12000)
                    sendEmptyMessageDelayed(tipShow, 300000)
                }
                tipDimiss -> {
                    // Visibility becomes GONE only when dimisAni ends.
                    registerTip.startAnimation(dimisAni)
                }
            }
        }

    }
    val playView: VideoView<*> by lazy {
        findViewById(R.id.palyView)
    }
    val registerTip: View by lazy {
        findViewById<View>(R.id.ll_register_tip)
    }

    /**
     * The scale pivots at the view's left edge and bottom, so the tip grows out of its bottom-left
     * corner from 10% size while fading in over 1 s.
     */
    val showAni by lazy {
        val scale = ScaleAnimation(0.1f, 1f, 0.1f, 1f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f)
        val alpat = AlphaAnimation(0f, 1f)

        AnimationSet(true).apply {

            addAnimation(scale)
            addAnimation(alpat)
            duration = 1000
            fillAfter = false
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationStart(animation: Animation?) {
                    registerTip.visibility = View.VISIBLE
                }

            })
        }
    }

    /**
     * Mirror of showAni: shrinks toward the bottom-left corner to 10% while fading out, then hides
     * the tip when it ends.
     */
    val dimisAni by lazy {
        val scale = ScaleAnimation(1f, 0.1f, 1f, 0.1f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f)
        val alpat = AlphaAnimation(1f, 0f)

        AnimationSet(true).apply {

            addAnimation(scale)
            addAnimation(alpat)
            duration = 1000
            fillAfter = false
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    registerTip.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation?) {
                }

            })
        }
    }

    override fun onPause() {
        super.onPause()
        playView?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        (playView)?.release()
        // Clearing every message stops the tip cycle, so the handler does not touch views after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        AttentionManager.unregister(this)
    }
}
