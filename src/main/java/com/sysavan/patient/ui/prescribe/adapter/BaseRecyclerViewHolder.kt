/*
 * Base holder that keeps its item view in view and leaves the binding of one item and its position
 * to subclasses.
 */
package com.sysavan.patient.ui.prescribe.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    var  view:View =view

    abstract fun onBaseBindViewHolder(t: T,position:Int)
}
