/*
 * Shows a four-column, non-scrolling grid of images for one card, keeping a placeholder entry at
 * the front of `list` alongside picked or remote images. initViews must run before the listeners
 * and refresh calls, since they reach the grid through adapter. Tapping the placeholder opens a
 * picker sheet that starts ImageSelector with a request code chosen by type. Results come back
 * through addImages or addRemoteImages, which rebuild the list and the counter. initData fetches
 * an upload token and URL for the adapter, and the getters let callers read local paths, remote
 * paths or marked beans.
 */
package com.dralerix.mdt.ui.consultation.image

import androidx.recyclerview.widget.GridLayoutManager
import com.donkingliang.imageselector.utils.ImageSelector
import com.dralerix.common.bean.ImageTimeBean
import com.dralerix.common.bean.UploadImgBean
import com.dralerix.mdt.R
import com.dralerix.mdt.databinding.FragmentSelectImageBinding
import com.dralerix.xbaselib.dialog.TipDialogFragment
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMFragment

//选择图片类型
//只做选择图片 然后 设置图片类型即可
class SelectImageFragment : BaseMVVMFragment<FragmentSelectImageBinding, SelectImageViewModel>() {
    /**
     * Created in initViews and null until then, so every later use through ?. does nothing before
     * that.
     */
    var adapter: ImgMdtUploadAdapter? = null
    var type = 0
    var cardTitle = ""
    var cardTips = ""
    var qiNiuToken = ""
    var qiNiuUrl = ""
    /**
     * Upper bound shown in the counter and used to size the picker; refreshAdapter drops the
     * placeholder once the list reaches it.
     */
    var maxImageSize = 16
    /**
     * Handed to the adapter through setData and may already hold beans set by the caller before
     * initViews runs.
     */
    var list: MutableList<UploadImgBean> = mutableListOf()
    override fun initViews() {

        binding.tvMedicalRecordsInfo.text = cardTitle
        binding.tvMedicalRecordsDetails.text = cardTips

        adapter = ImgMdtUploadAdapter(R.layout.item_mdt_img_upload, activity!!)
        // The placeholder goes first so it sits at position 0 whether or not images were preset.
        if (list.isEmpty()) {
            list.add(UploadImgBean(true))
        } else {
            list.add(0, UploadImgBean(true))
        }
        // The grid never scrolls on its own, so the surrounding layout has to scroll it.
        binding.rvMedicalRecords.layoutManager = object : GridLayoutManager(context, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rvMedicalRecords.adapter = adapter
        adapter?.setData(list)
    }


    override fun initListener() {
        adapter?.onItemDeleteListener = { pos ->
            TipDialogFragment.TipDialogBuilder()
                    .content("是否删除该图片")
                    .leftBtnText("否")
                    .rightBtnText("是")
                    .leftClick({ }, true)
                    .rightClick({
                        // pos indexes list directly, placeholder included, so it must match the
                        // adapter's position.
                        list.removeAt(pos)
                        // If the removed entry was the placeholder, a new one is put back at the
                        // front.
                        if (!list.any { it.emptyView }) {
                            list.add(0, UploadImgBean(true))
                        }
                        adapter?.setData(list)
                        adapter?.notifyDataSetChanged()
                        // Counts only entries with a local path, so 3 picked and 2 remote images
                        // show "3/16".
                        binding.tvMedicalRecordsNum.text = "${getImgLocalPaths().size}/$maxImageSize"
                    }, true)
                    .show(childFragmentManager)
        }
        adapter?.onSelectImgListener = {
            // 按图片类型区分相册返回的请求码
            var resCode = 10220
            when (type) {
                0 -> {
                    resCode = 10220
                }
                1 -> {
                    resCode = 20220
                }
                2 -> {
                    resCode = 30220
                }
                3 -> {
                    resCode = 40220
                }
            }
            MdtSelectPicFragment().let {
                it.show(childFragmentManager, "mdtSelectPicFragment")
                it.setClickListener(object : MdtSelectPicFragment.ImgClickListener {
                    override fun imageClick() {
                        ImageSelector.builder()
                                .useCamera(false) // 设置是否使用拍照
                                .setSingle(false)  //设置是否单选
                                .canPreview(true) //是否可以预览图片
                                .setMaxSelectCount(maxImageSize - getImgLocalPaths().size)
                                .start(activity, resCode) // 打开相册

                    }

                    override fun cameraClick() {
                        ImageSelector.builder()
                                .useCamera(true) // 设置是否使用拍照
                                .onlyTakePhoto(true)  // 仅拍照，不打开相册
                                .setCrop(false)
                                .setSelected(getImgLocalPaths())
                                .start(activity, resCode)
                    }
                })
            }
        }
    }

    override fun initData() {
        viewModel.getQiniuToken({
            qiNiuToken = it.get("upToken").asString
            // Both values come from the JSON response and are passed to the adapter together.
            qiNiuUrl = it.get("url").asString
            adapter?.setQiNiuInfo(qiNiuToken, qiNiuUrl)
        }, {
            it.show()
        })
    }

    fun getImgLocalPaths(): ArrayList<String> {
        // Keeps the order of list and skips any entry whose localPath is empty.
        return list.fold(arrayListOf()) { tempList, imgBean ->
            if (imgBean.localPath.isNotEmpty()) {
                tempList.add(imgBean.localPath)
            }
            tempList
        }
    }

    fun getImgRemotePathPaths(): ArrayList<String> {
        return list.fold(arrayListOf()) { tempList, imgBean ->
            if (imgBean.remotePath.isNotEmpty()) {
                tempList.add(imgBean.remotePath)
            }
            tempList
        }
    }

    fun addRemoteImages(data: List<String>) {
        data.forEach {
            // Remote URLs use the two-argument constructor and are appended after the existing
            // entries.
            list.add(UploadImgBean(it, true))
        }
        refreshAdapter()
    }

    fun addImages(data: List<String>) {
        data.forEach {
            list.add(UploadImgBean(it))
        }
        refreshAdapter()
    }

    /**
     * Only beans marked isDelete, not placeholders and with a remote path, become ImageTimeBean,
     * each with an empty second field.
     */
    fun getAllImagesBean(): List<ImageTimeBean> {
        return list.fold(arrayListOf()) { tempList, uploadImgBean ->
            if (uploadImgBean.isDelete && !uploadImgBean.emptyView && uploadImgBean.remotePath.isNotEmpty()) {
                tempList.add(
                        ImageTimeBean(uploadImgBean.remotePath, "")
                )
            }
            tempList
        }
    }

    private fun refreshAdapter() {
        // Strips every placeholder first, so repeated adds never stack more than one.
        list = list.filterNot { it.emptyView }.toMutableList()
        // Before initViews this block is skipped, leaving list without a placeholder and the
        // counter unset.
        adapter?.let {
            // The placeholder returns only below the max, so at 16 images the grid has no add
            // tile.
            if (list.size < maxImageSize) {
                list.add(0, UploadImgBean(true))
            }
            it.setData(list)
            binding.tvMedicalRecordsNum.text = "${getImgLocalPaths().size}/$maxImageSize"
        }
    }
}
