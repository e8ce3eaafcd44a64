/*
 * setDragAdapter sets the adapter and attaches a new ItemTouchHelper that allows only up and down
 * drags and no swipes. Each move the helper reports goes to RoomCreateAdapter.onItemMove.
 */
package com.sysavan.patient.ui.room.roomcreate

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * The room's patient list: setDragAdapter shows the adapter and lets its rows be dragged up and down
 * (long press) to change their order.
 */
class RoomDragRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    fun setDragAdapter(dragAdapter: RoomCreateAdapter) {
        adapter = dragAdapter
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(rv: RecyclerView, from: ViewHolder, to: ViewHolder): Boolean {
                dragAdapter.onItemMove(from.adapterPosition, to.adapterPosition)
                // Returning true tells the helper the move was applied, so it goes on dragging the
                // row from its new place.
                return true
            }

            override fun onSwiped(viewHolder: ViewHolder, direction: Int) {}
        }).attachToRecyclerView(this)
    }
}
