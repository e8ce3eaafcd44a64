/*
 * Receives a conference id and related extras, asks the presenter for the recording links, and
 * then either opens the /video/dkplayer route with one URL or shows a list dialog to choose from.
 * The activity only launches playback. initView starts the request, and each presenter callback
 * ends in finish(), either at once or when the list dialog is dismissed. An empty confrid finishes
 * the activity without sending any request.
 */
package com.sysavan.patient.ui.video

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.ui.dialog.VideoListDialogFragment
import com.fh.baselib.mvp.MvpBaseActivity

class VideoPlayerActivity:MvpBaseActivity<VideoPlayerContract.VideoPlayerView, VideoPlayerPresenter>(),VideoPlayerContract.VideoPlayerView{

    var confrid = ""

    var tx_type = ""

    var doctor_id = ""

    var pid = ""
    /**
     * 发送视频消息的msgId
     */
    var startMsgId = ""

    /**
     * Extras are read before super.onCreate, so the fields are already filled if the base onCreate
     * leads into initView. A missing extra becomes an empty string, never null.
     */
    override fun onCreate(savedInstanceState: Bundle?){
        confrid = intent.getStringExtra("confrid")?:""
        tx_type = intent.getStringExtra("tx_type")?:""
        doctor_id = intent.getStringExtra("doctor_id")?:""
        pid = intent.getStringExtra("pid")?:""
        startMsgId = intent.getStringExtra("startMsgId")?:""
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.activity_video_player
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        // Hides a title view whose id comes from the com.hx.chat module's resources.
        findViewById<View>(com.hx.chat.R.id.title).visibility = View.GONE
        showToolbar(false)

        if(confrid.isEmpty()){
            toast("会议id不能为空")
            finish()
        }else {
            // The Tencent request runs only when tx_type is exactly the text "tx_type". An empty
            // or any other value falls back to getVideoUrl, which sends only confrid and
            // startMsgId.
            if (!TextUtils.isEmpty(tx_type) && TextUtils.equals("tx_type", tx_type)) {
                mPresenter?.getVideoUrlByTencentVideo(confrid, "1", doctor_id,pid,startMsgId)
            } else {
                mPresenter?.getVideoUrl(confrid, startMsgId)
            }
        }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    /**
     * A null or empty URL means the video is still being processed. In either case the activity
     * finishes, so the player route, if opened, takes its place.
     */
    override fun getVideoUrlSuccess(t: String?) {
        if(t.isNullOrEmpty()){
            toast("视频正在处理中，请稍候查看")
        }else {
            ARouter.getInstance().build("/video/dkplayer")
                    .withString("videoUrl", t)
                    .navigation()
        }
        finish()
    }

    override fun getVideoUrlFailed(msg: String) {
        toast("获取视频链接失败$msg")
        finish()
    }

    /**
     * 接口腾讯云获取视频链接成功，有可能没有视频链接，如果由只是待处理的视频链接
     */
    override fun getVideoUrlByTencentVideoSuccess(t: MutableList<String>) {
        // An empty list finishes at once. With one or more links, the activity stays open behind
        // the dialog, and the links are copied into a new ArrayList for it.
        if(t.isEmpty()){
            toast("视频正在处理中，请稍候查看")
            finish()
        }else {
            val urlList = ArrayList<String>()
            urlList.addAll(t)
            val videoListDialogFragment = VideoListDialogFragment()
            videoListDialogFragment.setData(urlList)
            videoListDialogFragment.setOnCheckedListener(object :VideoListDialogFragment.SetOnCheckedListener{
                // Choosing an entry opens the player for that URL. This callback does not finish
                // the activity; that only happens in setDialogDiss.
                override fun setCheckedItem(url: String) {
                    ARouter.getInstance().build("/video/dkplayer")
                            .withString("videoUrl", url)
                            .navigation()
                }

                override fun setDialogDiss() {
                    finish()
                }

            })
            videoListDialogFragment.show(this.supportFragmentManager,"videoListDialogFragment")
        }
    }

    /**
     * The failure message is appended to the toast text, and the activity closes, just as in
     * getVideoUrlFailed.
     */
    override fun getVideoUrlByTencentVideoFailed(msg: String) {
        toast("获取视频链接失败$msg")
        finish()
    }

}
