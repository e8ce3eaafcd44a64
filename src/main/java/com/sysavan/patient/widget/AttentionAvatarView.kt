/*
 * Shows an avatar inside a ConstraintLayout, loaded from a drawable resource or from a URL through
 * ImgUtil, with an optional VIP badge and an optional circular background.
 */
package com.sysavan.patient.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavan.patient.R
import com.fh.baselib.utils.img.ImgUtil
import kotlinx.android.synthetic.main.view_attention_avatar.view.*

class AttentionAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        initViews()
    }

    private lateinit var mView: View

    private fun initViews() {
        // With a null parent the layout's root layout_ attributes are dropped, and addView gives
        // it default params instead.
        mView = LayoutInflater.from(context).inflate(R.layout.view_attention_avatar, null)
        addView(mView)
    }

    fun showCircle(show: Boolean) {
        // Resource id 0 removes the background entirely.
        setBackgroundResource(if (show) R.drawable.bg_circle_attention_avatar else 0)
    }

    fun setAvatar(resId: Int) {
        mView.img_avatar.setImageResource(resId)
    }

    fun setAvatar(imgUrl: String) {
        ImgUtil.loadImgCircle(context, imgUrl, mView.img_avatar)
    }

    fun showVip(show: Boolean) {
        mView.img_vip.visibility = if (show) View.VISIBLE else View.GONE
    }
}
