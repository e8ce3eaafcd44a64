/*
 * Shows the user's default inquiry form for each patient type in a list and lets them swap it for
 * another form. On start, initData asks the presenter for the current defaults and for every
 * available form. The callbacks fill the shared lists in place: list backs the adapter, and
 * listAll feeds the change dialog. When a form is picked in the dialog, the presenter is asked to
 * update that default. After a successful update, both lists are fetched again.
 */
package com.sysavan.patient.ui.workbench.inquiry

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavan.patient.R
import com.sysavan.patient.bean.InquiryDefaultBean
import com.sysavan.patient.ui.workbench.inquiry.dialog.InquiryChangeSheetDialog
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.entity.InquiryBean
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.SingleClickUtil
import gorden.rxbus2.RxBus
import kotlinx.android.synthetic.main.activity_inquiry_setdefault.*
import kotlinx.android.synthetic.main.item_rv_inquiry_default.view.*

class InquirySetDefaultActivity : MvpBaseActivity<InquirySetDefaultContract.InquirySetDefaultView, InquirySetDefaultPresenter>(),
    InquirySetDefaultContract.InquirySetDefaultView {
    // Assigned in initRv from initView, and must be set before getDefaultInquirySuccess runs,
    // otherwise accessing it throws UninitializedPropertyAccessException.
    private lateinit var adapter: BaseAdapter<InquiryDefaultBean>
    // Handed to the adapter by reference, so it is cleared and refilled in place rather than
    // replaced.
    var list: MutableList<InquiryDefaultBean> = ArrayList()
    // All forms offered in the change dialog; it stays empty until inquirylistSuccess arrives, and
    // the presenter only forwards non-empty results.
    var listAll: MutableList<InquiryBean> = ArrayList()
    override fun initView() {
        super.initView()
        setToolbarTitle(getString(R.string.inquiry_setdefault))
        initRv()
    }

    fun initRv() {
        rv_inquiry_default.layoutManager = LinearLayoutManager(mContext)
        adapter = BaseAdapter(R.layout.item_rv_inquiry_default, list) { convertView, bean: InquiryDefaultBean, position ->
            convertView.tv_interrogation.text = bean.name
            // Each of default_id 1, 2 and 3 sets its own label and avatar drawable; any other
            // value matches no branch, so neither is set for that row.
            when (bean.default_id) {
                1 -> {
                    convertView.tv_patient_type.text = "成年男性·默认"
                    convertView.img_avatar?.setImageResource(R.drawable.ic_avatar)
                }
                2 -> {
                    convertView.tv_patient_type.text = "成年女性·默认"
                    convertView.img_avatar?.setImageResource(R.drawable.icon_woman)
                }
                3 -> {
                    convertView.tv_patient_type.text = "儿童·默认(0-12周岁)"
                    convertView.img_avatar?.setImageResource(R.drawable.icon_child)
                }

            }
            val tv_change = convertView.tv_change
            SingleClickUtil.proxyOnClickListener(tv_change, object : SingleClickUtil.SingleClickListener {
                override fun onClick(v: View) {
                    // Also hit when the form list has not loaded yet or failed to load.
                    if (listAll.isEmpty()) {
                        toast("没有多余的问诊单， 无法更换")
                        return
                    }
                    val dialog = InquiryChangeSheetDialog()
                    dialog.patientType = bean.default_id
                    // listAll is shared by every row and keeps flags from earlier dialogs, so each
                    // entry is reset: only forms whose id equals this row's id end up checked,
                    // e.g. row id 5 checks only the entry with id 5.
                    for (i in listAll.indices) {
                        listAll[i].isChecked = listAll[i].id == bean.id
                    }
                    dialog.setData(listAll, 0)
                    dialog.show(supportFragmentManager, "inquirySheetDialog")
                    dialog.setOnClickListener(object : InquiryChangeSheetDialog.SetOnClickListener {
                        override fun setSelectItem(ibBean: InquiryBean) {
                           // Sends the row's patient-type default_id with the picked form id; the
                           // outcome returns through updateDefaultInquirySuccess or
                           // updateDefaultInquiryFailure.
                           mPresenter?.updateDefaultInquiry(bean.default_id, ibBean.id)
                        }
                    })
                }
            })
        }
        rv_inquiry_default.adapter = adapter
    }

    override fun initData() {
        mPresenter?.getDefaultInquiry()
        mPresenter?.inquirylist()
    }

    override fun initListener() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_inquiry_setdefault
    }

    override fun updateDefaultInquirySuccess() {
        // Broadcasts event code 9014 on RxBus, then reloads both lists so the rows and the
        // dialog's checked state reflect the change.
        RxBus.get().send(9014)
        mPresenter?.getDefaultInquiry()
        mPresenter?.inquirylist()
    }

    override fun updateDefaultInquiryFailure(msg: String) {
        toast(msg)
    }

    override fun getDefaultInquirySuccess(data: List<InquiryDefaultBean>) {
        list.clear()
        list.addAll(data)
        // The list is made visible only once default data has arrived.
        rv_inquiry_default.visibility = View.VISIBLE
        adapter.notifyDataSetChanged()
    }

    override fun getDefaultInquiryFailure(msg: String) {
        toast(msg)
    }

    override fun inquirylistSuccess(data: List<InquiryBean>) {
        listAll.clear()
        listAll.addAll(data)
    }

    override fun inquirylistFailure(msg: String) {

        toast(msg)
    }
}
