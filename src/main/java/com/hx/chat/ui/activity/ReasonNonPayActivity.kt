/*
 * Lists the reasons why prescriptions went unpaid for the id passed in the intent. initView reads
 * the id and binds a RecyclerView to list. initData requests the reasons from ChatServiceFactory's
 * service with the user token and that id, and the observer refills list and refreshes the
 * adapter.
 */
package com.hx.chat.ui.activity

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.entity.ReasonNonPayBean
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler
import com.hx.chat.R
import com.hx.chat.net.ChatServiceFactory
import io.reactivex.schedulers.Schedulers

class ReasonNonPayActivity : BaseActivity() {
    lateinit var adapter: BaseAdapter<ReasonNonPayBean>
    var list = mutableListOf<ReasonNonPayBean>()
    private var id_2 = ""

    override fun layoutId(): Int {
        return R.layout.activity_reason_nonpay
    }

    override fun initView() {
        setToolbarTitle("处方未支付原因")
        // A missing extra becomes an empty string, which is still sent as the id in the request;
        // getReasonNonPayList relies on this having run before initData.
        id_2 = intent.getStringExtra("id") ?: ""
        initRvSearch()
    }

    private fun initRvSearch() {
        // The same list object that onSuccess refills is handed to the adapter, which binds
        // order_sn with a label prefix and the reason text for each row.
        adapter = BaseAdapter<ReasonNonPayBean>(R.layout.item_reason_nonpay, list) { view, bean, position ->
            view.findViewById<TextView>(R.id.tv_id).text = "处方编号：${bean.order_sn}"
            view.findViewById<TextView>(R.id.tv_reason).text = bean.reason
        }
        findViewById<RecyclerView>(R.id.rv_nonPay).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rv_nonPay).adapter = adapter
    }

    override fun initData() {
        getReasonNonPayList()
    }

    override fun initListener() {

    }

    private fun getReasonNonPayList() {
        ChatServiceFactory.getService().getReasonNonPayList(User.getToken(), id_2)
            .subscribeOn(Schedulers.io())
            .compose(MyRxScheduler.ioMain(this, true))
            .subscribe(object : BaseObserver<ArrayList<ReasonNonPayBean>>() {
                override fun onSuccess(t: ArrayList<ReasonNonPayBean>?) {
                    // The list is cleared first, so a null or empty response leaves the screen
                    // empty rather than showing old rows; the adapter is refreshed in every
                    // success case.
                    list.clear()
                    t?.let {
                        if (it.isNotEmpty()) {
                            list.addAll(it)
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            })
    }
}
