/*
 * Searches prescriptions by a typed name and shows the results as a paged list, with a search
 * history the user can tap. A search can start from the search button, pull-to-refresh, load-more
 * or a history chip, and every path goes through getData. getData records the name in history,
 * picks the page and asks the view model for results. The history lives in searchData and is saved
 * to XUser as one comma-joined string; getCacheData loads it and setSearchHistory rebuilds the
 * chips from it. Emptying the text box clears the results and shows the history again.
 */
package com.dralerix.prescription.ui.prescription.prescriptionlist

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.PrescriptionListBean
import com.dralerix.prescription.databinding.ActivitySearchPrescriptionListBinding
import com.dralerix.xbaselib.bean.manager.XUser
import com.dralerix.xbaselib.dialog.TipDialogFragment
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.hideSoftKeyboard
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import com.dralerix.xbaselib.widget.ClearEditText

class SearchPrescriptionListActivity : BaseMVVMActivity<ActivitySearchPrescriptionListBinding, SearchPrescriptionViewModel>() {

    /**
     * Must be assigned in initData before any text change or search, since afterTextChanged and
     * getData both call setData on it.
     */
    lateinit var adapter: PrescriptionListAdapter

    /**
     * In-memory history kept newest first by matchName, mirroring the string saved in XUser.
     */
    private var searchData = mutableListOf<String>()
    /**
     * Page last requested; refresh sets it to 1, and load-more adds 1 and takes it back on
     * failure.
     */
    var pageIndex = 1

    /**
     * Rows handed to the adapter; a successful refresh replaces them, while load-more appends to
     * them.
     */
    private var prescriptionList = mutableListOf<PrescriptionListBean.Data>()

    override fun initViews() {
        // Cleared before loading so that a second call does not add the cached entries twice.
        searchData.clear()

        getCacheData()
        setSearchHistory()
    }

