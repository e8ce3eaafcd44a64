/*
 * Shows a paged, pull-to-refresh list of prescription templates whose look and click behaviour
 * depend on `type`. Type 11 rows open a details screen and have swipe enabled for delete. Other
 * types toggle a selection, which is reported to the host QuoteTemplateActivity and, as a count,
 * to `onItemClick`. getData picks a classic value from `type` and asks the presenter for the
 * current page. The presenter answers through onSucess, deleteSuccess or deleteFail.
 */
package com.sysavan.patient.ui.workbench.template

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.TempBean
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.mvp.BaseListFragment
import com.fh.baselib.utils.NetWorkUtils
import com.fh.baselib.utils.setOnSingleClickListener
import com.fh.baselib.utils.setTextColorResource
import com.fh.baselib.utils.show
import com.fh.baselib.widget.MyDivider
import com.scwang.smartrefresh.layout.api.RefreshLayout
import kotlinx.android.synthetic.main.item_template.view.*

class PrescriptionTemplateList : BaseListFragment<PrescriptionTemplateListView, PrescriptionTemplateListPresenter>(), PrescriptionTemplateListView {
    override fun itemLayout() = R.layout.item_template
    // Cast on first access; this throws ClassCastException if the fragment sits in any other
    // activity.
    val mActivity: QuoteTemplateActivity by lazy { activity as QuoteTemplateActivity }

    // getData handles only 11, 12 and 13; any other value loads nothing.
    var type: Int = 0
    // Receives the number of selected templates after each toggle and page load, and after deletes
    // outside type 11.
    var onItemClick: ((count: Int) -> Unit)? = null
    // Passed to the presenter, which sends "0" when this is null.
    var drug_process_id: String? = null

    override fun initView() {
        loadMoreable = true
        super.initView()
        adapter.setEmpytView(R.layout.layout_template_empty)
    }

    override fun initRv() {
        super.initRv()
        rootView?.run {
            findViewById<RecyclerView>(R.id.rv).addItemDecoration(MyDivider(mContext))
        }
    }

    override fun adapterBindView(view: View, b: Any, i: Int) {
        b as TempBean
        // In type 11 the label is fixed text and the process name moves to tvDrugProcessName.
        // Otherwise the label is the process name, hidden when that is empty.
        val mName = if (type == 11) {
            "查看详情"
        } else {
            b.drug_process_name
        }

        view.run {
            templateBox.visibility = if (type == 11) View.GONE else View.VISIBLE
            tvDetails.visibility = if (type == 11) View.VISIBLE else View.GONE
            swipelayout.setSwipeEnable(type == 11)
            templateBox.setImageResource(if (b.isSelected) R.drawable.ic_svg_xuanze else R.drawable.ic_svg_weixuanze)
            tvDetails.text = mName
            tvDetails.show(!TextUtils.isEmpty(mName))
            tvDetails.setBackgroundResource(if (type == 11) R.color.white else R.drawable.bg_template_type)
            tvDetails.setTextColorResource(if (type == 11) R.color.colorPrimary else R.color.base_text_65)

            tvDrugProcessName.show(type == 11 && !TextUtils.isEmpty(b.drug_process_name))
            tvDrugProcessName.text = if (type == 11) b.drug_process_name else ""

            // Joins entries as "show_name drug_numunit_name" with "、". For example, items (A, 2,
            // u) and (B, 1, v) give "A 2u、B 1v、", then the trailing separator is removed and
            // leading whitespace trimmed.
            val sb = StringBuilder()
            b.content.forEach { item ->
                sb.append(item.show_name)
                sb.append(" ")
                sb.append(item.drug_num)
                sb.append(item.unit_name)
                sb.append("、")
            }

            name.text = b.name
            brief.text = sb.toString().removeSuffix("、").trimStart()


            lineTemplate.setOnSingleClickListener {
                if (type == 11) {
                    ARouter.getInstance().build("/home/templateDetails")
                            .withString("tempId", b.id.toString())
                            .navigation(activity!!)
                } else {
                    // Mutates the bean itself, so the selection survives rebinds. The whole list
                    // is redrawn because the checkbox icons depend on it.
                    b.isSelected = !b.isSelected
                    mActivity.nofirySeletedTemp(b)
                    onItemClick?.invoke(list.count { (it as TempBean).isSelected })
                    adapter.notifyDataSetChanged()

                }
            }



            // Deletion waits for confirmation; only the right button calls the presenter, whose
            // result returns via deleteSuccess or deleteFail.
            tvDelete.setOnSingleClickListener {
                activity?.supportFragmentManager?.run {
                    TipDialogFragment.TipDialogBuilder()
                            .content("是否删除模板？")
                            .leftBtnText("否").rightBtnText("是")
                            .leftClick({}, true)
                            .rightClick({
                                mPresenter?.delete(b)
                            }, true)
                            .show(this)
                }
            }
        }

    }

    override fun getData() {
        when (type) {
            // Types 11 and 12 both request classic 0; type 13 requests classic 1.
            11 -> loadTemplateListByType(0)
            12 -> loadTemplateListByType(0)
            13 -> loadTemplateListByType(1)
        }

    }

    fun setRefreshFinish() {
        finishLoadMore()
        finishRefresh()
    }

    override fun clearData() {
        // Hides the list while data is cleared; onSucess makes it visible again.
        super.clearData()
        rootView?.run {
            findViewById<RecyclerView>(R.id.rv).visibility = View.GONE
        }
    }

    fun loadTemplateListByType(classic: Int) {
        // onLoadMore increments pageIndex before this runs, so each call asks for the current
        // page.
        mPresenter?.yaoTempByType(pageIndex, classic, drug_process_id)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Offline, the page index stays unchanged and both indicators are stopped so neither keeps
        // spinning.
        if (NetWorkUtils.isConnectedByState(mContext)) {
            pageIndex++
            getData()
        } else {
            toast("网络连接失败，请稍后重试")
            finishLoadMore()
            finishRefresh()
        }
    }


    override fun deleteSuccess(bean: TempBean) {
        toast("删除成功!")

        // Removes the first entry equal to the deleted bean; if none matches, the list is left as
        // is.
        list.find {
            it == bean
        }?.let {
            list.remove(it)
        }
        // When the last row is gone, a refresh is started instead of leaving the list empty.
        if (list.size == 0) {
            autoRefresh()
        }
        adapter.notifyDataSetChanged()
        // Only selectable types report the count; type 11 rows carry no selection.
        if (type != 11) {
            onItemClick?.invoke(list.count { (it as TempBean).isSelected })
        }
    }

    override fun deleteFail() {
        toast("删除失败!")
    }

    override fun onSucess(data: MutableList<Any>, hasMorePages: Boolean) {
        super.onSucess(data, hasMorePages)
        // Reports the selected count after every successful page load.
        onItemClick?.invoke(list.count { (it as TempBean).isSelected })
        rootView?.run {
            findViewById<RecyclerView>(R.id.rv).visibility = View.VISIBLE
        }
    }

    fun getSelectedTempData(): List<TempBean> {
        // Reads the adapter's items rather than `list`; the unchecked cast assumes every item is a
        // TempBean.
        return (adapter.items as List<TempBean>).filter {
            it.isSelected
        }
    }
}
