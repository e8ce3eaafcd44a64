/*
 * Shows the invitation QR code for a video consultation and lets the doctor save it or share it as
 * a composed picture. initView reads the order and room id from the intent, and initData asks the
 * server for the QR image URL and order number, which fill the on-screen views. drawDoctorQR then
 * builds a 375x545 dp card by reading those views back and drawing them over a scaled background,
 * so the card only shows real data once that request has finished. Save writes the card to the
 * gallery after a permission check, and share sends it to a WeChat chat.
 */
package com.sysavan.patient.ui.workbench

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import com.sysavan.patient.R
import com.sysavan.patient.common.AccountConfig
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.sysavan.patient.utils.PermissionList
import com.sysavan.patient.utils.check
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.DensityUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.img.ImgUtil
import com.fh.baselib.utils.img.SaveBitmapToPhoto
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dralerix.common.bean.OrderBean
import io.reactivex.schedulers.Schedulers

class InvitePatientsVideoActivity : BaseActivity() {
  var orderBean: OrderBean = OrderBean()
  var roomId = ""

  //<editor-fold defaultstate="collapsed" desc="ini t">
  override fun layoutId(): Int {
    return R.layout.activity_invite_patients_video
  }

  override fun initView() {
    setToolbarTitle("视频问诊邀请码")
    // The intent must carry an "orderBean" extra, because casting a missing extra to the non-null
    // OrderBean throws.
    orderBean = intent.getSerializableExtra("orderBean") as OrderBean
    roomId = intent.getStringExtra("roomId")
    val tvHint = findViewById<TextView>(R.id.tvHint)
    tvHint.text = "${orderBean.nickname}：您好！\n这是${orderBean.doctor_name}医生的视频诊室。\n请长按识别二维码进入诊室。"
  }

  override fun initData() {
    getVideoCode()
  }

  override fun initListener() {
    val btnSave = findViewById<TextView>(R.id.btn_save)
    SingleClickUtil.proxyOnClickListener(btnSave, object : SingleClickUtil.SingleClickListener {
      override fun onClick(it: View) {
        // The card is only drawn once the save-image permission is granted, and the file name is
        // the current time in millis, so each save gets a new file.
        PermissionList.saveImage.check(this@InvitePatientsVideoActivity) {
          val saveImg = SaveBitmapToPhoto.saveImageToGallery(mContext, drawDoctorQR(), System.currentTimeMillis().toString() + ".png")
          toast(if (saveImg) "二维码保存成功" else "二维码保存失败")
        }
      }
    })

    val btnShare = findViewById<TextView>(R.id.btn_share)
    SingleClickUtil.proxyOnClickListener(btnShare, object : SingleClickUtil.SingleClickListener {
      override fun onClick(it: View) {
        shareToWx()
      }
    })
  }
  //</editor-fold>


  fun drawDoctorQR(): Bitmap {
    val mPaint = Paint()
    val mCanvas = Canvas()
    mPaint.color = Color.WHITE
    mPaint.isAntiAlias = true//抗锯齿
    mPaint.textAlign = Paint.Align.CENTER//文字居中显示


    // Sizes are given in dp and converted to px, so the card keeps the same proportions on every
    // screen density; each y offset below is a baseline measured in dp from the top.
    val sWidth= DensityUtil.dip2px(mContext, 375f)
    val sHeight = DensityUtil.dip2px(mContext, 545f)

    val mBitmap = Bitmap.createBitmap(sWidth, sHeight, Bitmap.Config.ARGB_8888)

    mCanvas.setBitmap(mBitmap)

    //画背景图
    val bitmapBg = BitmapFactory.decodeResource(resources, R.drawable.img_video_code_bg)
    // The background is stretched to exactly the canvas size, and its own aspect ratio is not
    // kept.
    val newBitmapBg = convertBitmapSize(bitmapBg, sWidth, sHeight)
    mCanvas.drawBitmap(newBitmapBg, 0f, 0f, mPaint)

    //画二维码
    val qrCode = findViewById<ImageView>(R.id.qrCode)
    // This takes whatever the ImageView shows right now, which is the placeholder drawable if the
    // server image has not loaded yet.
    val bitmapQr = qrCode.drawable.toBitmap()
    val bitmapNewQr = convertBitmapSize(bitmapQr, DensityUtil.dip2px(mContext, 208f), DensityUtil.dip2px(mContext, 208f))
    // Subtracting half the width from the centre centres the QR code; with a 208 dp side and a top
    // at 190 dp it ends at 398 dp, above the expiry text at 420 dp.
    mCanvas.drawBitmap(bitmapNewQr, (sWidth / 2f) - (bitmapNewQr?.width!! / 2), DensityUtil.dip2px(mContext, 190f).toFloat(), mPaint)

    //标题
    mPaint.color = resources.getColor(R.color.colorPrimary)
    mPaint.isFakeBoldText = true
    mPaint.textSize = DensityUtil.dip2px(mContext, 30f).toFloat()
    // Because textAlign is CENTER, x is the middle of the text, so every line is drawn at sWidth /
    // 2.
    mCanvas.drawText("视频问诊邀请码", sWidth / 2f, (DensityUtil.dip2px(mContext, 60f)).toFloat(), mPaint)

    //患者姓名
    mPaint.color = resources.getColor(R.color.base_text_85)
    mPaint.textSize = DensityUtil.dip2px(mContext, 20f).toFloat()
    val tvPatientName = findViewById<TextView>(R.id.tvPatientName)
    mCanvas.drawText("${tvPatientName.text}", sWidth / 2f, (DensityUtil.dip2px(mContext, 95f)).toFloat(), mPaint)

    //咨询单号
    mPaint.isFakeBoldText = false
    mPaint.color = resources.getColor(R.color.base_text_65)
    mPaint.textSize = DensityUtil.dip2px(mContext, 14f).toFloat()
    val tvOrderNum = findViewById<TextView>(R.id.tvOrderNum)
    mCanvas.drawText("${tvOrderNum.text}", sWidth / 2f, (DensityUtil.dip2px(mContext, 125f)).toFloat(), mPaint)

    //<editor-fold defaultstate="collapsed" desc="底部文字">
    mPaint.textSize = DensityUtil.dip2px(mContext, 12f).toFloat()
    mPaint.color = resources.getColor(R.color.base_text_45)
    mCanvas.drawText("该二维码将于48小时后失效", sWidth / 2f, (DensityUtil.dip2px(mContext, 420f)).toFloat(), mPaint)

    mPaint.textSize = DensityUtil.dip2px(mContext, 16f).toFloat()
    mPaint.color = resources.getColor(R.color.base_text_85)
    mCanvas.drawText("${orderBean.nickname}：您好！", sWidth / 2f, (DensityUtil.dip2px(mContext, 475f)).toFloat(), mPaint)

    mCanvas.drawText("这是${orderBean.doctor_name}医生的视频诊室。", sWidth / 2f, (DensityUtil.dip2px(mContext, 496f)).toFloat(), mPaint)

    mCanvas.drawText("请长按识别二维码进入诊室。", sWidth / 2f, (DensityUtil.dip2px(mContext, 517f)).toFloat(), mPaint)
//</editor-fold>
    return mBitmap
  }

