/*
 * Shows a dialog at the bottom of the screen that lists drugs, each with its price formula,
 * together with a count and a total. Callers pass the list to setData. onCreateView styles the
 * window and inflates the layout, and initViews then binds the lazily built adapter and totals
 * beans. The adapter receives the beans reference current when it is first built, and the total is
 * computed once in initViews. For these reasons, setData should come before the view is created so
 * that the rows and the total both reflect the list.
 */
package com.sysavan.patient.ui.editdrug.editor

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavan.patient.R
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.widget.MyDivider

class PriceDetailDialog : DialogFragment() {
    lateinit var mView: View
    val rv_store_type: RecyclerView by lazy { mView.findViewById<RecyclerView>(R.id.rv_drugs) }
    val tv_tip: TextView by lazy { mView.findViewById<TextView>(R.id.tip) }

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 设置背景透明
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // A color of 0 is fully transparent, which clears the decor view's own background.
        dialog?.window?.decorView?.setBackgroundColor(0)
        // These attributes are changed in place: the dialog is anchored at the bottom, spans the
        // full width and is only as tall as its content.
        val wlp: WindowManager.LayoutParams? = dialog?.window?.attributes
        wlp?.gravity = Gravity.BOTTOM
        wlp?.windowAnimations = R.style.Animation_Design_BottomSheetDialog;
        wlp?.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        mView = inflater.inflate(R.layout.dialog_drugs_price_detail, null)
        initViews()
        return mView
    }

    val adapter by lazy {
        // Binds each row to one DrugsBean; the third lambda argument is ignored.
        BaseAdapter<DrugsBean>(R.layout.item_drugs_price_detail, beans) { v, s, _ ->
            val tv_name = v.findViewById<TextView>(R.id.tv_name)
            tv_name.text = s.nikename.toString()
            val tv_price = v.findViewById<TextView>(R.id.tv_price)
            // For example, drugNum 10, company "g" and sale_price 0.5 give "10g * 0.5 = " followed
            // by calculateAccount's result.
            tv_price.text = "${s.drugNum}${s.company} * ${s.sale_price} = ${s.calculateAccount()}"
        }
    }

    var beans = listOf<DrugsBean>()
    /**
     * Reassigning beans before the adapter exists means the lazy adapter is built with b when
     * notifyDataSetChanged is called.
     */
    fun setData(b: List<DrugsBean>) {
        beans = b
        adapter.notifyDataSetChanged()
    }

    fun initViews() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rv_store_type.layoutManager = linearLayoutManager;
        rv_store_type.adapter = adapter
        // The context!! call is reached only from onCreateView, while the fragment is attached.
        rv_store_type.addItemDecoration(MyDivider(R.drawable.divider_shape, context!!))
        SingleClickUtil.proxyOnClickListener(mView.findViewById<View>(R.id.iv_cancel),object :
            SingleClickUtil.SingleClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }

        })
        // 计算总价格
        var sum = "0"
        // The total is a running string that starts at "0" and is passed through addSumPrice for
        // each bean; an empty list keeps it at "0".
        for (i in 0 until beans.size) {
            sum = beans[i].addSumPrice(sum)
        }
        LogUtil.i("总价格：$sum")
        var strTmp =
            "共 ${beans.size} 味药;共 ${CommonUtil.formatMoneyRaw(sum)} 元"
        var s = SpannableString(strTmp)
        // For "共 3 味药;共 12.50 元", the first span covers indexes 1 to 4, the count " 3 ".
        var startIndex = strTmp.indexOf("味")
        // Adding 2 skips ";" and the following "共", so the second span covers the amount up to
        // "元".
        var endIndex = strTmp.indexOf(";") + 2
        var endIndex2 = strTmp.indexOf("元")
        var redSpan = ForegroundColorSpan(Color.parseColor("#ff1890ff"))
        // Both spans use the same color despite their names.
        var graySpan1 = ForegroundColorSpan(Color.parseColor("#ff1890ff"))
        s.setSpan(redSpan, 1, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(graySpan1, endIndex, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_tip.text = s
    }


    /**
     * commitAllowingStateLoss lets the dialog be added even after the manager's state has been
     * saved, instead of throwing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            add(this@PriceDetailDialog, tag)
            commitAllowingStateLoss()
        }
    }
}