    override fun initListener() {

        binding.tvSearch.click {
            // Blank or whitespace-only input only shows a prompt toast and sends no request.
            if (binding.edtSearch.text.toString().trim().isEmpty()) {
                "请输入输入患者姓名".toast()
            } else {
                // Hides the keyboard and the history views so that only the results remain on
                // screen.
                closeKeyBord(binding.edtSearch, this)
                binding.tvSearchHistory.show(false)
                binding.imageClear.show(false)
                binding.flowHistory.show(false)
                getData(binding.edtSearch.text.toString().trim(), true)
            }
        }

        binding.imgTitleLeft1.click {
            finish()
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                // Only a fully empty box resets the screen; a single space, for example, leaves
                // the results in place.
                if (s.toString().isEmpty()) {
                    prescriptionList.clear()
                    adapter.setData(prescriptionList)
                    binding.refreshPrescriptionList.show(false)

                    setSearchHistory()
                }
            }
        })


        binding.imageClear.click {
            TipDialogFragment.TipDialogBuilder()
                .title("是否删除搜索历史？")
                .leftBtnText("是")
                .rightBtnText("否")
                .leftClick({
                    searchData.clear()
                    // An empty saved string makes getCacheData load nothing, so the history stays
                    // empty after a restart too.
                    XUser.saveDrugsSearchHistory("")
                    setSearchHistory()
                }, true)
                .rightClick({

                }, true)
                .show(supportFragmentManager)
        }


        binding.refreshPrescriptionList.setOnRefreshListener {
            if (binding.edtSearch.text.toString().trim().isEmpty()) {
                "请输入输入患者姓名".toast()
            } else {
                binding.tvSearchHistory.show(false)
                binding.imageClear.show(false)
                binding.flowHistory.show(false)
                getData(binding.edtSearch.text.toString().trim(), true)
            }
        }

        // Load-more keeps the current rows and asks for the next page of whatever name is in the
        // box.
        binding.refreshPrescriptionList.setOnLoadMoreListener {
            if (binding.edtSearch.text.toString().trim().isEmpty()) {
                "请输入输入患者姓名".toast()
            } else {
                getData(binding.edtSearch.text.toString().trim(), false)
            }
        }

    }

    override fun initData() {
        prescriptionList.add(PrescriptionListBean.Data())
        adapter = PrescriptionListAdapter(R.layout.item_prescription_list)
        // Tapping a row opens the treatment plan route with the order id, and passes
        // is_fast_prescribe as prescription_type.
        adapter.onPrescriptionClickListener = {
            ARouter.getInstance()
                .build("/treatment/plan")
                .withString("fromType", "prescribed")
                .withString("prescription_order_id", it.prescription_order_id)
                .withString("prescription_type", it.is_fast_prescribe)
                .navigation()
        }
        binding.rvPrescription.layoutManager = LinearLayoutManager(this)
        binding.rvPrescription.adapter = adapter
    }

    private fun getCacheData() {
        val strGson: String = XUser.drugsSearchHistory
        if (!strGson.isNullOrEmpty()) {
            // The saved form ends with a comma, so "b,a," splits into b, a and an empty piece,
            // which the check below drops.
            val data = strGson.split(",")
            if (data.isNotEmpty()) {
                searchData.clear()
                data.forEach {
                    if (!it.isNullOrEmpty()) {
                        searchData.add(it)
                    }
                }
            }
        }
    }

    fun setSearchHistory() {
        // Old chips are removed first so that calling this again does not stack duplicates.
        binding.flowHistory.removeAllViews()
        if (searchData.isNotEmpty()) {
            binding.flowHistory.visibility = View.VISIBLE
            binding.tvSearchHistory.visibility = View.VISIBLE
            binding.imageClear.visibility = View.VISIBLE
            for (str in searchData) {
                if (!str.isNullOrEmpty()) {
                    val textView = this.layoutInflater.inflate(
                        R.layout.layout_search_history,
                        binding.flowHistory,
                        false
                    ) as TextView
                    textView.text = str
                    // Tapping a chip fills the box, moves the cursor to the end, hides the
                    // keyboard and the history, then runs a fresh search from page 1.
                    textView.click {
                        findViewById<ClearEditText>(R.id.edt_search).setText(str)
                        findViewById<ClearEditText>(R.id.edt_search).setSelection(str.length)
                        hideSoftKeyboard(findViewById<ClearEditText>(R.id.edt_search))
                        binding.flowHistory.visibility = View.GONE
                        binding.tvSearchHistory.visibility = View.GONE
                        binding.imageClear.visibility = View.GONE
                        getData(binding.edtSearch.text.toString().trim(), true)
                    }
                    binding.flowHistory.addView(textView)
                }
            }
        } else {
            binding.flowHistory.visibility = View.GONE
            binding.tvSearchHistory.visibility = View.GONE
            binding.imageClear.visibility = View.GONE
        }

    }


    /**
     * A refresh restarts at page 1 and clears the no-more-data flag. A load-more advances
     * pageIndex before the request and steps it back if the request fails. Every call also
     * records the name in history, including load-more calls.
     */
    fun getData(name: String, isRefresh: Boolean) {
        matchName(name)
        if (isRefresh) {
            pageIndex = 1
            binding.refreshPrescriptionList.resetNoMoreData()
        } else {
            pageIndex += 1
        }

        // The same three status values are sent with every query.
        val statusData = arrayOf("1", "12", "13")

        // The first lambda handles success and the second handles failure; both stop the refresh
        // and load-more indicators.
        viewModel.getData(name, pageIndex, statusData, {
            endRefresh()
            if (!it.isHas_more_pages) {
                binding.refreshPrescriptionList.finishLoadMoreWithNoMoreData()//将不会再次触发加载更多事件
            }
            // Old rows are cleared only after a success, so a failed refresh leaves the previous
            // results on screen.
            if (isRefresh) {
                prescriptionList.clear()
            }
            // A null or empty page adds nothing, but the adapter is still given the list.
            if (!it.data.isNullOrEmpty()) {
                prescriptionList.addAll(it.data)
            }
            adapter.setData(prescriptionList)
        }, {
            if (!isRefresh) pageIndex -= 1
            endRefresh()
            it.show()
        })
    }


    private fun endRefresh() {
        // Shows the list again after afterTextChanged hid it, and finishes both indicators because
        // either one may be running.
        binding.refreshPrescriptionList.show(true)
        binding.refreshPrescriptionList.finishRefresh()
        binding.refreshPrescriptionList.finishLoadMore()
    }


    private fun matchName(name: String) {
        // Moves the name to the front. With [b, a], searching a gives [a, b], and a new name c
        // then gives [c, a, b]. The history has no size limit.
        if (searchData.isNotEmpty()) {
            if (!searchData.contains(name)) {
                searchData.add(0, name)
            } else {
                searchData.remove(name)
                searchData.add(0, name)
            }
        } else {
            searchData.add(name)
        }

        // Joins the entries with a trailing comma, e.g. "a,b,"; getCacheData drops the empty last
        // piece when it loads the string.
        val stb = StringBuffer()
        for (m in searchData) {
            stb.append(m)
            stb.append(",")
        }
        val str: String = stb.toString()
        XUser.saveDrugsSearchHistory(str)
    }

}
