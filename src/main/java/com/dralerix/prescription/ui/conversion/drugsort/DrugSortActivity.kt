/*
 * Shows a paged, pull-to-refresh list of categorised drug entries under three tabs. Tab selection,
 * pull-to-refresh and load-more each update selectType and currentPage, then call loadData, which
 * asks DrugSortViewModel for one page. On success, page 1 replaces the adapter's rows and later
 * pages append. On failure, onErrorView stops the spinners and rolls the page back. selectType and
 * currentPage are the shared state that every request reads.
 */
package com.dralerix.prescription.ui.conversion.drugsort

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.DrugSortBean
import com.dralerix.prescription.databinding.ActivityDrugSortBinding
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

class DrugSortActivity : BaseMVVMActivity<ActivityDrugSortBinding, DrugSortViewModel>() {
    lateinit var adapter: DrugSortAdapter
    private var selectType = 0
    /**
     * Each title's index becomes its tab position, and that position is sent to the server as the
     * type, so reordering this list changes which category each tab requests.
     */
    private val tabTitles = mutableListOf("普通药材","毒性药材","泻下药材")
    /**
     * Starts empty and is only handed to the adapter in initRv, so the list shows nothing until
     * the first page arrives.
     */
    var list: List<DrugSortBean> = ArrayList()
    /**
     * 1-based number of the page most recently requested; refresh and tab changes reset it to 1.
     */
    private var currentPage = 1

    override fun initViews() {
        setTitle("分类药材详情")
        setTabs()
        initRv()
    }

    private fun initRv() {
        adapter = DrugSortAdapter()

        binding.rv.layoutManager = LinearLayoutManager(mContext)
        binding.rv.adapter = adapter
        adapter.setData(list)
    }

    private fun setTabs() {
        tabTitles.forEachIndexed { index, title ->
            val tab = findViewById<TabLayout>(R.id.tabLayout).newTab()
            val view = layoutInflater.inflate(R.layout.my_tab_view, null)
            tab.customView = view
            // The cast requires my_tab_view's root view to be a TextView; any other root type
            // throws ClassCastException here.
            val textView = view as TextView
            textView.text = title
            findViewById<TabLayout>(R.id.tabLayout).addTab(tab)
        }
    }

    override fun initListener() {
        // The page is advanced before it is requested; if the request fails, onErrorView steps it
        // back.
        binding.refresh.setOnLoadMoreListener { it ->
            currentPage++
            loadData()
        }
        binding.refresh.setOnRefreshListener { it ->
            binding.refresh.resetNoMoreData()
            currentPage = 1
            loadData()
        }
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectType = tab!!.position
                // Clears any no-more-data state left by the previous category's last page, which
                // would otherwise keep load-more blocked for the new tab.
                binding.refresh.resetNoMoreData()
                currentPage = 1
                loadData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun initData() {
        loadData()
    }


    private fun endRefresh(){
        binding.refresh.finishRefresh()
        binding.refresh.finishLoadMore()
    }

    private fun loadData() {
        viewModel.getDrugSortList(selectType,currentPage,{
            endRefresh()
            binding.refresh.setEnableRefresh(true)
            binding.refresh.setEnableLoadMore(true)
            // For example, if page 3 returns has_more_pages false, the footer switches to
            // no-more-data until a refresh or tab change calls resetNoMoreData.
            if (!it.has_more_pages) {
                binding.refresh.finishLoadMoreWithNoMoreData()
            }
            // Replacing on page 1 drops the previous category's rows after a refresh or tab
            // switch; any later page is appended to what is already shown.
            if (currentPage == 1) {
                adapter.setData(it.data)
            } else {
                adapter.addData(it.data)
            }
        },{
            onErrorView()
            it.show()
        })
    }

    /**
     * On failure, including a request that throws, the spinners are stopped and the page counter
     * steps back, so the same page is requested again on the next load-more.
     */
    override fun onErrorView() {
        super.onErrorView()
        endRefresh()
        if (currentPage > 1) {
            currentPage--
        }
    }
}
