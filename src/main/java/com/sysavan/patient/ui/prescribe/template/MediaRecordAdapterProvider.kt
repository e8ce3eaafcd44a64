/*
 * Builds the image grid adapter over the activity's recordList. Each cell loads a rounded
 * thumbnail sized to a quarter of the screen width less margins, and a tap opens
 * ImagePagerActivity on allrecordList at the tapped position.
 */
package com.sysavan.patient.ui.prescribe.template

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.sysavan.patient.R
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.utils.img.ImgUtil
import com.hx.chat.ui.activity.ImagePagerActivity
import com.dralerix.prescription.utils.DisplayUtils

/**
 * @Description  多媒体记录图片适配器
 */
internal class MediaRecordAdapterProvider(private val activity:TakeMedicineActivity):()-> BaseAdapter<String>{
    override fun invoke(): BaseAdapter<String> {
       return BaseAdapter<String>(R.layout.item_history_case,activity.recordList){ itemView: View, bean: String, position: Int ->
                val displaywidth = activity.getWindowManager().getDefaultDisplay().getWidth()
                // The cell width subtracts 90dp and splits the rest into four columns. For
                // example, a 1080px screen at 3x density gives (1080-270)/4 = 202px.
                val w =  (displaywidth-DisplayUtils.dp2px(activity,90f))/4
                ImgUtil.loadRoundImgWidthThumbnail(activity,bean,itemView.findViewById<ImageView>(R.id.imageCase),R.drawable.ic_qr_place_holder,R.drawable.ic_qr_place_holder,5,w)
                itemView.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        val intent = Intent(activity.mContext, ImagePagerActivity::class.java)
                        // The pager gets allrecordList, not recordList, with the adapter position
                        // as its start index, so the tapped image matches only if both lists share
                        // order. The cast requires allrecordList to be a java.util.ArrayList at
                        // runtime.
                        intent.putStringArrayListExtra(activity.EXTRA_IMAGE_URLS, activity.allrecordList as java.util.ArrayList<String>)
                        intent.putExtra(activity.EXTRA_IMAGE_INDEX, position)
                        activity.startActivity(intent)
                    }
                })
        }
    }

}
