/*
 * Shows a list of image address strings as rounded thumbnails, four per row, and reports taps
 * through onTongueImageClickListener with the tapped position. setContext must be called before
 * any row is bound, because onBindViewHolder dereferences mContext with !! and throws if it is
 * still null.
 */
package com.dralerix.prescription.ui.medicalrecord.adapter

import androidx.appcompat.app.AppCompatActivity
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemTongueDataImageBinding
import com.dralerix.prescription.utils.DisplayUtils
import com.dralerix.prescription.utils.img.XImgUtil
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import kotlin.jvm.internal.Ref

class TongueImageAdapter(
    private val layoutId: Int = R.layout.item_tongue_data_image,
) : XBaseDataBindingAdapter<String, ItemTongueDataImageBinding>() {

    var onTongueImageClickListener: ((Int) -> Unit)? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    var mContext: AppCompatActivity? = null
    public fun setContext(mContext: AppCompatActivity) {
        this.mContext = mContext
    }

    override fun onBindViewHolder(
        binding: ItemTongueDataImageBinding,
        item: String,
        position: Int
    ) {
        val wm = mContext!!.windowManager
        val width: Int = wm.defaultDisplay.width
        // width of each image, four per row
        val imagewidth = (width - DisplayUtils.dp2px(mContext!!, 90f)) / 4
        XImgUtil.loadRoundImgWidthThumbnail(
                mContext!!,
                item,
                binding.imageCase,
                R.drawable.ic_qr_place_holder,
                R.drawable.ic_qr_place_holder,
                5,
                imagewidth
        )
        // ignore repeated clicks within one second
        val lastTime = Ref.LongRef()
        binding.imageCase.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastTime.element > 1000L) {
                lastTime.element = tmpTime
                // The position is the one captured when the row was bound, not looked up again at
                // tap time.
                onTongueImageClickListener?.invoke(position)
            }
        }
    }
}
