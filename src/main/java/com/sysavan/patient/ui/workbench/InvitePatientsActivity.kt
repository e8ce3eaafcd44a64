/*
 * Shows an invite QR code card for one doctor at a time, in doctor mode (fromType 0) or assistant
 * mode (any other value). initView picks the mode. initData fills doctorList, either from
 * User.doctorList or from a network call. initDoctorInfo then sets the shared doctorInfo and the
 * views. The tabs, share, save and refresh actions all read doctorInfo and do nothing until it is
 * set. Saving runs a permission request, then savePhoto, then drawDoctorQR, which builds a poster
 * from the text and QR image already shown in the views.
 */
package com.sysavan.patient.ui.workbench

import android.Manifest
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
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.sysavan.patient.R
import com.sysavan.patient.common.AccountConfig
import com.sysavan.patient.common.AccountImageConfig
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.ui.dialog.ShareDialogFragment
import com.sysavan.patient.ui.dialog.ShareInfo
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.DyApi
import com.fh.baselib.permissions.EsayPermissions
import com.fh.baselib.permissions.OnPermission
import com.fh.baselib.utils.DensityUtil
import com.fh.baselib.utils.ScreenUtils
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.img.ImgUtil
import com.fh.baselib.utils.img.SaveBitmapToPhoto
import com.fh.baselib.utils.rx.MyRxScheduler
import com.fh.baselib.widget.DoctorTabLayout
import com.google.gson.JsonObject
import com.dralerix.xbaselib.ext.toast

import io.reactivex.schedulers.Schedulers

/**
 * 邀请患者页面
 */
class InvitePatientsActivity : BaseActivity(), ShareInfo {


    /**
     * Read from the intent extra keyed "0"; 0 selects doctor wording and the local doctor list,
     * and any other value selects assistant wording and a network-loaded list.
     */
    private var fromType = 0
    /**
     * Set only through initDoctorInfo or tab selection; in assistant mode it stays unset until the
     * list request succeeds, which is why the click handlers check isInitialized first.
     */
    lateinit var doctorInfo: AssDoctorBean

    /**
     * Indexed by tab position, so its order must match the order of the tabs in dt_doctortab.
     */
    var doctorList: MutableList<AssDoctorBean> = arrayListOf()

    /**
     * Created on first share click; because shareInfo is this activity, the dialog gets its URL,
     * title, description and thumbnail from the find* methods below.
     */
    val shareDialog by lazy {
        ShareDialogFragment().apply {
            shareInfo = this@InvitePatientsActivity
        }

    }

    override fun layoutId(): Int {

        return R.layout.activity_invite_patients
    }

    override fun initView() {
        fromType = intent.getIntExtra("0", 0)
        setToolbarTitle(if (fromType == 0) "医生码" else "医助码")
        findViewById<TextView>(R.id.codeHint).text = "* 患者扫本页二维码购买咨询单，订单来源为${if (fromType == 0) "医生" else "医助"}推荐"
        findViewById<TextView>(R.id.tvHint).text = "微信扫描上方二维码，随时复诊\n关注【${AccountConfig.gzhName()}】公众号"
        tabLayoutInit(
            findViewById<DoctorTabLayout>(R.id.dt_doctortab),
            false
        )
    }

    override fun initData() {
        if (fromType == 0){
            doctorList.addAll(User.doctorList)
            // The first doctor is shown initially, matching the first tab.
            initDoctorInfo(doctorList[0])
        } else {
            getQrCodeAss()
        }
    }

    /**
     * 设置医生信息
     *
     */
    fun initDoctorInfo(info: AssDoctorBean) {
        doctorInfo = info
        findViewById<TextView>(R.id.tv_name).text = doctorInfo.zname ?: ""
        findViewById<TextView>(R.id.tv_position).text = doctorInfo.position_name ?: ""
        // qrcode_expired is shown as a day count.
        findViewById<TextView>(R.id.codeExpired).text = "该二维码将于${doctorInfo.qrcode_expired}天后失效"
        //二维码
        ImgUtil.loadImgPlaceHolderError(
            mContext,
            doctorInfo.qrcode,
            findViewById<ImageView>(R.id.qrCode), R.drawable.ic_qr_place_holder,
            R.drawable.ic_qr_place_holder
        )
    }


