/*
 * Shows one month's income entries in a paged list with pull-to-refresh and load-more. A refresh
 * resets pageIndex to 1 and a load-more raises it by one. Both then ask the presenter for that
 * page of orderId. The result comes back to incomeDetailsSuccess, which replaces or extends the
 * shared list and redraws the adapter. The host must set orderId, month and totalIncome before
 * initView runs, because the header and every request read them.
 */
package com.sysavan.patient.ui.mine.account

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavan.patient.R
import com.sysavan.patient.bean.IncomeDetailsBean
import com.sysavan.patient.bean.def.ClinicTypeDef
import com.sysavan.patient.bean.def.DetailIncomeStatusDef
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.mvp.MvpBaseFragment
import com.fh.baselib.utils.LogUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout

class DetailIncomeFragment : MvpBaseFragment<DetailIncomeContract.DetailIncomeView, DetailIncomePresenter>(), DetailIncomeContract.DetailIncomeView {

    override fun layoutId(): Int {
        return R.layout.fragment_detail_income
    }

    private lateinit var adapter: BaseAdapter<IncomeDetailsBean>
    /**
     * This is the page sent to the presenter. It changes before the request goes out, so it
     * already names the page being loaded.
     */
    private var pageIndex = 1
    private val list: MutableList<IncomeDetailsBean> = ArrayList()
    var orderId = ""
    var month = ""
    var totalIncome = ""

    override fun initView() {
        super.initView()

        setRefreshView(true)
        setLoadMoreView(true)
        LogUtil.i("明细id为${orderId}----月份：$month -----总收入：$totalIncome")
        rootView?.apply {
            findViewById<TextView>(R.id.tv_month)?.text = "$month" + "收入"
            findViewById<TextView>(R.id.tv_total_income)?.text = "$totalIncome"

        }
        initRv()
        // Starting a refresh here goes through onRefresh, which loads the first page without the
        // user having to pull.
        smartRefreshLayout?.autoRefresh()
    }


    private fun initRv() {
        adapter = BaseAdapter(R.layout.item_detail_income, list) { view: View, bean: IncomeDetailsBean, p: Int ->
            view.findViewById<TextView>(R.id.tv_charge_name).text = "${ClinicTypeDef().getClinicTypeDes(bean.type.toInt())}-${bean.username}"
            view.findViewById<TextView>(R.id.tv_serial_number).text = "流水号： ${bean.flow_sn}"
            view.findViewById<TextView>(R.id.tv_time).text = bean.ctime
            view.findViewById<TextView>(R.id.tv_charge).apply {
                text = "${DetailIncomeStatusDef().getDetailIncomeStatusDesc(bean.status)}${bean.comm_amount}"
                // Status 1 uses one colour and every other status uses the other, matching the
                // status prefix set on the line above.
                setTextColor(if (bean.status == 1) this@DetailIncomeFragment.resources.getColor(R.color.color_1890FF) else this@DetailIncomeFragment.resources.getColor(R.color.color_FA541C))
            }
        }
        rootView?.apply {
            findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(mContext)
            findViewById<RecyclerView>(R.id.rv).adapter = adapter
        }
    }


    override fun initListener() {
    }

    override fun incomeDetailsSuccess(data: List<IncomeDetailsBean>) {
        finishLoadMore()
        finishRefresh()

        // A page with fewer than 20 rows is treated as the last one. For example, a third page of
        // 7 rows stops any further loads.
        if (data.size < 20) finishNoMore()

        // The list is replaced on the first page and appended to on later pages,
        // e.g. page 2 follows page 1.
        if (pageIndex == 1) list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
    }

    override fun incomeDetailsFailure(msg: String) {
        toast("该月明细查询失败")
        finishLoadMore()
        finishRefresh()
        // Any failure closes the host activity, including a failed later page or a null body
        // reported by the presenter.
        activity?.finish()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        pageIndex = 1
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        pageIndex += 1
        getData()
    }

    fun getData(){
        mPresenter?.incomeDetails(orderId, pageIndex)
    }
}
