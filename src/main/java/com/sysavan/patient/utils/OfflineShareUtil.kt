/*
 * Builds a share poster for an offline registration order and sends it, or a payment link, to a
 * WeChat chat. payHospitalQR checks the order fields, shows the loading dialog and loads the QR
 * image with Glide. On success it calls drawDoctorQR, which paints the background, appointment
 * text, white card, circular avatar, QR code and logo onto one screen-sized bitmap. That bitmap is
 * sent as a WXImageObject with a 100x100 thumbnail to WXSceneSession. Each Glide callback branch
 * dismisses the dialog. shareToWx sends a web-page message holding the order's share_url instead.
 */
package com.sysavan.patient.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sysavan.patient.R
import com.sysavan.patient.bean.OfflineShareOrderBean
import com.sysavan.patient.common.AccountConfig
import com.sysavan.patient.common.AccountImageConfig
import com.fh.baselib.utils.DensityUtil
import com.fh.baselib.utils.ScreenUtils
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.img.ImgUtil
import com.fh.baselib.widget.LoadingDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dralerix.xbaselib.ext.toast

import gorden.rxbus2.RxBus

object OfflineShareUtil {

    /**
     * Returns a new ARGB_8888 bitmap sized to the screen width by the screen height plus the
     * status bar height. Every element is placed at a fixed dp offset from the top, and most are
     * centered horizontally on sWidth / 2.
     */
    fun drawDoctorQR(
        mContext: Context,
        data: OfflineShareOrderBean,
        doctorAvatarBitmap: Bitmap,
        qrBitmap: Bitmap
    ): Bitmap {
        var mPaint = Paint()
        var mCanvas = Canvas()

        mPaint.style = Paint.Style.FILL//设置画笔模式为填充

        mPaint.color = mContext.resources.getColor(R.color.color_DDDDDD)
        mPaint.isAntiAlias = true//设置抗锯齿模式
        var sWidth = ScreenUtils.getScreenWidth(mContext)
        var sHeight =
            ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext)

        val mBitmap = Bitmap.createBitmap(
            sWidth,
            sHeight,
            Bitmap.Config.ARGB_8888
        )
        mCanvas.setBitmap(mBitmap)

        // The grey fill covers the whole canvas first, so any area not painted later stays grey
        // instead of transparent.
        mCanvas.drawRect(0f, 0f, sWidth.toFloat(), sHeight.toFloat(), mPaint)
        var bitmapBg = BitmapFactory.decodeResource(mContext.resources, R.drawable.bg_qr)
        var newBitmapBg =
            ImgUtil.convertBitmapSize(
                bitmapBg,
                sWidth,
                DensityUtil.dip2px(mContext, 220f)
            )
        // The background image is scaled to the full width and 220dp tall, then drawn 6px above
        // the top edge.
        mCanvas.drawBitmap(newBitmapBg, 0f, -6f, mPaint);


        // The card spans from 20dp inside each side and from 152dp to 540dp. Its top edge matches
        // the center of the avatar circle drawn later, so the avatar straddles the card border.
        var rectF = RectF(
            DensityUtil.dip2px(mContext, 20f).toFloat(),
            DensityUtil.dip2px(mContext, 152f).toFloat(),
            sWidth.toFloat() - DensityUtil.dip2px(mContext, 20f),
            DensityUtil.dip2px(mContext, 540f).toFloat()
        );
        mPaint.color = mContext.resources.getColor(R.color.base_text_85)
        mPaint.textSize = DensityUtil.dip2px(mContext, 16f).toFloat()
        mPaint.textAlign = Paint.Align.CENTER

        var tips1 = "您已成功预约  "
        var tips2 = " 医生，"
        mPaint.textAlign = Paint.Align.LEFT
        // The whole headline is measured at 16dp, and allWidth is used only to center it. The
        // doctor name alone is measured again at 22dp, because it is drawn larger.
        var allArr = FloatArray((tips1 + data.doctor_name + tips2).length)
        mPaint.getTextWidths(tips1 + data.doctor_name + tips2, allArr)
        var tips1Arr = FloatArray(tips1.length)
        mPaint.getTextWidths(tips1, tips1Arr)

        // The array is larger than tips2, and getTextWidths fills only one slot per character, so
        // the extra slots stay zero and do not change the sum.
        var tips2Arr = FloatArray(30)
        mPaint.getTextWidths(tips2, tips2Arr)

        var tipsDoctorArr = FloatArray(data.doctor_name.length)
        mPaint.textSize = DensityUtil.dip2px(mContext, 22f).toFloat()
        mPaint.getTextWidths(data.doctor_name, tipsDoctorArr)

