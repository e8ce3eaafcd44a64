/*
 * Lets the user pick patients from a list loaded for the docId extra, leaving out any patient
 * already passed in through the "list" extra. getPatient fills the shared list in place, the
 * adapter shows it with a checkbox per row, and tapping a row toggles its isSelect flag and
 * refreshes both counter labels. The search screen gets the same list and returns a position that
 * is marked selected here. Confirming returns only the selected items as the "list" result and
 * closes the screen.
 */
package com.sysavan.patient.ui.room.roomcreate

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.BeanSelectedPatient
import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.rx.MyRxScheduler

import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_room_selectpatient.*

class RoomSelectPatientActivity : BaseActivity() {
    // Launches the search screen and is matched again in onActivityResult.
    private val REQUEST_CODE_SEACH = 112

    lateinit var adapter: BaseAdapter<BeanSelectedPatient>
    // The adapter is built on this exact instance, so loading changes it in place with clear and
    // addAll; assigning a new list would leave the adapter showing the old one.
    private var list = ArrayList<BeanSelectedPatient>()
    // Patients chosen before this screen opened; used only to drop their order_id matches from the
    // loaded list.
    private var intentList = ArrayList<BeanSelectedPatient>()
    private var docId = ""

    override fun layoutId(): Int {
        return R.layout.activity_room_selectpatient
    }

    override fun initView() {
        setToolbarTitle("选择患者")
        intentList = intent.getParcelableArrayListExtra("list")
        docId = intent.getStringExtra("docId")?:""
        initRvSearch()
    }

    /**
     * 搜索结果
     */
    private fun initRvSearch() {
        // Each bind sets the checkbox from bean.isSelect, so a recycled row shows its own item's
        // state rather than the last one drawn there.
        adapter = BaseAdapter<BeanSelectedPatient>(R.layout.item_room_selectpatient, list) { view, bean, _ ->

            val tv_userinfo = view.findViewById<TextView>(R.id.tv_userinfo)
            tv_userinfo.text = bean.userDes

            val tv_time = view.findViewById<TextView>(R.id.tv_time)
            tv_time.text = bean.timeDes

            val tv_paytime = view.findViewById<TextView>(R.id.tv_paytime)
            tv_paytime.text = "付费时间："+ bean.pay_time

            val ckb = view.findViewById<CheckBox>(R.id.ckb)
            ckb.isChecked = bean.isSelect

            // Flips both the model flag and the checkbox, then recounts the whole list for both
            // labels; with 2 of 5 selected the button reads 确定(2/5).
            view.setOnClickListener {
                bean.isSelect = !bean.isSelect
                view.findViewById<CheckBox>(R.id.ckb).isChecked = !view.findViewById<CheckBox>(R.id.ckb).isChecked
                tv_count.text = "已选择：${list.count { it.isSelect }}位患者"
                tv_confirm.text = "确定(${list.count { it.isSelect }}/${list.size})"
            }
        }
        rv_search.layoutManager = LinearLayoutManager(mContext)
        rv_search.adapter = adapter
    }

    override fun initData() {
        getPatient()
    }

    override fun initListener() {

        SingleClickUtil.proxyOnClickListener(ll_seach, SingleClickUtil.SingleClickListener {
            // The search screen receives the full current list, so the position it returns indexes
            // this same list.
            ARouter.getInstance().build("/room/createroom/roomSearchPatient")
                    .withParcelableArrayList("list", list)
                    .navigation(this@RoomSelectPatientActivity, REQUEST_CODE_SEACH)
        })

        SingleClickUtil.proxyOnClickListener(tv_confirm, SingleClickUtil.SingleClickListener {
            val intentSave = Intent()
            //去掉未选择的
            val selecetdList = list.filter { it.isSelect }
            // Copied into an ArrayList because the extra needs one and filter returns a plain
            // List.
            intentSave.putParcelableArrayListExtra("list", ArrayList(selecetdList))
            setResult(Activity.RESULT_OK, intentSave)
            finish()
        })
        rv_search.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                //通过LayoutManager找到当前显示的最后的item的position
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    // The back-to-top button shows only once scrolling stops with the last fully
                    // visible row past index 10, so the twelfth row or later.
                    iv_top.visibility = if (lastPosition > 10) View.VISIBLE else View.GONE
                }
            }
        })

        SingleClickUtil.proxyOnClickListener(iv_top, SingleClickUtil.SingleClickListener {
            rv_search.smoothScrollToPosition(0)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && REQUEST_CODE_SEACH == requestCode) {
            // A search result only sets an item to selected; it never clears one.
            val position = data?.getIntExtra("position",-1)
            val o = list[position!!]
            o.isSelect = true
            tv_count.text = "已选择：${list.count { it.isSelect }}位患者"
            tv_confirm.text = "确定(${list.count { it.isSelect }}/${list.size})"
            // Only the changed row is rebound, which picks up its new checkbox state.
            adapter.notifyItemChanged(position)
        }
    }

    private fun getPatient(){
        DyServiceFactory.service
                .selectPatient(docId)
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain(applicationContext, false))
                .subscribe(object : BaseObserver<ArrayList<BeanSelectedPatient>>() {
                    override fun onSuccess(t: ArrayList<BeanSelectedPatient>?) {
                        t?.let {
                            list.clear()
                            list.addAll(it)
                            // 去掉已经传入的患者
                            intentList.forEach {
                                // Only the first order_id match is removed per passed patient;
                                // with no match o is null and remove leaves the list unchanged.
                                val o = list.firstOrNull { p -> p.order_id == it.order_id }
                                list.remove(o)
                            }
                            // Shows zero selected out of what remains; 8 loaded with 2 already
                            // passed in gives 确定(0/6).
                            tv_confirm.text = "确定(0/${list.size})"
                            adapter.notifyDataSetChanged()
                        }
                    }

                    // On failure the list keeps its previous contents, which is empty on the first
                    // load.
                    override fun onFail(msg: String) {
                    }

                })
    }
}
