/*
 * A dialog pinned to the bottom of the screen lists the decoction options held in `list` through a
 * DecoctionAdapter and lets the user pick one. On confirm it hands the chosen option to
 * onOkClickListener. Callers fill list and set onOkClickListener before the view is created,
 * because initViews passes list to the adapter only once. Selection lives in each bean's selected
 * flag, and the adapter's item-click callback rewrites those flags in the same list. Confirming
 * with nothing selected shows a toast and keeps the dialog open, while cancel just dismisses it.
 */
package com.dralerix.prescription.ui.editor

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.DecoctionBean
import com.dralerix.prescription.databinding.FragmentDialogDecoctionBinding
import com.dralerix.xbaselib.dialog.XBaseLeakDialogFragment
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.toast

class DecotionDialogFragment : XBaseLeakDialogFragment() {
    lateinit var binding: FragmentDialogDecoctionBinding
    lateinit var adapter: DecoctionAdapter
    /**
     * Called only from the confirm button, with the first selected bean; the dialog then dismisses
     * itself.
     */
    var onOkClickListener: ((decoctionBean: DecoctionBean) -> Unit)? = null
    var list: MutableList<DecoctionBean> = mutableListOf()

    //dialog相关配置
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before the window's content is set, so this runs ahead
        // of super.onCreate; the safe call skips it while no dialog exists.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height gives a full-width sheet
        // hugging the screen bottom.
        val layoutParams: WindowManager.LayoutParams? = dialog?.window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        binding =
            DataBindingUtil.inflate<FragmentDialogDecoctionBinding>(LayoutInflater.from(context), R.layout.fragment_dialog_decoction, null, false)
        initViews()
        return binding.root
    }

    private fun initViews() {
        adapter = DecoctionAdapter()
        binding.rvDecoction.layoutManager = LinearLayoutManager(activity)
        binding.rvDecoction.adapter = adapter
        // Every flag is cleared before the tapped row is marked, so after any tap exactly one item
        // is selected, and tapping the selected row keeps it selected; all rows are redrawn
        // because two of them change.
        adapter.onItemDecoctionClick = { position->
            list.filter { it.selected }.forEach {
                it.selected = false
            }
            list.get(position).selected = true
            adapter.notifyDataSetChanged()
        }
        adapter.setData(list)
        binding.tvOk.click {
            // If several beans arrive already selected and no tap happens, listSelect[0] is the
            // earliest of them in list order.
            val listSelect = list.filter { it.selected }
            if (listSelect.isEmpty()){
                toast("请选择煎煮方式")
                return@click
            }
            onOkClickListener?.invoke(listSelect[0])
            dismiss()
        }
        binding.tvCancel.click {
            dismiss()
        }
    }

    /**
     * Committing with state loss avoids an exception when this is shown after the host saved its
     * state, at the cost of the dialog possibly not being restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
