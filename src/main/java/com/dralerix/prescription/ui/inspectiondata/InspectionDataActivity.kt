/*
 * Shows a patient's inspection materials or tongue/face photos as a list of groups, each with its
 * own picture grid, and opens a full-screen pager when a picture is tapped. Intent extras pick the
 * mode and the source: either a JSON array of ReportImages passed in directly, or a view-model
 * fetch by inquiryDetailsId. Both paths fill imgPathBeans for the adapter and flatten every
 * group's URLs into picPathBeans in the same order, so a tapped picture can be found in the
 * pager's single list.
 */
package com.dralerix.prescription.ui.inspectiondata

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.prescription.bean.ReportImages
import com.dralerix.prescription.databinding.ActivityInspectionDatasBinding
import com.dralerix.prescription.utils.ToastUtil
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import com.dralerix.xbaselib.utils.GsonUtil

/**
 * Des: 查看资料
 */
class InspectionDataActivity : BaseMVVMActivity<ActivityInspectionDatasBinding, InspectionDataViewModel>() {

    private var registerId: String = ""
    private var inquiryDetailsId: String = ""
    private var type: Int = 1
    private var picPath: String = ""

    /**
     * Flat list of all image URLs across groups, in group order; it is the list the pager
     * receives.
     */
    private var picPathBeans: MutableList<String> = mutableListOf()
    private var imgPathBeans: MutableList<ReportImages> = mutableListOf()
    private lateinit var inspectionDataAdapter: InspectionDataAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        registerId = intent.getStringExtra("register_id") ?: ""
        inquiryDetailsId = intent.getStringExtra("inquiryDetailsId") ?: ""
        type = intent.getIntExtra("fromType", 1)//1.检查资料 2 舌照/面照
        picPath = intent.getStringExtra("picPathBeans") ?: ""
        // Extras are read before super.onCreate so that any setup run from inside it already sees
        // these fields.
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        setTitle(if (type == 1) "检查资料" else "舌照/面照")
        inspectionDataAdapter = InspectionDataAdapter().apply {
            setContext(this@InspectionDataActivity)
            setData(imgPathBeans)
            onTongueImageClickListener = { picList, index ->
                try {
                    if (picPathBeans.isNotEmpty() && picList.isNotEmpty()) {
                        val picItemPathBean = picList[index]
                        // Maps the index within one group to the index in the flat list; e.g.
                        // groups [a,b] and [c,d], tapping d (index 1) gives indexOf = 3. Empty or
                        // unknown URLs fall back to the group index, and duplicate URLs resolve to
                        // their first position.
                        if (picItemPathBean.isEmpty() || !picPathBeans.contains(picItemPathBean)) {
                            jumpAllImages(index)
                        } else {
                            val jumpIndex: Int = picPathBeans.indexOf(picItemPathBean)
                            jumpAllImages(jumpIndex)
                        }
                    }
                } catch (e: Exception) {
                    // Any failure, such as an index past the group's end, still opens the pager at
                    // the raw group index.
                    jumpAllImages(index)
                }
            }
        }
        binding.rvInspectionData.apply {
            layoutManager = LinearLayoutManager(this@InspectionDataActivity)
            adapter = inspectionDataAdapter
        }
    }

    /** 查看患者的舌象/面象/检查资料大图 */
    private fun jumpAllImages(index: Int) {
        ARouter.getInstance().build("/images/pager")
            .withStringArrayList("image_urls",
                picPathBeans as ArrayList<String>?
            )
            .withInt("image_index", index)
            .withInt("fromType", 0)
            .navigation()
    }

    override fun initListener() {
        binding.tvRemind.setOnClickListener {
            // The mode is sent as a string; success shows a confirmation toast, and failure
            // displays the returned error.
            viewModel.remindFillInfo(registerId, "$type", {
                ToastUtil.show("已提醒患者更新")
            }, {
                it.show()
            })
        }
    }

    override fun initData() {
        if (picPath.isNotEmpty()) {
            val tempImgPathBeans: MutableList<ReportImages> = GsonUtil.fromJsonArray(picPath, ReportImages::class.java)
            if (!tempImgPathBeans.isNullOrEmpty()) {
                imgPathBeans.clear()
                imgPathBeans.addAll(tempImgPathBeans)
                tempImgPathBeans.forEach { img ->
                    img.img?.let { if (it.isNotEmpty()) picPathBeans.addAll(it) }
                }
                inspectionDataAdapter.setData(imgPathBeans)
            }
        } else {
            getInquiryView()
        }
    }

    private fun getInquiryView() {
        viewModel.getInquiryView(inquiryDetailsId, type, {
            // Both lists are cleared first so that a repeated successful load does not duplicate
            // entries.
            imgPathBeans.clear()
            picPathBeans.clear()
            it.imgPath?.let { path ->
                if (path.isNotEmpty()) {
                    imgPathBeans.addAll(path)
                    path.forEach { img ->
                        img.img?.let { if (it.isNotEmpty()) picPathBeans.addAll(it) }
                    }
                }
            }
            inspectionDataAdapter.setData(imgPathBeans)
        }, {
            it.show()
        })
    }

}
