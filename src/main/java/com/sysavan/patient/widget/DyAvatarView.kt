/*
 * Shows a single avatar that can be set from a drawable resource or loaded from a URL through
 * ImgUtil; the one- and two-argument constructors chain into the three-argument one, so inflation
 * runs exactly once.
 */
package com.sysavan.patient.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavan.patient.R
import com.fh.baselib.utils.img.ImgUtil
import kotlinx.android.synthetic.main.view_dy_avatar.view.*

class DyAvatarView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    private lateinit var mView: View

    private fun initViews(context: Context) {
        // Inflating with a null parent drops the root's layout_ attributes; addView then applies
        // default layout params.
        mView = LayoutInflater.from(context).inflate(R.layout.view_dy_avatar, null)
        addView(mView)
    }

    fun setAvatar(resId: Int) {
        mView.img_avatar.setImageResource(resId)
    }

    fun setAvatar(imgUrl: String) {
        ImgUtil.loadImgCircle(context, imgUrl, mView.img_avatar)
    }
}
