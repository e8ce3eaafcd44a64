/*
 * Keeps a list of items of one type and binds each to a view holder by its position, with
 * subclasses building holders from layouts inflated by getView. The list changes only through add,
 * addAll and clear, and none of these notifies the RecyclerView, so callers must call a notify
 * method afterwards.
 */
package com.sysavan.patient.ui.prescribe.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewAdapter<T> : RecyclerView.Adapter<BaseRecyclerViewHolder<T>>() {

    private val data = ArrayList<T>()

    protected fun getData(): ArrayList<T> {
        return data
    }

    /**
     * The view is inflated without being attached, so the RecyclerView adds it itself and supplies
     * its layout params.
     */
    protected fun getView(parent: ViewGroup, layoutId: Int): View {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return view
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<T>, position: Int) {
        holder.onBaseBindViewHolder(data[position],position)
    }

    fun getDataList(): List<T> {
        return data
    }

    fun add(bean: T) {
        data.add(bean)
    }

    fun addAll(lists: List<T>) {
        data.addAll(lists)
    }

    fun addAll(position: Int, lists: List<T>) {
        data.addAll(position, lists)
    }

    fun clear() {
        data.clear()
    }
}
