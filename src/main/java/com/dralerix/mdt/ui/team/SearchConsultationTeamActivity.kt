/*
 * Lets the user search consultation orders by a typed term and shows the matches in a list. A
 * search runs from the search button, from a pull-down refresh, or on resume when the field holds
 * text. Each path trims the text and passes it to loadData, which asks the view model and fills
 * the adapter. Tapping a row opens the conversation screen for that order's group chat.
 */
package com.dralerix.mdt.ui.team

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.fh.baselib.utils.SingleClickUtil
import com.dralerix.common.bean.OrderBean
import com.dralerix.mdt.R
import com.dralerix.mdt.databinding.ActivitySearchConsultationTeamBinding
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

class SearchConsultationTeamActivity : BaseMVVMActivity<ActivitySearchConsultationTeamBinding
        , SearchConsultationTeamViewModel>() {
    // Set in initViews; touching it earlier throws UninitializedPropertyAccessException.
    private lateinit var adapter: SearchConsultationTeamAdapter
    override fun initViews() {
        // Pull-down only reruns the current search; there is no paging, so load-more stays off.
        binding.swipeCounsel.setEnableRefresh(true)
        binding.swipeCounsel.setEnableLoadMore(false)
        binding.edtSearch.apply {
            isFocusable = true
            requestFocus()
        }
        showInput(binding.edtSearch)
        adapter = SearchConsultationTeamAdapter()
        adapter.setContext(this)
        // Row taps route to the conversation screen, passing the order's group id as userId,
        // chatType 2, the patient id, the whole order as Serializable and the consultation flag.
        adapter.setOnTeamClickListener { orderBean->
            ARouter.getInstance()
                .build("/conversation/free")
                .withString("userId", orderBean.hxgroupid)
                .withInt("chatType", 2)
                .withString("pid", orderBean.patient_id)
                .withSerializable("orderBean", orderBean)
                .withBoolean(
                    "isConsultationOrder",
                    true
                )
                .navigation()
        }
        adapter.setShowEmptyView(true)
        binding.rvCounsel.layoutManager = LinearLayoutManager(this)
        binding.rvCounsel.adapter = adapter
    }

    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(binding.imgTitleLeft1, SingleClickUtil.SingleClickListener {
            finish()
        })
        SingleClickUtil.proxyOnClickListener(binding.tvSearch, SingleClickUtil.SingleClickListener {
            // Whitespace-only input counts as empty, so it shows a toast and sends no query.
            if (TextUtils.isEmpty(binding.edtSearch.text.toString().trim()))
                "请输入患者姓名、备注".toast()
            else{
                closeKeyBord(binding.edtSearch,this)
                loadData(binding.edtSearch.text.toString().trim())
            }
        })
        binding.edtSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field hides the list and greys the button; typing again does not
                // show the list, only the next load callback does.
                if(s.isNullOrEmpty()){
                    binding.rvCounsel.show(isShow = false)
                    binding.tvSearch.setTextColor(resources.getColor(R.color.color_40000000))
                } else{
                    binding.tvSearch.setTextColor(resources.getColor(R.color.color_A6000000))
                }

            }

        })
        binding.swipeCounsel.setOnRefreshListener {
            // With an empty term the refresh is ended at once, otherwise the indicator would keep
            // spinning with no request to stop it.
            if (TextUtils.isEmpty(binding.edtSearch.text.toString().trim())) {
                "请输入患者姓名".toast()
                endRefresh()
            }
            else
                loadData(binding.edtSearch.text.toString().trim())

        }
    }

    override fun initData() {

    }
    private fun loadData(str:String){
        viewModel.getReplylist(
            {
                binding.rvCounsel.show(isShow = true)
                binding.swipeCounsel.finishRefresh()
                val list = arrayListOf<OrderBean>()
                // A null or empty list becomes an empty list, so the adapter is always given a
                // non-null list.
                if(!it.list.isNullOrEmpty()){
                    list.addAll(it.list!!)
                }
                adapter.setData(list)
            },
            {
                // The error path also finishes the refresh, so the indicator stops.
                binding.rvCounsel.show(isShow = true)
                endRefresh()
                it.show()
            },str
        )
    }
    override fun onResume() {
        super.onResume()
        // On first start the field is empty, so nothing loads; on returning to this screen a
        // non-empty term is searched again.
        if (!TextUtils.isEmpty(binding.edtSearch.text.toString().trim()))
            loadData(binding.edtSearch.text.toString().trim())
    }
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Enter only closes the keyboard and is consumed for both key down and key up; it does not
        // start a search.
        if ((event != null) && (event.keyCode == KeyEvent.KEYCODE_ENTER)) {
            closeKeyBord(binding.edtSearch,this)
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    private fun endRefresh(){
        binding.swipeCounsel.finishRefresh()
    }
}