    override fun initListener() {

        SingleClickUtil.proxyOnClickListener(findViewById<TextView>(R.id.btn_share)) {

            if (!::doctorInfo.isInitialized) return@proxyOnClickListener
            // A share needs snowflake_id because findShareUrl puts it in the link.
            if (doctorInfo.snowflake_id.isNullOrEmpty()) {
                "医生snowflake_id为空，无法分享".toast()
            } else {
                shareDialog.show(supportFragmentManager, "share")

            }

        }
        SingleClickUtil.proxyOnClickListener(findViewById<TextView>(R.id.btn_save)) {
            if (::doctorInfo.isInitialized) initPermissions()
        }
        SingleClickUtil.proxyOnClickListener(findViewById<TextView>(R.id.codeRefresh)) {
            // The request is keyed by snowflake_id inside codeRefresh; id is passed only to find
            // the list entry to update afterwards.
            if (::doctorInfo.isInitialized) codeRefresh(doctorInfo.id)
        }

        findViewById<DoctorTabLayout>(R.id.dt_doctortab).addOnTabSelectedListener(object : DoctorTabLayout.OnTabSelectedListener{

            override fun onTabReselected(tab: DoctorTabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: DoctorTabLayout.Tab?) {

            }

            override fun onTabSelected(tab: DoctorTabLayout.Tab?) {
                // tab.position indexes doctorList directly, so the tab and list orders must agree.
                doctorInfo = doctorList[tab!!.position]
                initDoctorInfo(doctorList[tab!!.position])
            }


        })
    }


    /**
     * 保存二维码
     *
     */
    fun savePhoto() {
        // The current millisecond timestamp is appended to the name, so repeated saves of the same
        // doctor get distinct file names.
        val save = SaveBitmapToPhoto.saveImageToGallery(
            mContext,
            drawDoctorQR(),
            doctorInfo.zname + System.currentTimeMillis() + ".png"
        )
        toast(if (save) "二维码保存成功" else "二维码保存失败")
    }


    /**
     * 申请权限
     *
     */
    fun initPermissions() {
        // The only permission requested is WRITE_EXTERNAL_STORAGE, from permissionsInvite.
        EsayPermissions.with(this).permission(permissionsInvite).request(object : OnPermission {
            override fun noPermission(denied: MutableList<String>?, quick: Boolean) {
                // quick marks a permanent denial, which gets the message pointing to system
                // settings.
                toast(if (quick) "权限被永久拒绝，无法保存，请去系统设置页面授权！" else "权限未授予，无法保存")
            }

            override fun hasPermission(granted: MutableList<String>?, all: Boolean) {
                // The poster is saved only when every requested permission was granted.
                if (all) {
                    savePhoto()
                } else {
                    toast("部分权限未授予，无法保存")
                }
            }
        })
    }


