/*
 * Static delegate for Java callers; every argument, including a null context or url, is passed to
 * ImgUtil unchanged.
 */
package com.dralerix.prescription.utils

import android.content.Context
import android.widget.ImageView
import com.fh.baselib.utils.img.ImgUtil

/**
 * 缩略图圆角加载（检查资料图片），交给 [ImgUtil]。
 */
object ImageUtil {

    @JvmStatic
    fun loadRoundImgWidthThumbnail(
        context: Context?, url: String?, imageView: ImageView,
        placeholder: Int, error: Int, radius: Int, width: Int
    ) = ImgUtil.loadRoundImgWidthThumbnail(context, url, imageView, placeholder, error, radius, width)
}
