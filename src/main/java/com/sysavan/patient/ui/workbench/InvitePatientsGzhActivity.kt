/*
 * Shows the server's official-account QR code and lets the user share a composed poster of it to a
 * WeChat chat. Starting the view sets the hint and logo and requests the QR address, which is
 * loaded into the qrCode image view. Tapping share runs shareToWx. It checks that WeChat is
 * installed, paints the poster with drawDoctorQR and sends it with a thumbnail. The poster copies
 * whatever the qrCode view shows at tap time, so it depends on the network load having finished
 * first.
 */
package com.sysavan.patient.ui.workbench

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.sysavan.patient.R
import com.sysavan.patient.common.AccountConfig
import com.sysavan.patient.common.AccountImageConfig
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.DensityUtil
import com.fh.baselib.utils.ScreenUtils
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.img.ImgUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.schedulers.Schedulers

class InvitePatientsGzhActivity : BaseActivity() {
    override fun layoutId(): Int = R.layout.activity_invite_patients_gzh

    override fun initView() {
        setToolbarTitle("公众号码")
        findViewById<TextView>(R.id.tvHint).text = "微信扫码关注【${AccountConfig.gzhName()}】公众号"
        findViewById<ImageView>(R.id.tvLogo).setImageResource(AccountImageConfig.SHARE_TOP_LOGO)
        // Starts the network request; the QR image appears only once it answers.
        getQrCodeGzh()
    }

    override fun initData() { }