    /**
     * 绘制二维码图片
     *
     */
    fun drawDoctorQR(): Bitmap {

        // One Paint is reused for every element, so each color, size or bold change must come
        // before the draw it applies to.
        val mPaint = Paint() //声明画笔
        val mCanvas = Canvas()

        mPaint.style = Paint.Style.FILL
        // A new ARGB_8888 bitmap is already transparent, so this fill leaves it transparent; the
        // white rounded rectangle below covers the same area, and only its 14dp corners stay
        // clear.
        mPaint.color = resources.getColor(R.color.transparent)
        mPaint.isAntiAlias = true
        mPaint.textAlign = Paint.Align.CENTER

        // The poster is as wide as the screen and a fixed 580dp tall.
        val sWidth = ScreenUtils.getScreenWidth(mContext)
        val sHeight = DensityUtil.dip2px(mContext, 580f)

        val mBitmap = Bitmap.createBitmap(sWidth, sHeight, Bitmap.Config.ARGB_8888)
        mCanvas.setBitmap(mBitmap)
        mCanvas.drawRect(
            0f,
            0f,
            sWidth.toFloat(),
            sHeight.toFloat(),
            mPaint
        )

        //设置画笔颜色
        mPaint.color = Color.WHITE

        //创建一个圆角矩形
        val rectF = RectF(
            0f,
            0f,
            sWidth.toFloat(),
            DensityUtil.dip2px(mContext, 580f).toFloat()
        )

        //按照设置的矩形画笔
        mCanvas.drawRoundRect(
            rectF,
            DensityUtil.dip2px(mContext, 14f).toFloat(),
            DensityUtil.dip2px(mContext, 14f).toFloat(),
            mPaint
        )

        // The logo is stretched to 114x38dp and drawn with its top-left corner at (26dp, 24dp).
        val bitmapLogo = getIconBitmap(mContext, AccountImageConfig.SHARE_TOP_LOGO)
        val bitmapNewLogo =
            convertBitmapSize(bitmapLogo!!, DensityUtil.dip2px(mContext, 114f), DensityUtil.dip2px(mContext, 38f))

        mCanvas.drawBitmap(
            bitmapNewLogo,
            DensityUtil.dip2px(mContext, 26f).toFloat(),
            DensityUtil.dip2px(mContext, 24f).toFloat(),
            mPaint
        )

        mPaint.color =  resources.getColor(R.color.base_text_85)
        mPaint.textSize = DensityUtil.dip2px(mContext, 54f).toFloat()
        mPaint.isFakeBoldText = true
        // With textAlign CENTER, x = sWidth / 2 centers the text, and y (156dp) is the text
        // baseline, not its top.
        mCanvas.drawText(findViewById<TextView>(R.id.tv_name).text.toString(),sWidth / 2f,DensityUtil.dip2px(mContext, 156f).toFloat(),mPaint)


        mPaint.isFakeBoldText = false
        mPaint.color =  resources.getColor(R.color.base_text_65)
        mPaint.textSize = DensityUtil.dip2px(mContext, 22f).toFloat()
        mCanvas.drawText(findViewById<TextView>(R.id.tv_position).text.toString(),sWidth / 2f,DensityUtil.dip2px(mContext, 190f).toFloat(),mPaint)

        mPaint.color = Color.BLACK
        // Converts whatever drawable is currently shown, so the loaded QR or the placeholder.
        val bitmapQr = findViewById<ImageView>(R.id.qrCode).drawable.toBitmap()
        val bitmapNewQr =
            convertBitmapSize(bitmapQr, DensityUtil.dip2px(mContext, 240f), DensityUtil.dip2px(mContext, 240f))
        // Centers the 240dp QR. For example, on a 1080px-wide screen at density 3 the QR is 720px,
        // so x = 540 - 360 = 180.
        mCanvas.drawBitmap(bitmapNewQr,sWidth / 2f - bitmapNewQr.width /2, DensityUtil.dip2px(mContext, 230f).toFloat(),mPaint)

        mPaint.textSize = DensityUtil.dip2px(mContext, 18f).toFloat()
        // Repeats the tvHint text as two centered lines at 500dp and 525dp.
        mCanvas.drawText("微信扫描上方二维码，随时复诊",sWidth / 2f,DensityUtil.dip2px(mContext, 500f).toFloat(),mPaint)
        mCanvas.drawText("关注【${AccountConfig.gzhName()}】公众号",sWidth / 2f,DensityUtil.dip2px(mContext, 525f).toFloat(),mPaint)

        return mBitmap
    }


    /**
     * 缩放位图
     *
     * @param bm
     * @param newWidth
     * @param newHeight
     * @return
     */
    fun convertBitmapSize(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // 获得图片的宽高
        val width = bm.width
        // Width and height are scaled independently, so the aspect ratio is not kept. For example,
        // a 300x100 logo scaled to 342x114 gets 1.14 on both axes, but a 300x150 source would be
        // squashed vertically.
        val height = bm.height
        // 计算缩放比例
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        // The filter flag passed to createBitmap below smooths the scaled pixels.
        matrix.postScale(scaleWidth, scaleHeight)
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }

