/*
 * Fetches recorded video links through the service from ChatServiceFactory and reports them to the
 * bound view. Both methods build an Rx chain bound to the presenter's lifecycle through
 * getBindToLife, pass it through MyRxScheduler.ioMain with mContext, and parse the response the
 * same way. Both report their parsed list through getVideoUrlByTencentVideoSuccess and a failure
 * through getVideoUrlFailed, so the view's list handling chooses between the processing toast and
 * the dialog.
 */
package com.sysavan.patient.ui.video

import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.JsonObject
import com.hx.chat.net.ChatServiceFactory

class VideoPlayerPresenter :VideoPlayerContract.VideoPlayerPresenter(){

    override fun getVideoUrl(confrid:String,startMsgId:String) {
        ChatServiceFactory.getService()
                .getVideoUrl("one",confrid,startMsgId)
                .compose(getBindToLife())
                .compose(MyRxScheduler.ioMain(mContext, true))
                .subscribe(object : BaseObserver<JsonObject?>(){

                    override fun onSuccess(result: JsonObject?) {
                       // A null result calls no view method, so the view gets neither success nor
                       // failure. Entries of the url array are read as strings in order, and a
                       // missing array yields an empty list, which the activity shows as still
                       // processing.
                       if(result != null){
                           val videoJsonArr = result.getAsJsonArray("url")
                           val videoUrlList = ArrayList<String>()
                           if(videoJsonArr != null){
                               for (item in videoJsonArr){
                                   videoUrlList.add(item.asString)
                               }
                           }
                           view?.getVideoUrlByTencentVideoSuccess(videoUrlList)
                       }
                    }

                    override fun onFail(msg: String) {
                        view?.getVideoUrlFailed(msg)
                    }

                })
    }

    override fun getVideoUrlByTencentVideo(confrid: String, tx_type: String, doctor_id: String, pid: String,startMsgId:String) {
        ChatServiceFactory.getService()
                .getVideoUrlByTencentVideo("sky",confrid,doctor_id,pid,startMsgId)
                .compose(getBindToLife())
                .compose(MyRxScheduler.ioMain(mContext, true))
                .subscribe(object : BaseObserver<JsonObject?>(){

                    override fun onSuccess(result: JsonObject?) {
                        // Parsing matches getVideoUrl. For example, {"url":["a","b"]} gives a
                        // two-item list, and a response with no url key gives an empty one.
                        if(result != null){
                            val videoJsonArr = result.getAsJsonArray("url")
                            val videoUrlList = ArrayList<String>()
                            if(videoJsonArr != null){
                                for (item in videoJsonArr){
                                    videoUrlList.add(item.asString)
                                }
                            }
                            view?.getVideoUrlByTencentVideoSuccess(videoUrlList)
                        }
                    }

                    // Failures from this request are also reported through getVideoUrlFailed.
                    override fun onFail(msg: String) {
                        view?.getVideoUrlFailed(msg)
                    }

                })
    }

}
