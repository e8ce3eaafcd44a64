/*
 * Binds a list of drug entries to editable rows, where each row shows either a name input with a
 * template button or the name, quantity and unit, depending on the entry's edit flags. Row taps,
 * button taps and name edits go out with the row position to a HerbalAdapterListener. Quantity
 * edits are written straight into the list. Rows are paired by even and odd position, and a pair
 * shifts sideways when one of its rows is in quantity edit. notifyData moves emptyPositon and
 * rebinds every row so those shifts are computed again.
 */
package com.sysavan.patient.ui.editdrug

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysavan.patient.R
import com.sysavan.patient.databinding.ItemTemplateEditorBinding
import com.dralerix.prescription.ui.editor.HerbalAdapterListener
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.utils.ScreenUtils

class TemplateEditorAdapter(
    private val list: List<DrugsBean>,
    private val mContext: Context,
    var emptyPositon: Int = 0   //空白布局的位置
) : RecyclerView.Adapter<TemplateEditorAdapter.TemplateEditorViewHolder>() {

    inner class TemplateEditorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * Stays null until setOnAdapterListener is called; every callback uses a null-safe call, so
     * events before that are dropped silently.
     */
    private var adapterListener: HerbalAdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateEditorAdapter.TemplateEditorViewHolder {

        // Inflating through DataBindingUtil is what lets onBindViewHolder recover the binding from
        // itemView later.
        var itemTempEditBinding: ItemTemplateEditorBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_template_editor, parent, false)

        val mView = itemTempEditBinding.root

        return TemplateEditorViewHolder(mView)

    }

    override fun onBindViewHolder(holder: TemplateEditorViewHolder, position: Int) {

        // holder.setIsRecyclable 在recyclerView 中实现禁用回收
        holder.setIsRecyclable(false)
        // Works only because the row was inflated through DataBindingUtil; the !! throws for any
        // other view.
        val itemTempEditBinding = DataBindingUtil.getBinding<ItemTemplateEditorBinding>(holder.itemView)!!

        // 30dp in pixels, the sideways shift applied to rows next to a row in quantity edit.
        val itemWidth = ScreenUtils.dip2px(mContext, 30F).toFloat()
        val dataBean = list[position]

        itemTempEditBinding.drug = dataBean
        itemTempEditBinding.llytItem.mIsIntercept = !(dataBean.isNameOnEdit || dataBean.isNumOnEdit)

        // The previous bind stored its watchers as tags; they are removed before the setText calls
        // below so the old watchers cannot fire for this entry and write its text into an old
        // position.
        if (itemTempEditBinding.edtNum.getTag() is TextWatcher) {

            itemTempEditBinding.edtNum.removeTextChangedListener(itemTempEditBinding.edtNum.getTag() as TextWatcher)

        }

        if (itemTempEditBinding.edtName.getTag() is TextWatcher) {

            itemTempEditBinding.edtName.removeTextChangedListener(itemTempEditBinding.edtName.getTag() as TextWatcher)
        }

        itemTempEditBinding.edtName.setText(dataBean.show_name)
        itemTempEditBinding.tvName.setText(dataBean.show_name)

        itemTempEditBinding.edtNum.isFocusable  = false
        itemTempEditBinding.edtNum.setText(dataBean.drug_num)
        itemTempEditBinding.tvUnit.setText(dataBean.unit_name)

        itemTempEditBinding.root.setOnClickListener(null)

        // A row that is still editing after a rebind hands its fresh EditText to the listener
        // again, because the old view may no longer be the one on screen.
        if (dataBean.isNameOnEdit) {
            adapterListener?.onLetterVisibileListener(position, true, itemTempEditBinding.edtName)

        }

        if (dataBean.isNumOnEdit) {

            adapterListener?.onDigitVisibileListener(position, true, itemTempEditBinding.edtNum)

        }

        // Hidden by default; only the quantity-edit branches below show it again.
        itemTempEditBinding.llytAdd.show(false)

        //按奇偶位置处理添加按钮的显示和条目的平移
        if (position % 2 == 0) {

            if (dataBean.isNumOnEdit) {

                //在数字输入状态下，且非最后一个条目
                if (position + 1 != emptyPositon) {

                    itemTempEditBinding.llytAdd.show(true)
                }

            }

            //偶数后面的条目在处于展开状态下时 需要设置平移距离
            if (position < list.size - 1) {
                // The size check keeps position + 1 inside the list for the last even row.
                if (list[position + 1].isNumOnEdit) {

                    //最后一个标签不出现icon
                    if (position + 2 != emptyPositon) {

                        // Example with emptyPositon 5: if row 3 is in quantity edit, row 2 moves
                        // left by itemWidth because 4 != 5. If row 4 is in quantity edit, row 4 is
                        // the last entry, so row 4 shows no add button and row 3 does not move.
                        itemTempEditBinding.root.x = -itemWidth
                    }

                }
            }

        } else {

            if (dataBean.isNumOnEdit) {

                //在数字输入状态下，且非最后一个条目
                if (position + 1 != emptyPositon) {

                    itemTempEditBinding.llytAdd.show(true)

                    // An odd row in quantity edit shows the add button and moves left itself,
                    // while its even partner moves right in the branch above.
                    itemTempEditBinding.root.x = -itemWidth
                }

            }

            //奇数前面的条目在处于展开状态下时 需要设置平移距离
            if (position > 0) {
                if (list[position - 1].isNumOnEdit) {

                    // An odd row at emptyPositon stays in place even when its partner is in
                    // quantity edit.
                    if (position != emptyPositon) {

                        itemTempEditBinding.root.x = itemWidth
                    }

                }
            }

        }

        itemTempEditBinding.root.setOnTouchListener { v, event ->

            false
        }


        // Uses the entry and position captured at this bind. In idle state, the tap resets only
        // the number flag on expanded entries. It then asks for a name if the name is empty,
        // otherwise for the quantity.
        itemTempEditBinding.root.setOnClickListener {

            //药品名称和数量均不在编辑状态
            if (!dataBean.isNameOnEdit && !dataBean.isNumOnEdit) {

                //将其余展开状态的条目都复原
                list.filter { it.isNumOnEdit || it.isNameOnEdit }
                    .forEach {
                        it.isNumOnEdit = false
                    }


                if (dataBean.show_name.isNullOrEmpty()) {

                    adapterListener?.onEdtNameClickListener(position, itemTempEditBinding.edtName)

                } else {

                    adapterListener?.onEdtNumClickListener(position, itemTempEditBinding.edtNum)
                }

            } else {


                //名称在编辑状态
                if (dataBean.isNameOnEdit) {

                    adapterListener?.onItemClickListener(position, 0, itemTempEditBinding.edtName)


                }

                if (dataBean.isNumOnEdit) {

                    // A second tap while the quantity field already has focus does not notify
                    // again.
                    if (!itemTempEditBinding.edtNum.isFocused) {
                        adapterListener?.onItemClickListener(position, 1, itemTempEditBinding.edtNum)
                    }

                }
            }

        }

        // The counters below are locals captured by each lambda, so every bound row has its own
        // counter, and each counter restarts at 0 on rebind.
        var intervalTime = 1000L

        var lastTime = 0L
        itemTempEditBinding.tvTemplate.setOnClickListener {

            val temTime = System.currentTimeMillis()
            // Example: a tap at 10000 ms fires and stores 10000. A tap at 10800 is ignored because
            // 800 is not > 1000. A tap at 11001 fires.
            if (temTime - lastTime > intervalTime) {

                lastTime = temTime
                "引用模板方、经典方".logi()
                adapterListener?.onTemplateListener(position)


            }
        }

        var addLastTime = 0L
        itemTempEditBinding.llytAdd.setOnClickListener {

            val temTime = System.currentTimeMillis()
            if (temTime - addLastTime > intervalTime) {

                addLastTime = temTime

                "添加模板".logi()

                adapterListener?.onAddClickListener(position)

            }
        }

        var deleteLastTime = 0L
        itemTempEditBinding.imgDeleteItem.setOnClickListener {
            val temTime = System.currentTimeMillis()
            if (temTime - deleteLastTime > intervalTime) {
                deleteLastTime = temTime
                "删除药品,position:${position}".logi()
                adapterListener?.onDeleteClickListener(position)

            }

        }

        // An entry with an empty name that is not in name edit still gets the name input, so a
        // blank row asks for a name.
        if (TextUtils.isEmpty(dataBean.show_name) && !dataBean.isNameOnEdit) {

            showNameLayout(itemTempEditBinding, true)

        } else {

            showNameLayout(itemTempEditBinding, dataBean.isNameOnEdit)
        }

        var watcherName = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


                "字母输入框变化的内容：".logi()

                // Only forwards the text; unlike the quantity watcher, it does not write to the
                // entry.
                adapterListener?.onNameTextChangeListener(position, s.toString())

            }

            override fun afterTextChanged(s: Editable?) {

            }

        }



        itemTempEditBinding.edtName.addTextChangedListener(watcherName)


        var watcherNum = object : TextWatcher {


            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Added after setText above, so binding itself does not trigger this write.
                list[position].drug_num = s.toString()

            }

            override fun afterTextChanged(s: Editable?) {

            }

        }

        itemTempEditBinding.edtNum.addTextChangedListener(watcherNum)


        // Stored so the next bind of this view can remove these watchers first.
        itemTempEditBinding.edtName.setTag(watcherName)
        itemTempEditBinding.edtNum.setTag(watcherNum)

        var nameLastTime = 0L
        itemTempEditBinding.edtName.setOnClickListener {
            val temTime = System.currentTimeMillis()
            if (temTime - nameLastTime > intervalTime) {
                nameLastTime = temTime
                adapterListener?.onEdtNameClickListener(position, itemTempEditBinding.edtName)
            }
        }


        // Applies the drug variable now instead of at the next frame.
        itemTempEditBinding.executePendingBindings()

    }

    override fun getItemCount(): Int {

        return list.size
    }

    /**
     * Types depend only on the fixed positions 4 and 5, and onCreateViewHolder inflates the same
     * layout for every type.
     */
    override fun getItemViewType(position: Int): Int {


        return when (position) {

            4 -> 1

            5 -> 2

            else -> 0

        }
    }

    /**
     * Switches between two groups that never show together: name input plus template button, or
     * name, quantity and unit.
     */
    private fun showNameLayout(binding: ItemTemplateEditorBinding, show: Boolean) {

        binding.edtName.show(show)
        binding.tvTemplate.show(show)
        binding.tvName.show(!show)
        binding.edtNum.show(!show)
        binding.tvUnit.show(!show)
    }


    fun notifyData(ePosition: Int) {
        emptyPositon = ePosition
        "空布局的位置$emptyPositon".logi()
        // Every row must be rebound because the offsets and add-button visibility of neighbouring
        // rows depend on emptyPositon.
        notifyDataSetChanged()
    }

    fun setOnAdapterListener(listener: HerbalAdapterListener) {

        adapterListener = listener


    }
}
