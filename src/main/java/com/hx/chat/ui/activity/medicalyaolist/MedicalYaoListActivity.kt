/*
 * Shows the prescriptions of one follow-up visit as a scrolling list, taking the visit id from the
 * launch intent. initData asks the presenter for the list. On success the presenter calls back to
 * refill the list the adapter shares, and the adapter redraws. Each row parses its JSON drug
 * content into a one-line summary and opens a detail route when tapped. An RxBus event with code
 * 9003 closes the screen.
 */
package com.hx.chat.ui.activity.medicalyaolist

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.entity.HistorycaseNew
import com.fh.baselib.entity.HistorycaseNew.YaoBean
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.SingleClickUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hx.chat.R
import com.hyphenate.easeui.utils.CommonUtils

import gorden.rxbus2.Subscribe

class MedicalYaoListActivity : MvpBaseActivity<MedicalYaoListContract.MedicalYaoListView, MedicalYaoListPresenter>(), MedicalYaoListContract.MedicalYaoListView {

    /**
     * Created in initRv from initView; being lateinit, it must exist before
     * getPrescriptionListSuccess runs.
     */
    private lateinit var adapter: BaseAdapter<YaoBean>
    /**
     * Handed to the adapter by reference, so it is changed in place rather than replaced.
     */
    var list: MutableList<YaoBean> = mutableListOf()
    var fuzhenid: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extra is required: a missing "fuzhen_id" throws here. It is read before
        // super.onCreate so the id is set before the base class's creation code runs.
        fuzhenid = intent.getStringExtra("fuzhen_id")!!
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.activity_medical_yaolist
    }

    override fun initView() {
        super.initView()
        setToolbarTitle("治疗方案")
        initRv()
    }

    override fun initData() {
        // The request is skipped when no presenter is attached.
        mPresenter?.getPrescriptionList(fuzhenid)
    }

    fun initRv() {
        val rv_inquiry_default = findViewById<RecyclerView>(R.id.rv_inquiry_default)
        rv_inquiry_default.layoutManager = LinearLayoutManager(mContext)
        adapter = BaseAdapter(R.layout.item_medical_yaolist, list, { view, item, position ->
            val tvTimeInquiry = view.findViewById<TextView>(R.id.tvTimeInquiry)
            tvTimeInquiry.text = item?.time
            val tv_yaotype = view.findViewById<TextView>(R.id.tv_yaotype)
            tv_yaotype.text = "处方【${item?.typename}】"
            // Drug content is parsed and shown only for rows with a non-empty id; content holds a
            // JSON array of ContentBean.
            if(!TextUtils.isEmpty(item?.id)) {
                val type = object : TypeToken<List<HistorycaseNew.ContentBean>>() {}.type
                // This local list shadows the activity's backing list inside this block.
                val list = Gson().fromJson<List<HistorycaseNew.ContentBean>>(item.content, type)
                //类型 3 和 4 不追加剂量单位
                var stringBuffer = StringBuilder()
                // A bean with nikename X, num 10 and company g becomes "X10g" plus four spaces for
                // types 3 and 4. Other types also get getCompanyUnit(company, totalNumInt()) after
                // the company.
                if(!TextUtils.isEmpty(item!!.typeid) && (item!!.typeid == "3" || item!!.typeid == "4")){
                    for (item in list) {
                        stringBuffer.append(item.nikename)
                        .append(item.num)
                        .append(item.company)
                            .append("    ")
                    }
                }else{
                    //追加剂量单位
                    for (bean in list) {
                        stringBuffer.append(bean.nikename)
                        .append(bean.num).append(bean.company)
                                .append(CommonUtils.getCompanyUnit(bean.company, bean.totalNumInt()))
                                .append("    ")
                    }
                }
                val tvTreatmentInquiry = view.findViewById<TextView>(R.id.tvTreatmentInquiry)
                tvTreatmentInquiry.text = if(stringBuffer.isEmpty()) "" else stringBuffer.toString()
            }
            val tvDetailsInquiry = view.findViewById<TextView>(R.id.tvDetailsInquiry)
            SingleClickUtil.proxyOnClickListener(tvDetailsInquiry, object : SingleClickUtil.SingleClickListener {
                override fun onClick(v: View) {
                    // Passes this prescription's id as pid, with an empty conversationId and
                    // is_quick 0.
                    ARouter.getInstance().build("/conditioning/program")
                            .withString("conversationId", "")
                            .withString("pid", item.id)
                            .withInt("is_quick",0)
                            .navigation()
                }
            })
        })
        rv_inquiry_default.adapter = adapter
    }

    override fun initListener() {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getPrescriptionListSuccess(t: List<YaoBean>) {
        // The same list instance the adapter holds is cleared and refilled, then every row is
        // redrawn.
        list.clear()
        list.addAll(t)
        adapter?.notifyDataSetChanged()
    }

    override fun getPrescriptionListFailure(msg: String) {
        TODO("not implemented")
    }

    /**
     * Any RxBus post with code 9003 finishes this screen.
     */
    @Subscribe(code = 9003)
    fun takeMedicineSuccess() {
        finish()
    }
}
