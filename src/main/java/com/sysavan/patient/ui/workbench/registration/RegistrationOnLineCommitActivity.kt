/*
 * Shows the screen reached after an online registration order is created and offers ways to get
 * the patient to pay. initView reads the order bean and the doctor and patient names from the
 * launching intent, and every click action later reads them from these fields. The WeChat button
 * shares the order's wx_share_url as a web page. The SMS button asks the server to text the
 * patient and then shows the bean's sms_text. The save-image button fetches a QR code URL and
 * opens ReminderToPayDialog, whose image callback sends a bitmap to WeChat.
 */
package com.sysavan.patient.ui.workbench.registration

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import com.sysavan.patient.R
import com.sysavan.patient.common.AccountConfig
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.entity.RegistrationResultBean
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.img.ImgUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dralerix.prescription.ui.dialog.ReminderToPayDialog
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_registration_online_commit.*

class RegistrationOnLineCommitActivity : BaseActivity() {
    //回传结果
    private var resultBean: RegistrationResultBean? = RegistrationResultBean()
    //医生姓名
    var doctorName: String = ""
    //就诊人姓名
    var patientName: String = ""


    override fun layoutId(): Int {
        return R.layout.activity_registration_online_commit
    }

    override fun initView() {
        setToolbarTitle("订单生成")
        // The cast replaces the empty bean assigned at declaration, so resultBean holds the order
        // the previous screen passed under the key "bean".
        resultBean = intent.getSerializableExtra("bean") as RegistrationResultBean
        doctorName = intent.getStringExtra("doctorName")
        patientName = intent.getStringExtra("patientName")
    }


    // Nothing is loaded here, because all data arrives through the intent in initView.
    override fun initData() {
    }

    override fun initListener() {
        //分享到微信
        SingleClickUtil.proxyOnClickListener(shareWeXin, object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                shareToWx()
            }
        })
        //给患者发送短信
        SingleClickUtil.proxyOnClickListener(shareMessage, object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                shareMessage()
            }
        })
        // Despite the button name, this path saves no file: it requests the payment QR code and
        // shows it in a dialog.
        SingleClickUtil.proxyOnClickListener(saveImg, object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                getPayImageCode()
            }
        })

        //返回首页
        SingleClickUtil.proxyOnClickListener(returnHome, object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                // Finishing only closes this screen, so where the user lands depends on the
                // activity back stack.
                finish()
            }
        })
    }

    //发送微信信息
    private fun shareToWx() {
        //判断是否安装微信
        if (!CommonUtil.isWeixinAvilible(mContext)) {
            toast("应用未安装，请安装微信！")
            return
        }

        // A null bean and a null or empty wx_share_url both stop the share here, so the WeChat API
        // is never created without a link.
        val urlSequence = resultBean?.wx_share_url
        if (urlSequence.isNullOrEmpty()) {
            toast("分享链接为空")
            return
        }

        // The API instance is created and registered with the app id on every share and is not
        // kept between clicks.
        val api = WXAPIFactory.createWXAPI(this, AccountConfig.WX_APP_ID, true)
        api?.registerApp(AccountConfig.WX_APP_ID) //注册到微信

        val textWebpage = WXWebpageObject()
        textWebpage.webpageUrl = resultBean?.wx_share_url   //自定义跳转链接
        val msg = WXMediaMessage(textWebpage)
        msg.title = "请支付挂号订单"  //自定义分享出去的标题
        msg.description = "已为您预约挂号，请在15分钟内支付，超时将自动取消"  //自定义分享出去的简要内容
        //自定义分享图片内容
        val bitmapBg = BitmapFactory.decodeResource(
            resources,
            R.mipmap.ic_launcher
        )
        // The launcher icon is shrunk to 100 by 100 pixels and encoded as the message thumbnail.
        val newBitmap =
            ImgUtil.convertBitmapSize(bitmapBg, 100, 100)
        msg.thumbData = ImgUtil.bmpToByteArray(newBitmap!!, 32, false)

        val websReq = SendMessageToWX.Req()
        // The millisecond suffix gives each request its own transaction string, for example
        // "webpage" followed by the current time in milliseconds.
        websReq.transaction = "webpage" + System.currentTimeMillis()
        websReq.message = msg
        // WXSceneSession sends to a single chat rather than to Moments or favorites.
        websReq.scene = SendMessageToWX.Req.WXSceneSession  //对话
        api?.sendReq(websReq)
    }

    /**
     * 给患者发送短信
     */
    private fun shareMessage() {

        // A missing bean or id sends an empty string as the order id. Success opens the SMS
        // dialog, and failure toasts the server's message.
        DyServiceFactory.getService().sendPaymentSms(resultBean?.id ?: "")
            .subscribeOn(Schedulers.io())
            .compose(MyRxScheduler.ioMain(applicationContext, false))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any?) {
                    msgDialog()
                }

                override fun onFail(msg: String) {
                    toast(msg)
                }
            })
    }

    private fun msgDialog() {
        val dialog = TipDialogFragment.TipDialogBuilder().title("短信发送成功")
            .content("短信内容：" + resultBean?.sms_text, 0)
            .leftBtnText("")
            .rightBtnText("知道了")
            .rightClick({
            }, true)
        dialog.show(supportFragmentManager)
    }


    private fun getPayImageCode() {


        DyServiceFactory.getService().getRegisterQrCode(resultBean?.id ?: "")
            .subscribeOn(Schedulers.io())
            .compose(MyRxScheduler.ioMain(applicationContext, false))
            .subscribe(object : BaseObserver<JsonObject>() {
                override fun onSuccess(t: JsonObject?) {

                    // A null response or a missing "url" key ends here silently, with no dialog
                    // and no toast.
                    t?.get("url")?.asString?.let {
                        showPayDialog(it)
                    }
                }

                override fun onFail(msg: String) {

                    toast(msg)

                }
            })

    }

    private fun showPayDialog(url: String) {

        val payDialog = ReminderToPayDialog()
        // A missing order_sn becomes an empty string, and fromType 2 is handed to the dialog
        // unchanged.
        payDialog.setData(doctorName, url, resultBean?.order_sn ?: "", patientName)
        payDialog.fromType = 2
        // When the user shares the QR image, the dialog hands back its bitmap, and the bitmap goes
        // to shareToWxImg.
        payDialog.shareRegImgClickListener = { bitmap: Bitmap ->
            shareToWxImg(bitmap)
        }

        payDialog.show(supportFragmentManager, "payRegDialog")
    }

    /**
     * 发送图片到微信
     * @param bitmap
     */
    private fun shareToWxImg(bitmap: Bitmap) {
        //判断是否安装微信
        if (!CommonUtil.isWeixinAvilible(this)) {
            ToastUtil.show("应用未安装，请安装微信！")
            return
        }
        val msgApi = WXAPIFactory.createWXAPI(this, AccountConfig.WX_APP_ID, true)
        msgApi?.registerApp(AccountConfig.WX_APP_ID) //注册到微信

        val imgObj = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        val thumbBmp: Bitmap
        // The thumbnail has to be scaled before bitmap.recycle() on the next line, because a
        // recycled Android bitmap can no longer be read.
        thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true)
        bitmap.recycle()
        msg.thumbData = ImgUtil.bmpToByteArray(thumbBmp, 32, false)
        val req = SendMessageToWX.Req()
        req.transaction = "img" + System.currentTimeMillis()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession  //对话
        msgApi?.sendReq(req)
    }
}