        // Each loop adds up per-character advance widths to get the drawn width of its string.
        var allWidth = 0f
        allArr.forEach {
            allWidth = allWidth + it
        }

        var tips1Width = 0f
        tips1Arr.forEach {
            tips1Width = tips1Width + it
        }

        var tips2Width = 0f
        tips2Arr.forEach {
            tips2Width = tips2Width + it
        }

        var tipsDoctorWidth = 0f
        tipsDoctorArr.forEach {
            tipsDoctorWidth = tipsDoctorWidth + it
        }

        mPaint.textSize = DensityUtil.dip2px(mContext, 16f).toFloat()
        // Centering example: with sWidth 1080 and allWidth 400, tips1 starts at x = 340.
        mCanvas.drawText(
            tips1,
            (sWidth.toFloat() - allWidth) / 2,
            DensityUtil.dip2px(mContext, 55f).toFloat(),
            mPaint
        )

        mPaint.textSize = DensityUtil.dip2px(mContext, 22f).toFloat()
        mPaint.color = mContext.resources.getColor(R.color.color_FF8A18)
        // The name starts after tips1 plus 16 raw pixels, not 16dp. It uses the 22dp size and the
        // orange color, both reset for tips2 below.
        mCanvas.drawText(
            data.doctor_name,
            (sWidth.toFloat() - allWidth) / 2 + tips1Width + 16,
            DensityUtil.dip2px(mContext, 55f).toFloat(),
            mPaint
        )

        mPaint.textSize = DensityUtil.dip2px(mContext, 16f).toFloat()
        mPaint.color = mContext.resources.getColor(R.color.base_text_85)
        // tips2 is offset by the name's width at 22dp, so it follows the larger name text instead
        // of the 16dp estimate in allWidth.
        mCanvas.drawText(
            tips2,
            (sWidth.toFloat() - allWidth) / 2 + tips1Width + 16 + tipsDoctorWidth,
            DensityUtil.dip2px(mContext, 55f).toFloat(),
            mPaint
        )
        // The date and hospital lines are centered on sWidth / 2 at 75dp and 95dp.
        mPaint.textAlign = Paint.Align.CENTER
        mCanvas.drawText(
            "时间于${data.time}",
            sWidth / 2f,
            DensityUtil.dip2px(mContext, 75f).toFloat(),
            mPaint
        )
        mCanvas.drawText(
            "${data.home_hospital_name}的号源。",
            sWidth / 2f,
            DensityUtil.dip2px(mContext, 95f).toFloat(),
            mPaint
        )
//-----------------------------------------------------------------------------------------//
//----------------------------------------背景圆角矩形-------------------------------------//
//-----------------------------------------------------------------------------------------//
        mPaint.color = Color.WHITE
        mCanvas.drawRoundRect(/*左、上、右、下*/
            rectF,/*x轴的圆角半径*/
            DensityUtil.dip2px(mContext, 14f).toFloat(),/*y轴的圆角半径*/
            DensityUtil.dip2px(mContext, 14f).toFloat(),/*画笔*/
            mPaint
        )


        // The black color is overridden by white on the next line. Only the 30dp text size carries
        // forward to the bold doctor name at 232dp.
        mPaint.color = Color.BLACK
        mPaint.textSize = DensityUtil.dip2px(mContext, 30f).toFloat()

        mPaint.color = Color.WHITE
        // A white circle of 39dp radius sits behind the 70dp avatar. The avatar is drawn from
        // 117dp, so its center is 117 + 35 = 152dp, matching this circle.
        mCanvas.drawCircle(
            sWidth / 2f,
            DensityUtil.dip2px(mContext, 152f).toFloat(),
            DensityUtil.dip2px(mContext, 39f).toFloat(),
            mPaint
        )
        mPaint.color = Color.BLACK

        // The avatar is clipped to a circle before scaling, so the transparent corners are scaled
        // with it.
        var bitmapAvatar = getBitmapClippedCircle(doctorAvatarBitmap)

        var bitmapNewAvatar =
            ImgUtil.convertBitmapSize(
                bitmapAvatar,
                DensityUtil.dip2px(mContext, 70f),
                DensityUtil.dip2px(mContext, 70f)
            )
        mCanvas.drawBitmap(
            bitmapNewAvatar,
            sWidth / 2f - (bitmapNewAvatar?.width!!) / 2,
            DensityUtil.dip2px(mContext, 117f).toFloat(),
            mPaint
        );//绘制图片的左边距

