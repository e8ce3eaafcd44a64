/*
 * A RecyclerView that declines touches landing on empty space outside any item by returning false,
 * so the event goes back to the parent view; touches over an item are handled as usual.
 */
package com.dralerix.prescription.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 标签行里的子列表：点在子项之外的空白处时不消费触摸，让外层标签行收到点击。
 */
class TagChildRecyclerview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (findChildViewUnder(e.x, e.y) == null) return false
        return super.onTouchEvent(e)
    }
}
