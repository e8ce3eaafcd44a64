/*
 * Binds one case-image cell. It loads the URL as a rounded thumbnail whose width is a quarter of
 * the screen width less a 90dp margin. A tap, routed through SingleClickUtil's proxy listener,
 * opens ImagePagerActivity with the activity's whole allCaseBean list and this cell's position as
 * the starting index.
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

internal class CaseImageBinder(private val activity: MedicalRecordActivity) :
    (View, String, Int) -> Unit {
    override fun invoke(view: View, bean: String, position: Int) {
        val windowManager = activity.windowManager //得到屏幕的管理类
        val defaultDisplay = windowManager.defaultDisplay //获取到屏幕宽高
        val screenWidth = defaultDisplay.width //得到屏幕中的宽度
        // Four thumbnails share the screen width minus 90dp. For example, 1080px at density 3
        // gives (1080 - 270) / 4 = 202px.
        val imageCaseWidth = (screenWidth - DisplayUtils.dp2px(activity, 90f)) / 4

        ImgUtil.loadRoundImgWidthThumbnail(
            activity,
            bean,
            view.findViewById(R.id.imageCase),
            R.drawable.ic_qr_place_holder,
            R.drawable.ic_qr_place_holder,
            5,
            imageCaseWidth
        )

        SingleClickUtil.proxyOnClickListener(view.findViewById<ImageView>(R.id.imageCase), object :
            SingleClickUtil.SingleClickListener {
            override fun onClick(view: View?) {
                val intent =
                    Intent(activity.getMContext(), ImagePagerActivity::class.java)
                intent.putStringArrayListExtra(activity.EXTRA_IMAGE_URLS, activity.allCaseBean as java.util.ArrayList<String>)
                intent.putExtra(activity.EXTRA_IMAGE_INDEX, position)
                activity.startActivity(intent)
            }
        })
    }

}
