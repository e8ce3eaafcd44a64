/*
 * Edits the reminder part of an order: two wrapping chip lists of MedicineAdvice items (taboos and
 * best medication times) taken from the editor, plus a free-text field. Each item has two flags:
 * isSelected is toggled by taps, and isAdd holds the last committed choice. On open, isSelected is
 * copied from isAdd. Saving copies isSelected into isAdd, calls saveAdvice and stores the typed
 * text. Discarding copies isAdd back into isSelected and calls notSaveAdvice. The toolbar button
 * always saves, while finish asks the user which to do.
 */
package com.sysavan.patient.ui.prescribe.template

import android.os.Bundle
import android.view.View
import com.sysavan.patient.R
import com.sysavan.patient.bean.MedicineAdvice
import com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.utils.SingleClickUtil
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlinx.android.synthetic.main.activity_order_reminder.*
import kotlinx.android.synthetic.main.item_taboo_text.view.*

class OrderReminderActivity : BaseActivity() {
    //用药禁忌
    lateinit var tabooAdapter: BaseAdapter<MedicineAdvice>

    //最佳用药时间
    lateinit var timeAdapter: BaseAdapter<MedicineAdvice>

    // Built on first access, which happens in initData; both lists and the advice text are read
    // from and written to this object.
    val editor: PrescriptionEditor by lazy {
        PrescriptionEditor.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate runs.
        setSwipe(false)
        super.onCreate(savedInstanceState)
    }

    override fun layoutId() = R.layout.activity_order_reminder

    override fun initView() {
        setToolbarTitle("医嘱提醒")
        showRightTitle("完成")
    }

    override fun initData() {
        initTabooData()
        initTime()
        // A null stored text shows as an empty field.
        edit_reminder.setText(editor.adviceInput ?: "")
    }

    override fun initListener() {
    }

    override fun onResume() {
        super.onResume()
        setStatusTextColor()
    }

    // The toolbar button commits without asking. It closes through super.finish so the overridden
    // finish, and its save prompt, is skipped.
    override fun onClickTvRight(view: View) {
        super.onClickTvRight(view)
        runOnUiThread {
            // Flags are committed before saveAdvice so that it sees the new choices.
            editor.adviceTaboo?.forEach { it.isAdd = it.isSelected }
            editor.adviceTime?.forEach { it.isAdd = it.isSelected }
            editor.saveAdvice()
            editor.adviceInput = edit_reminder.text.toString()
            closeKeyBord(edit_reminder, this)
            super.finish()
        }
    }

    // Any call to finish on this activity opens the save prompt instead of closing. The page is
    // closed only through super.finish, from a dialog button or the toolbar button.
    override fun finish() {
        TipDialogFragment.TipDialogBuilder()
            .content("是否保存当前编辑的内容？")
            .leftBtnText("不保存")
            .rightBtnText("保存")
            .leftClick({
                runOnUiThread {
                    // Discarding resets the working flag to the committed one on every item, so the
                    // page reopens restored to the last saved state.
                    editor.adviceTaboo?.forEach {
                        it.isSelected = it.isAdd
                    }
                    editor.adviceTime?.forEach {
                        it.isSelected = it.isAdd
                    }
                    // Paired with saveAdvice; editor keeps its own copy of the result, and the
                    // flags above are reset first so it sees the last saved state.
                    editor.notSaveAdvice()
                    super.finish()
                }
            }, true)
            .rightClick({
                runOnUiThread {
                    // Same commit as the toolbar button, but without closing the keyboard.
                    editor.adviceTaboo?.forEach { it.isAdd = it.isSelected }
                    editor.adviceTime?.forEach { it.isAdd = it.isSelected }
                    editor.saveAdvice()
                    editor.adviceInput = edit_reminder.text.toString()
                    super.finish()
                }
            }, true)
            .show(supportFragmentManager)
    }

    /**
     * 设置用药禁忌
     */
    private fun initTabooData() {
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManager.alignItems = AlignItems.FLEX_START
        // A null list from the editor becomes an empty list, so no chips are shown and there is
        // nothing to commit or reset later.
        val tabooData = editor.adviceTaboo ?: emptyList()
        // Starts every visit from the committed state. For example, an item with isAdd true shows
        // as pressed even if it was untoggled on an earlier discarded visit.
        tabooData.forEach { it.isSelected = it.isAdd }
        tabooAdapter =
            BaseAdapter(
                R.layout.item_taboo_text,
                tabooData
            ) { view: View, bean: MedicineAdvice, position: Int ->
                if (bean.isSelected) {
                    view.tv_text.isSelected = true
                    view.tv_text.setBackgroundResource(R.drawable.shape_pink_border_press)
                } else {
                    view.tv_text.isSelected = false
                    view.tv_text.setBackgroundResource(R.drawable.shape_pink_border)

                }
                view.tv_text.text = bean.content// 内容
                // Taps go through the single-click proxy. A tap flips only isSelected, for example
                // false to true while isAdd stays false until a save, and then redraws the whole
                // list.
                SingleClickUtil.proxyOnClickListener(
                    view.tv_text,
                    SingleClickUtil.SingleClickListener {
                        bean.isSelected = !bean.isSelected
                        tabooAdapter.notifyDataSetChanged()
                    })
            }
        rvTaboo.layoutManager = flexboxLayoutManager
        rvTaboo.adapter = tabooAdapter
    }


    /**
     * 设置最佳用药时间
     */
    private fun initTime() {
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManager.alignItems = AlignItems.FLEX_START
        val timeData = editor.adviceTime ?: emptyList()
        // Same reset to the committed state as the taboo list.
        timeData.forEach { it.isSelected = it.isAdd }
        timeAdapter =
            BaseAdapter(
                R.layout.item_taboo_text,
                timeData
            ) { view: View, bean: MedicineAdvice, position: Int ->
                if (bean.isSelected) {
                    view.tv_text.isSelected = true
                    view.tv_text.setBackgroundResource(R.drawable.shape_pink_border_press)
                } else {
                    view.tv_text.isSelected = false
                    view.tv_text.setBackgroundResource(R.drawable.shape_pink_border)

                }
                view.tv_text.text = bean.content// 内容
                // Same toggle rule as the taboo chips. The click refreshes timeAdapter, the
                // adapter of this list.
                SingleClickUtil.proxyOnClickListener(
                    view.tv_text,
                    SingleClickUtil.SingleClickListener {
                        bean.isSelected = !bean.isSelected
                        timeAdapter.notifyDataSetChanged()
                    })
            }
        rv_time.layoutManager = flexboxLayoutManager
        rv_time.adapter = timeAdapter
    }
}
