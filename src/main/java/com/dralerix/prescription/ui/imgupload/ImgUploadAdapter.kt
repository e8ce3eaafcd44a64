/*
 * Shows a list of picked images and uploads each one to Qiniu cloud storage with UploadManager. A
 * bind or a tap on an item with no remotePath starts an upload. uploadingViews links each running
 * upload's bean to the row view now showing it, so progress and completion land on the right
 * recycled view. A 200 result stores the remote URL and sets uploadFlag; any other status shows a
 * reload icon, and tapping it retries. qiNiuToken and qiNiuUrl are read when an upload starts and
 * finishes, so setQiNiuInfo must run first.
 */
package com.dralerix.prescription.ui.imgupload

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.alibaba.android.arouter.launcher.ARouter
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.dralerix.common.bean.UploadImgBean
import com.dralerix.common.utils.XDateFormatUtils
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemImgUploadBinding
import com.dralerix.prescription.utils.img.XImgUtil
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.gone
import com.dralerix.xbaselib.ext.show
import org.json.JSONObject
import java.io.File
import java.util.IdentityHashMap
import java.util.UUID

class ImgUploadAdapter(private val layoutId: Int, val context: Context) : XBaseDataBindingAdapter<UploadImgBean, ItemImgUploadBinding>() {
    override fun getLayoutId() = layoutId

    val EXTRA_IMAGE_INDEX = "image_index"
    val EXTRA_IMAGE_URLS = "image_urls"
    val EXTRA_IMAGE_TYPE = "fromType"
    /**
     * Created on the first upload and reused for every later one.
     */
    private var uploadManager: UploadManager? = null
    // Items whose upload is running, mapped to the item view currently showing them.
    private val uploadingViews = IdentityHashMap<UploadImgBean, ItemImgUploadBinding?>()

    var onSelectImgListener: (() -> Unit)? = null

    var onItemDeleteListener: ((position: Int) -> Unit)? = null //删除图片

    var qiNiuToken: String = ""
    var qiNiuUrl: String = ""

    fun setQiNiuInfo(qiNiuToken: String, qiNiuUrl: String) {
        this.qiNiuToken = qiNiuToken
        this.qiNiuUrl = qiNiuUrl
    }
    override fun onBindViewHolder(binding: ItemImgUploadBinding, bean: UploadImgBean, position: Int) {
        // The loading overlay shows only for a real image that is not yet uploaded.
        binding.llLoading.show(!(bean.isEmpty() || bean.uploadFlag))
        // A recycled view that now shows another bean is detached from that bean's running upload.
        // The upload keeps its entry with a null view, so its progress no longer draws on this
        // row.
        uploadingViews.entries.forEach { if (it.value === binding && it.key !== bean) it.setValue(null) }

        binding.imgDelete.show(!bean.emptyView && bean.isDelete)
        if (bean.isEmpty()) XImgUtil.loadImage(context, R.drawable.icon_imgupload, binding.img)
        if (!bean.isEmpty()) {
            // Makes the image square by copying the width into the height.
            binding.img.layoutParams.height = binding.img.layoutParams.width
            if (!bean.uploadFlag) {
                //显示空白的图片
                XImgUtil.loadImage(context, R.drawable.img_null, binding.img)
            }
            // A bind with an empty remotePath starts an upload unless one is already running for
            // this item, in which case the running upload reports to this view instead.
            if (bean.remotePath.isEmpty()) { //远程没有地址 去上传
                if (uploadingViews.containsKey(bean)) {
                    uploadingViews[bean] = binding
                    XImgUtil.loadRoundImg(context, bean.localPath, binding.img)
                } else {
                    uploadingViews[bean] = binding
                    upLoadImg(bean, binding.img, binding.progressBar, binding.llLoading)
                }
            } else {
                binding.llLoading.visibility = View.GONE //上传成功了
                // The local file is preferred when it exists; remotePath is used only when
                // localPath is empty.
                XImgUtil.loadRoundImg(context, if (bean.localPath.isEmpty()) bean.remotePath else bean.localPath, binding.img)
            }
        }

        binding.imgDelete.click {
            // position is the one captured at bind time, not looked up again on click.
            onItemDeleteListener?.invoke(position)
        }

        binding.img.click {
            if (bean.isEmpty()) {
                onSelectImgListener?.invoke()
            } else {
                //判断当前是否上传成功
                if (!bean.uploadFlag && bean.remotePath.isNullOrEmpty()) {
                    binding.llLoading.visibility = View.VISIBLE
                    uploadingViews[bean] = binding
                    upLoadImg(bean, binding.img, binding.progressBar, binding.llLoading)
                } else {
                    //打开图片展示
                    val imgs = ArrayList<String>()
                    // Every non-empty item's remotePath is collected, in list order.
                    data.forEach {
                        if (!it.isEmpty())
                            imgs.add(it.remotePath)
                    }
                    ARouter.getInstance().build("/image/pager")
                        .withInt(EXTRA_IMAGE_TYPE, 1)
                        .withInt(EXTRA_IMAGE_INDEX, if (data.size == imgs.size) position else position - 1)
                        .withStringArrayList(EXTRA_IMAGE_URLS, imgs)
                        .navigation(context)
                }
            }
        }
    }

    private fun upLoadImg(bean: UploadImgBean, imgView: ImageView, progressbar: ProgressBar, loading: LinearLayout) {
        val file = File(bean.localPath)
        //展示本地图片
        XImgUtil.loadRoundImg(context, bean.localPath, imgView)
        //上传服务器
        val key = "ass"+System.currentTimeMillis()+"_"+UUID.randomUUID().toString().replace("-","") + ".png"
        if (uploadManager == null) uploadManager = UploadManager()
        val uploadOptions = UploadOptions(null, null, false, UpProgressHandler { key, percent ->
            val progress = (1000 * percent).toInt()
            uploadingViews[bean]?.progressBar?.progress = progress
            if (progress == 1000) {
                uploadingViews[bean]?.llLoading?.gone()
            }
        }, null)
        uploadManager!!.put(file, key, qiNiuToken, object : UpCompletionHandler {
            override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
                // The entry is removed first, so a later bind of this bean starts a new upload
                // instead of reattaching. current is whichever view was showing the bean, or null.
                val current = uploadingViews.remove(bean)
                current?.llLoading?.visibility = View.GONE
                // The public URL joins the configured base URL and the key Qiniu returned.
                val imgUrl = "$qiNiuUrl/$key"
                val resCode: Int = info!!.statusCode //返回的错误码
                when (resCode) {
                    200 -> {
                        bean.remotePath = imgUrl
                        bean.uploadFlag = true
                        // Records when the upload finished, formatted by XDateFormatUtils.longHMS.
                        bean.time = XDateFormatUtils.longHMS(System.currentTimeMillis())
                    }
                    // A 401 is handled the same way as any other failure: uploadFlag stays false
                    // and the reload icon invites a tap to retry.
                    401 -> {
                        bean.uploadFlag = false
                        current?.let { XImgUtil.loadRoundImg(context, "", it.img, R.drawable.img_null, R.drawable.icon_imgreload) }
                    }
                    else -> {//上传失败
                        bean.uploadFlag = false
                        current?.let { XImgUtil.loadRoundImg(context, "", it.img, R.drawable.img_null, R.drawable.icon_imgreload) }
                    }
                }
            }
        }, uploadOptions)
    }
}
