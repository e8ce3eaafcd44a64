/*
 * Shows a QR-code card for each team in MdtInfo.mdtTeamList, one tab per team; picking a tab
 * stores that team in mdtInfo and reloads the shown name and QR image. The save button asks for
 * storage write permission and then draws a poster bitmap from the name and QR image currently on
 * screen, saving it to the gallery. The share button opens a dialog that reads the URL, title,
 * description and thumbnail back from this activity through ShareInfo, all built from mdtInfo.
 * mdtInfo is lateinit and first set from initViews, so sharing and saving need that to have run.
 */
package com.dralerix.mdt.ui.mdthome

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.fh.baselib.net.DyApi
import com.fh.baselib.permissions.EsayPermissions
import com.fh.baselib.permissions.OnPermission
import com.fh.baselib.utils.ScreenUtils
import com.fh.baselib.utils.img.ImgUtil
import com.fh.baselib.utils.img.SaveBitmapToPhoto
import com.fh.baselib.widget.DoctorTabLayout
import com.dralerix.common.R
import com.dralerix.common.bean.MdtTeamBean
import com.dralerix.mdt.config.MdtInfo
import com.dralerix.mdt.databinding.ActivityMdtInvitePatientsBinding
import com.dralerix.mdt.ui.dialog.ShareInfo
import com.dralerix.mdt.ui.dialog.XShareDialogFragment
import com.dralerix.xbaselib.ext.dip2px
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

class MdtInvitePatientsActivity : BaseMVVMActivity<ActivityMdtInvitePatientsBinding, MdtInvitePatientsViewModel>(), ShareInfo {
    lateinit var mdtInfo: MdtTeamBean
    /**
     * Built on the first share click and reused after that; it gets this activity as its ShareInfo
     * source.
     */
    val shareDialog by lazy {
        val dialog = XShareDialogFragment()
        dialog.shareInfo = this
        dialog
    }

    override fun initViews() {
        setTitle("二维码名片")
        tabLayoutInit(binding.dtDoctortab)
        // Index 0 throws if the team list is empty, so at least one team must be loaded before
        // this screen opens.
        initDoctorInfo(MdtInfo.mdtTeamList[0])
    }

    fun tabLayoutInit(tabLayout: DoctorTabLayout) {
        tabLayout.setSelectedTabIndicator(R.drawable.my_tab_indicator)
        tabLayout.removeAllTabs()
        tabLayout.setTabMode(0)
        val docBean: MutableList<MdtTeamBean> = mutableListOf()
        // Tabs are added in list order, so a tab's position is also its index in
        // MdtInfo.mdtTeamList, which onTabSelected relies on.
        docBean.addAll(MdtInfo.mdtTeamList)
        for (i in docBean.indices) {
            val tabs = tabLayout.newTab()
            val view: View = layoutInflater.inflate(R.layout.item_invitation_tablayout, null)
            // The item layout's root must be a TextView, or this cast throws.
            val tvDocName: TextView = view as TextView
            //绑定数据
            tvDocName.text = docBean[i].ct_name
            tabs.customView = view
            tabLayout.addTab(tabs)
        }
    }

    override fun initData() {

    }

    private val permissionsInvite = mutableListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun initDoctorInfo(info: MdtTeamBean) {
        // Kept for the share callbacks and the saved file name.
        mdtInfo = info
        binding.tvName.text = info.ct_name
        // The placeholder is shown both while loading and on error, so a poster drawn before the
        // image loads shows the placeholder.
        ImgUtil.loadImgPlaceHolderError(mContext, info.qrcode, binding.imgQr,
                R.drawable.ic_qr_place_holder, R.drawable.ic_qr_place_holder)
    }

