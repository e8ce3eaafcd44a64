/*
 * Base RecyclerView adapter that keeps its rows in `data` and shows a single placeholder row,
 * inflated from `emtpyView`, while the list is empty and `showEmptyView` is true. `setData`
 * replaces the list and `addData` appends to it; both call `notifyDataSetChanged`, so RecyclerView
 * asks again for `getItemCount`, `getItemViewType`, `onCreateViewHolder` and `onBindViewHolder`.
 * Subclasses supply `getLayoutId` and the typed `onBindViewHolder(binding, item, position)`. The
 * final `onBindViewHolder` casts the holder's binding to `B` and hands it the item.
 */
package com.dralerix.xbaselib.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dralerix.xbaselib.R

abstract class XBaseDataBindingAdapter<T,B : ViewDataBinding> : RecyclerView.Adapter<XBaseDataBindingAdapter.ViewHolder>() {
    val TYPE_ITEM :Int = 1 //正常布局
    val TYPE_EMPYT:Int = 2 //空布局
    // JVM setter renamed so callers can use setShowEmptyView(...) as a function
    @set:JvmName("setShowEmptyView_")
    var showEmptyView = true

    fun setShowEmptyView(show: Boolean) {
        showEmptyView = show
    }
    val data : MutableList<T> = mutableListOf()
    var emtpyView = R.layout.rv_empty
    override fun getItemCount():Int {
       // With empty data the count is 1 when `showEmptyView` is true (the placeholder row) and 0
       // when it is false.
       return if(isEmptyView()) 1 else data.size
    }
    //bindingViewHolder
    open class ViewHolder(open val binding: ViewDataBinding) :RecyclerView.ViewHolder(binding.root)
    //创建ViewHolder
    final override fun onCreateViewHolder(parent : ViewGroup, viewType:Int):ViewHolder {
        return if(isEmptyView()){
            // The layout is chosen from the current `isEmptyView()` state, not from `viewType`.
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),emtpyView,parent,false)
            ViewHolder(binding)
        }else{
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),getLayoutId(),parent,false)
            ViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The two types differ (2 vs 1), so RecyclerView does not reuse a placeholder holder for
        // an item row.
        return if(isEmptyView()) TYPE_EMPYT else TYPE_ITEM
    }
    //设置数据
    fun setData(_data:List<T>?){
        data.clear()

        // A null or empty list leaves `data` cleared, which brings up the placeholder row if it is
        // enabled.
        if(!_data.isNullOrEmpty()){
            data.addAll(_data)
        }
        notifyDataSetChanged()
    }

    fun addData(_data:List<T>?){
        if(!_data.isNullOrEmpty()){
            data.addAll(_data)
        }
        notifyDataSetChanged()
    }


    //绑定ViewHolder
    abstract fun onBindViewHolder(binding: B,item:T,position: Int)

    final override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // The placeholder row has no item, and `data[0]` would throw on an empty list, so binding
        // is skipped for it.
        if(!(data.size ==0 && showEmptyView)){
            // This is an unchecked cast: the layout from `getLayoutId` must generate a binding of
            // type `B`.
            onBindViewHolder(holder.binding as B,data[position],position)
            // This applies the new variable values now, so a recycled row shows the right item
            // before it is drawn.
            holder.binding.executePendingBindings()
        }
    }


    abstract fun getLayoutId():Int

    fun isEmptyView():Boolean{
        return data.size ==0 && showEmptyView
    }

    open fun setEmptyView(@LayoutRes eLayout:Int){
        // Only the layout id is stored, with no notify call. It takes effect when a placeholder
        // holder is next created.
        this.emtpyView = eLayout
    }




}
