/*
 * Shows a bottom sheet with two WeChat targets, chat and moments, and shares a web page link
 * through the WeChat open SDK. The caller must set shareInfo before a tile is tapped. A tap first
 * loads the thumbnail source from shareInfo into a bitmap with Glide. Then onShareClick maps the
 * tile position to a WeChat scene, and shareToWx builds and sends the message. shareToWx shrinks
 * the bitmap to 100 by 100, compresses it into thumbData and closes the dialog after sending.
 * wxApi is created and registered in initViews and reused by every send.
 */
package com.sysavan.patient.ui.dialog

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sysavan.patient.R
import com.sysavan.patient.base.ShareBean
import com.sysavan.patient.common.AccountConfig
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BottomPopDialog
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.widget.LoadingDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

class ShareDialogFragment:BottomPopDialog() {
    /**
     * Backing list for the grid, rebuilt in initRv; its order fixes the positions onShareClick
     * reads (0 chat, 1 moments).
     */
    var list = mutableListOf<ShareBean>()
    lateinit var adapter: BaseAdapter<ShareBean>
    var wxApi:IWXAPI?=null
    /**
     * Set by the Glide callback; shareToWx refuses to send while it is null.
     */
    var imgBitmap: Bitmap? = null
    /**
     * Supplies the link, title, description and thumbnail source; must be assigned before a tile
     * is tapped.
     */
    var shareInfo: ShareInfo? = null
    /**
     * Lets Glide serve repeat loads of the same thumbnail from its disk cache.
     */
    val options = RequestOptions().placeholder(R.color.transparent).diskCacheStrategy(DiskCacheStrategy.ALL)

    override fun initViews() {
        super.initViews()
        initRv()
        regToWx()
        btnCancel.setTextColor(resources.getColor(R.color.colorTxtDefault))
    }

    override fun layoutId(): Int {
        return R.layout.fragment_share_dialog
    }