    override fun initListener() {
        // Each button has its own timestamp, held by its click closure, so taps closer than
        // intervalTime are dropped. For example, a tap at 5000 ms followed by one at 5600 ms gives
        // 600, which is not over 1000, so the second tap is ignored. Because the timestamp starts
        // at 0, the first tap always goes through.
        var time = 0L
        val intervalTime = 1000L
        binding.btnShare.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - time > intervalTime) {
                time = tmpTime
                shareDialog.show(supportFragmentManager, "share")
            }
        }
        var time2 = 0L
        binding.btnSave.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - time2 > intervalTime) {
                time2 = tmpTime
                initPermissions()
            }
        }
        binding.dtDoctortab.addOnTabSelectedListener(object : DoctorTabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: DoctorTabLayout.Tab?) {
            }

            override fun onTabSelected(tab: DoctorTabLayout.Tab?) {
                // A null tab throws here. The position indexes the same list the tabs were built
                // from.
                mdtInfo = MdtInfo.mdtTeamList[tab!!.position]
                initDoctorInfo(MdtInfo.mdtTeamList[tab.position])
            }

            override fun onTabReselected(tab: DoctorTabLayout.Tab?) {}
        })
    }

    fun savePhoto() {
        // The file name is the team name plus the current millis, so repeated saves do not clash;
        // the returned flag picks the toast.
        val saveImg = SaveBitmapToPhoto.saveImageToGallery(mContext, drawDoctorQR(), "${mdtInfo.ct_name}${System.currentTimeMillis()}.png")
        (if (saveImg) "二维码保存成功" else "二维码保存失败").show()
    }


    internal fun initPermissions() {
        EsayPermissions.with(this)
                //添加权限请求
                .permission(permissionsInvite)
                //设置权限请求监听
                .request(object : OnPermission {

                    override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
                        // Saving runs only when every requested permission is granted.
                        if (isAll) {
                            savePhoto()
                        } else {
                            "部分权限未授予，无法保存".show()
                        }
                    }

                    override fun noPermission(denied: MutableList<String>, quick: Boolean) {
                        (if (quick) "权限被永久拒绝，无法保存，请去系统设置页面授权！" else "权限未授予，无法保存").show()
                    }
                })
    }

    /**
     * Draws the poster off-screen on a bitmap as wide as the screen and as tall as the screen plus
     * the status bar. Order of layers: blue fill, background image scaled to full width × 190dp
     * and shifted up 6px, then a white rounded card inset 20dp spanning 112–530dp, then name, QR,
     * caption and logo. Every item after the background is centred horizontally at a fixed dp
     * height.
     */
    fun drawDoctorQR(): Bitmap {
        val mPaint = Paint()
        val mCanvas = Canvas()
        mPaint.style = Paint.Style.FILL
        mPaint.color = resources.getColor(R.color.color_1890FF)
        mPaint.isAntiAlias = true
        val sWidth = ScreenUtils.getScreenWidth(mContext)                  //屏幕宽度
        val sHeight = ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext)//屏幕高度
        val mBitmap = Bitmap.createBitmap(sWidth, sHeight, Bitmap.Config.ARGB_8888)
        mCanvas.setBitmap(mBitmap)
        mCanvas.drawRect(0f, 0f, sWidth.toFloat(), sHeight.toFloat(), mPaint)
        //bg
        val bitmapBg = BitmapFactory.decodeResource(resources, R.drawable.bg_qr)
        val newBitmapBg = convertBitmapSize(bitmapBg, sWidth, dip2px(190, mContext))
        mCanvas.drawBitmap(newBitmapBg, 0f, -6f, mPaint)
        val rectF = RectF(
            dip2px(20f, mContext).toFloat(), dip2px(112f, mContext).toFloat(),
            (sWidth - dip2px(20f, mContext)).toFloat(), dip2px(530f, mContext).toFloat()
        )
        mPaint.color = Color.WHITE
        mCanvas.drawRoundRect(rectF, dip2px(14f, mContext).toFloat(),
            dip2px(14f, mContext).toFloat(), mPaint)

        mPaint.color = resources.getColor(R.color.base_text_85)
        mPaint.textSize = dip2px(34f, mContext).toFloat()
        mPaint.textAlign = Paint.Align.CENTER
        // The name comes from the TextView, not from mdtInfo. A name of 8 or more characters is
        // split: 10 characters give 8 on the first line and 2 on the second. Exactly 8, or fewer,
        // leave the second line empty.
        var md_name = binding.tvName.text.toString()
        var linkMdName = ""
        if (md_name.length >= 8) {
            linkMdName = md_name.substring(8, md_name.length)
            md_name = md_name.substring(0, 8)
        }
        mPaint.setFakeBoldText(true)
        mCanvas.drawText(md_name, sWidth / 2f, dip2px(192f, mContext).toFloat(), mPaint)
        mCanvas.drawText(linkMdName, sWidth / 2f, dip2px(232f, mContext).toFloat(), mPaint)
        mPaint.setFakeBoldText(false)
        mPaint.textSize = dip2px(16f, mContext).toFloat()

        // Uses whatever drawable the ImageView holds right now, which may still be the
        // placeholder.
        val bitmapQr = binding.imgQr.drawable.toBitmap()
        val bitmapNewQr = convertBitmapSize(bitmapQr, dip2px(160, mContext), dip2px(160, mContext))
        // x is the centre minus half the scaled width. With a 160dp image the left edge lands 80dp
        // left of the centre.
        mCanvas.drawBitmap(bitmapNewQr, sWidth / 2f - bitmapNewQr?.width!! / 2, dip2px(260f, mContext).toFloat(), mPaint)

        mPaint.textSize = dip2px(14f, mContext).toFloat()
        mCanvas.drawText("微信扫描上方二维码，随时复诊", sWidth / 2f, dip2px(440f, mContext).toFloat(), mPaint)

        mPaint.color = Color.BLACK
        val bitmapLogo = getIconBitmap(mContext, R.drawable.ic_logo_qr_bottom)
        // If getIconBitmap returned null, for example after it swallowed an exception, this
        // throws.
        val bitmapNewLogo = convertBitmapSize(bitmapLogo!!, dip2px(62, mContext), dip2px(16, mContext))
        mCanvas.drawBitmap(bitmapNewLogo, sWidth / 2f - bitmapNewLogo?.width!! / 2, dip2px(480f, mContext).toFloat(), mPaint)
        return mBitmap
    }

    /**
     * Scales each axis on its own, so aspect ratio is not kept. A 320×200 bitmap with a 480×480
     * target gives factors 1.5 and 2.4. The final true turns on filtering for smoother scaling.
     */
    fun convertBitmapSize(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap? {
        // 获得图片的宽高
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

    private fun getIconBitmap(context: Context?, iconId: Int): Bitmap? {
        var bitmap:Bitmap ?= null

        try {
            val icon = ContextCompat.getDrawable(context!!, iconId) ?: return null

            // An adaptive icon is rendered onto a bitmap at its intrinsic size. Any other drawable
            // must be a BitmapDrawable, because a different type fails the cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && icon is AdaptiveIconDrawable) {
                // Android 8.0系统对AdaptiveIconDrawable特殊处理
                val iconBitmap = Bitmap.createBitmap(icon.intrinsicWidth, icon.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(iconBitmap)
                icon.setBounds(0, 0, canvas.width, canvas.height)
                icon.draw(canvas)
                bitmap = iconBitmap

            } else {
                bitmap = (icon as BitmapDrawable).bitmap
            }

        } catch (e: Exception) {

        }

        return bitmap
    }


    override fun findShareUrl(): String {
        // The link is the base URL plus the selected team's ct_id, so it follows the current tab.
        return DyApi.CP_M_URL + "/doctorCode?tid=" + mdtInfo.ct_id
    }

    override fun findShareTitle(): String {
        return "${mdtInfo.ct_name}医生的邀请-医生端"
    }

    override fun findShareDesc(): String {
        return "这是我的二维码名片，如有需要可随时线上咨询"
    }

    override fun findThumbData(): String {
        // The thumbnail is the team's ass_qrcode string, passed through unchanged.
        return mdtInfo.ass_qrcode
    }


}
