/*
 * Shows a fixed list in a RecyclerView with one row layout. Each new holder inflates
 * layoutResourceId, and each bind passes the row view, the item at that position and the position
 * to init, which fills in the row.
 */
package com.dralerix.xbaselib.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 单一布局列表适配器：每行调用 init(行视图, 数据, 位置)；items 变化后需手动 notify
 */
class BaseAdapter<T>(
    val layoutResourceId: Int,
    val items: List<T>,
    val init: (View, T, Int) -> Unit
) : RecyclerView.Adapter<BaseAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layoutResourceId, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        init(holder.itemView, items[position], position)
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