        // Fake bold is turned on only for the name and turned off right after, so later text is
        // drawn normally.
        mPaint.isFakeBoldText = true
        mCanvas.drawText(
            data.doctor_name,
            sWidth / 2f,
            DensityUtil.dip2px(mContext, 232f).toFloat(),
            mPaint
        )
        mPaint.isFakeBoldText = false

        mPaint.textSize = DensityUtil.dip2px(mContext, 16f).toFloat()
        mPaint.color = mContext.resources.getColor(R.color.txtBlack72)
        mCanvas.drawText(
            data.doctor_position,
            sWidth / 2f,
            DensityUtil.dip2px(mContext, 260f).toFloat(),
            mPaint
        )


//-----------------------------------------------------------------------------------------//
//--------------------------------------绘制二维码----------------------------------------//
//-----------------------------------------------------------------------------------------//

        mPaint.color = Color.BLACK

        var bitmapQr = qrBitmap
        // The QR code is scaled to 160dp square and drawn from 270dp to 430dp. Its two caption
        // lines sit below it at 480dp and 500dp.
        var bitmapNewQr = ImgUtil.convertBitmapSize(
            bitmapQr,
            DensityUtil.dip2px(mContext, 160f),
            DensityUtil.dip2px(mContext, 160f)
        )
        mCanvas.drawBitmap(
            bitmapNewQr,
            sWidth / 2f - (bitmapNewQr?.width!!) / 2,
            DensityUtil.dip2px(mContext, 270f).toFloat(),
            mPaint
        );//绘制图片的左边距

        mPaint.textSize = DensityUtil.dip2px(mContext, 14f).toFloat()
        mPaint.color = mContext.resources.getColor(R.color.txtBlackD8)
        mCanvas.drawText(
            "请扫描上方二维码",
            sWidth / 2f,
            DensityUtil.dip2px(mContext, 480f).toFloat(),
            mPaint
        )
        mCanvas.drawText(
            "查看挂号信息",
            sWidth / 2f,
            DensityUtil.dip2px(mContext, 500f).toFloat(),
            mPaint
        )

        mPaint.color = Color.BLACK
        // If getIconBitmap returns null, the !! throws here, so the logo resource must decode to a
        // bitmap. The logo is drawn at 700dp, below the card, which ends at 540dp.
        var bitmapLogo = getIconBitmap(mContext, AccountImageConfig.shareBottomLogo())
        var bitmapNewLogo = ImgUtil.convertBitmapSize(
            bitmapLogo!!,
            DensityUtil.dip2px(mContext, 77f),
            DensityUtil.dip2px(mContext, 20f)
        )
        mCanvas.drawBitmap(
            bitmapNewLogo,
            sWidth / 2f - (bitmapNewLogo?.width!!) / 2,
            DensityUtil.dip2px(mContext, 700f).toFloat(),
            mPaint
        );

