/*
 * Shows a four-column image grid for upload that never scrolls by itself. The grid is backed by a
 * mutable list of UploadImgBean in which an entry with emptyView set acts as the add slot.
 * initViews seeds that slot and binds the adapter, initListener wires the delete and pick
 * callbacks, and initData fetches an upload token and URL for the adapter. Callers append local or
 * remote images through the add methods, which end in refreshAdapter, and read paths back through
 * the getters; count changes go out through onImgChangeListener.
 */
package com.dralerix.prescription.ui.imgupload

import androidx.recyclerview.widget.GridLayoutManager
import com.donkingliang.imageselector.utils.ImageSelector
import com.dralerix.common.bean.ImageTimeBean
import com.dralerix.common.bean.UploadImgBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.FragmentImgUploadBinding
import com.dralerix.prescription.ui.dialog.SelectPicFragment
import com.dralerix.xbaselib.dialog.TipDialogFragment
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMFragment

class ImgUploadFragment : BaseMVVMFragment<FragmentImgUploadBinding, ImgUploadViewModel>() {
    lateinit var adapter: ImgUploadAdapter
    var list = mutableListOf<UploadImgBean>()
    /**
     * Chooses the request code given to ImageSelector: 0 gives 10220 and any other value gives
     * 10221, so the activity receiving the result must check the matching code.
     */
    var type: Int = 0
    /**
     * Caps the selection: the picker's limit is this minus the current local paths, and
     * refreshAdapter drops the add slot once the list reaches this size.
     */
    var maxImageSize = 16
    var qiNiuToken = "" //七牛云 token
    var qiNiuUrl = "" //七牛云 存储的域名
    var onImgChangeListener: ((Int) -> Unit)? = null         //图像变化监听
    var onItemClickListener: (() -> Unit)? = null         //item 点击监听

    override fun initViews() {
        // activity!! throws if the fragment is detached, and adapter must be set here before
        // initListener touches it.
        adapter = ImgUploadAdapter(R.layout.item_img_upload, activity!!)
        // The add slot starts at index 0, so images added later follow it.
        list.add(UploadImgBean(true))
        binding.rvImg.layoutManager = object : GridLayoutManager(context, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rvImg.adapter = adapter
        adapter.setData(list)
    }

    override fun initListener() {
        //图像删除
        adapter.onItemDeleteListener = {
            onItemClickListener?.invoke()
            TipDialogFragment.TipDialogBuilder()
                .content("是否删除该图片")
                .leftBtnText("否")
                .rightBtnText("是")
                .leftClick({}, true)
                .rightClick({
                    // it is the position reported by the adapter, used directly as a list index.
                    list.removeAt(it)
                    // Puts back an add slot that refreshAdapter removed when full; with 15 images
                    // and no slot, deleting one leaves 14 plus a slot at index 0.
                    if (list.none { it1 -> it1.emptyView }) {
                        list.add(0, UploadImgBean(true))
                    }
                    adapter.setData(list)
                    adapter.notifyDataSetChanged()
                    // Only entries with a local path are counted, so remote-only images are not
                    // included.
                    onImgChangeListener?.invoke(getImgLocalPaths().size)
                }, true)
                .show(childFragmentManager)
        }
        //选择图片
        adapter.onSelectImgListener = {
            onItemClickListener?.invoke()
            SelectPicFragment().apply {
                show(this@ImgUploadFragment.childFragmentManager, "selectPicFragment")
                setClickListener(object : SelectPicFragment.ImgClickListener {
                    override fun imageClick() {
                        ImageSelector.builder()
                            .useCamera(false)
                            .setSingle(false)
                            .canPreview(true)
                            .setMaxSelectCount(maxImageSize - getImgLocalPaths().size)
                            .start(
                                this@ImgUploadFragment.activity,
                                if (type == 0) 10220 else 10221
                            )
                    }

                    override fun cameraClick() {
                        ImageSelector.builder()
                            .useCamera(true)
                            .onlyTakePhoto(true)
                            .setCrop(false)
                            .setSelected(getImgLocalPaths())
                            .start(
                                this@ImgUploadFragment.activity,
                                if (type == 0) 10220 else 10221
                            )
                    }
                })

            }
        }

        binding.rvImg.setOnTouchListener { view, motionEvent ->
            onItemClickListener?.invoke()
            // Returning false leaves the touch unconsumed, so item clicks still reach the grid.
            false
        }
    }


    override fun initData() {
        viewModel.getQiniuToken({
            //请求成功后的 token
            qiNiuToken = it["upToken"].asString
            qiNiuUrl = it["url"].asString
            adapter.setQiNiuInfo(qiNiuToken, qiNiuUrl)
        }, {
            it.show()
        })
    }

    /**
     * 已选图片张数（不含添加按钮）
     */
    fun getImageSize(): Int = list.count { !it.emptyView }

    /**
     * 获取 图片地址
     */
    fun getImgLocalPaths(): ArrayList<String> {
        val localList = arrayListOf<String>()
        list.forEach {
            // The add slot and remote-only entries have an empty localPath and are skipped.
            if (it.localPath.isNotEmpty())
                localList.add(it.localPath)
        }
        return localList
    }

    /**
     * 获取 远程图片地址
     */
    fun getImgRemotePathPaths(): ArrayList<String> {
        val localList = arrayListOf<String>()
        list.forEach {
            if (it.remotePath.isNotEmpty())
                localList.add(it.remotePath)
        }
        return localList
    }

    /**
     * 添加图片
     */
    fun addRemoteImages(data: List<String>) {
        data.forEach {
            list.add(UploadImgBean(it, true))
        }
        refreshAdapter()
    }

    /**
     * 删除全部
     */
    fun clearAll() {
        // Neither refreshes the adapter nor notifies the listener, so the grid changes only after
        // a later refreshAdapter.
        list.clear()
        list.add(0, UploadImgBean(true))
    }

    /**
     * 添加图片
     */
    fun addImages(data: List<String>) {
        data.forEach {
            list.add(UploadImgBean(it))
        }
        refreshAdapter()
    }

    /**
     * 添加图片
     */
    fun addImagesBean(data: List<ImageTimeBean>, isDelete: Boolean) {
        data.forEach {
            list.add(UploadImgBean(it.img, it.time, isDelete))
        }
        refreshAdapter()
    }

    /**
     * 获取 带有时间的 图片
     */
    fun getRecordImagesBean(): List<ImageTimeBean> {
        val imgList = arrayListOf<ImageTimeBean>()
        list.forEach {
            // Entries added through addImagesBean with isDelete false are excluded, as are entries
            // without a remote path.
            if (it.isDelete && !it.emptyView && it.remotePath.isNotEmpty())
                imgList.add(ImageTimeBean(it.remotePath, it.time))
        }
        return imgList
    }

    fun refreshAdapter() {
        // The size includes the add slot: 15 images plus the slot make 16, so the slot is removed
        // and 15 images remain.
        if (list.size >= maxImageSize) {
            // Replaces list with a new instance, which is why setData is called again below.
            list = list.filter { !it.emptyView }.toMutableList()
        }
        adapter.setData(list)
        adapter.notifyDataSetChanged()
        onImgChangeListener?.invoke(getImgLocalPaths().size)
    }
}
