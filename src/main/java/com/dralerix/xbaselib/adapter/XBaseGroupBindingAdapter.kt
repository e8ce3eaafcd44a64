/*
 * Same placeholder-row adapter as the plain data-binding base, with helpers for grouped lists.
 * `isItemHeader` marks a position as the start of a group when its `groupName` differs from the
 * row before it. `getGroupName` reads that name for one row. Both treat `data` as a list of
 * `BaseGroupBean`, so they work only on adapters whose `T` is that type. They also expect the list
 * to be sorted so that items of one group are adjacent.
 */
package com.dralerix.xbaselib.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dralerix.common.bean.BaseGroupBean
import com.dralerix.xbaselib.R

abstract class XBaseGroupBindingAdapter<T, B : ViewDataBinding> :
    RecyclerView.Adapter<XBaseGroupBindingAdapter.ViewHolder>() {
    val TYPE_ITEM: Int = 1 //正常布局
    val TYPE_EMPYT: Int = 2 //空布局
    // JVM setter renamed so callers can use setShowEmptyView(...) as a function
    @set:JvmName("setShowEmptyView_")
    var showEmptyView = true

    fun setShowEmptyView(show: Boolean) {
        showEmptyView = show
    }
    val data: MutableList<T> = mutableListOf()
    var emtpyView = R.layout.rv_empty

    override fun getItemCount(): Int {
        // A count of 1 keeps the placeholder visible. When `showEmptyView` is false, an empty list
        // gives 0 rows.
        return if (isEmptyView()) 1 else data.size
    }

    //bindingViewHolder
    open class ViewHolder(open val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    //创建ViewHolder
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (isEmptyView()) {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    emtpyView,
                    parent,
                    false
                )
            ViewHolder(binding)
        } else {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    getLayoutId(),
                    parent,
                    false
                )
            ViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Separate types stop placeholder holders from being recycled into item positions.
        return if (isEmptyView()) TYPE_EMPYT else TYPE_ITEM
    }

    //设置数据
    fun setData(_data: List<T>?) {
        // Clearing first makes this a full replace. A null argument simply empties the list.
        data.clear()

        if (!_data.isNullOrEmpty()) {
            data.addAll(_data)
        }
        notifyDataSetChanged()
    }

    fun addData(_data: List<T>?) {
        if (!_data.isNullOrEmpty()) {
            // Appends after the existing items. The whole list is still redrawn, not just the new
            // range.
            data.addAll(_data)
        }
        notifyDataSetChanged()
    }

    //绑定ViewHolder
    abstract fun onBindViewHolder(binding: B, item: T, position: Int)

    final override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Guards the placeholder row, for which `data[position]` would be out of range.
        if (!(data.size == 0 && showEmptyView)) {
            // This cast only works if `getLayoutId` inflates a layout whose generated binding is
            // `B`.
            onBindViewHolder(holder.binding as B, data[position], position)
            holder.binding.executePendingBindings()
        }
    }


    abstract fun getLayoutId(): Int

    fun isEmptyView(): Boolean {
        return data.size == 0 && showEmptyView
    }

    open fun setEmptyView(@LayoutRes eLayout: Int) {
        this.emtpyView = eLayout
    }

    open fun isItemHeader(position: Int): Boolean {
        // The first row always starts a group, and this check also avoids reading index -1.
        if (position == 0) {
            return true
        }
        // items are expected to be BaseGroupBean instances
        val groupData = data as MutableList<BaseGroupBean>
        // For group names A, A, B at positions 0–2, positions 0 and 2 are headers and position 1
        // is not. Reading an element that is not a `BaseGroupBean` fails with
        // `ClassCastException`.
        val lastGroupName: String = groupData[position - 1].groupName
        val currentGroupName: String = groupData[position].groupName
        return lastGroupName != currentGroupName
    }

    open fun getGroupName(position: Int): String? {
        // `position` must be a valid index into `data`. The placeholder row has no group name.
        return (data as MutableList<BaseGroupBean>)[position].groupName
    }

}