        return mBitmap
    }

    /**
     * Adaptive icons are rendered onto a new bitmap of their intrinsic size. Other drawables are
     * cast to BitmapDrawable, and a failed cast is caught, so the method returns null.
     */
    private fun getIconBitmap(context: Context, iconId: Int): Bitmap? {
        var bitmap: Bitmap?
        bitmap = null
        try {
            val icon = ContextCompat.getDrawable(context, iconId)
            if (icon == null) {
                return null
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && icon is AdaptiveIconDrawable) {
                val bitmap = Bitmap.createBitmap(
                    icon.intrinsicWidth,
                    icon.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                icon.setBounds(0, 0, canvas.width, canvas.height)
                icon.draw(canvas)
                return bitmap
            } else {
                return (icon as BitmapDrawable).bitmap
            }
        } catch (e: Exception) {
            bitmap = null
        }
        return bitmap
    }

    fun payHospitalQR(
        data: OfflineShareOrderBean,
        mContext: Context,
        docImgBitmap: Bitmap,
        loadingDialog: LoadingDialog
    ) {
        // The checks run in order: QR string, then doctor name, then time. The first failure shows
        // a toast and returns before the dialog is shown, so no dismiss is needed on that path.
        val length = data.qrcode.length
        when {
            length == 0 -> {
                ToastUtil.show("二维码参数为空无法分享")
                return
            }
            data.doctor_name.isNullOrEmpty() -> {
                ToastUtil.show("医生姓名为空无法分享")
                return
            }
            data.time.isNullOrEmpty() -> {
                ToastUtil.show("时间为空无法分享")
                return
            }
        }

        loadingDialog.show()
        // With DiskCacheStrategy.NONE, Glide keeps no disk copy, so the QR image is fetched again
        // on each share.
        val options = RequestOptions()
            .placeholder(R.color.transparent)
            .diskCacheStrategy(DiskCacheStrategy.NONE)

        Glide.with(mContext).asBitmap()
            .load(data.qrcode)
            .apply(options)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The WeChat API is created and registered again on every successful load.
                    val mWxApi = WXAPIFactory.createWXAPI(mContext, AccountConfig.WX_APP_ID, true)
                    mWxApi?.registerApp(AccountConfig.WX_APP_ID)

                    // WeChat is checked only after the download, so the poster is drawn only when
                    // WeChat is installed.
                    if (CommonUtil.isWeixinAvilible(mContext)) {
                        var bmp = drawDoctorQR(mContext, data, docImgBitmap, resource)
                        val imgObj = WXImageObject(bmp)

                        val msg = WXMediaMessage()
                        msg.mediaObject = imgObj

                        // The thumbnail is scaled before bmp is recycled. Moving the recycle call
                        // above this line would make createScaledBitmap fail on a recycled bitmap.
                        val thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true)
                        bmp.recycle()
                        msg.thumbData = ImgUtil.bmpToByteArray(thumbBmp, 32, false) // 设置缩略图

                        val req = SendMessageToWX.Req().apply {
                            transaction = buildTransaction("img")
                            message = msg
                            scene = SendMessageToWX.Req.WXSceneSession
                        }
                        mWxApi?.sendReq(req) // 发送数据

                        loadingDialog.dismiss()
                        // After sending the request, the event code 9017 is posted on RxBus for
                        // subscribers elsewhere.
                        RxBus.get().send(9017)
                    } else {
                        // The loading dialog is dismissed on this path as well.
                        ToastUtil.show("应用未安装，请安装微信！")
                        loadingDialog.dismiss()
                    }
                }

                // On failure to load the QR image, a retry toast is shown and the dialog is
                // dismissed.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    ToastUtil.show("分享失败!请重试")
                    loadingDialog.dismiss()
                }
            })
    }

    // 生成唯一标识
    fun buildTransaction(type: String): String {
        // The result is the type followed by the current millisecond time, so two calls in the
        // same millisecond return equal strings.
        return type + System.currentTimeMillis()
    }

    /**
     * Draws the source through a circular clip onto a transparent bitmap of the same size.
     * Example: for 200x100, the circle is centered at (100, 50) with radius 50, and the sides stay
     * transparent.
     */
    private fun getBitmapClippedCircle(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val path = Path()
        path.addCircle(
            width.div(2).toFloat(),
            height.div(2).toFloat(), (Math.min(width, height) / 2).toFloat(), Path.Direction.CCW
        )
        val canvas = Canvas(outputBitmap)
        canvas.clipPath(path)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        return outputBitmap
    }

    //线下分享到微信，分享挂号的url
    fun shareToWx(shareBean: OfflineShareOrderBean, context: Context) {
        // Unlike payHospitalQR, this path shows no loading dialog, because nothing is downloaded.
        if (!CommonUtil.isWeixinAvilible(context)) {
            "应用未安装，请安装微信！".toast()
            return
        }

        val shareUrl = shareBean.share_url
        if (shareUrl.isNullOrEmpty()) {
            "分享地址为空".toast()
            return
        }

        val mWxApi = WXAPIFactory.createWXAPI(context, AccountConfig.WX_APP_ID, true)
        mWxApi?.registerApp(AccountConfig.WX_APP_ID)

        val webpage = WXWebpageObject()
        webpage.webpageUrl = shareBean.share_url
        val msg = WXMediaMessage(webpage)
        msg.title = "请支付挂号订单"
        msg.description = "已为您预约挂号，请在15分钟内支付，超时将自动取消"
        // The launcher icon, scaled to 100x100, is used as the link thumbnail.
        val bitmapBg = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        val newBitmap = ImgUtil.convertBitmapSize(bitmapBg, 100, 100)
        msg.thumbData = ImgUtil.bmpToByteArray(newBitmap!!, 32, false) // 设置缩略图

        val req = SendMessageToWX.Req().apply {
            // The transaction id follows the same type-plus-milliseconds scheme as
            // buildTransaction.
            transaction = "webpage" + System.currentTimeMillis()
            message = msg
            scene = SendMessageToWX.Req.WXSceneSession
        }
        mWxApi?.sendReq(req)
    }
}
