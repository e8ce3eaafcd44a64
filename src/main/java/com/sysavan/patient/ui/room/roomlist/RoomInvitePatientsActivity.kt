/*
 * Shows a doctor's invitation screen with the doctor's name, position, avatar and room QR code. It
 * then paints those same on-screen values into a full-screen poster bitmap. One tap on share
 * starts a storage-permission request and, in the same tap, sends a freshly drawn poster to a
 * WeChat chat. Full grant of the permission later saves another poster to the gallery. Both paths
 * read text and drawables back from the views that initDoctorInfo fills, so the poster shows
 * whatever those views hold at click time, and doctorInfo must be set before either path runs.
 */
package com.sysavan.patient.ui.room.roomlist

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.sysavan.patient.R
import com.sysavan.patient.common.AccountConfig
import com.sysavan.patient.common.AccountImageConfig
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.manager.User
import com.fh.baselib.permissions.EsayPermissions
import com.fh.baselib.permissions.OnPermission
import com.fh.baselib.utils.DensityUtil
import com.fh.baselib.utils.ScreenUtils
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.img.ImgUtil
import com.fh.baselib.utils.img.SaveBitmapToPhoto
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class RoomInvitePatientsActivity : BaseActivity() {
    /**
     * Storage permission requested before savePhoto writes the poster into the gallery.
     */
    private val permissionsInvite = mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private var docId = ""
    private var qrUrl = ""
    /**
     * Set only by initDoctorInfo; savePhoto and drawDoctorQR read zname from it, so initDoctorInfo
     * must have run before them.
     */
    lateinit var doctorInfo: AssDoctorBean
    override fun layoutId() = R.layout.activity_room_invite_patients

    override fun initView() {
        setToolbarTitle("二维码邀请患者")
        // Both extras are required, since !! throws when one is missing. The doctor is then looked
        // up by id in User.doctorList, where first throws if no entry matches. An empty docId
        // skips the lookup and leaves doctorInfo unset.
        docId = intent.getStringExtra("docId")!!
        qrUrl = intent.getStringExtra("qrUrl")!!
        if (docId.isNotEmpty()) {
            initDoctorInfo(User.doctorList.first {
                it.id == docId
            })
        }
    }

    override fun initData() {

    }

    private fun initDoctorInfo(info: AssDoctorBean) {
        doctorInfo = info
        // Null name or position falls back to empty text; drawDoctorQR later reads these TextViews
        // back.
        findViewById<TextView>(R.id.tv_name).text = info.zname ?: ""
        findViewById<TextView>(R.id.tv_position).text = info.position_name ?: ""
        findViewById<TextView>(R.id.tv_doctorname).text = info.zname ?: ""
        ImgUtil.loadImgCircle(mContext, info.avatar, findViewById<ImageView>(R.id.img_avatar))
        // The same drawable is passed as both placeholder and error image for the QR loaded from
        // qrUrl.
        ImgUtil.loadImgPlaceHolderError(mContext, qrUrl, findViewById<ImageView>(R.id.img_qr), R.drawable.ic_qr_place_holder, R.drawable.ic_qr_place_holder)
    }

    override fun initListener() {
        findViewById<TextView>(R.id.btn_finish).setOnClickListener {
            this@RoomInvitePatientsActivity.finish()
        }
        // SingleClickUtil wraps the click to suppress repeated taps. The permission request
        // answers through callbacks, so shareToWx runs straight away while savePhoto runs only
        // later on full grant, and each draws its own poster.
        SingleClickUtil.proxyOnClickListener(findViewById<Button>(R.id.btn_share), object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View) {
                initPermissions()
                shareToWx()
            }
        })
    }

    private fun initPermissions() {
        //权限检查
        EsayPermissions.with(this)
            .permission(permissionsInvite)
            .request(object : OnPermission {
                override fun noPermission(denied: MutableList<String>, quick: Boolean) {
                    // quick is treated as permanent denial, so the toast points to the system
                    // settings instead of a plain refusal.
                    if (quick) {
                        toast("权限被永久拒绝，无法保存，请去系统设置页面授权！")
                    } else {
                        toast("权限未授予，无法保存")
                    }
                }

                override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
                    // Saves only when isAll is true; a partial grant just toasts.
                    if (isAll) {
                        savePhoto()
                    } else {
                        toast("部分权限未授予，无法保存")
                    }
                }

            })
    }

    /**
     * File name is the doctor's name plus current milliseconds, e.g. zname "A" at 1000 ms gives
     * "A1000.png", so repeated saves get distinct names.
     */
    fun savePhoto() {
        val saveImg = SaveBitmapToPhoto.saveImageToGallery(
            mContext, drawDoctorQR(), "${doctorInfo.zname}${System.currentTimeMillis()}.png"
        )
        if (saveImg)
            toast("二维码保存成功")
        else toast("二维码保存失败")
    }

    /**
     * Vertical positions are dp values converted by DensityUtil, while widths follow screen
     * pixels. Paint state (color, size, alignment, bold) carries over between draws, so each
     * section sets what it needs before drawing.
     */
    fun drawDoctorQR(): Bitmap {
        val width: Int
        val height: Int

        val bitmapDr: Bitmap?
        //        画笔-canvas
        val mPaint = Paint()
        val mCanvas = Canvas()
        mPaint.style = Paint.Style.FILL
        mPaint.color = resources.getColor(R.color.color_FAFAFA)
        mPaint.isAntiAlias = true

        width = ScreenUtils.getScreenWidth(mContext)
        // The status bar height is added to the screen height, making the bitmap taller than the
        // screen height alone.
        height = ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext)

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        mCanvas.setBitmap(bitmap)
        mCanvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), mPaint)

        val bitmapBg = BitmapFactory.decodeResource(resources, R.drawable.img_save_bluebg)

        val newBitmapBg = ImgUtil.convertBitmapSize(bitmapBg, width, DensityUtil.dip2px(mContext, 220f))
        // Header background is scaled to full width and 220 dp tall, then drawn 6 px above the top
        // edge.
        mCanvas.drawBitmap(newBitmapBg, 0f, -6f, mPaint)

        // White card inset 20 dp from each side and spanning 152 dp to 530 dp; avatar, name,
        // position, QR and footer text sit on it.
        val rectF =
            RectF(DensityUtil.dip2px(mContext, 20f).toFloat(), DensityUtil.dip2px(mContext, 152f).toFloat(), width - DensityUtil.dip2px(mContext, 20f).toFloat(), DensityUtil.dip2px(mContext, 530f).toFloat())
        //        二维码上边标题
        mPaint.textSize = DensityUtil.dip2px(mContext, 21f).toFloat()
        val textName = findViewById<TextView>(R.id.tv_name).text.toString()
        val textAll = findViewById<TextView>(R.id.tv_name).text.toString() + "医生邀请您进入视频问诊"
        // Per-character widths are summed to center a two-colored line by hand. It starts at
        // (width - allWidth)/2 with the name in orange, and the white rest starts nameWidth
        // further right. E.g. width 1080, allWidth 600, nameWidth 120 puts the name at x 240 and
        // the rest at x 360. Unused slots of the 30-slot arrays stay 0 and add nothing.
        val allArr = FloatArray(30)
        val nameArr = FloatArray(30)
        mPaint.getTextWidths(textAll, allArr)
        mPaint.getTextWidths(textName, nameArr)
        val nameWidth = nameArr.sum()
        val allWidth = allArr.sum()
        mPaint.textAlign = Paint.Align.LEFT
        mPaint.color = resources.getColor(R.color.color_FF7F21)
        mCanvas.drawText(findViewById<TextView>(R.id.tv_name).text.toString(), (width - allWidth) / 2, DensityUtil.dip2px(mContext, 60f).toFloat(), mPaint)
        mPaint.color = Color.WHITE
        mCanvas.drawText("医生邀请您进入视频问诊", (width - allWidth) / 2 + nameWidth.toFloat(), DensityUtil.dip2px(mContext, 60f).toFloat(), mPaint)

        // Center alignment from here on, so x = width/2 centers each string.
        mPaint.textAlign = Paint.Align.CENTER
        //        二维码上边标题二
        mCanvas.drawText("长按扫描二维码进入诊室～", width / 2f, DensityUtil.dip2px(mContext, 90f).toFloat(), mPaint)
        //        二维码白底
        mPaint.color = Color.WHITE
        // Card corners use a 14 dp radius.
        mCanvas.drawRoundRect(rectF, DensityUtil.dip2px(mContext, 14f).toFloat(), DensityUtil.dip2px(mContext, 14f).toFloat(), mPaint)
        mPaint.color = Color.BLACK
        mPaint.textSize = DensityUtil.dip2px(mContext, 30f).toFloat()
        //        头像
        mPaint.color = Color.WHITE
        // A white circle of radius 39 dp centered on the card's top edge at 152 dp rings the 70 dp
        // avatar drawn from 117 dp, whose center is also 152 dp.
        mCanvas.drawCircle(width / 2f, DensityUtil.dip2px(mContext, 152f).toFloat(), DensityUtil.dip2px(mContext, 39f).toFloat(), mPaint)
        mPaint.color = Color.BLACK
        //        头像2
        val avatarDr = findViewById<ImageView>(R.id.img_avatar).drawable
        // Avatar and QR come from the ImageViews' current drawables, so whatever the image loader
        // has shown by the click is what lands in the poster.
        val bitmapAvatar = avatarDr.toBitmap()
        val bitmapNewAvatar = ImgUtil.convertBitmapSize(bitmapAvatar, DensityUtil.dip2px(mContext, 70f), DensityUtil.dip2px(mContext, 70f))
        mCanvas.drawBitmap(bitmapNewAvatar, width / 2f - bitmapNewAvatar?.width!! / 2, DensityUtil.dip2px(mContext, 117f).toFloat(), mPaint)
        //        名字
        mPaint.isFakeBoldText = true
        // Name is drawn in fake bold, which is turned off right after so later text is not bold.
        mCanvas.drawText(findViewById<TextView>(R.id.tv_name).text.toString(), width / 2f, DensityUtil.dip2px(mContext, 232f).toFloat(), mPaint)
        mPaint.isFakeBoldText = false

        //        职位
        mPaint.textSize = DensityUtil.dip2px(mContext, 16f).toFloat()
        mPaint.color = resources.getColor(R.color.txtBlack72)
        // The position text comes from position_name, as shown on screen.
        mCanvas.drawText(findViewById<TextView>(R.id.tv_position).text.toString(), width / 2f, DensityUtil.dip2px(mContext, 260f).toFloat(), mPaint)

        //       二维码
        mPaint.color = Color.BLACK
        val imgQr = findViewById<ImageView>(R.id.img_qr).drawable
        val bitmapQr = imgQr.toBitmap()
        val bitmapNewQr = ImgUtil.convertBitmapSize(bitmapQr, DensityUtil.dip2px(mContext, 160f), DensityUtil.dip2px(mContext, 160f))
        // QR is scaled to 160 dp square, centered horizontally and drawn from 270 dp down.
        mCanvas.drawBitmap(bitmapNewQr, width / 2f - bitmapNewQr?.width!! / 2, DensityUtil.dip2px(mContext, 270f).toFloat(), mPaint)

        //        底部大提示
        mPaint.textSize = DensityUtil.dip2px(mContext, 14f).toFloat()
        mPaint.color = resources.getColor(R.color.txtBlackD8)
        // Footer repeats the invitation on two centered lines.
        mCanvas.drawText("${doctorInfo.zname}医生邀请您进入视频问诊，", width / 2f, DensityUtil.dip2px(mContext, 450f).toFloat(), mPaint)
        mCanvas.drawText("长按扫描二维码进入诊室～", width / 2f, DensityUtil.dip2px(mContext, 470f).toFloat(), mPaint)
        //        底部logo
        mPaint.color = Color.BLACK
        // Logo id comes from AccountImageConfig. getIconBitmap may return null, which the !! on
        // the next line turns into an exception. The logo is scaled to 62x16 dp and drawn at 700
        // dp.
        bitmapDr = getIconBitmap(mContext, AccountImageConfig.shareBottomLogo())
        val newBitmapMiu = ImgUtil.convertBitmapSize(bitmapDr!!, DensityUtil.dip2px(mContext, 62f), DensityUtil.dip2px(mContext, 16f))
        mCanvas.drawBitmap(newBitmapMiu, width / 2f - newBitmapMiu?.width!! / 2, DensityUtil.dip2px(mContext, 700f).toFloat(), mPaint)
        return bitmap
    }

    /**
     * Adaptive icons on API 26+ are rasterized at intrinsic size onto a new canvas; any other
     * drawable is cast to BitmapDrawable. Any exception, such as a failed cast or a null context,
     * is swallowed and yields null.
     */
    private fun getIconBitmap(context: Context?, iconId: Int): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val icon = ContextCompat.getDrawable(context!!, iconId)
            if (icon == null) {
                return null
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && icon is AdaptiveIconDrawable) {
                val adaptiveBitmap = Bitmap.createBitmap(icon.intrinsicWidth, icon.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(adaptiveBitmap)
                icon.setBounds(0, 0, canvas.width, canvas.height)
                icon.draw(canvas)
                bitmap = adaptiveBitmap
            } else {
                bitmap = (icon as BitmapDrawable).bitmap
            }
        } catch (e: Exception) {
        }
        return bitmap
    }

    private fun shareToWx() {
        // Without WeChat installed, it toasts and returns before drawing anything.
        if (!CommonUtil.isWeixinAvilible(this)) {
            ToastUtil.show("应用未安装，请安装微信！")
            return
        }
        // The API is created with the check flag true and registered under the configured app id
        // before sending.
        val wxApi = WXAPIFactory.createWXAPI(this, AccountConfig.WX_APP_ID, true)
        //建议动态监听微信启动广播进行注册到微信
        wxApi?.registerApp(AccountConfig.WX_APP_ID)
        val bmp = drawDoctorQR()
        //初始化 WXImageObject 和 WXMediaMessage 对象
        val imgObj = WXImageObject(bmp)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        // The 100x100 thumbnail is made before the full bitmap is recycled, then encoded by
        // ImgUtil.bmpToByteArray into thumbData.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true)
        bmp.recycle()
        msg.thumbData = ImgUtil.bmpToByteArray(thumbBmp, 32, false)

        //构造一个Req
        val req = SendMessageToWX.Req()
        // Transaction is "img" plus the current milliseconds, giving each request its own tag.
        req.transaction = "img" + System.currentTimeMillis()
        req.message = msg
        //分享给微信好友
        req.scene = SendMessageToWX.Req.WXSceneSession
        //调用api接口，发送数据到微信
        wxApi?.sendReq(req)
    }
}
