/*
 * The adapter holds the caller's own mutable list, so swaps made while dragging reorder that same
 * list. The listener is told of moves and delete taps, but the adapter never removes a row itself.
 */
package com.sysavan.patient.ui.room.roomcreate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sysavan.patient.R
import com.sysavan.patient.bean.BeanSelectedPatient

import java.util.Collections

/**
 * The patients queued in an air clinic room being created: a row per patient with a delete button;
 * rows are reordered by dragging (RoomDragRecyclerView), which changes the queue order in datas.
 */
class RoomCreateAdapter(private val context: Context, private val datas: MutableList<BeanSelectedPatient>) :
    RecyclerView.Adapter<RoomCreateAdapter.Holder>() {

    /**
     * Callbacks to the owning screen: moveItem runs after each swap, and deleteItem gets the row's
     * current adapter position.
     */
    interface ItemListener {
        fun moveItem()
        fun deleteItem(postion: Int)
    }

    private var itemListener: ItemListener? = null

    fun setItemListener(listener: ItemListener) {
        itemListener = listener
    }

    /** Moves the dragged row and tells the screen the order changed. */
    fun onItemMove(from: Int, to: Int) {
        // A swap exchanges the two places; for example, moving from 0 to 1 on [A, B, C] gives [B,
        // A, C].
        Collections.swap(datas, from, to)
        notifyItemMoved(from, to)
        itemListener?.moveItem()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_room_create, parent, false))

    override fun getItemCount(): Int = datas.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = datas[position]
        holder.itemView.findViewById<TextView>(R.id.tv_userinfo).text = bean.userDes
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = bean.timeDes
        holder.itemView.findViewById<View>(R.id.iv_delete).setOnClickListener {
            // The position is read at click time rather than captured at bind, because drags and
            // deletes shift rows after they were bound; NO_POSITION is ignored.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) itemListener?.deleteItem(pos)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
