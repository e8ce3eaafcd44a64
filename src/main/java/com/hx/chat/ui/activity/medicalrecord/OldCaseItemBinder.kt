/*
 * Binds one image cell of a prior-case list. It loads a rounded thumbnail whose width comes from
 * the screen width, and on tap it opens the image pager at this position. The list given to the
 * constructor is passed to the pager, so index i must point into that same list.
 */
package com.hx.chat.ui.activity.medicalrecord

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.img.ImgUtil
import com.hx.chat.R
import com.hx.chat.ui.activity.ImagePagerActivity
import com.dralerix.common.utils.DisplayUtils

internal class OldCaseItemBinder(private val activity: MedicalRecordActivity, private val oldAllCaseBean: List<String>) : (View, String, Int) -> Unit {
    override fun invoke(view: View, bean: String, i: Int) {
        val displayMetrics = activity.windowManager.defaultDisplay
        // thumbnail width: a quarter of the screen width less 90dp
        val realMetrics = (displayMetrics.width - DisplayUtils.dp2px(activity, 90f)) / 4
        // Worked example: a 1080px screen at 3x density gives 90dp = 270px, so the thumbnail width
        // is (1080 - 270) / 4 = 202px after integer division.
        ImgUtil.loadRoundImgWidthThumbnail(
            activity, bean, view.findViewById(R.id.imageCase),
            R.drawable.ic_qr_place_holder, R.drawable.ic_qr_place_holder,
            5, realMetrics
        )
        val imageButton = view.findViewById<ImageView>(R.id.imageCase)
        SingleClickUtil.proxyOnClickListener(
            imageButton,
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(v: View?) {
                    val intent =
                        Intent(activity.getMContext(), ImagePagerActivity::class.java)
                    // The list must be an ArrayList at runtime for this cast to succeed.
                    intent.putStringArrayListExtra(
                        activity.EXTRA_IMAGE_URLS,
                        oldAllCaseBean as ArrayList<String>
                    )
                    intent.putExtra(
                        activity.EXTRA_IMAGE_INDEX,
                        i
                    )
                    activity.startActivity(
                        intent
                    )
                }
            })
    }
}
