/*
 * Shows a patient case's images in a four-column grid, either from a URL list passed in the intent
 * or, when none is passed, from the server through the presenter's getUserBrowse. onCreate fills
 * type, id, patient_case_id and recordList from the extras. initData binds the adapter to that
 * same list object, and getUserBrowseSuccess refills it in place before notifying the adapter.
 * Tapping a thumbnail opens the image pager at that position, and the remind button posts an event
 * on the RxBus.
 */
package com.hx.chat.ui.activity.institutionalrecords

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.entity.MedicalRecords
import com.fh.baselib.event.RemindInquiryEvent
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.img.ImgUtil
import com.hx.chat.R
import com.hx.chat.ui.activity.ChatImagePagerActivity
import com.dralerix.common.utils.DisplayUtils
import gorden.rxbus2.RxBus

/**
 * 功能：病例档案展示页面
 */
class InstitutionalRecordsActivity :
    MvpBaseActivity<InstitutionalRecordsContract.InstitutionalRecordsView, InstitutionalRecordsPresenter>(),
    InstitutionalRecordsContract.InstitutionalRecordsView {

    /**
     * Extra keys shared by the incoming intent and the intent that opens ChatImagePagerActivity,
     * so a list passed here is read under the same key.
     */
    val EXTRA_IMAGE_URLS = "image_urls"
    val EXTRA_IMAGE_INDEX = "image_index"

    /**
     * 1 selects the "检查资料" title and any other value selects the tongue/face photo title; the
     * value is also sent to the server and in the remind event.
     */
    var type: Int = 1

    var id = ""
    var patient_case_id = ""

    private var recordList = mutableListOf<String>()
    private lateinit var adapter: BaseAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fields are filled before super.onCreate because initView and initData read type and
        // recordList.
        type = intent.getIntExtra("type", 1)
        id = intent.getStringExtra("id") ?: ""
        patient_case_id = intent.getStringExtra("patient_case_id") ?: ""
        // With no image list passed, the list starts empty and initView loads it from the server.
        recordList = intent.getStringArrayListExtra(EXTRA_IMAGE_URLS) ?: arrayListOf()

        super.onCreate(savedInstanceState)
    }

    override fun layoutId() = R.layout.activity_institutional_records


    override fun initView() {
        super.initView()

        setToolbarTitle(if (type == 1) "检查资料" else "舌照/面照")

        // No images passed in: load them from the server
        if (recordList.isNullOrEmpty()) {
            mPresenter?.getUserBrowse(type, patient_case_id)
        }

    }

    override fun initData() {
        adapter = BaseAdapter(R.layout.item_institutional_record, recordList) { view, bean, position ->
            var size = DisplayUtils.dp2px(this, (25 * 2).toFloat())
            var screenWidth = (windowManager.defaultDisplay.width - size) / 4
            if (!TextUtils.isEmpty(bean)) {
                ImgUtil.loadRoundImgWidthThumbnail(
                    this,
                    bean,
                    view.findViewById(R.id.recordImage),
                    R.drawable.ic_qr_place_holder,
                    R.drawable.ic_qr_place_holder,
                    5,
                    screenWidth
                )
            }

            SingleClickUtil.proxyOnClickListener(view.findViewById<ImageView>(R.id.recordImage), SingleClickUtil.SingleClickListener {
                startActivity(Intent(getMContext(), ChatImagePagerActivity::class.java).apply {
                    // The pager gets the whole list plus the tapped position. The cast holds
                    // because recordList is always built as an ArrayList.
                    putStringArrayListExtra(EXTRA_IMAGE_URLS, recordList as java.util.ArrayList<String>?)
                    putExtra(EXTRA_IMAGE_INDEX, position)
                })
            })


        }
        // The empty state is shown by toggling tvNoMedicalRecord in getUserBrowseSuccess, not by
        // the adapter's own empty view.
        adapter?.setShowEmptyView(false)
        adapter?.setEmpytView(R.layout.layout_no_record_data)
        findViewById<RecyclerView>(R.id.rvRecord).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.rvRecord).adapter = adapter
    }

    override fun initListener() {

        SingleClickUtil.proxyOnClickListener(findViewById<TextView>(R.id.tvRemind), SingleClickUtil.SingleClickListener {
            // The event carries the intent's id and the type as text.
            RxBus.get().send(RemindInquiryEvent(id, type.toString()))
        })


    }

    override fun onResume() {
        super.onResume()
        setStatusTextColor()
    }

    override fun getUserBrowseSuccess(t: MedicalRecords) {
        // The list is cleared and refilled in place because the adapter holds this same object;
        // assigning a new list would leave the adapter on the old one. A null or empty imgPath
        // leaves the list empty.
        recordList.clear()
        t.imgPath?.let {
            if (t.imgPath.isNotEmpty()) {
                recordList.addAll(t.imgPath)
            }
        }
        // An empty result hides the grid and shows tvNoMedicalRecord instead.
        if (recordList.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.rvRecord).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNoMedicalRecord).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.rvRecord).visibility = View.GONE
            findViewById<TextView>(R.id.tvNoMedicalRecord).visibility = View.VISIBLE
        }
        adapter.notifyDataSetChanged()
    }
}
