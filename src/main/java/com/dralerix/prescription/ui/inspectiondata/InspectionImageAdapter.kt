/*
 * Binds image URLs into rounded thumbnails, sized so three fit across the screen width, and
 * reports taps by position. setContext must be called before any binding, because the mContext!!
 * reads in onBindViewHolder throw when it is null. onImageClickListener is optional, and taps are
 * ignored while it is null.
 */
package com.dralerix.prescription.ui.inspectiondata

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemInspectionImageBinding
import com.dralerix.prescription.utils.DisplayUtils
import com.dralerix.prescription.utils.ImageUtil
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class InspectionImageAdapter(
    @LayoutRes
    private val layoutId: Int = R.layout.item_inspection_image
) : XBaseDataBindingAdapter<String, ItemInspectionImageBinding>() {
    override fun getLayoutId() = layoutId

    var mContext: AppCompatActivity? = null

    fun setContext(mContext: AppCompatActivity) {
        this.mContext = mContext
    }

    override fun onBindViewHolder(
        binding: ItemInspectionImageBinding,
        item: String,
        position: Int
    ) {
        val wm = mContext!!.windowManager
        val width = wm.getDefaultDisplay().getWidth()
        // Takes 110dp off the display width and splits the rest in three. For example, a 1080px
        // display at 3x density loses 330px, giving (1080-330)/3 = 250px per image.
        val imagewidth =
            (width - DisplayUtils.dp2px(mContext!!, 110f)) / 3
        ImageUtil.loadRoundImgWidthThumbnail(
            mContext!!,
            item,
            binding.imageInspection,
            R.drawable.ic_qr_place_holder,
            R.drawable.ic_qr_place_holder,
            5,
            imagewidth
        )
        binding.imageInspection.setOnClickListener {
            onImageClickListener?.invoke(position)
        }
    }

    var onImageClickListener: ((Int) -> Unit)? = null
}
