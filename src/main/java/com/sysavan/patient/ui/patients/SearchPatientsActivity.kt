/*
 * Every edit of the search box either clears the results or asks the presenter for page 1 of
 * matches, and each answer replaces the whole list. Tapping a result asks for that patient's
 * revisit order. On success the order is saved with ChatHelper, and the free conversation opens
 * with the group id, patient id and order.
 */
package com.sysavan.patient.ui.patients

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.OrderBean
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.entity.order.PassportList
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.widget.ClearEditText
import com.hx.chat.ChatHelper
import com.sysavan.patient.R

/**
 * Searches the doctor's patients by nickname (opened from the patient contacts list with "doctorId");
 * a tapped patient's order is fetched and the group chat opens, as from the contacts list.
 */
@Route(path = "/mail/searchpatients")
@SuppressLint("NotifyDataSetChanged")
class SearchPatientsActivity :
    MvpBaseActivity<SearchPatientsContract.SearchPatientsView, SearchPatientsPresenter>(),
    SearchPatientsContract.SearchPatientsView {

    /**
     * Comes from the doctorId extra and is empty when that is missing; it is used when an item has
     * no doctor_id of its own.
     */
    private var doctorId: String = ""
    private val patients: MutableList<OrderBean> = mutableListOf()
    private lateinit var adapter: BaseAdapter<OrderBean>

    override fun layoutId(): Int = R.layout.activity_search_patients

    override fun initView() {
        super.initView()
        setToolbarTitle("搜索患者")
        doctorId = intent?.getStringExtra("doctorId") ?: ""
        // Each row shows the nickname, and a tap requests the revisit order, with missing ids sent
        // as empty strings.
        adapter = BaseAdapter(R.layout.item_search_patient, patients, bindView = { view: View, item: OrderBean, _: Int ->
            view.findViewById<TextView>(R.id.tv_name).text = item.nickname
            view.setOnClickListener {
                // The item's own doctor_id wins over the screen's doctorId.
                mPresenter?.getRevisitPatient(item.patient_id ?: "", item.doctor_id ?: doctorId,
                    item.user_info_id ?: "", item.hxgroupid ?: "")
            }
        })
        findViewById<RecyclerView>(R.id.rv_search).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@SearchPatientsActivity.adapter
        }
    }

    override fun initListener() {
        findViewById<ClearEditText>(R.id.edt_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val name = editable?.toString()?.trim() ?: ""
                // Empty or blank text clears the results locally without a request. For example,
                // deleting the last character empties the list.
                if (name.isEmpty()) {
                    patients.clear()
                    adapter.notifyDataSetChanged()
                } else {
                    // Always asks for page 1, on every change of the text; no further pages are
                    // loaded.
                    mPresenter?.getPatients(doctorId, name, 1)
                }
            }
        })
    }

    override fun getPatientsSuccess(data: PassportList?) {
        // Replaces rather than appends, so a null answer leaves the list empty.
        patients.clear()
        data?.data?.let { patients.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    override fun getPatientsFailure(msg: String?) {
        // A null message is shown as an empty toast.
        ToastUtil.show(msg ?: "")
    }

    override fun getRevisitPatientSuccess(data: OrderBean?) {
        // A null order does nothing.
        val t = data ?: return
        ChatHelper.getInstance().saveOrderBean(t, "2")
        ARouter.getInstance().build("/conversation/free")
            .withString("userId", t.hxgroupid)
            .withInt("chatType", 2)
            .withString("pid", t.patient_id)
            .withSerializable("orderBean", t)
            .navigation()
    }

    override fun getRevisitPatientFailure(msg: String?) {
        ToastUtil.show(msg ?: "")
    }
}
