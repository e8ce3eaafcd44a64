/*
 * Shows a bottom dialog with two share buttons and sends the web page described by shareInfo to
 * WeChat, either to a chat or to Moments. A click is debounced, then shareInfo loads the thumbnail
 * with Glide while a loading dialog shows. When the bitmap arrives it is kept in imgBitmap, and
 * onShareClick checks that WeChat is installed before calling shareToWx. shareToWx scales the
 * bitmap to 100x100, compresses it, builds a SendMessageToWX request and sends it through wxApi,
 * which initViews must have created first.
 */
package com.dralerix.mdt.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fh.baselib.widget.LoadingDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dralerix.mdt.R
import com.dralerix.mdt.config.MdtConfig
import com.dralerix.xbaselib.ext.show
import java.io.ByteArrayOutputStream

class XShareDialogFragment : XBottomPopDialog() {

    /**
     * Records the chosen target in onShareClick; the request scene itself comes from the integer
     * passed to shareToWx.
     */
    private var share_type: ShareType = ShareType.WX_SESSION
    var shareInfo: ShareInfo? = null
    /**
     * Uses a transparent placeholder and caches both source and transformed images on disk.
     */
    val options: RequestOptions = RequestOptions()
        .placeholder(R.color.transparent)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    var wxApi: IWXAPI? = null
    var imgBitmap: Bitmap? = null
    /**
     * Created on first access; stays null if the fragment had no context at that moment.
     */
    val shareLoading: LoadingDialog? by lazy {
        context?.let { LoadingDialog(it) }
    }

    override fun initViews() {
        super.initViews()
        // shareToWx sends through this instance, so while it is null the safe call there sends
        // nothing.
        wxApi = WXAPIFactory.createWXAPI(context, MdtConfig.wxAppId, true)
        wxApi?.registerApp(MdtConfig.wxAppId)
        setBtnColor(resources.getColor(R.color.base_text_45))
        initListener()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_mdt_share_dialog
    }

    private fun initListener() {
        // 每个按钮各自防抖，1 秒内只响应一次
        var wechatLastTime = 0L
        mView.findViewById<LinearLayout>(R.id.llWechat).setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - wechatLastTime > 1000) {
                wechatLastTime = tmpTime
                shareInfo(0)
            }
        }
        var momentLastTime = 0L
        mView.findViewById<LinearLayout>(R.id.llMoment).setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - momentLastTime > 1000) {
                momentLastTime = tmpTime
                shareInfo(1)
            }
        }
    }

    internal fun shareInfo(type: Int) {
        // An empty thumbnail address stops the share before any loading starts.
        if (shareInfo?.findThumbData().isNullOrEmpty()) {
            "医生分享头像不能为空！".show()
            return
        }
        shareLoading?.show()
        Glide.with(requireContext()).asBitmap().load(
            if (shareInfo?.findThumbData().isNullOrEmpty()) {
                R.mipmap.ic_launcher
            } else {
                shareInfo?.findThumbData()
            }
        ).apply(options)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    shareLoading?.dismiss()
                    // The fragment may have been removed while the image loaded; without this
                    // check requireContext in onShareClick would throw.
                    if (!isAdded) return
                    imgBitmap = resource
                    onShareClick(type)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    shareLoading?.dismiss()
                    "分享失败!请重试".show()
                }
            })
    }


    fun onShareClick(i: Int) {
        if (!isWeixinAvilible(requireContext())) {
            "应用未安装，请安装微信！".show()
            return
        }
        // Any value other than 0 or 1 does nothing and leaves the dialog open.
        when (i) {
            0 -> {
                share_type = ShareType.WX_SESSION
                shareToWx(0)
            }

            1 -> {
                share_type = ShareType.WX_MOMENT
                shareToWx(1)
            }
        }
    }

    /**
     * 判断微信是否安装
     */
    fun isWeixinAvilible(context: Context): Boolean {
        // Uses a separate API instance only to ask whether the WeChat app is installed.
        val mwxApi = WXAPIFactory.createWXAPI(context, MdtConfig.wxAppId, true)
        return mwxApi.isWXAppInstalled
    }

    private fun shareToWx(share_type: Int) {
        // Guards the non-null assertion used for the thumbnail below.
        if (imgBitmap == null) {
            "分享失败!请重试".show()
            return
        }

        // 初始化一个 wxWebpageObject对象
        val webpage: WXWebpageObject = WXWebpageObject()
        // 填写网页URL
        webpage.webpageUrl = shareInfo?.findShareUrl()
        // 用 WXWebpageObject对象初始化一个 WXMediaMessage 对象
        val msg: WXMediaMessage =
            WXMediaMessage(webpage)
        // 填写消息标题，最多保留 50 个字符
        val title: String? = shareInfo?.findShareTitle()
        // Example: a 60-character title keeps its first 50 characters; shorter, empty or null
        // titles pass unchanged.
        msg.title = if (!title.isNullOrEmpty() && title.length > 50) {
            title.subSequence(0, 50).toString()
        } else {
            title
        }
        // 填写消息描述
        msg.description = shareInfo?.findShareDesc()
        // 缩略图
        val tbm = convertBitmapSize(imgBitmap!!, 100, 100)
        msg.thumbData = bmpToByteArray(tbm, 32)
        // 构造一个Req
        val req: SendMessageToWX.Req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        // 0 and 1 match the SDK's chat and timeline scene values.
        req.scene = share_type
        wxApi?.sendReq(req)
        dismiss()
    }


    private fun buildTransaction(type: String): String {
        // Type plus the current milliseconds gives each request its own transaction string.
        return type + System.currentTimeMillis()
    }

    private fun bmpToByteArray(
        bitmap: Bitmap, maxKb: Int, needRecycle: Boolean = false
    ): ByteArray {
        var tmp = 100
        val output = ByteArrayOutputStream()
        // Starts with a lossless PNG; only if that exceeds maxKb does the loop switch to JPEG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        while (output.toByteArray().size > maxKb) {
            // JPEG qualities tried are 100, 90 and so on down to 20, at most nine passes; if still
            // too large, the loop stops and the last JPEG is returned.
            if (tmp == 10) {
                break
            }
            output.reset()//清空output
            bitmap.compress(Bitmap.CompressFormat.JPEG, tmp, output)//按tmp%的质量压缩，把压缩后的数据存放到output中
            tmp -= 10
        }
        if (needRecycle) {
            bitmap.recycle()
        }
        return output.toByteArray()
    }


    /**
     * 缩放Bitmap满足微信分享的条件
     */
    fun convertBitmapSize(
        bm: Bitmap, newWidth: Int, newHeight: Int
    ): Bitmap {
        // 获得图片的宽高
        val width = bm.width
        val height = bm.height
        // 计算缩放比例
        val scaleWidth = newWidth.toFloat() / width
        // Width and height scale independently, so the aspect ratio is not kept: a 400x200 image
        // gets factors 0.25 and 0.5 and becomes 100x100.
        val scaleHeight = newHeight.toFloat() / height
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }

}
