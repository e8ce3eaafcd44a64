/*
 * Plays one video URL, passed as the videoUrl extra, in a full-screen VideoView driven by a
 * TikTokController. initView wires the TikTokView into the controller, attaches the controller to
 * the player, sets the URL and starts playback. After that, the close button finishes the
 * activity, onPause pauses the player and onDestroy releases it. An empty URL finishes the
 * activity without starting anything.
 */
package com.sysavan.patient.ui.video.dkplayer

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.sysavan.patient.R
import com.sysavan.patient.dkvideo.component.TikTokView
import com.sysavan.patient.dkvideo.controller.TikTokController
import com.dueeeke.videoplayer.player.VideoView
import com.fh.baselib.base.BaseActivity

class DkplayerActivity:BaseActivity(){

    /**
     * Looked up lazily on first use, so the layout must already be set. onPause and onDestroy also
     * trigger this lookup.
     */
    val playView:  VideoView<*> by lazy {
        findViewById<VideoView<*>>(R.id.palyView)
    }

    val registerTip:View by lazy {
        findViewById<View>(R.id.ll_register_tip)
    }

    var videoUrl = ""

    override fun onCreate(savedInstanceState: Bundle?){
        videoUrl = intent.getStringExtra("videoUrl") ?: ""
        super.onCreate(savedInstanceState)
    }
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.activity_dkplayer
    }

    override fun initView() {
        showToolbar(false)
        if(videoUrl.isEmpty()){
            toast("视频链接不能为空")
            finish()
        }else {
            val controller = TikTokController(mContext)
            val tiktokView = findViewById<TikTokView>(R.id.renderView)

            // Single and double taps do the same thing: both toggle the TikTokView.
            tiktokView.setTokViewClickListener(object : TikTokView.TokViewClickListener {
                override fun singleClick() {
                    tiktokView.setToggle()
                }

                override fun doubleClick() {
                    tiktokView.setToggle()
                }
            })
            controller.addControlComponent(tiktokView, true) //将要滑动的视图添加到控制器中
            playView.setVideoController(controller)

            playView.setUrl(videoUrl) //设置视频地址
            playView.start() //开始播放，不调用则不自动播放
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        findViewById<ImageView>(R.id.img_close).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the activity leaves the foreground.
        playView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released after super.onDestroy, once the activity is being torn down.
        playView.release()
    }

}
