/*
 * Shows a list of mode strings in a popup and reports the tapped entry through
 * SelectModeClickListener before closing itself. The init block builds the RecyclerView and
 * adapter once. The click lambda reads mode and the listener only when a row is tapped, so setMode
 * and setSelectModeClickListener still take effect when called after construction.
 */
package com.dralerix.prescription.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dralerix.prescription.R

class WesternMedicineModeDialog(
    context: Context,
    searchModeList: MutableList<String>
) : PopupWindow(context) {

    private val view: View = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.layout_selected_western_medicinemode, null)

    private var mode: String = ""

    init {
        val rvMode: RecyclerView = view.findViewById(R.id.modeRv)
        rvMode.layoutManager = LinearLayoutManager(context)
        val westernMedicineModeAdapter = WesternMedicineModeAdapter()
        westernMedicineModeAdapter.setData(searchModeList)
        westernMedicineModeAdapter.showEmptyView = false
        // Runs during construction, so the adapter gets the empty initial mode, not any value
        // passed to setMode later.
        westernMedicineModeAdapter.setMode(mode)
        westernMedicineModeAdapter.onWesternMedicineModeClickListener = { bean ->
            selectModeClickListener?.let {
                // A stored mode holding a comma gets the tapped entry appended: mode "a," and a
                // tap on "b" sends "a,b", while mode "a" sends just "b".
                if (mode.contains(",")) {
                    it.setModeInfo(mode + bean)
                } else {
                    it.setModeInfo(bean)
                }
            }
            dismiss()
        }
        rvMode.adapter = westernMedicineModeAdapter

        initPopWindow(context)
    }

    fun setMode(mode: String) {
        this.mode = mode
    }

    private fun initPopWindow(context: Context) {
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Not focusable, while outside touches are allowed, so a tap outside can dismiss the
        // popup.
        isFocusable = false
        isOutsideTouchable = true
        setBackgroundDrawable(context.resources.getDrawable(R.drawable.bg_selected_mode))
    }

    private var selectModeClickListener: SelectModeClickListener? = null
    fun setSelectModeClickListener(listener: SelectModeClickListener) {
        this.selectModeClickListener = listener
    }

    fun interface SelectModeClickListener {
        fun setModeInfo(mode: String)
    }
}
