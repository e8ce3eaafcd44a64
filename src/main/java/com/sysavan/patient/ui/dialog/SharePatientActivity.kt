/*
 * Shows a share dialog for one prescription order and closes itself once the user picks a channel
 * or cancels. Intent extras supply the order, doctor, patient and chat group ids in onCreate. The
 * doctor found by docid in User.doctorList supplies the avatar and name used in the WeChat
 * message. The WeChat path loads and scales the avatar, packs it into the message thumbnail and
 * sends a web page link; isShare then makes the next onResume finish the activity. The in-app path
 * posts a reminder to the server, then fetches the order and opens the chat screen before
 * finishing.
 */
package com.sysavan.patient.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sysavan.patient.R
import com.sysavan.patient.common.AccountConfig
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.DyApi
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.dy.UMengBuriedPoint
import com.fh.baselib.utils.rx.MyRxScheduler
import com.github.xubo.statusbarutils.StatusBarUtils
import com.hx.chat.ChatHelper
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dralerix.common.bean.OrderBean
import com.dralerix.common.config.PlatformConfig

import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_share_patient.*

import java.io.ByteArrayOutputStream

class SharePatientActivity : AppCompatActivity() {
    var wxApi: IWXAPI? = null
    var orderId = ""
    var imgUrl = ""
    var docinfo: AssDoctorBean? = null
    /**
     * Set only in the Glide success callback, immediately before shareWXMini reads it with !!.
     */
    var imgBitmap: Bitmap? = null
    lateinit var mContext: Context
    lateinit var mView: View
    var pid = ""  //患者的uid
    var hxgroupid = ""
    var isShare = false   //是否是分享事件  只有是分享事件才会判断状态
    var user_info_id = ""
    var prescriptionStatusType = 0
    /**
     * Glide options shared by every load: a transparent placeholder, and disk caching of both the
     * downloaded data and the decoded result.
     */
    val options = RequestOptions()
        .placeholder(R.color.transparent)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    var docid = ""
    var fromType: String = "0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_patient)
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent))
        orderId = intent?.getStringExtra("0").toString()
        docid = intent?.getStringExtra("docid") ?: ""
        hxgroupid = intent?.getStringExtra("hxgroupid") ?: ""
        pid = intent?.getStringExtra("pid") ?: ""  // 患者的id
        user_info_id = intent?.getStringExtra("user_info_id") ?: ""
        // Defaults to 0 when absent and is passed unchanged to the reminder request.
        prescriptionStatusType = intent?.getIntExtra("prescriptionStatusType", 0) ?: 0
        fromType = intent?.getStringExtra("fromType") ?: "0" // "2"时分享支付链接
        // docinfo stays null when docid is empty or matches no doctor in the list, so imgUrl
        // becomes empty and the launcher icon is shared instead.
        if (docid.isNotEmpty()) {
            docinfo = User.doctorList.firstOrNull { it.id == docid }
        }
        mContext = this
        initView()
    }

    private fun initView() {
        imgUrl = docinfo?.avatar ?: ""
        // Reset here so that the first onResume after creation does not close the dialog.
        isShare = false
        // The in-app share row is shown only when a chat group id was passed in.
        if (hxgroupid.isEmpty()) {
            ll_Pt.visibility = View.GONE
        } else {
            ll_Pt.visibility = View.VISIBLE
        }
        regToWx()
        initListener()
    }

    /**
     * When the user returns from WeChat after tapping share, isShare is true and the dialog
     * closes; before any tap it stays open.
     */
    override fun onResume() {
        super.onResume()
        if (isShare) {
            doPrescription()
        }
    }


    private fun initListener() {
        tv_cancel.setOnClickListener { doPrescription() }
        SingleClickUtil.proxyOnClickListener(img_pt, object : SingleClickUtil.SingleClickListener {
            override fun onClick(view: View) {
                // 发送分享即时消息
                if (orderId.isNotEmpty()) sendIMMessage()
            }
        })

        SingleClickUtil.proxyOnClickListener(img_wx, object : SingleClickUtil.SingleClickListener {
            override fun onClick(view: View) {
                // A fromType of "2" shares the payment link with a bundled logo and leaves isShare
                // false, so returning from WeChat does not close the dialog.
                if (fromType == "2") {
                    shareWXPayUrl()
                } else {
                    // Set before the install check so that the return from WeChat closes the
                    // dialog.
                    isShare = true
                    if (CommonUtil.isWeixinAvilible(this@SharePatientActivity)) {
                        // Loads the image asynchronously as a Bitmap; the share is sent only from
                        // onResourceReady, and a failed load closes the dialog.
                        Glide.with(this@SharePatientActivity).asBitmap()
                            .load(if (imgUrl.isEmpty()) R.mipmap.ic_launcher else imgUrl)
                            .apply(options).into(object : SimpleTarget<Bitmap?>() {
                                override fun onResourceReady(
                                    resource: Bitmap, transition: Transition<in Bitmap?>?
                                ) {
                                    imgBitmap = resource
                                    shareWXMini()
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                    ToastUtil.show("分享图片地址异常!请重试")
                                    doPrescription()
                                }
                            })
                    } else {
                        ToastUtil.show("应用未安装，请安装微信！")
                        doPrescription()
                    }
                }
            }
        })
    }

    /**
     * 注册到微信
     */
    private fun regToWx() {
        // Created with signature checking enabled, then registered with the same app id before any
        // sendReq call.
        wxApi = WXAPIFactory.createWXAPI(this, AccountConfig.WX_APP_ID, true)
        wxApi?.registerApp(AccountConfig.WX_APP_ID) //注册到微信
    }

    private fun shareWXPayUrl() {
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_share_wx_logo)
        val webpage = WXWebpageObject()
        // Builds the same link as shareWXMini, from the order id, type=2 and the platform type.
        webpage.webpageUrl = DyApi.CP_M_URL + "/static/qrcode.html?id=$orderId&type=2&platform=${PlatformConfig.assPlatformType}"
        val msg = WXMediaMessage(webpage)
        msg.title = "请支付处方订单"
        msg.description = "${User.zname}医生已为您开开具处方，点击此处查看详情，并支付"
        // The logo is scaled to 300x300 and then compressed to about 30 KB for thumbData.
        val newBitmap = convertBitmapSize(bitmap!!, 300, 300)
        msg.thumbData = bmpToByteArray(newBitmap!!, 30)
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxApi?.sendReq(req)
    }

    /**
     * 分享到微信的方法
     */
    fun shareWXMini() {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = DyApi.CP_M_URL + "/static/qrcode.html?id=$orderId&type=2&platform=${PlatformConfig.assPlatformType}"

        val msg = WXMediaMessage(webpage)
        msg.title = "来自" + docinfo?.zname + "医生的方案"
        msg.description = "${docinfo?.zname}医生为您开了一个治疗方案，请尽快查看～"

        // The 100x100 thumbnail is compressed to about 32 KB.
        val newbitmap = convertBitmapSize(imgBitmap!!, 100, 100)
        msg.thumbData = bmpToByteArray(newbitmap!!, 32)
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage");
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxApi?.sendReq(req)
    }

    private fun buildTransaction(type: String?): String {
        // Appends the current time in milliseconds to the type, giving for example "webpage"
        // followed by the millis, so successive requests carry different transaction strings.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * bitmap转为byte[]
     *
     * @param bitmap
     * @param needRecycler
     * @return
     */
    private fun bmpToByteArray(
        bitmap: Bitmap, maxKb: Int,
        needRecycler: Boolean = false
    ): ByteArray {
        val output = ByteArrayOutputStream()
        // The first pass is lossless PNG; the quality value has no effect for PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)

        var options = 100
        // Each pass re-encodes as JPEG at qualities 100, 90 and so on down to 20; the loop ends
        // when options reaches 10. With maxKb 30 the limit is 30720 bytes, and if even quality 20
        // is larger, that output is returned anyway.
        while (output.toByteArray().size > maxKb * 1024 && options != 10) {  //循环判断压缩后图片是否大于maxKb,大于继续压缩
            output.reset()
            //重置output即清空
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output)
            options -= 10
        }
        // Both callers use the default false, so the scaled bitmaps are not recycled here.
        if (needRecycler) {
            bitmap.recycle()
        }
        return output.toByteArray()
    }

    /**
     * 关闭页面
     */
    fun doPrescription() {
        finish()
    }

    private fun convertBitmapSize(
        bm: Bitmap, newWidth: Int, newHeight: Int
    ): Bitmap? {
        val width = bm.width
        val height = bm.height
        //计算缩放比例
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        //返回缩放后的bitmap对象
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }

    /**
     * 发送消息提醒  成功后获取患者信息
     */
    private fun sendIMMessage() {
        // Sends the token, order id and status type as a reminder; getPatients runs only after
        // this request succeeds.
        DyServiceFactory.service.reminder(CommonUtil.getToken(), orderId, prescriptionStatusType)
            .subscribeOn(Schedulers.io())
            .compose(MyRxScheduler.ioMain(this, true))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any?) {
                    // The patient lookup is started on the main thread after the reminder
                    // succeeds.
                    runOnUiThread { getPatients(hxgroupid) }
                }
            })

    }

    /**
     * 得到患者信息 用以跳转会话页面
     */
    private fun getPatients(groupid: String) {
        // The request uses docid, pid and user_info_id; the groupid argument appears only in the
        // failure log.
        DyServiceFactory.service.revisitPatients(CommonUtil.getToken(), docid, pid, user_info_id)
            .subscribeOn(Schedulers.io())
            .compose(MyRxScheduler.ioMain(this, true))
            .subscribe(object : BaseObserver<OrderBean?>() {
                override fun onSuccess(t: OrderBean?) {
                    runOnUiThread {
                        if (t != null) {
                            // The order is stored in ChatHelper with tag "2" before navigation,
                            // matching the chatFrom value passed to the conversation route.
                            ChatHelper.getInstance().saveOrderBean(t, "2")
                            ARouter.getInstance().build("/conversation/free")
                                .withString("userId", t.hxgroupid)
                                .withInt("chatType", 2)
                                .withString("pid", t.patient_id)
                                .withSerializable("orderBean", t)
                                .withString("chatFrom", "2")
                                .navigation()
                        }
                        // Finishes even when the response is null, so the dialog closes without
                        // opening a chat.
                        finish()
                    }

                }

                // On failure the dialog stays open; the user sees a toast, and an analytics event
                // records the server message and group id.
                override fun onFail(msg: String) {
                    ToastUtil.show("获取患者信息失败")
                    UMengBuriedPoint.umengPointInfo(
                        mContext, UMengBuriedPoint.event_Patient_Info, "error", "获取患者信息失败： " +
                                "分享弹框，调用接口：revisit/patients msg:$msg--->GroudId:$groupid"
                    )
                }
            })
    }

}
