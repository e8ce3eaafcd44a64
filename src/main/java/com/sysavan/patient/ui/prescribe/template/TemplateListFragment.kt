/*
 * Shows one page-loaded list of TempBean items, and the value of type picks the request that
 * getData sends to the presenter. Each bound row shows the template's name, a one-line drug
 * summary, a selection icon and its type name. Tapping a row flips its isSelected flag, and the
 * fragment passes the number of selected items in the whole list to onItemClick. The fragment also
 * sends this count after each page loads and after each delete. Deleting asks for confirmation
 * first, and the presenter then calls deleteSuccess or deleteFail.
 */
package com.sysavan.patient.ui.prescribe.template

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sysavan.patient.R
import com.sysavan.patient.bean.TempBean
import com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.mvp.BaseListFragment
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.widget.swipedelete.SwipeMenuLayout
import com.hyphenate.easeui.utils.CommonUtils

/**
 * 模版列表
 *
 */
class TemplateListFragment :
    BaseListFragment<TemplateListView, TemplateListPresenter>(), TemplateListView {
    // Kept in the arguments, so a fragment the framework recreates (rotation, process restore) loads its own tab.
    var type: Int // 1我的模版列表    2公共模版列表       3历史处方
        get() = arguments?.getInt("type") ?: 0
        set(value) { arguments = Bundle().apply { putInt("type", value) } }
    var typedId = 0
    var typeName = ""
    var isSelected = false
    var onItemClick: ((Int) -> Unit)? = null

    override fun adapterBindView(view: View, b: Any, position: Int) {
        val bean = b as TempBean
        val swipeLayout = view.findViewById<SwipeMenuLayout>(R.id.swipelayout)
        // Rows can be swiped to show the delete action only in the type 1 list.
        swipeLayout.setSwipeEnable(type == 1)
        val name = view.findViewById<TextView>(R.id.name)
        name.text = bean.name
        val sb = StringBuilder()
        // Each drug adds its nikename, a space, num, company and a unit from CommonUtils, then
        // "、". For two drugs this gives "A …、B …、", and the last "、" is removed below.
        for (b in bean.drugs) {
            sb.append(b.nikename).append(" ").append(b.num).append(b.company).append(
                CommonUtils.getCompanyUnit(b.company, b.totalNumInt())
            ).append("、")
        }

        view.findViewById<ImageView>(R.id.templateBox)
            .setImageResource(if (bean.isSelected) R.drawable.ic_svg_xuanze else R.drawable.ic_svg_weixuanze)
        val brief = view.findViewById<TextView>(R.id.brief)
        brief.text = sb.toString().removeSuffix("、").trimStart()

        val lineTemplate = view.findViewById<LinearLayout>(R.id.lineTemplate)
        SingleClickUtil.proxyOnClickListener(lineTemplate, SingleClickUtil.SingleClickListener {
            // The click flips the flag on the bound bean itself and then counts over the whole
            // list. The full notify redraws every row's icon.
            bean.isSelected = !bean.isSelected
            onItemClick?.invoke(list.count { (it as TempBean).isSelected })
            adapter.notifyDataSetChanged()
        })
        val tvDelete = view.findViewById<TextView>(R.id.tvDelete)
        SingleClickUtil.proxyOnClickListener(tvDelete, SingleClickUtil.SingleClickListener {
            activity?.supportFragmentManager?.let {
                TipDialogFragment.TipDialogBuilder()
                    .content("是否确认删除该模版？")
                    .leftBtnText("否")
                    .rightBtnText("是")
                    .leftClick({ }, true)
                    .rightClick({
                        // Only the right-hand button sends the delete request. The left button
                        // just closes the dialog.
                        mPresenter?.delete(bean)
                    }, true).show(it)
            }
        })
        val tvType = view.findViewById<TextView>(R.id.tvType)
        tvType.text = bean.typeidname
    }

    override fun itemLayout(): Int {
        return R.layout.item_template
    }

    override fun getData() {
        when (type) {
            // Type 1 asks for templates with a classic value of 0, and type 2 asks with 1. Any
            // other type sends no request.
            1 -> mPresenter?.yaoTemp(pageIndex, 0)
            2 -> mPresenter?.yaoTemp(pageIndex, 1)
            // The history request needs the current patient's pid from PrescriptionEditor. If the
            // patient or pid is null, nothing is requested.
            3 -> PrescriptionEditor.init().patient?.pid?.toInt()?.let {
                mPresenter?.yaoHistory(it, pageIndex)
            }
        }
    }

    fun setRefreshFinish() {
        finishLoadMore()
        finishRefresh()
    }

    override fun deleteSuccess(bean: TempBean) {
        toast("删除成功!")
        // The match uses TempBean equality, and only the first equal item is removed.
        list.firstOrNull { it == bean }?.let {
            list.remove(it)
        }
        // Once the last item is deleted, the list reloads by itself.
        if (list.size == 0)
            autoRefresh()
        adapter.notifyDataSetChanged()
        // The count is sent again because the removed item may have been selected.
        onItemClick?.invoke(list.count { (it as TempBean).isSelected })
    }

    override fun deleteFail() {
        toast("删除失败!")
    }


    override fun onSucess(data: MutableList<Any>, hasMorePages: Boolean) {
        super.onSucess(data, hasMorePages)
        onItemClick?.invoke(list.count { (it as TempBean).isSelected })

    }

}