    override fun findShareUrl(): String {
        // The link is CP_M_URL plus /doctorCode with the doctor's snowflake_id as the query value.
        return DyApi.CP_M_URL + "/doctorCode?snowflakeid=" + doctorInfo.snowflake_id
    }

    override fun findShareTitle(): String {
        return doctorInfo.zname + "医生的邀请"
    }

    override fun findShareDesc(): String {
        return "这是我的二维码名片，如有需要可随时线上咨询"
    }

    override fun findThumbData(): String {
        // The avatar value is handed to the share dialog as the thumbnail source.
        return doctorInfo.avatar
    }

    /**
     * Returns null if the context is null, the resource is missing, or the drawable is neither
     * adaptive nor a BitmapDrawable; in the last case the cast throws and the catch returns null.
     */
    private fun getIconBitmap(context: Context?, iconId: Int): Bitmap? {
        return try {
            val drawable = ContextCompat.getDrawable(context!!, iconId) ?: return null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && drawable is AdaptiveIconDrawable
            ) {//AdaptiveIconDrawable 需绘制到与其同尺寸的画布上
                // Adaptive icons have no backing bitmap, so the icon is rendered at its intrinsic
                // size onto a new canvas.
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                //从0,0开始画，一直填到画布的宽高
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                //画进bitmap上
                drawable.draw(canvas)
                bitmap
            } else {//其他情况按 BitmapDrawable 处理
                (drawable as BitmapDrawable).bitmap
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取医生列表（医助列表）
     *
     *
     */
    private fun getQrCodeAss() {
        // Loads the doctor list for assistant mode. subscribeOn puts the request on the IO
        // scheduler, and ioMain delivers results back to this activity.
        DyServiceFactory.getService().doctorList("1")
            .subscribeOn(Schedulers.io())
            .compose(MyRxScheduler.ioMain(this, true))
            .subscribe(object : BaseObserver<List<AssDoctorBean>>() {
                override fun onSuccess(t: List<AssDoctorBean>?) {
                    t?.let {
                        // Replaces the list rather than appending to it, then shows the first
                        // entry if there is one. A null body leaves everything unchanged.
                        doctorList.clear()
                        doctorList.addAll(it)
                        if (doctorList.isNotEmpty()) initDoctorInfo(doctorList[0])
                    }
                }

                override fun onFail(msg: String) {
                    toast(msg)
                }

            })
    }

    /**
     * 刷新二维码
     *
     *
     * @param docId
     */
    private fun codeRefresh(docId: String){
        // On success the response's wx_qrcode, qrcode_expired and snowflake_id overwrite the
        // matching list entry, and the card is redrawn from that entry.
        DyServiceFactory.getService().codeRefresh(doctorInfo.snowflake_id)
            .subscribeOn(Schedulers.io())
            .compose(MyRxScheduler.ioMain(this, true))
            .subscribe(object : BaseObserver<JsonObject>() {
                override fun onSuccess(t: JsonObject?) {
                    t?.let {
                        toast("刷新成功")
                        // Finds the entry by id rather than using doctorInfo, so the update lands
                        // on the list element that the tabs read.
                        var postion = doctorList.indexOfFirst { it.id == docId  }
                        doctorList[postion].qrcode = t.get("wx_qrcode").asString
                        doctorList[postion].qrcode_expired = t.get("qrcode_expired").asString
                        doctorList[postion].snowflake_id = t.get("snowflake_id").asString
                        initDoctorInfo(doctorList[postion])
                    }
                }

                override fun onFail(msg: String) {
                    toast(msg)
                }

            })
    }


    /**
     * Initialized when the activity is constructed, before any click can call initPermissions,
     * even though it is declared last.
     */
    val permissionsInvite = mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
