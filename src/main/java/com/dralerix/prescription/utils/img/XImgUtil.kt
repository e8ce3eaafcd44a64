/*
 * Static delegates for image loading in the prescription module. Each forwards its arguments to
 * ImgUtil, so Java code can call them without the Kotlin object instance.
 */
package com.dralerix.prescription.utils.img

import android.content.Context
import android.widget.ImageView
import com.dralerix.prescription.R
import com.fh.baselib.utils.img.ImgUtil

/**
 * 开方模块的图片加载，交给 [ImgUtil]（Glide）。
 */
object XImgUtil {

    @JvmStatic
    fun loadImg(context: Context?, url: String?, imageView: ImageView) =
        ImgUtil.loadImg(context, url, imageView)

    @JvmStatic
    fun loadImage(context: Context?, resId: Int, imageView: ImageView) =
        ImgUtil.loadImage(context, resId, imageView)

    @JvmStatic
    fun loadRoundImg(context: Context?, url: String?, imageView: ImageView) =
        ImgUtil.loadRoundImg(context, url, imageView)

    /**
     * This overload lets callers choose the placeholder and error drawables; the shorter one
     * leaves those to ImgUtil.
     */
    @JvmStatic
    fun loadRoundImg(context: Context?, url: String?, imageView: ImageView, placeholder: Int, error: Int) =
        ImgUtil.loadRoundImg(context, url, imageView, placeholder, error)

    /** 医生签名等：加载中、失败都显示占位图 */
    @JvmStatic
    fun loadImgWithPlaceHolderError(context: Context?, url: String?, imageView: ImageView) =
        ImgUtil.loadImgPlaceHolderError(context, url, imageView, R.drawable.ic_qr_place_holder, R.drawable.ic_qr_place_holder)

    /**
     * Same forwarding as ImageUtil's method of this name, with radius and width passed through
     * unchanged.
     */
    @JvmStatic
    fun loadRoundImgWidthThumbnail(
        context: Context?, url: String?, imageView: ImageView,
        placeholder: Int, error: Int, radius: Int, width: Int
    ) = ImgUtil.loadRoundImgWidthThumbnail(context, url, imageView, placeholder, error, radius, width)
}