    private fun initRv() {
        list.clear()
        list.add(ShareBean(R.drawable.ic_wechat, "微信"))
        list.add(ShareBean(R.drawable.ic_moment, "朋友圈"))
        // Caps the grid at five columns; with the two entries here it has two columns, so both
        // tiles sit in one row.
        val spanCount = Math.min(5, list.size)
        mView.findViewById<RecyclerView>(R.id.rv_share).layoutManager = GridLayoutManager(context, spanCount)
        adapter = BaseAdapter(
            R.layout.item_share,
            list
        ) { view, bean, position ->
            view.findViewById<ImageView>(R.id.img_share).setBackgroundResource(bean.imgSrc)
            view.findViewById<TextView>(R.id.tv_share_name).text = bean.name
            SingleClickUtil.proxyOnClickListener(view, object : SingleClickUtil.SingleClickListener {
                override fun onClick(v: View) {
                    // No share proceeds without a thumbnail source, because the WeChat message is
                    // always built with a thumbnail.
                    if (shareInfo?.findThumbData().isNullOrEmpty()) {
                        ToastUtil.show("医生分享头像不能为空！")
                        return
                    }
                    shareLoading?.show()
                    // The bitmap must finish loading before sharing. The tapped position is
                    // carried into the callback so the right scene is chosen once the image is
                    // ready.
                    Glide.with(this@ShareDialogFragment.context!!)
                    .asBitmap()
                    .load(shareInfo?.findThumbData())
                    .apply(options)
                        .into(object :SimpleTarget<Bitmap>(){
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                shareLoading?.dismiss()
                                imgBitmap = resource
                                onShareClick(position)
                            }

                            // On failure imgBitmap keeps any earlier value and no share is sent.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                shareLoading?.dismiss()
                                ToastUtil.show("分享失败!请重试")
                            }
                        })
                }
            })
        }
        mView.findViewById<RecyclerView>(R.id.rv_share).adapter = adapter
    }

    /**
     * Created on first access; stays null if the fragment has no context at that moment, so
     * callers use safe calls.
     */
    val shareLoading: LoadingDialog? by lazy {
        context?.let {
            LoadingDialog(it)
        }
    }

    /**
     * Records the last chosen target; shareToWx takes the WeChat scene as its own parameter, which
     * shadows this name.
     */
    var share_type = ShareType.WX_SESSION

    /**
     * update is the tile position: 0 sends to a chat, 1 to moments, and any other value does
     * nothing. Each branch first checks that WeChat is installed.
     */
    fun onShareClick(update: Int) {
        if (update == 0) {
            share_type = ShareType.WX_SESSION
            if (CommonUtil.isWeixinAvilible(context!!)) {
                shareToWx(SendMessageToWX.Req.WXSceneSession)
            } else {
                ToastUtil.show("应用未安装，请安装微信！")
            }
        } else if (update == 1){
            share_type = ShareType.WX_MOMENT
            if (CommonUtil.isWeixinAvilible(context!!)) {
                shareToWx(SendMessageToWX.Req.WXSceneTimeline)
            } else {
                ToastUtil.show("应用未安装，请安装微信！")
            }
        }

    }

    private fun regToWx() {
        // Registering the app id lets the installed WeChat accept requests from this app.
        wxApi = WXAPIFactory.createWXAPI(context, AccountConfig.WX_APP_ID, true)
        wxApi?.apply {
            this.registerApp(AccountConfig.WX_APP_ID)
        }
    }

    fun shareToWx(share_type: Int) {
        if (imgBitmap == null) {
            ToastUtil.show("分享失败!请重试")
            return
        }
        // The link, title and description all come from shareInfo and may be null.
        val webpage = WXWebpageObject()
        webpage.webpageUrl = shareInfo?.findShareUrl()
        val msg = WXMediaMessage(webpage)
        // Titles longer than 50 characters are cut; for example, a 60-character title keeps its
        // first 50.
        msg.title = shareInfo?.findShareTitle().let {
            if (it?.length ?: 0 > 50) {
                it?.subSequence(0, 50)?.toString()
            } else {
                it
            }
        }
        msg.description = shareInfo?.findShareDesc()
        // Produces a fixed 100 by 100 thumbnail before the byte compression.
        val thumb = convertBitmapSize(imgBitmap!!, 100, 100)!!
        msg.thumbData = bmpToByteArray(thumb, 32)
        val req = SendMessageToWX.Req()
        // Gives each request a distinct transaction id: the type followed by the current time in
        // milliseconds.
        req.transaction = buildTransaction("webpage")
        req.message = msg
        req.scene = share_type
        LogUtil.i("调用微信分享接口")
        wxApi?.apply {
            this.sendReq(req)
        }
        // Closes the dialog as soon as the request is handed to the SDK; the result is not awaited
        // here.
        this.dismiss()
    }

    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * Bitmap转byte[],并通过比例压缩图片
     *
     * @param bitmap      bitmap对象
     * @param maxKb       输出数据长度上限
     * @param needRecycle 是否回收原图
     * @return byte[]
     */
    fun bmpToByteArray(bitmap: Bitmap, maxKb: Int, needRecycle: Boolean = false): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        // If the PNG byte length exceeds maxKb, the loop retries as JPEG at quality 100, 90 and so
        // on down to 20, stopping at the first result that fits. The last attempt is returned even
        // if it is still larger.
        var quality = 100
        while (output.toByteArray().size > maxKb && quality != 10) {
            output.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
            quality -= 10
        }

        if (needRecycle) {
            bitmap.recycle()
        }
        return output.toByteArray()
    }

    /**
     * 缩放图片
     *
     * @param bm 原图片
     * @param newWidth 期望的宽
     * @param newHeight 期望的高
     * @return Bitmap 生成的图片
     */
    fun convertBitmapSize(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap? {
        val width = bm.width
        val height = bm.height
        // Width and height scale independently, so the aspect ratio is not kept: 200 by 100
        // becomes 100 by 100 with factors 0.5 and 1.0.
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }

    /**
     * Tracks which WeChat target was last picked.
     */
    enum class ShareType {
        WX_SESSION, WX_MOMENT
    }

}
