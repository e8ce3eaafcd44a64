/*
 * Shows a bottom-anchored dialog that lists InquiryBean items in a RecyclerView, lets the user
 * check exactly one, and passes the checked item to a registered SetOnClickListener when the
 * select button is pressed. Callers fill the list through setData and set patientType before the
 * view is created, because initViews reads patientType only once to build the title. The adapter's
 * bind lambda both draws each row and records the checked item in selectBean, which the select
 * button then reads. Tapping an unchecked row unchecks every other row, checks the tapped one and
 * redraws only the rows that changed.
 */
package com.sysavan.patient.ui.workbench.inquiry.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysavan.patient.R
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BaseLeakDialogFragment
import com.fh.baselib.entity.InquiryBean
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.widget.MyDivider

/**
 *问诊单选择
 */
class InquiryChangeSheetDialog : BaseLeakDialogFragment() {

    lateinit var mView: View
    /**
     * The single backing list; replaceBeans refills it in place so beans and the adapter keep
     * pointing at this same instance.
     */
    private val beanList = ArrayList<InquiryBean>()
    var beans: List<InquiryBean> = beanList // 问诊单数据
    var selectBean: InquiryBean? = null
    var patientType: Int = 0
    var setOnClickListener: SetOnClickListener? = null

    /**
     * Callback that receives the item chosen when the select button is pressed.
     */
    interface SetOnClickListener {
        fun setSelectItem(inquiryBean: InquiryBean)
    };


    val rvInquiry: RecyclerView by lazy { mView.findViewById<RecyclerView>(R.id.rvInquiry) }
    /**
     * The adapter holds the list passed at first access; setData refills that same list in place so
     * the adapter and click handling read the same items.
     */
    val adapter: BaseAdapter<InquiryBean> by lazy {
        BaseAdapter(
            R.layout.item_inquiry_change_sheet,
            beans
        ) { v, item: InquiryBean, position ->
            v.findViewById<TextView>(R.id.tvInquiryTitle).text = item.name
            v.findViewById<TextView>(R.id.tvInquiryInfo).text = item.describe ?: ""
            v.findViewById<TextView>(R.id.tvInquiryInfo).visibility =
                if (item.describe.isNullOrEmpty()) View.GONE else View.VISIBLE
            v.findViewById<TextView>(R.id.tvInquiryType).visibility =
                if (item.default_id == 0) View.GONE else View.VISIBLE
            // Removing the listener before setting isChecked stops a recycled row's old listener
            // from firing for the new item.
            v.findViewById<CheckBox>(R.id.inquiryCheckBox)
                .setOnCheckedChangeListener(null)
            v.findViewById<CheckBox>(R.id.inquiryCheckBox).isChecked = item.isChecked
            // Clearing the row handler first means a checked row, which skips the block below,
            // keeps no handler left over from an earlier bind.
            v.setOnClickListener(null)
            //默认问诊单类型
            when (item.default_id) {
                1 -> setType(
                    v.findViewById(R.id.tvInquiryType),
                    item.default_name,
                    R.drawable.tv_type_blue,
                    R.color.color_1890FF
                )
                2 -> setType(
                    v.findViewById(R.id.tvInquiryType),
                    item.default_name,
                    R.drawable.tv_type_red,
                    R.color.color_FF4D4F
                )
                3 -> setType(
                    v.findViewById(R.id.tvInquiryType),
                    item.default_name,
                    R.drawable.tv_type_orange,
                    R.color.color_FA8C16
                )
                4,5,6,7 -> setType(
                    v.findViewById(R.id.tvInquiryType),
                  item.default_name,
                    R.drawable.tv_type_violet,
                    R.color.color_5C75BE
                )
            }
            // Only unchecked rows get a handler, so tapping the checked row does nothing. For
            // example, with row 0 checked and row 2 tapped, row 0 is unchecked and redrawn, then
            // row 2 becomes the inverse of its unchecked box, which is true, and is redrawn.
            if (!item.isChecked) {
                v.setOnClickListener(View.OnClickListener {
                    for (i in beans.indices) {
                        if (beans[i].isChecked) {
                            //找到上一个选中的
                            beans[i].isChecked = false
                            adapter?.notifyItemChanged(i)
                        }
                    }
                    beans[position].isChecked = !v.findViewById<CheckBox>(R.id.inquiryCheckBox).isChecked
                    adapter?.notifyItemChanged(position)
                })
            }
            // selectBean is assigned only during binding, so it names the checked item once that
            // row has been drawn.
            if (item.isChecked) selectBean = item
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The transparent background, bottom gravity, full width and wrap-content height make the
        // dialog look like a bottom sheet.
        getDialog()?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        getDialog()?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

        val lp = dialog?.window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT

        mView = inflater.inflate(R.layout.dialog_inquiry_change_sheet, null)

        initViews()
        return mView
    }

    fun initViews() {
        rvInquiry.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        rvInquiry.adapter = adapter
        // context!! throws if the fragment is detached; here it runs from onCreateView, while the
        // fragment is attached.
        rvInquiry.addItemDecoration(MyDivider(R.drawable.divider_shape, context!!))
        SingleClickUtil.proxyOnClickListener(mView.findViewById<View>(R.id.ivCancel), object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        SingleClickUtil.proxyOnClickListener(mView.findViewById<View>(R.id.btnSelect), object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View?) {
                // With no checked row bound, selectBean is null and a toast is shown instead of
                // the callback; the dialog closes in both cases.
                if (selectBean == null) {
                    ToastUtil.show("问诊单异常不可选择")
                } else {
                    setOnClickListener?.setSelectItem(selectBean!!)
                }
                dismiss()
            }
        })
        var title = ""
        // patientType values 1, 2 and 3 each pick a label; any other value leaves title empty, so
        // only the surrounding text is shown.
        when (patientType) {
            1 -> title = "成年男性"
            2 -> title = "成年女性"
            3 -> title = "儿童"
        }
        mView.findViewById<TextView>(R.id.tvTitle).text = "选择${title}默认问诊单"
    }

    fun setData(b: List<InquiryBean>, type: Int) {
        replaceBeans(b)
        adapter?.notifyDataSetChanged()
    }
    fun setData(b:  List<InquiryBean>) {
        replaceBeans(b)
        adapter?.notifyDataSetChanged()
    }
    /**
     * Copying b first keeps this correct when b is beanList itself, for example when beans is
     * passed back in; otherwise clear would empty it before addAll.
     */
    private fun replaceBeans(b: List<InquiryBean>) {
        val items = b.toList()
        beanList.clear()
        beanList.addAll(items)
        beans = beanList
    }
    /**
     * Applies the label text, background drawable and text color; resources needs the fragment to
     * be attached.
     */
    fun setType(
        tv: TextView,
        inquiryType: String,
        backgroundId: Int,
        colorId: Int
    ) {
        tv.text = inquiryType
        tv.background = resources.getDrawable(backgroundId)
        tv.setTextColor(resources.getColor(colorId))
    }

    /**
     * Same effect as assigning the property directly; the select button invokes this listener.
     */
    fun setOnClickListener(setOnClickListener: SetOnClickListener?) {
        this.setOnClickListener = setOnClickListener
    }

}
