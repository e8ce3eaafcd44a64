/*
 * Declares the MVP pair for fetching video links. The view receives one URL string, a list of
 * links or a failure message. The presenter offers two request variants, both keyed by the
 * conference id and the start message id.
 */
package com.sysavan.patient.ui.video

import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

class VideoPlayerContract {

    interface VideoPlayerView : BaseView {

        fun getVideoUrlSuccess(t: String?)

        fun getVideoUrlFailed(msg:String)

        /**
         * 接口腾讯云获取视频链接成功，有可能没有视频链接，如果由只是待处理的视频链接
         */
        fun getVideoUrlByTencentVideoSuccess(t:MutableList<String>)

        fun getVideoUrlByTencentVideoFailed(msg:String)
    }

    abstract class VideoPlayerPresenter : BasePresenter<VideoPlayerView>(){
        /**
         * 获取视频链接
         */
        abstract fun getVideoUrl(confrid:String,startMsgId:String)

        /**
         * 获取腾讯云视频链接
         */
        abstract fun getVideoUrlByTencentVideo(confrid:String,tx_type:String,doctor_id:String,pid:String,startMsgId:String)
    }

}
