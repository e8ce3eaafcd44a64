/*
 * Binds the items of an image-upload list: an empty item shows an add-image entry, an item with no
 * remote path is uploaded to Qiniu from its local file, and an uploaded item opens the image
 * pager. The upload marks each item instance in uploadStates before it starts, so a rebind
 * restores the view instead of starting the upload again. When the upload completes, the item gets
 * its remote path or a failure state, and the row where it now sits is rebound. setQiNiuInfo must
 * run before the first upload, because each upload reads the token and base URL when it starts or
 * finishes.
 */
package com.dralerix.mdt.ui.consultation.image

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.alibaba.android.arouter.launcher.ARouter
import com.fh.baselib.utils.img.ImgUtil
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.dralerix.common.bean.UploadImgBean
import com.dralerix.common.utils.XDateFormatUtils
import com.dralerix.mdt.R
import com.dralerix.mdt.databinding.ItemMdtImgUploadBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.gone
import com.dralerix.xbaselib.ext.show
import java.io.File
import java.util.IdentityHashMap
import java.util.UUID

//带图片上传的 RecyclerView 的 适配器
class ImgMdtUploadAdapter(private val layoutId: Int, val context: Context) :
    XBaseDataBindingAdapter<UploadImgBean, ItemMdtImgUploadBinding>() {

    override fun getLayoutId() = layoutId

    //删除 对应的 item view
    var onItemDeleteListener: ((position: Int) -> Unit)? = null

    //跳转到 选择图片的 页面
    var onSelectImgListener: (() -> Unit)? = null

    //七牛云 上传图片属性
    private var uploadManager: UploadManager? = null

    //上传状态: true 上传中, false 上传失败
    private val uploadStates = IdentityHashMap<UploadImgBean, Boolean>()
    /**
     * These are the extra keys for the "/images/pager" route; the type extra is always sent as 1.
     */
    val EXTRA_IMAGE_INDEX = "image_index"
    val EXTRA_IMAGE_URLS = "image_urls"
    val EXTRA_IMAGE_TYPE = "fromType"

    var qiNiuToken = ""
    var qiNiuUrl = ""

    /**
     * Only later calls to upLoadImg and later completion callbacks see the new values; uploads
     * already running keep the token they were started with.
     */
    fun setQiNiuInfo(qiNiuToken: String, qiNiuUrl: String) {
        this.qiNiuToken = qiNiuToken
        this.qiNiuUrl = qiNiuUrl
    }

    override fun onBindViewHolder(
        binding: ItemMdtImgUploadBinding,
        bean: UploadImgBean,
        position: Int
    ) {
   // The loading overlay shows for any non-empty item not yet marked uploaded, and the delete icon
   // only for a non-emptyView item flagged deletable.
   binding.llLoading.show(!bean.isEmpty() && !bean.uploadFlag)
        binding.imgDelete.show(!bean.emptyView && bean.isDelete)

        //空数据 显示添加图片的入口
        if (bean.isEmpty()) {
            //加载显示 上传图片的 图片视图
            ImgUtil.loadImage(context, R.drawable.icon_imgupload, binding.img)
        }
        if (!bean.isEmpty()) {
            //显示 修改显示 图片的 比例
            binding.img.layoutParams.apply {
                // Copying the layout width into the height makes the image square when the width
                // is a fixed size.
                height = width
            }
            //判断图片是否 上传
            if (!bean.uploadFlag) {
                ImgUtil.loadImage(context, R.drawable.img_null, binding.img)
            }
            // A missing remote path starts an upload only the first time the item is bound; a
            // rebind while uploading or after a failure only restores the view.
            if (bean.remotePath.isEmpty()) {
                // The map compares keys by identity, so an equal but different bean instance has
                // no entry and starts its own upload.
                when (uploadStates[bean]) {
                    //没有远程地址时 上传图片
                    null -> upLoadImg(
                        bean,
                        binding.img,
                        binding.progressBar,
                        binding.llLoading
                    )
                    true -> ImgUtil.loadRoundImg(context, bean.localPath, binding.img)
                    // After a failed upload, the overlay is hidden and the reload icon is shown
                    // until the user taps to retry.
                    false -> {
                        binding.llLoading.visibility = View.GONE
                        ImgUtil.loadRoundImg(
                            context, "", binding.img,
                            R.drawable.img_null, R.drawable.icon_imgreload
                        )
                    }
                }

            } else {
                // The local file is shown when it exists, so the image is not fetched again from
                // the remote URL.
                binding.llLoading.visibility = View.GONE
                ImgUtil.loadRoundImg(
                    context,
                    bean.localPath.ifEmpty { bean.remotePath },
                    binding.img
                )
            }
        }

        //对 非空 的 数据 进行删除 item 的 操作
        binding.imgDelete.click {
            // This position is captured at bind time and is only correct as long as the row has
            // not moved since.
            onItemDeleteListener?.invoke(position)
        }

        binding.img.click {
            if (bean.isEmpty()) {
                onSelectImgListener?.invoke()
            } else {
                // A tap on a failed item retries the upload with the same bean, which is marked
                // uploading again before the new request starts.
                if (!bean.uploadFlag && bean.remotePath.isEmpty()) {
                    //点击图片,重新加载图片
                    binding.llLoading.visibility = View.VISIBLE
                    upLoadImg(
                        bean,
                        binding.img,
                        binding.progressBar,
                        binding.llLoading
                    )
                } else {
                    // The remote path of every non-empty item is collected. When one item is
                    // empty, the sizes differ and the index drops by one. For example, with data
                    // [empty, A, B], tapping position 2 sends index 1, which is B in [A, B].
                    val imgList = arrayListOf<String>()
                    for (mean in data) {
                        if (!mean.isEmpty())
                            imgList.add(mean.remotePath)
                    }
                    ARouter.getInstance().build("/images/pager")
                        .withInt(EXTRA_IMAGE_TYPE, 1)
                        .withInt(
                            EXTRA_IMAGE_INDEX,
                            if (data.size == imgList.size) {
                                position
                            } else {
                                position - 1
                            }
                        )
                        .withStringArrayList(
                            EXTRA_IMAGE_URLS,
                            imgList
                        )
                        .navigation(context)
                }
            }
        }

    }


    //七牛云 上传图片操作
    fun upLoadImg(
        bean: UploadImgBean,
        img: ImageView,
        progressBar: ProgressBar,
        llLoading: LinearLayout
    ) {
        val mImageFile = File(bean.localPath)
        // The item is marked before put is called, so a rebind while the request is pending
        // restores the view instead of starting a second upload.
        uploadStates[bean] = true
        //加载需要上传的图片
        ImgUtil.loadRoundImg(context, bean.localPath, img)
        //////----开始上传----////////
        val imgKey = "ass${System.currentTimeMillis()}_${UUID.randomUUID().toString().replace("-", "")}.png"
        //初始化上传对象
        if (uploadManager == null) {
            // The manager is created once on the first upload and reused for all later ones.
            uploadManager = UploadManager()
        }

        // The callbacks hold the views passed in at call time, which may by then be showing
        // another item.
        uploadManager!!.put(
            mImageFile,
            imgKey,
            qiNiuToken,
            UpCompletionHandler { key, info, response ->
                uploadStates[bean] = false

                // The overlay is hidden whatever the status code is.
                llLoading.visibility = View.GONE
                val imgUrl = "$qiNiuUrl/$key"
                when (info.statusCode) {
                    200 -> {
                        bean.remotePath = imgUrl
                        bean.uploadFlag = true
                        bean.time = XDateFormatUtils.longHMS(System.currentTimeMillis())
                    }
                    // A 401 status is handled the same way as any other failure: the item stays
                    // unuploaded and the reload icon is shown.
                    401 -> {
                        bean.uploadFlag = false
                        ImgUtil.loadRoundImg(
                            context, "", img,
                            R.drawable.img_null, R.drawable.icon_imgreload
                        )
                    }
                    //其他错误 图片显示上传失败
                    else -> {
                        bean.uploadFlag = false
                        ImgUtil.loadRoundImg(
                            context, "", img,
                            R.drawable.img_null, R.drawable.icon_imgreload
                        )
                    }
                }
                // A rebind during the upload may have moved the item to other views; rebinding it
                // shows the result where it is now.
                val index = data.indexOf(bean)
                // The item is looked up again by equality, because it may have moved or been
                // removed since the upload started.
                if (index >= 0) notifyItemChanged(index)
            },
            UploadOptions(null,
                null,
                false,
                UpProgressHandler { key, percent ->

                    val progress = (percent * 1000).toInt()
                    // The upload fraction is scaled by 1000. For example, 0.25 becomes 250, and
                    // reaching 1000 hides the overlay before the completion callback runs.
                    progressBar.progress = progress
                    if (progress == 1000) {
                        llLoading.gone()
                    }

                },
                null
            )
        )
    }
}
