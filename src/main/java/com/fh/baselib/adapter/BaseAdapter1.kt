/*
 * Adapts a list for RecyclerView by inflating one layout for every row and handing each row's
 * view, item and position to the caller's init lambda, which runs with the view as receiver.
 */
package com.fh.baselib.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class BaseAdapter1<T>(
        val layoutResourceId: Int, val items: List<T>, val init: View.(T, position: Int) -> Unit)
    : RecyclerView.Adapter<BaseAdapter1.ViewHolder<T>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> {
        // Passing false lets RecyclerView attach the row itself while parent still supplies layout
        // params.
        val view = LayoutInflater.from(parent.context).inflate(layoutResourceId, parent, false)
        return ViewHolder(view, init)
    }

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        holder.bindForecast(items[position], position)
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder<in T>(view: View, val init: View.(T, position: Int) -> Unit) : RecyclerView.ViewHolder(view) {
        fun bindForecast(item: T, position: Int) {
            with(itemView) {
                init.invoke(this, item, position)
            }
        }
    }
}
