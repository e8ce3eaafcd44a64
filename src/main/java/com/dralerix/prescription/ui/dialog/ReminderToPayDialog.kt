/*
 * Shows a non-cancelable dialog with a payment QR code, an order number and a patient name, and
 * can render the same content into a poster bitmap to save or share. Call setData and set fromType
 * before the view is created, because initViews reads them only once, during onCreateView.
 * fromType 1 gives prescription wording; any other value gives registration-payment wording.
 * drawDoctorQR builds the poster from the TextViews and QR ImageView that initViews filled, so it
 * depends on the view already existing. The save button writes the poster to the gallery; the
 * share button either calls finishClickListener or passes the poster to shareRegImgClickListener.
 */
package com.dralerix.prescription.ui.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment

import com.fh.baselib.utils.DensityUtil
import com.fh.baselib.utils.ScreenUtils
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.img.ImgUtil
import com.fh.baselib.utils.img.SaveBitmapToPhoto
import com.dralerix.common.utils.PermissionList
import com.dralerix.prescription.R
import com.dralerix.xbaselib.ext.check

class ReminderToPayDialog : DialogFragment() {

    lateinit var mView: View

    private var doctorName = ""
    private var qrCode = ""
    private var orderNum = ""
    private var patientName = ""
    /**
     * 1 means prescription wording and sharing through finishClickListener; any other value means
     * registration wording and sharing the drawn bitmap.
     */
    var fromType = 1
    //分享挂号支付二维码图片
    var shareRegImgClickListener: ((Bitmap) -> Unit)? = null

    /**
     * Sets the dialog width to the screen width minus 40dp, so there is a 20dp margin on each
     * side; at density 3 on a 1080px screen that is 1080 - 120 = 960px.
     */
    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        dialog?.window?.setLayout(
            dm.widthPixels - ScreenUtils.dip2px(context, 40f),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // The back key and outside touches will not close the dialog, so only ivClose and the
        // share button dismiss it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent) // 背景全透明
        mView = inflater.inflate(R.layout.dialog_reminder_pay, null)
        initViews()
        return mView
    }

    fun initViews() {
        initListener()
        ImgUtil.loadImgPlaceHolderError(
            context,
            qrCode,
            mView.findViewById(R.id.qrCode),
            R.drawable.ic_qr_place_holder,
            R.drawable.ic_qr_place_holder
        )
        // With fromType 1 this shows the doctor's name from setData; otherwise it shows a fixed
        // 15-minute payment reminder.
        mView.findViewById<TextView>(R.id.tvHint).text =
            if (fromType == 1) {
                "${doctorName}医生的处方"
            } else {
                "请在15分钟内完成挂号支付"
            }
        // For example, fromType 2 and orderNum "A1" give "咨询订单号：A1".
        mView.findViewById<TextView>(R.id.tvOrderNum).text =
            "${if (fromType == 1) "处方订单号" else "咨询订单号"}：$orderNum"

        mView.findViewById<TextView>(R.id.tvPatientName).text = "姓名：$patientName"


    }

