/*
 * Shows and edits the follow-up schedule for one order. The order arrives as the serializable
 * extra "bean". initView fills the header and asks the presenter for saved entries, which come
 * back through getFollowUpSuccess into followupBeans, the list backing the adapter. On submit,
 * entries with a positive time are serialized with Gson and sent through the presenter, and the
 * screen closes once saving succeeds.
 */
package com.hx.chat.ui.activity.followup

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.SingleClickUtil
import com.google.gson.Gson
import com.hx.chat.R
import com.hyphenate.easeui.entity.FollowupBean
import com.dralerix.common.bean.OrderBean

class FollowupActivity : MvpBaseActivity<FollowupContract.FollowupView,
        FollowupPresenter>(), FollowupContract.FollowupView {
    private var orderBean = OrderBean()
    private lateinit var adapter: FollowupAdapter
    private val followupBeans = mutableListOf<FollowupBean>()
    /**
     * 标记服务端是否已有随访数据
     */
    private var dataFlag = false

    override fun onCreate(savedInstanceState: Bundle?) {

        // Assigned before super.onCreate, so any setup the base class runs from there reads the
        // passed order instead of the empty default.
        orderBean = intent?.getSerializableExtra("bean") as OrderBean
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int = R.layout.activity_followup
    override fun initView() {
        super.initView()
        setToolbarTitle("随访设置")
        // For example, sex "1" and age "30" give "name  男   30". Any other sex value shows 女, and
        // a null or empty age leaves the last part blank.
        findViewById<TextView>(R.id.tvName).text = ("${orderBean.nickname}  ${
        if (orderBean.sex == "1") {
            "男"
        } else {
            "女"
        }
        }   ${
        if (orderBean.age.isNullOrEmpty()) {
            ""
        } else {
            orderBean.age
        }
        }")
        findViewById<TextView>(R.id.tvDoctor).text = "${orderBean.doctor_name}医生"

        //请求数据
        mPresenter?.getFollowUp(orderBean.patient_id, orderBean.doctor_id)
    }

    override fun initData() {
        adapter = FollowupAdapter(this, followupBeans)
        findViewById<RecyclerView>(R.id.rvFollowup).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvFollowup).adapter = adapter
    }

    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(findViewById<Button>(R.id.btnCancel),
            SingleClickUtil.SingleClickListener {
                finish()
            })
        SingleClickUtil.proxyOnClickListener(findViewById<Button>(R.id.btnSubmit),
            SingleClickUtil.SingleClickListener {
                val submitList =
                    adapter.followupBeans.filterNot { it: FollowupBean -> it.time!! <= 0 }
                // An empty submission is refused only when the server had no entries; with
                // existing data, an empty list is still sent. For example, times [0, 5] send one
                // entry and [0] sends none.
                if (!dataFlag && submitList.isEmpty()) {
                    toast("请添加随访日期")
                } else {
                    mPresenter?.saveFollowUp(
                        orderBean.patient_id,
                        orderBean.doctor_id,
                        orderBean.nickname,
                        Gson().toJson(submitList)
                    )
                }

            })
    }

    override fun getFollowUpSuccess(t: List<FollowupBean>) {
        followupBeans.clear()
        if (t.isNotEmpty()) {
            followupBeans.addAll(t)
            dataFlag = true
        } else {
            // With no saved entries, one blank bean is added so the list has a row.
            followupBeans.add(FollowupBean())
        }
        adapter.notifyDataSetChanged()
    }

    override fun getFollowUpFailed(msg: String) {
        toast(msg)
    }

    override fun saveFollowUpSuccess() {
        toast("提交成功")
        finish()
    }

    override fun saveFollowUpFailed(msg: String) {
        toast(msg)
    }

}
