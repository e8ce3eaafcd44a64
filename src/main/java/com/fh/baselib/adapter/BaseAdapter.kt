/*
 * One holder type serves both kinds of row: item holders carry the chosen binder, and the empty
 * holder carries none. getItemViewType, getItemCount and onBindViewHolder all ask showsEmpty, so
 * they agree on whether the single empty row stands in for the list. When several binder arguments
 * are given, the first of bindView, convert, bindAdapter and onBindView wins. With none, rows are
 * inflated but never filled.
 */
package com.fh.baselib.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Binds every row of one layout from a list through bindView(rowView, item, position). While the list
 * is empty and isShowEmptyView is on, one empty row is shown instead: the layout set with
 * setEmpytView/setEmptyLayout, or a centred text (setEmptyText). The adapter is not notified when
 * items changes, so changes to it need a manual notify call.
 */
open class BaseAdapter<T>(
    val layoutResourceId: Int, val items: List<T>,
    bindView: ((View, T, Int) -> Unit)? = null,
    convert: ((View, T, Int) -> Unit)? = null,
    bindAdapter: ((View, T, Int) -> Unit)? = null,
    onBindView: ((View, T, Int) -> Unit)? = null
) : RecyclerView.Adapter<BaseAdapter.ViewHolder<T>>() {

    /**
     * Callers name the row binder bindView, convert, bindAdapter or onBindView; whichever is given
     * binds the rows.
     */
    private val binder: ((View, T, Int) -> Unit)? = bindView ?: convert ?: bindAdapter ?: onBindView

    /**
     * Lets callers pass just a layout, a list and a trailing binder lambda.
     */
    constructor(layoutResourceId: Int, items: List<T>, bindView: (View, T, Int) -> Unit) :
        this(layoutResourceId, items, bindView, null, null, null)

    /**
     * The setter is renamed on the JVM so it does not clash with setShowEmptyView below.
     */
    @set:JvmName("setShowEmptyViewValue")
    var isShowEmptyView = true
    private var emptyLayoutId = 0
    private var emptyText = "暂无数据"
    /**
     * The setter is renamed for the same reason, to avoid a clash with setRecyclable.
     */
    @set:JvmName("setRecyclableValue")
    var recyclable = true

    fun setShowEmptyView(show: Boolean) {
        isShowEmptyView = show
    }

    fun setIsShowEmptyView(show: Boolean) {
        isShowEmptyView = show
    }

    fun setEmpytView(layoutId: Int) {
        emptyLayoutId = layoutId
    }

    fun setEmptyLayout(layoutId: Int) {
        emptyLayoutId = layoutId
    }

    fun setEmptyText(text: String) {
        emptyText = text
    }

    /**
     * false keeps every bound row from being recycled, for rows holding live views such as video.
     */
    fun setRecyclable(recyclable: Boolean) {
        this.recyclable = recyclable
    }

    private fun showsEmpty() = items.isEmpty() && isShowEmptyView

    override fun getItemViewType(position: Int): Int = if (showsEmpty()) TYPE_EMPTY else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> {
        if (viewType == TYPE_EMPTY) {
            // 0 means no empty layout was set, so the centred text is built instead.
            val view = if (emptyLayoutId != 0) {
                LayoutInflater.from(parent.context).inflate(emptyLayoutId, parent, false)
            } else {
                TextView(parent.context).apply {
                    text = emptyText
                    gravity = Gravity.CENTER
                    // Params of the list's own layout manager (a flexbox list casts them to its own).
                    layoutParams = ((parent as? RecyclerView)?.layoutManager?.generateDefaultLayoutParams()
                        ?: RecyclerView.LayoutParams(0, 0)).apply {
                        // Fills the list so the text sits in its middle.
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            }
            return ViewHolder(view, null)
        }
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutResourceId, parent, false)
        return ViewHolder(view, binder)
    }

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        // The empty row has nothing to bind, and the recyclable flag is not applied to it.
        if (showsEmpty()) return
        holder.setIsRecyclable(recyclable)
        holder.bindForecast(items[position], position)
    }

    /**
     * Example: an empty list counts 1 with the flag on and 0 with it off, and five items count 5.
     * Going from empty to non-empty needs a notify that rebinds row 0, such as
     * notifyDataSetChanged, because that row's view type changes.
     */
    override fun getItemCount(): Int = if (showsEmpty()) 1 else items.size

    class ViewHolder<in T>(view: View, private val init: ((View, T, Int) -> Unit)?) :
        RecyclerView.ViewHolder(view) {
        fun bindForecast(item: T, position: Int) {
            init?.invoke(itemView, item, position)
        }
    }

    companion object {
        /**
         * Distinct view types stop RecyclerView from reusing an empty-row view for an item row.
         */
        private const val TYPE_ITEM = 0
        private const val TYPE_EMPTY = 1
    }
}
