/*
 * Binds image URL strings to rounded thumbnail cells sized so four fit across the display, and
 * passes taps on a cell to an optional callback with the URL and bound position. setContext must
 * run before any item is bound, because each bind reads the activity's display width and loads
 * images with it.
 */
package com.dralerix.mdt.ui.adapter

import android.view.Display
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.img.ImgUtil
import com.dralerix.common.utils.DisplayUtils
import com.dralerix.mdt.R
import com.dralerix.mdt.databinding.ItemMdtTongueDataImageBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class MdtTongueImageAdapter(@LayoutRes private val layoutId: Int = R.layout.item_mdt_tongue_data_image) :
    XBaseDataBindingAdapter<String, ItemMdtTongueDataImageBinding>() {

    var onTongueImageClickListener: ((String,Int) -> Unit)? = null

    var mContext:AppCompatActivity?=null

    override fun getLayoutId(): Int {
        return layoutId
    }

    fun setContext(mContext: AppCompatActivity){
        this.mContext=mContext
    }
    override fun onBindViewHolder(
        binding: ItemMdtTongueDataImageBinding,
        item: String,
        position: Int
    ) {
        // mContext!! throws if setContext was never called. Example: a width of 1080 and a dp2px
        // result of 270 give (1080 - 270) / 4 = 202 px, with integer division dropping any
        // remainder.
        val display: Display =mContext!!.windowManager.defaultDisplay
        var width = display.width
        // four thumbnails per row, minus 90dp of horizontal padding
        var imagewidth = (width - DisplayUtils.dp2px(mContext!!, 90f)) / 4
        ImgUtil.loadRoundImgWidthThumbnail(
            mContext!!,
            item,
            binding.imageCase,
            com.hx.chat.R.drawable.ic_qr_place_holder,
            com.hx.chat.R.drawable.ic_qr_place_holder,5,imagewidth)
        // The callback is read at tap time, so a listener set after binding still fires; while it
        // is null, taps do nothing.
        SingleClickUtil.proxyOnClickListener(binding.imageCase, object :SingleClickUtil.SingleClickListener{
            override fun onClick(it: View) {
                onTongueImageClickListener?.invoke(item,position)
            }
        })
    }
}
