/*
 * Shows the inquiry list and a switch for the inquiry default, both filled from the presenter.
 * initView registers on RxBus, asks for the list and builds the adapter over the shared list, and
 * initData asks for the switch state. Presenter callbacks copy rows into that list or set the
 * switch, and toggling the switch sends the new value back. Tapping a row opens the details
 * screen, and an RxBus event with code 9014 fetches the list again until onDestroy unregisters.
 */
package com.sysavan.patient.ui.workbench.inquiry

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.entity.InquiryBean
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.widget.MyDivider
import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import kotlinx.android.synthetic.main.activity_inquiry_setting.*
import kotlinx.android.synthetic.main.item_inquiry.view.*

class InquirySettingActivity : MvpBaseActivity<InquirySettingContract.InquirySettingView, InquirySettingPresenter>(), InquirySettingContract.InquirySettingView {
    // The adapter is built over this same object, so results must be copied into it in place;
    // assigning a new list would leave the adapter showing the old rows.
    var list: MutableList<InquiryBean> = mutableListOf()
    private lateinit var adapter: BaseAdapter<InquiryBean>

    override fun layoutId(): Int {
        return R.layout.activity_inquiry_setting
    }

    override fun initView() {
        super.initView()
        setToolbarTitle(getString(R.string.inquiry_setting))
        // Registering here is what lets refreshList receive code 9014 events; onDestroy undoes it.
        RxBus.get().register(this)

        mPresenter?.getInquiry()

        initRv()
    }

    private fun initRv() {
        adapter = BaseAdapter(R.layout.item_inquiry, list) { view, item, _ ->
            view.run {
                tv_inqu_title.text = item.name
                tv_inqu_info.text = item.describe ?: ""
                iv_inqu_new.visibility = if (item.is_new == 1) View.VISIBLE else View.GONE
                tv_inqu_info.visibility = if (item.describe.isNullOrEmpty()) View.GONE else View.VISIBLE
                // default_id 0 hides the tag, while 1, 2, 3 and 4 to 7 each pick a background and
                // text color below; for example, 2 gives a red tag. Any other nonzero value shows
                // the tag without restyling it here.
                tv_inqu_type.visibility = if (item.default_id == 0) View.GONE else View.VISIBLE
                when (item.default_id) {
                    1 -> tv_inqu_type.setType(item.default_name!!, R.drawable.tv_type_blue, R.color.color_1890FF)
                    2 -> tv_inqu_type.setType(item.default_name!!, R.drawable.tv_type_red, R.color.color_FF4D4F)
                    3 -> tv_inqu_type.setType(item.default_name!!, R.drawable.tv_type_orange, R.color.color_FA8C16)
                    4, 5, 6, 7 -> tv_inqu_type.setType(item.default_name!!, R.drawable.tv_type_violet, R.color.color_5C75BE)
                }

                SingleClickUtil.proxyOnClickListener(this, SingleClickUtil.SingleClickListener {
                    // A null or empty url stops navigation with a toast; otherwise the row's id,
                    // is_new, name and url go to the details route.
                    if (item.url.isNullOrEmpty()) {
                        toast("问诊单异常，无法查看！")
                    } else {
                        ARouter.getInstance()
                            .build("/workbench/inquiryDetails").apply {
                                // getExtras() returns a copy (null when this screen was started without extras), so
                                // fill one bundle and pass it
                                val bundle = intent.extras ?: Bundle()
                                bundle?.let {
                                    // These puts overwrite any keys with the same names that came
                                    // in with this screen's own extras.
                                    it.putInt(CommonParam.INQUIRY_ID, item.id)
                                    it.putInt(CommonParam.INQUIRYNEW_ID, item.is_new)
                                    it.putString(CommonParam.INQUIRY_TITLE, item.name)
                                    it.putString(CommonParam.WEB_URL, item.url)
                                }
                                with(bundle)
                            }
                            .navigation(mContext)
                    }
                })
            }
        }

        rv_inquiry.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@InquirySettingActivity.adapter
            addItemDecoration(MyDivider(R.drawable.divider_shape, this@InquirySettingActivity))
        }
        adapter.recyclable
    }

    /**
     * 设置问诊类型
     */
    private fun TextView.setType(text: String, bgColor: Int, textColor: Int) {
        // bgColor receives a drawable resource id and textColor a color resource id, and both are
        // resolved through the activity's resources.
        this.text = text
        this.background = resources.getDrawable(bgColor)
        this.setTextColor(resources.getColor(textColor))
    }

    override fun initData() {
        mPresenter?.getInquDefault()
    }

    override fun initListener() {
        ll_inquiry_setting.run {
            SingleClickUtil.proxyOnClickListener(this, SingleClickUtil.SingleClickListener {
                JumpUtil.jumpActivity("/workbench/inquirySetDefault")
            })
        }

        // Checked sends 1 and unchecked sends 2; the switch then follows the value the server
        // returns in updateInquDefaultSuccess.
        switch_inquiry_auto.setOnCheckedChangeListener { _, isChecked -> mPresenter?.updateInquDefault(if (isChecked) 1 else 2) }
    }

    override fun getInquirySuccess(data: List<InquiryBean>, show: Int) {
        // The presenter calls this only with a non-empty list, so the rows are replaced and never
        // cleared to nothing.
        list.clear()
        list.addAll(data)
        rv_inquiry.visibility = View.VISIBLE
        adapter.notifyDataSetChanged()
    }

    override fun getInquiryFailure(msg: String) {
        toast(msg)
    }

    override fun updateInquDefaultSuccess(flag: Int) {
        // A flag of 1 checks the switch; any other value, such as 2, unchecks it.
        switch_inquiry_auto.isChecked = flag == 1
    }

    override fun updateInquDefaultFailure(msg: String) {
        toast(msg)
    }

    override fun getInquDefaultSuccess(flag: Int) {
        switch_inquiry_auto.isChecked = flag == 1
    }

    override fun getInquDefaultFailure(msg: String) {
        toast(msg)
    }

    @Subscribe(code = 9014)
    fun refreshList() {
        mPresenter?.getInquiry()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
    }
}
