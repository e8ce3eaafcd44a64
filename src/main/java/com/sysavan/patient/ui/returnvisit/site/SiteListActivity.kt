/*
 * Shows the user's saved consignee addresses in a list and keeps it in step with the server
 * through SiteListPresenter. initView builds the RecyclerView, then either asks the presenter for
 * the list or routes to the login page when no token is stored, and a bus event with code 6002
 * fetches it again later. The presenter answers through consigneeListSuccess, which refills the
 * shared list in place. Add, edit and row taps all open the addsitelist route with an int under
 * key "0", and only add and edit pass requestCode.
 */
package com.sysavan.patient.ui.returnvisit.site

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.ConsigneeSiteBean
import com.sysavan.patient.bean.ConsigneeSiteResponse
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.widget.MyDivider
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode
import kotlinx.android.synthetic.main.activity_site_list.*
import kotlinx.android.synthetic.main.item_sitelist.view.*

class SiteListActivity: MvpBaseActivity<SiteListContract.SiteListView,SiteListPresenter>(),SiteListContract.SiteListView {

    val requestCode=1001
     // This same instance is handed to the adapter in initRv, so it must be refilled in place and
     // never reassigned.
     var list = mutableListOf<ConsigneeSiteBean>()
     var adapter: BaseAdapter<ConsigneeSiteBean>?=null

    override fun layoutId(): Int {
        return R.layout.activity_site_list
    }
    override fun initView() {
        super.initView()
        setToolbarTitle("收货地址")
        initRv()

        // When the token is empty, nothing is loaded here, and the list is fetched only once the
        // 6002 bus event arrives.
        if (CommonUtil.getToken()!=""){
            getSitelist()
        }else{
            JumpUtil.jumpActivity("/login/login")
        }

    }

    fun getSitelist(){
        mPresenter?.consigneeList()
    }
    override fun initData() {

    }
    private fun initRv(){
        rv.layoutManager = LinearLayoutManager(mContext)
        rv.addItemDecoration(MyDivider(mContext,1))
        adapter = BaseAdapter<ConsigneeSiteBean>(R.layout.item_sitelist,list){it, bean, i ->
            it.tv_name.text=bean.zname
            it.tv_phone.text=bean.mobile
            it.tv_site.text=bean.province+bean.city+bean.area+bean.address
            it.tv_default.visibility=if(bean.defaultX==1)View.VISIBLE else View.GONE
            it.llyt_edit.setOnClickListener {
                ARouter.getInstance().build("/returnvisit/addsitelist")
                    .withInt("0",2)
                    .withSerializable("1",bean)
                    .navigation(this,requestCode)
            }
            // A row tap opens the same route with 0 but no request code, so returning from it
            // never reloads the list.
            it.setOnClickListener {
                ARouter.getInstance().build("/returnvisit/addsitelist")
                    .withInt("0",0)
                    .withSerializable("1",bean)
                    .navigation()
            }
        }

        rv.adapter=adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.i("onActivityResult")
        if (resultCode == Activity.RESULT_OK){
            getSitelist()
        }
    }

    override fun initListener() {
        llyt_add.setOnClickListener {
            ARouter.getInstance().build("/returnvisit/addsitelist")
                .withInt("0",1)
                .navigation(this,requestCode)
        }
    }

    override fun consigneeListSuccess(datas: ConsigneeSiteResponse) {
        llyt_start.visibility=View.GONE
        // Clearing first keeps a repeated reply from duplicating rows.
        list.clear()
        list.addAll(datas.consignee_list)
        adapter?.notifyDataSetChanged()
    }

    override fun consigneeListFailure(error: String) {
    }
    @Subscribe(code = 6002, threadMode = ThreadMode.MAIN)
    fun loginSuccess6002() {
        LogUtil.i("登录成功了，调用接口获取数据")
        getSitelist()
    }

}