    override fun initListener() {
        // Sharing is reached only through this proxied listener.
        SingleClickUtil.proxyOnClickListener(findViewById<TextView>(R.id.btn_share), object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View) {
                shareToWx()
            }
        })
    }

    /**
     * Paints a screen-wide, 580dp-tall card from top to bottom. The logo is scaled to 114x38dp at
     * (26dp, 24dp). Two centred title lines have baselines at 150dp and 190dp. The QR is scaled to
     * 240dp square with its top at 234dp. The hint has its baseline at 530dp. With CENTER
     * alignment, x = sWidth/2 centres each text line.
     */
    fun drawDoctorQR(): Bitmap {
        val mPaint = Paint()
        val mCanvas = Canvas()
        // A new ARGB_8888 bitmap starts transparent, and this transparent fill leaves it so, so
        // the area outside the 14dp rounded corners stays see-through.
        mPaint.color = Color.TRANSPARENT
        mPaint.isAntiAlias = true
        mPaint.textAlign = Paint.Align.CENTER

        val sWidth = ScreenUtils.getScreenWidth(mContext)
        val sHeight = DensityUtil.dip2px(mContext, 580f)

        val mBitmap = Bitmap.createBitmap(sWidth, sHeight, Bitmap.Config.ARGB_8888)
        mCanvas.setBitmap(mBitmap)
        mCanvas.drawRect(0f, 0f, sWidth.toFloat(), sHeight.toFloat(), mPaint)

        mPaint.color = Color.WHITE
        val rectF = RectF(0f, 0f, sWidth.toFloat(), DensityUtil.dip2px(mContext, 580f).toFloat())
        mCanvas.drawRoundRect(rectF,DensityUtil.dip2px(mContext, 14f).toFloat(),DensityUtil.dip2px(mContext, 14f).toFloat(),mPaint)

        // logo
        val bitmapLogo = getIconBitmap(mContext, AccountImageConfig.SHARE_TOP_LOGO)!!
        val bitmapNewLogo =  convertBitmapSize(bitmapLogo, DensityUtil.dip2px(mContext, 114f), DensityUtil.dip2px(mContext, 38f))
        mCanvas.drawBitmap(bitmapNewLogo, DensityUtil.dip2px(mContext, 26f).toFloat(), DensityUtil.dip2px(mContext, 24f).toFloat(), mPaint)

        // title
        mPaint.isFakeBoldText = true
        mPaint.color = resources.getColor(R.color.base_text_85)
        mPaint.textSize = DensityUtil.dip2px(mContext, 28f).toFloat()
        mCanvas.drawText("全国名医在线问诊", sWidth / 2f, DensityUtil.dip2px(mContext, 150f).toFloat(), mPaint)
        mCanvas.drawText("智慧药房急速送达", sWidth / 2f, DensityUtil.dip2px(mContext, 190f).toFloat(), mPaint)

        // qrcode
        val bitmapQr = findViewById<ImageView>(R.id.qrCode).drawable.toBitmap()
        val bitmapNewQr =  convertBitmapSize(bitmapQr, DensityUtil.dip2px(mContext, 240f), DensityUtil.dip2px(mContext, 240f))
        // Centres horizontally: at 1080px width and 3x density the QR is 720px, so its left edge
        // is 540 − 360 = 180px.
        mCanvas.drawBitmap(bitmapNewQr, (sWidth / 2f) - (bitmapNewQr?.width!! / 2), DensityUtil.dip2px(mContext, 234f).toFloat(), mPaint)

        // tips
        mPaint.isFakeBoldText = false
        mPaint.textSize = DensityUtil.dip2px(mContext, 18f).toFloat()
        mPaint.color = resources.getColor(R.color.base_text_65)
        mCanvas.drawText("微信扫码关注【${AccountConfig.gzhName()}】公众号", sWidth / 2f, DensityUtil.dip2px(mContext, 530f).toFloat(), mPaint)

        return mBitmap
    }


    /**
     * Scales each axis on its own, so the aspect ratio is not kept. A 300x100 source sent to
     * 114x38 gets 0.38 on both axes, while a square source would be stretched.
     */
    fun convertBitmapSize(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap? {
        //获得图片的宽高
        val width = bm.width
        val height = bm.height
        //计算缩放比例
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        //取得想要缩放的matrix参数
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        //得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }

    /**
     * Icons before Android O, and non-adaptive icons, are cast to BitmapDrawable. Adaptive icons
     * are rasterised at their intrinsic size. Any exception, including a failed cast or a null
     * context, yields null.
     */
    fun getIconBitmap(context: Context?, iconId: Int): Bitmap? {
        return try {
            val icon = ContextCompat.getDrawable(context!!, iconId) ?: return null
            var bitmap: Bitmap? = null
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || icon !is AdaptiveIconDrawable) {
                bitmap = (icon as BitmapDrawable).bitmap
            } else {
                bitmap = Bitmap.createBitmap(icon.intrinsicWidth, icon.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap!!)
                icon.setBounds(0, 0, canvas.width, canvas.height)
                icon.draw(canvas)
            }
            bitmap
        } catch (e: Exception) {
            null
        }
    }

    private fun shareToWx() {
        if (!CommonUtil.isWeixinAvilible(this)) {
            ToastUtil.show("应用未安装，请安装微信！")
            return
        }
        // A fresh API handle is created and registered on every share.
        var wxApi: IWXAPI? = WXAPIFactory.createWXAPI(this, AccountConfig.WX_APP_ID, true)
        wxApi?.registerApp(AccountConfig.WX_APP_ID)

        val bmp = drawDoctorQR()
        var imgObj = WXImageObject(bmp)

        var msg = WXMediaMessage()
        msg.mediaObject = imgObj

        // The thumbnail is made before bmp is recycled, since a recycled bitmap can no longer be
        // drawn from.
        var thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true)
        bmp.recycle()
        msg.thumbData = ImgUtil.bmpToByteArray(thumbBmp, 32, false)

        var req = SendMessageToWX.Req()
        // A millisecond timestamp keeps each request's transaction distinct.
        req.transaction = "img${System.currentTimeMillis()}"
        req.message = msg
        // WXSceneSession targets a chat conversation rather than Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxApi?.sendReq(req)
    }


    private fun getQrCodeGzh(){
        // The request runs on an IO thread, and ioMain delivers the result for the UI callbacks.
        DyServiceFactory.getService()
            .getQrCodeGzh()
            .subscribeOn(Schedulers.io())
            .compose(MyRxScheduler.ioMain(this, true))
            .subscribe(object :BaseObserver<JsonObject>(){
                override fun onSuccess(t: JsonObject?) {
                    // A null body skips loading, leaving the view as it was.
                    t?.run {
                        val qrCode =this["wx_qrcode"].asString
                        ImgUtil.loadImgPlaceHolderError(mContext,qrCode,findViewById(R.id.qrCode),R.drawable.ic_qr_place_holder,R.drawable.ic_qr_place_holder)
                    }
                }

                override fun onFail(msg: String) {
                    toast(msg)
                }

            })
    }

}
