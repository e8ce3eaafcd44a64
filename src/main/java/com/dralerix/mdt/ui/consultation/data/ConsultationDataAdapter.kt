/*
 * Binds each consultation record into one list item with three thumbnail sections (inspection
 * reports, historical images, prescription history) and a list of other documents. Each thumbnail
 * section gets a fresh four-column grid, a child adapter holding at most the first four paths, and
 * a load-more link when the list has more than four. Any tap in a section, on the link or on a
 * thumbnail, sends that section's full list and a title to onImageClickListener. setContext must
 * run before binding, because every thumbnail adapter receives mContext through a non-null
 * assertion. setTotalInfo supplies the count used to hide the divider under the last item.
 */
package com.dralerix.mdt.ui.consultation.data

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.dralerix.mdt.R
import com.dralerix.mdt.bean.ClinicBean
import com.dralerix.mdt.databinding.ItemConsultationDataBinding
import com.dralerix.mdt.ui.adapter.MdtTongueImageAdapter
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.show

class ConsultationDataAdapter(private val layoutId: Int = R.layout.item_consultation_data) :
    XBaseDataBindingAdapter<ClinicBean.ClinicData, ItemConsultationDataBinding>() {
    /**
     * Set through setContext. It goes to every layout manager and, asserted non-null, to each
     * thumbnail adapter.
     */
    var mContext: AppCompatActivity? = null
    /**
     * Item count from setTotalInfo. Until that is called it stays 0, which hides every divider.
     */
    var totalNum = 0
    /**
     * Receives a section's full path list and its title. Both the load-more links and the
     * thumbnail taps call it.
     */
    var onImageClickListener: ((List<String>, String) -> Unit)? = null

    /**
     * 布局id
     */
    override fun getLayoutId(): Int = layoutId

    /**
     * 设置上下文
     */
    fun setContext(mContext: AppCompatActivity) {
        this.mContext = mContext
    }

    /**
     * 设置列表总条数
     */
    fun setTotalInfo(total: Int) {
        totalNum = total
    }

    override fun onBindViewHolder(binding: ItemConsultationDataBinding, item: ClinicBean.ClinicData, index: Int) {
        binding.data = item
        // With a total of 3, indexes 0 and 1 get a divider and index 2 does not, since 3 == 2 + 1.
        // With a total of 0 or 1, no divider is shown.
        if (totalNum > 1) {
            binding.viewLine.show(totalNum != index + 1)
        } else {
            binding.viewLine.show(false)
        }

        // Six photos, for example, give four thumbnails plus this link, and the link passes all
        // six.
        binding.tvInspectionLoadMore.show(item.examine_photo.size > 4)
        SingleClickUtil.proxyOnClickListener(binding.tvInspectionLoadMore) {
            onImageClickListener?.invoke(item.examine_photo, "检验/检查报告")
        }

        // 检验/检查报告
        binding.rvInspectionData.layoutManager = object : GridLayoutManager(mContext, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.tvNoInspectionData.show(item.examine_photo.isNullOrEmpty())
        binding.rvInspectionData.show(!item.examine_photo.isNullOrEmpty())
        // A new child adapter is built on every bind. Its tap handler ignores both arguments and
        // reports the whole section list, not the tapped image.
        val inspectionAdapter = MdtTongueImageAdapter().apply {
            setContext(this@ConsultationDataAdapter.mContext!!)
            setShowEmptyView(false)
            onTongueImageClickListener = { _, _ ->
                onImageClickListener?.invoke(item.examine_photo, "检验/检查报告")
            }
        }
        binding.rvInspectionData.adapter = inspectionAdapter
        // The adapter is filled only when paths exist. Otherwise it stays empty with its own empty
        // view off, and the placeholder text stands in for it.
        if (!item.examine_photo.isNullOrEmpty()) {
            inspectionAdapter.setData(getPicList(item.examine_photo))
        }

        binding.tvHistoricalImageLoadMore.show(item.history_images.size > 4)
        SingleClickUtil.proxyOnClickListener(binding.tvHistoricalImageLoadMore) {
            onImageClickListener?.invoke(item.history_images, "历史影像")
        }
        binding.rvHistoricalImage.layoutManager = object : GridLayoutManager(mContext, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val historicalImageAdapter = MdtTongueImageAdapter().apply {
            setContext(this@ConsultationDataAdapter.mContext!!)
            setShowEmptyView(false)
            onTongueImageClickListener = { _, _ ->
                onImageClickListener?.invoke(item.history_images, "历史影像")
            }
        }
        binding.tvNoHistoricalImage.show(item.history_images.isNullOrEmpty())
        binding.rvHistoricalImage.show(!item.history_images.isNullOrEmpty())
        binding.rvHistoricalImage.adapter = historicalImageAdapter
        if (!item.history_images.isNullOrEmpty()) {
            historicalImageAdapter.setData(getPicList(item.history_images))
        }

        binding.tvPrescriptionHistoryLoadMore.show(item.history_prescription_order.size > 4)
        SingleClickUtil.proxyOnClickListener(binding.tvPrescriptionHistoryLoadMore) {
            onImageClickListener?.invoke(item.history_prescription_order, "历史处方")
        }
        binding.rvPrescriptionHistory.layoutManager = object : GridLayoutManager(mContext, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val prescriptionAdapter = MdtTongueImageAdapter().apply {
            setContext(this@ConsultationDataAdapter.mContext!!)
            setShowEmptyView(false)
            onTongueImageClickListener = { _, _ ->
                onImageClickListener?.invoke(item.history_prescription_order, "历史处方单")
            }
        }
        binding.tvNoPrescriptionHistory.show(item.history_prescription_order.isNullOrEmpty())
        binding.rvPrescriptionHistory.show(!item.history_prescription_order.isNullOrEmpty())
        binding.rvPrescriptionHistory.adapter = prescriptionAdapter
        if (!item.history_prescription_order.isNullOrEmpty()) {
            prescriptionAdapter.setData(getPicList(item.history_prescription_order))
        }

        // 其他资料
        binding.rvOtherDocuments.layoutManager = LinearLayoutManager(mContext)
        // All rest_files are bound in a vertical list without any four-item cut. Tapping one opens
        // the /web/pdfView route with that file's url.
        val otherDocumentsAdapter = ConsultationImageDataAdapter().apply {
            setShowEmptyView(false)
            setData(item.rest_files)
            onDocumentsClickListener = {
                JumpUtil.jumpActivityWithString("/web/pdfView", it.url)
            }
        }
        binding.rvOtherDocuments.show(!item.rest_files.isNullOrEmpty())
        binding.tvNoOtherDocuments.show(item.rest_files.isNullOrEmpty())
        binding.rvOtherDocuments.adapter = otherDocumentsAdapter
    }

    /**
     * Copies at most the first four paths into a new list, so the grid never holds more than one
     * row. Seven paths give indexes 0 to 3, three paths give all three, and an empty list gives an
     * empty result.
     */
    private fun getPicList(allList: MutableList<String>): MutableList<String> {
        val imageList = mutableListOf<String>()
        if (allList.isNotEmpty()) {
            imageList.addAll(
                if (allList.size > 4) {
                    allList.subList(0, 4)
                } else {
                    allList
                }
            )
        }
        return imageList
    }

}
