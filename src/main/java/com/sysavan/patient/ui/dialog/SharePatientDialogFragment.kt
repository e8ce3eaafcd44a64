/*
 * Shows a bottom-anchored, non-cancelable dialog that shares an order to a WeChat mini program,
 * then always continues to the prescription screen. Tapping the image loads the doctor background
 * with Glide, shrinks it to a 100×100 thumbnail, compresses it into bytes and sends a WeChat
 * request built from orderId. Each exit path (cancel, share, image load failure, WeChat not
 * installed) calls dismiss() and then doPrescription(). Callers must set orderId before the image
 * is tapped, because both share URLs are built from it.
 */
package com.sysavan.patient.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sysavan.patient.R
import com.sysavan.patient.common.AccountConfig
import com.sysavan.patient.ui.prescribe.template.TakeMedicineActivity
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.manager.User
import com.fh.baselib.net.DyApi
import com.fh.baselib.utils.ActivityManagers
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.widget.LoadingDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import gorden.rxbus2.RxBus
import java.io.ByteArrayOutputStream

class SharePatientDialogFragment : DialogFragment() {
    /**
     * Holds the last Glide result so that shareWXMini() can read it; it is set only in
     * onResourceReady, just before shareWXMini() runs.
     */
    var imgBitmap: Bitmap? = null
    var wxApi: IWXAPI? = null
    var orderId = ""
    var imgUrl = ""
    val options =
        RequestOptions().placeholder(R.color.transparent).diskCacheStrategy(DiskCacheStrategy.ALL)
    /**
     * Lazily created on first access; it stays null if the fragment had no context at that moment,
     * so every use is null-safe.
     */
    val shareLoading by lazy { context?.let { LoadingDialog(it) } }
    lateinit var mView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside taps cannot close the dialog, so only the click handlers in
        // initViews() end it.
        isCancelable = false
        // Paired with the unRegister call in onDestroy.
        RxBus.get().register(this)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.requestFeature(1)
        val window: Window? = dialog?.window
        val attrParams: WindowManager.LayoutParams? = window?.attributes
        attrParams?.gravity = 80
        attrParams?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        mView =
            inflater.inflate(R.layout.fragment_share_patient_dialog, null)
        initViews()
        return mView
    }

    fun initViews() {
        // An empty background URL makes the share fall back to the launcher icon.
        imgUrl = User.getDoctorBackground()
        regToWx()
        mView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            doPrescription()
        }
        mView.findViewById<ImageView>(R.id.img).setOnClickListener {
            // Checked before loading so that no Glide request or loading dialog is started when
            // WeChat is missing.
            if (CommonUtil.isWeixinAvilible(context!!)) {
                shareLoading?.show()
                Glide.with(context!!).asBitmap()
                    .load(if (imgUrl.isNotEmpty()) imgUrl else R.mipmap.ic_launcher)
                    .apply(options)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            shareLoading?.dismiss()
                            imgBitmap = resource
                            shareWXMini()
                            dismiss()
                            // The share is only handed to WeChat here; the dialog closes and
                            // navigation continues without waiting for any WeChat result.
                            doPrescription()
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            shareLoading?.dismiss()
                            ToastUtil.show("分享图片地址异常!请重试")
                            dismiss()
                            doPrescription()
                        }
                    })
            } else {
                ToastUtil.show("应用未安装，请安装微信！")
                dismiss()
                doPrescription()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            // Stretches the dialog to the full display width while its height follows the content.
            dialog?.window?.setLayout((dm.widthPixels * 1.0).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Commits with state loss allowed, so showing the dialog after the host has saved its state
     * does not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
    }

    private fun regToWx() {
        wxApi = WXAPIFactory.createWXAPI(context, AccountConfig.WX_APP_ID, true)
        wxApi?.registerApp(AccountConfig.WX_APP_ID)
    }

    /**
     * Builds the mini-program card, with a web page URL and a mini-program path that both carry
     * orderId, and sends it to a WeChat chat session. Requires imgBitmap to be set first.
     */
    fun shareWXMini() {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = DyApi.CP_M_URL + "/order_pay_detail?orderid=$orderId"
        miniProgramObj.miniprogramType = AccountConfig.WX_MINI_PROGRAMTYPE
        miniProgramObj.userName = AccountConfig.WX_MINI_ID
        miniProgramObj.path = "/pages/order/order-pay?orderid=$orderId&shareid=2"
        val msg =
            WXMediaMessage(miniProgramObj)
        msg.title = "点击下方卡片↓，查看医生为您定制的治疗方案"
        msg.description = "点击下方卡片↓，查看医生为您定制的治疗方案"
        // Both sides are forced to 100 px, so the thumbnail is not kept in proportion (see
        // convertBitmapSize).
        val bitmap = convertBitmapSize(
            imgBitmap!!,
            100,
            100
        )
        msg.thumbData = bmpToByteArray(bitmap!!, 32)
        val req =
            SendMessageToWX.Req()
        req.transaction = buildTransaction("miniProgram")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxApi?.sendReq(req)
    }

    /**
     * Gives each request a unique transaction id, for example "miniProgram" followed by the
     * current epoch milliseconds.
     */
    private fun buildTransaction(type: String?): String? {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * Starts with a PNG at quality 100, then re-encodes as JPEG at lower quality while the output
     * is larger than maxKb. Trace: the JPEG passes use 100, 90, …, 20; when quality reaches 10 the
     * loop stops, so 20 is the lowest quality tried and the result can still exceed the limit.
     */
    fun bmpToByteArray(bitmap: Bitmap, maxKb: Int, needRecycle: Boolean = false): ByteArray? {
        val output = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, output)
        while (output.toByteArray().size > maxKb) {
            if (quality == 10) { // 质量降到10时停止压缩
                break
            }
            output.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
            quality -= 10
        }
        if (needRecycle) bitmap.recycle()
        return output.toByteArray()
    }

    /**
     * Opens the prescription route with the int value 2, then finishes TakeMedicineActivity so
     * that it leaves the back stack.
     */
    fun doPrescription() {
        JumpUtil.jumpActivityWithInt("/prescription/prescription", 2)
        ActivityManagers.getInstance().finishActivity(TakeMedicineActivity::class.java)
    }

    /**
     * Creates a separate WeChat API instance just to ask whether the app is installed.
     */
    fun isWeixinAvilible(context: Context): Boolean {
        val api = WXAPIFactory.createWXAPI(context, AccountConfig.WX_APP_ID, true)
        return api.isWXAppInstalled
    }

    /**
     * 图片大小
     */
    fun convertBitmapSize(
        bm: Bitmap,
        newWidth: Int,
        newHeight: Int
    ): Bitmap? {
        // 获得图片的宽高
        val width = bm.width
        val height = bm.height
        // 计算缩放比例
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        // The scale factors are independent. For example, a 400×200 source gives 0.25 and 0.5, and
        // both become 100×100, so the aspect ratio changes.
        matrix.postScale(scaleWidth, scaleHeight)
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }
}
