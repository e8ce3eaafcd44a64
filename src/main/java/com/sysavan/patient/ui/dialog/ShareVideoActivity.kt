/*
 * Shows a share sheet for a video consultation and offers two routes: open an in-app invite
 * screen, or send a WeChat mini-program card. onCreate reads the order, share URL and room id from
 * the launching intent, then initView registers with WeChat before the click listeners are wired,
 * so wxApi already exists when a tap arrives. For WeChat, a Glide bitmap load runs first, its
 * result is stored in imgBitmap, and only then is shareWXMini called, which turns that bitmap into
 * the thumbnail bytes. Every exit goes through the overridden finish, which suppresses the closing
 * animation.
 */
package com.sysavan.patient.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sysavan.patient.R
import com.sysavan.patient.common.AccountConfig
import com.sysavan.patient.utils.CommonUtil
import com.sysavan.patient.utils.show
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.manager.User
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.github.xubo.statusbarutils.StatusBarUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dralerix.common.bean.OrderBean
import com.dralerix.common.config.EnvironmentType
import com.dralerix.common.config.PlatformConfig
import java.io.ByteArrayOutputStream

class ShareVideoActivity : AppCompatActivity() {

    lateinit var mContext: Context

    lateinit var mView: View

    var docinfo: AssDoctorBean? = null

    var imgBitmap: Bitmap? = null
    val options = RequestOptions().placeholder(R.color.transparent).diskCacheStrategy(DiskCacheStrategy.ALL)

    var orderBean = OrderBean()
    var shareUrl = ""
    var roomId = ""

    // wx api
    var wxApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_video)
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent))

        // The launching intent must carry a serializable "orderBean"; the non-null cast throws if
        // it is absent or of another type.
        orderBean = intent.getSerializableExtra("orderBean") as OrderBean
        shareUrl = intent.getStringExtra("shareUrl")
        roomId = intent.getStringExtra("roomId")
        // docinfo stays null when doctor_id is empty or no entry in User.doctorList matches it.
        if (orderBean.doctor_id.isNotEmpty()) {
            docinfo = User.doctorList.find { it.id == orderBean.doctor_id }
        }

        mContext = this
        initView()
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.ll_Wx).show(PlatformConfig.platformType == PlatformConfig.assPlatformType)
        regToWx()
        initListener()
    }

    private fun initListener() {
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        SingleClickUtil.proxyOnClickListener(tvCancel, object : SingleClickUtil.SingleClickListener{
            override fun onClick(it: View?) {
                finish()
            }
        })
        val imgCode = findViewById<ImageView>(R.id.img_code)
        SingleClickUtil.proxyOnClickListener(imgCode, object : SingleClickUtil.SingleClickListener{
            override fun onClick(it: View?) {
                // Forwards the same roomId and orderBean to the invite route, then closes this
                // sheet.
                ARouter.getInstance().build("/workbench/invitePatientVideo")
                    .withString("roomId", roomId)
                    .withSerializable("orderBean", orderBean)
                    .navigation()
                finish()
            }
        })
        val imgWx = findViewById<ImageView>(R.id.img_wx)
        SingleClickUtil.proxyOnClickListener(imgWx,object : SingleClickUtil.SingleClickListener{
            override fun onClick(it: View?) {
                // Checks for the WeChat app before any image work, so nothing is loaded when the
                // share cannot happen.
                if (!CommonUtil.isWeixinAvilible(this@ShareVideoActivity)) {
                    ToastUtil.show("应用未安装，请安装微信！")
                } else {
                    // The load is asynchronous; shareWXMini runs only after the bitmap arrives,
                    // which guarantees imgBitmap is set when it is read there.
                    Glide.with(this@ShareVideoActivity).asBitmap().load(R.drawable.img_video_share_wx).apply(options).into(object : SimpleTarget<Bitmap?>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                            imgBitmap = resource
                            shareWXMini()
                        }

                        // On a failed load the sheet closes without sending anything.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            ToastUtil.show("分享图片地址异常!请重试")
                            finish()
                        }
                    })
                }
            }
        })
    }

    private fun regToWx() {
        // The third argument turns on signature checking. The app id is created and registered
        // here, before initListener, so sendReq has an api to use.
        wxApi = WXAPIFactory.createWXAPI(this, AccountConfig.WX_APP_ID, true)
        wxApi?.registerApp(AccountConfig.WX_APP_ID)
        findViewById<LinearLayout>(com.dralerix.assistant.R.id.ll_Wx).show(PlatformConfig.assPlatformType == PlatformConfig.platformType)
    }

    fun shareWXMini() {
        val webpage = WXMiniProgramObject()
        webpage.webpageUrl = shareUrl
        // The mini-program type depends only on whether EnvironmentType.TYPE_RELEASE equals 1:
        // release when it does, preview otherwise.
        webpage.miniprogramType = if (EnvironmentType.TYPE_RELEASE == 1) WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE else WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW //正式版:0，测试版:1，体验版:2
        webpage.userName = AccountConfig.WX_MINI_ID
        webpage.path = shareUrl //小程序页面路径
        val msg = WXMediaMessage(webpage)
        // The title joins the patient nickname and the doctor name from the order; a null field
        // would appear as the text "null".
        msg.title = orderBean.nickname + "您好，这是" + orderBean.doctor_name + "医生的视频诊室"
        msg.thumbData = bmpToByteArray(imgBitmap!!)
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("miniProgram")
        req.message = msg
        // The scene is a chat session, so the card goes to a single conversation.
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxApi?.sendReq(req)
    }

    private fun buildTransaction(type: String?): String {
        // The type prefix is followed by the current millisecond time, e.g. "miniProgram" at 123
        // ms gives "miniProgram123"; a null type yields the time alone.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    private fun bmpToByteArray(bitmap: Bitmap): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect; the byte count depends on the
        // bitmap's pixel size.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        return output.toByteArray()
    }

    override fun finish() {
        super.finish()
        // Zero resources remove the exit transition on every finish path, including the cancel,
        // invite and load-failure handlers.
        overridePendingTransition(0,0)
    }

}