    private fun initListener() {
        SingleClickUtil.proxyOnClickListener(mView.findViewById<TextView>(R.id.btn_save), object :
            SingleClickUtil.SingleClickListener {
            // The bitmap is drawn only after the permission check calls onGranted, and the file
            // name is the current millisecond timestamp plus ".png". The toast reports the boolean
            // that the save call returns.
            override fun onClick(it: View) {
                //检查及申请权限
                check(PermissionList.saveImage, activity!!, onGranted = {
                    //保存图片到本地
                    var saveRes = SaveBitmapToPhoto.saveImageToGallery(
                        context,
                        drawDoctorQR(),
                        System.currentTimeMillis().toString() + ".png"
                    )
                    ToastUtil.show(if (saveRes) "二维码保存成功" else "二维码保存失败")
                })

            }
        })
        SingleClickUtil.proxyOnClickListener(mView.findViewById<TextView>(R.id.btn_share), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                // Only the non-prescription path builds a bitmap. The dialog dismisses after
                // either branch, even when no listener is set.
                if (fromType == 1) {
                    finishClickListener?.shareClick()
                } else {
                    shareRegImgClickListener?.invoke(drawDoctorQR())
                }
                dismiss()
            }
        })
        SingleClickUtil.proxyOnClickListener(mView.findViewById<ImageView>(R.id.ivClose), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                dismiss()
            }
        })
    }

    //生成支付二维码图片
    fun drawDoctorQR(): Bitmap {
        // Draws a 365x525dp poster. It stretches the background to fill the canvas, places the QR
        // scaled to 208dp square with its top at 190dp, and centres each text line horizontally
        // using textAlign CENTER, at baselines of 60, 90, 125, 460 and 480dp. At density 3 the
        // canvas is 1095x1575px and the 624px QR starts at x = 547.5 - 312 = 235.5.
        val mPaint = Paint()
        val mCanvas = Canvas()
        mPaint.color = Color.WHITE
        // 首先要打开抗锯齿功能
        mPaint.isAntiAlias = true
        // 设置画笔的文本对齐方式
        mPaint.textAlign = Paint.Align.CENTER
        val sWidth = DensityUtil.dip2px(context, 365f)
        val sHeight = DensityUtil.dip2px(context, 525f)
        var mBitmap = Bitmap.createBitmap(sWidth, sHeight, Bitmap.Config.ARGB_8888)
        mCanvas.setBitmap(mBitmap)
        // 从 Resources 中获取到 Bitmap
        var bitmapBg = BitmapFactory.decodeResource(resources, R.drawable.img_video_code_bg)
        // The background is scaled to the exact canvas size, so its aspect ratio is not kept.
        var newBitmapBg = convertBitmapSize(bitmapBg, sWidth, sHeight)
        mCanvas.drawBitmap(newBitmapBg, 0f, 0f, mPaint)
        //画二维码
        var bitmapQr = mView.findViewById<ImageView>(R.id.qrCode).drawable.toBitmap()
        var bitmapNewQr = convertBitmapSize(
            bitmapQr, DensityUtil.dip2px(context, 208f),
            DensityUtil.dip2px(context, 208f)
        )
        mCanvas.drawBitmap(
            bitmapNewQr,
            sWidth / 2f - bitmapNewQr.width / 2,
            DensityUtil.dip2px(context, 190f).toFloat(),
            mPaint
        )
        //画小贴士
        mPaint.apply {
            color = resources.getColor(R.color.colorPrimary)
            isFakeBoldText = true
            textSize = DensityUtil.dip2px(context, 32f).toFloat()
        }
        mCanvas.drawText(
            "支付二维码", sWidth / 2f,
            DensityUtil.dip2px(context, 60f).toFloat(), mPaint
        )
        mPaint.apply {
            isFakeBoldText = false
            color = resources.getColor(R.color.base_text_65)
            textSize = DensityUtil.dip2px(context, 15f).toFloat()
        }
        // Text is read back from the dialog's TextViews, so the poster repeats the
        // fromType-dependent labels set in initViews.
        mCanvas.drawText(
            mView.findViewById<TextView>(R.id.tvOrderNum).text.toString(), sWidth / 2f,
            DensityUtil.dip2px(context, 90f).toFloat(), mPaint
        )
        mPaint.apply {
            isFakeBoldText = true
            color = resources.getColor(R.color.base_text_85)
            textSize = DensityUtil.dip2px(context, 20f).toFloat()
        }
        mCanvas.drawText(
            mView.findViewById<TextView>(R.id.tvPatientName).text.toString(), sWidth / 2f,
            DensityUtil.dip2px(context, 125f).toFloat(), mPaint
        )
        mPaint.apply {
            isFakeBoldText = false
            textSize = DensityUtil.dip2px(context, 16f).toFloat()
            color = resources.getColor(R.color.base_text_85)
        }
        mCanvas.drawText(
            mView.findViewById<TextView>(R.id.tvHint).text.toString(), sWidth / 2f,
            DensityUtil.dip2px(context, 460f).toFloat(), mPaint
        )
        mCanvas.drawText(
            "长按识别，完成支付", sWidth / 2f,
            DensityUtil.dip2px(context, 480f).toFloat(), mPaint
        )

        return mBitmap
    }

    //转换图片大小
    fun convertBitmapSize(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        //获得图片的宽高
        val width = bm.width
        val height = bm.height
        //计算缩放比例
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        //取得想要缩放的matrix参数
        val matrix = Matrix()
        // Width and height scale independently, so the image is stretched rather than letterboxed;
        // a 300x150 bitmap sized to 600x600 gets factors 2.0 and 4.0. The filter flag in the next
        // call smooths the result.
        matrix.postScale(scaleWidth, scaleHeight)
        //得到新的图片
        val newBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
        return newBitmap
    }

    /**
     * Only stores the values. The view reads them once in initViews, so calling this after the
     * dialog is shown does not change what is displayed.
     */
    fun setData(docName: String, qrCode: String, orderNum: String, patientName: String) {
        this.doctorName = docName

        this.qrCode = qrCode
        this.orderNum = orderNum
        this.patientName = patientName
    }

    /**
     * Used only by the share button when fromType is 1.
     */
    private var finishClickListener: FinishClickListener? = null
    interface FinishClickListener {
        fun shareClick()
    }

    fun setFinishClickListener(listener: FinishClickListener) {
        this.finishClickListener = listener
    }
}
