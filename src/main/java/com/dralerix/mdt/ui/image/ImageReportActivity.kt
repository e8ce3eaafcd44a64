/*
 * Shows a titled four-column grid of image URLs handed over through intent extras, and opens a
 * full-screen pager at the tapped image. The extras are read into fields before super.onCreate
 * runs, and initViews then builds the header and grid from them.
 */
package com.dralerix.mdt.ui.image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.hx.chat.ui.activity.ChatImagePagerActivity
import com.dralerix.mdt.databinding.ActivityImageReportBinding
import com.dralerix.mdt.ui.adapter.MdtTongueImageAdapter
import com.dralerix.xbaselib.base.XBaseActivity
import com.dralerix.xbaselib.ext.show

class ImageReportActivity :XBaseActivity<ActivityImageReportBinding>() {
    var titleInfo = ""

    private var urls: ArrayList<String>? = null

    private lateinit var tongueDataAdapter: MdtTongueImageAdapter
    /**
     * Builds the intent with the same two extra keys that onCreate reads back.
     */
    fun startImageReportActivity(
        context: Context,
        list:ArrayList<String>,
        titleInfo:String
    ){
        val intent = Intent(context, ImageReportActivity::class.java)
        intent.putStringArrayListExtra("image_urls",list)
        intent.putExtra("title_info",titleInfo)
        context.startActivity(intent)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing title becomes an empty string, so the title and header text never hold null.
        titleInfo=intent.getStringExtra("title_info")?:""
        urls = intent.getStringArrayListExtra("image_urls")
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        setTitle(titleInfo)
        if (urls != null) {
            // The divider and title row are hidden only when the title exactly equals this fixed
            // literal.
            binding.viewLine.show(!TextUtils.equals("舌照/面照",titleInfo))
            binding.llytTitleInfo.show(!TextUtils.equals("舌照/面照",titleInfo))
            // With five URLs, this shows the title followed by a count of 5.
            binding.tvTypaNmae.text = "$titleInfo 共${urls!!.size}张"

            initRv()
        } else {
            // Without a URL list, the screen shows a toast and closes.
            toast("数据错误")
            finish()
        }

    }

    private fun initRv() {
        tongueDataAdapter = MdtTongueImageAdapter()
            .apply {
                setShowEmptyView(false)
            }
        tongueDataAdapter.setContext(this)
        tongueDataAdapter.onTongueImageClickListener = { _, position ->
            jumpImagePagerActivity(position)
        }

        binding.rvImage.layoutManager=GridLayoutManager(this,4)
        binding.rvImage.adapter=tongueDataAdapter
        tongueDataAdapter.setData(urls)

    }

    override fun initListener() {

    }

    override fun initData() {

    }


    private fun jumpImagePagerActivity(position: Int) {
        // The position is the tapped item's index in urls, which the pager receives as its list.
        ChatImagePagerActivity().startImagePagerActivityByString(this, urls!!, position)
    }
}
