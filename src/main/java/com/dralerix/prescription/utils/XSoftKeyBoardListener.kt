/*
 * Detects the soft keyboard by watching the decor view's visible frame height on every global
 * layout pass. The first pass records a baseline. Later passes report a show when the height drops
 * by more than 200 px and a hide when it rises by more than that, updating the baseline each time.
 * setListener creates a new instance on each call and attaches the callback.
 */
package com.dralerix.prescription.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 系统软键盘弹出/收起监听：比较窗口可见区域高度的变化（变化超过 200px 才算键盘）。
 */
class XSoftKeyBoardListener(activity: Activity) {

    private val rootView: View = activity.window.decorView
    private var rootViewVisibleHeight = 0
    private var listener: OnSoftKeyBoardChangeListener? = null

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@OnGlobalLayoutListener
            }
            if (rootViewVisibleHeight == visibleHeight) return@OnGlobalLayoutListener
            // A change of 200 px or less is not reported and leaves the baseline unchanged; a drop
            // from 2000 to 1200 reports a show with height 800.
            if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                listener?.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                rootViewVisibleHeight = visibleHeight
            } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                listener?.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                rootViewVisibleHeight = visibleHeight
            }
        })
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    companion object {
        private const val MIN_KEYBOARD_HEIGHT = 200

        @JvmStatic
        fun setListener(activity: Activity, listener: OnSoftKeyBoardChangeListener) {
            XSoftKeyBoardListener(activity).listener = listener
        }
    }
}