  /**
   * Each axis is scaled on its own, so the aspect ratio is not kept; for example, a 500x1000
   * bitmap sized to 300x300 gets scales 0.6 and 0.3.
   */
  fun convertBitmapSize(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap? { // 获得图片的宽高
    val width = bm.width
    val height = bm.height
    // 计算缩放比例
    val scaleWidth = newWidth.toFloat() / width
    val scaleHeight = newHeight.toFloat() / height
    // 取得想要缩放的matrix参数
    val matrix = Matrix()
    matrix.postScale(scaleWidth, scaleHeight)
    // 得到新的图片
    return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
  }

  private fun shareToWx() {
    if (!CommonUtil.isWeixinAvilible(this)) {
      ToastUtil.show("应用未安装，请安装微信！")
      return
    }

    var msgApi: IWXAPI? = null
    msgApi = WXAPIFactory.createWXAPI(this, AccountConfig.WX_APP_ID, true)
    msgApi?.registerApp(AccountConfig.WX_APP_ID)

    // A new card is drawn on each share tap, built from the current contents of the views.
    val bmp = drawDoctorQR()

    val imgObj = WXImageObject(bmp) // 设置 Bitmap 类型的图片到图片对象里
    val msg = WXMediaMessage()
    msg.mediaObject = imgObj
    // The 100x100 thumbnail is passed separately as bytes through ImgUtil.bmpToByteArray, while
    // the full card goes in the image object.
    val thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true) // 设置缩略图
    bmp.recycle()
    msg.thumbData = ImgUtil.bmpToByteArray(thumbBmp, 32, false)

    val req = SendMessageToWX.Req()
    req.transaction = "img" + System.currentTimeMillis() // transaction字段用于唯一标识一个请求
    req.message = msg
    // WXSceneSession sends the card to a single chat conversation.
    req.scene = SendMessageToWX.Req.WXSceneSession // or WXSceneTimeline  /WXSceneFavorite
    msgApi?.sendReq(req)
  }


  //<editor-fold defaultstate="collapsed" desc="http">
  /**
   * 视频问诊邀请码
   */
  private fun getVideoCode() {
    // The request runs on the io scheduler and then goes through the activity-bound ioMain
    // transformer before reaching the observer.
    DyServiceFactory.getService()
        .videoShareImageCode(orderBean.id, roomId)
        .subscribeOn(Schedulers.io())
        .compose(MyRxScheduler.ioMain(this, true))
        .subscribe(object : BaseObserver<JsonObject>() {
          override fun onSuccess(t: JsonObject?) {

            if (t != null) {
              // These two fields fill the views that drawDoctorQR reads back later, so the saved
              // or shared card matches what is shown on screen.
              val url = t["image_url"].asString
              val orderNum = t["order_sn"].asString
              findViewById<TextView>(R.id.tvOrderNum).text = "咨询订单号：$orderNum"
              findViewById<TextView>(R.id.tvPatientName).text = "姓名：${orderBean.nickname}"
              ImgUtil.loadImgPlaceHolderError(mContext, url, findViewById(R.id.qrCode), R.drawable.ic_qr_place_holder, R.drawable.ic_qr_place_holder)
            }
          }

          // A failed request only shows a toast with the server message, and the QR view keeps its
          // placeholder.
          override fun onFail(msg: String) {
            toast(msg)
          }
        })
  }
//</editor-fold>
}
