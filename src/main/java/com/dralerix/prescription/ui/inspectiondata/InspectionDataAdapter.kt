/*
 * Binds each ReportImages group to a row holding a nested three-column image grid. Every bind
 * builds a fresh InspectionImageAdapter for that row. It forwards that adapter's taps, together
 * with the group's URL list, to onTongueImageClickListener, which the activity uses to locate the
 * picture in its flat list.
 */
package com.dralerix.prescription.ui.inspectiondata

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.ReportImages
import com.dralerix.prescription.databinding.ItemInspectionDatasBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class InspectionDataAdapter(private val layoutId: Int = R.layout.item_inspection_datas) :
    XBaseDataBindingAdapter<ReportImages, ItemInspectionDatasBinding>() {

    override fun getLayoutId() = layoutId
    var mContext: AppCompatActivity? = null
    var onTongueImageClickListener: ((List<String>, Int) -> Unit)? = null

    fun setContext(mContext: AppCompatActivity) {
        this.mContext = mContext
    }

    override fun onBindViewHolder(binding: ItemInspectionDatasBinding, item: ReportImages, position: Int) {
        binding.data = item
        InspectionImageAdapter().run imageAdapter@{
            // setContext must be called before any row binds, or this non-null assertion throws.
            setContext(this@InspectionDataAdapter.mContext!!)
            showEmptyView = false
            item.img?.let {
                // A group with a null or empty list leaves the inner adapter without data, and its
                // empty view stays hidden.
                if (it.isNotEmpty()) setData(it)
            }
            onImageClickListener = { index ->
                item.img?.let {
                    if (it.isNotEmpty())
                        onTongueImageClickListener?.invoke(it, index)
                }
            }
            binding.rvPic.run {
                layoutManager = GridLayoutManager(this@InspectionDataAdapter.mContext, 3)
                adapter = this@imageAdapter
            }
        }
    }

}
