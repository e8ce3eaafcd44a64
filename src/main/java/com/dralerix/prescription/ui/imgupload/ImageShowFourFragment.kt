/*
 * Shows image URLs in a four-column grid that does not scroll, limited to the first four unless
 * the caller asks for all of them. Tapping an image opens the full list in an image pager. imgs
 * keeps every URL for the pager, while imgFour holds only what the grid shows. addImages replaces
 * both lists and must run after initViews, because it uses the adapter that initViews creates.
 * Touches on the grid and taps on an image also fire onItemClickListener.
 */
package com.dralerix.prescription.ui.imgupload

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.FragmentImgUploadBinding
import com.dralerix.prescription.ui.prescription.EmptyViewModel
import com.dralerix.xbaselib.mvvm.BaseMVVMFragment

/**
 * <pre>
 *     desc   : 图片展示页面
 * </pre>
 */
class ImageShowFourFragment : BaseMVVMFragment<FragmentImgUploadBinding, EmptyViewModel>() {
    lateinit var adapter: ImgShowAdapter

    var onItemClickListener:(()->Unit)? = null
    var imgs = mutableListOf<String>()
    var imgFour = mutableListOf<String>()
    val EXTRA_IMAGE_INDEX = "image_index"
    val EXTRA_IMAGE_URLS = "image_urls"
    val EXTRA_IMAGE_TYPE = "fromType"

    override fun initViews() {

        // Images set before the views exist are trimmed here to at most four.
        imgFour.addAll(if (imgs.size > 4) imgs.subList(0, 4) else imgs)
        adapter = ImgShowAdapter(R.layout.item_img_show, activity!!)
        // Four columns, with vertical scrolling turned off.
        binding.rvImg.layoutManager = object : GridLayoutManager(context, 4){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rvImg.adapter = adapter
        adapter.setData(imgFour)
        adapter.showEmptyView = false
    }

    override fun initData() {
    }

    override fun initListener() {
        adapter.onShowImgListener = {
            onItemClickListener?.invoke()
            ARouter.getInstance().build("/image/pager")
                .withInt(EXTRA_IMAGE_TYPE, 1)
                .withInt(EXTRA_IMAGE_INDEX, if (imgs.size == imgs.size) it else it -1 )
                .withStringArrayList(EXTRA_IMAGE_URLS, imgs as ArrayList<String>)
                .navigation(context)
        }
        // Returning false leaves the touch unconsumed, so image clicks still reach the items after
        // the callback fires.
        binding.rvImg.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                onItemClickListener?.invoke()
                return false
            }
        })
    }

    fun addImages(data: MutableList<String>, showAllImage: Boolean){
        imgs.clear()
        imgFour.clear()
        imgs.addAll(data)
        if (showAllImage){
            imgFour.addAll(data)
        }else{
            // For example, seven URLs with showAllImage false put indices 0 to 3 in the grid,
            // while imgs still holds all seven for the pager.
            imgFour.addAll(if (data.size > 4) data.subList(0, 4) else data)

        }
        adapter.setData(imgFour)
    }
}
