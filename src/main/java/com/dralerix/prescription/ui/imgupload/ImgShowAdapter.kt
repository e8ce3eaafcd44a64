/*
 * Loads each image URL into a rounded image view and reports a tap through onShowImgListener,
 * passing the position captured when the item was bound.
 */
package com.dralerix.prescription.ui.imgupload

import android.content.Context
import com.dralerix.prescription.databinding.ItemImgShowBinding
import com.dralerix.prescription.utils.img.XImgUtil
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class ImgShowAdapter(private val layoutId: Int, val context: Context)
    : XBaseDataBindingAdapter<String, ItemImgShowBinding>() {

    var onShowImgListener:((Int)->Unit)? = null
    override fun onBindViewHolder(
        binding: ItemImgShowBinding,
        bean: String,
        position: Int
    ) {
        XImgUtil.loadRoundImg(context, bean, binding.img)
        // ignore repeated clicks within one second
        var lastTime = 0L
        binding.img.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            // lastTime is created anew on each bind, so the window restarts after a rebind; taps
            // at 0, 600 and 1200 ms fire twice.
            if (tmpTime - lastTime > 1000L) {
                lastTime = tmpTime
                onShowImgListener?.invoke(position)
            }
        }
    }
    override fun getLayoutId(): Int = layoutId
}
