/*
 * Lists the doctors held by User and routes a tap on a doctor's select control according to a
 * launch mode read from the intent. In mode 1 the select control and the hint are hidden, and mode
 * 2 alone shows the hint. In mode 3 a tap opens a conversation with the doctor. In any other mode
 * a tap stores the doctor as the current selection and opens the prescription screen. The class
 * also receives the presenter's doctor-type result, then opens the take-medicine template and
 * closes itself.
 */
package com.sysavan.patient.ui.workbench.doctor

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.img.ImgUtil
import com.fh.baselib.widget.MyDivider
import com.dralerix.xbaselib.bean.manager.XUser

class DoctorListActivity :
        MvpBaseActivity<DoctorListContract.DoctorListContractView, DoctorListPresenter>(),
        DoctorListContract.DoctorListContractView {

    /**
     * Built once in initRv and bound to the list that User.getDoctorList() returns at that time.
     */
    private lateinit var adapter: BaseAdapter<AssDoctorBean>

    /**
     * Launch mode. It stays 1 when the intent carries no extra.
     */
    private var fromType = 1

    override fun layoutId(): Int = R.layout.activity_doctor_list


    override fun initView() {
        super.initView()
        // The mode is read from the int extra keyed "0", falling back to 1. It must be set before
        // initRv, because the row binder reads fromType.
        fromType = intent.getIntExtra("0", 1)
        // Mode 1 gets one title, and every other mode gets the other.
        setToolbarTitle(if (fromType == 1) "关联医生" else "选择医生")
        findViewById<TextView>(R.id.tv_hint).visibility = if (fromType == 2) View.VISIBLE else View.GONE
        initRv()
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    private fun initRv() {
        adapter = BaseAdapter(R.layout.item_doctor_list, User.getDoctorList()) {
            view, bean: AssDoctorBean, _ ->
            view.findViewById<TextView>(R.id.tv_doc_select).visibility = if (fromType == 1) View.GONE else View.VISIBLE
            view.findViewById<TextView>(R.id.tv_name).text = bean.zname
            view.findViewById<TextView>(R.id.tv_type).text = bean.position_name
            view.findViewById<TextView>(R.id.tv_info).text = bean.hospital_name
            ImgUtil.loadImgCircle(mContext, bean.avatar, view.findViewById<ImageView>(R.id.img_avatar))
            // The click goes through SingleClickUtil's proxy rather than being set on the view
            // directly.
            val selectView = view.findViewById<TextView>(R.id.tv_doc_select)
            SingleClickUtil.proxyOnClickListener(selectView, SingleClickUtil.SingleClickListener {
                if (fromType == 3) {
                    ARouter.getInstance().build("/conversion/conversion")
                        .withString("doctorId", bean.id)
                        .navigation()
                } else {
                    // The selection is written to User before the id is checked, so an empty id
                    // still overwrites the previous selection.
                    User.setSelectDocId(bean.id)
                    User.setSelectDocName(bean.zname)

                    // TextUtils.isEmpty is true for null as well as "". Only a non-empty id sets
                    // XUser and opens the prescription route with prescritionType 2 and fromType
                    // 0; otherwise a toast is shown.
                    if (!TextUtils.isEmpty(bean.id)) {
                        XUser.selectedDoctorId = bean.id
                        ARouter.getInstance()
                            .build("/related/ordonnance")
                            .withInt("prescritionType", 2)
                            .withInt("fromType", 0)
                            .withString("doctorId", bean.id)
                            .withString("doctorName", bean.zname)
                            .navigation()
                    } else {
                        ToastUtil.show("医生信息异常，无法开处方")
                    }
                }
            })
        }
        // The same RecyclerView is looked up three times to set a vertical layout manager, the
        // adapter and a divider decoration.
        findViewById<RecyclerView>(R.id.rv_doctor).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rv_doctor).adapter = adapter
        findViewById<RecyclerView>(R.id.rv_doctor).addItemDecoration(MyDivider(R.drawable.divider_shape, this))
    }

    /**
     * The doctor type is saved in User before navigating with is_quick 1. finish removes this list
     * from the back stack.
     */
    override fun getDoctortypeSuccess(doctor_type: String, id: String) {
        User.setDoctorType(doctor_type)
        ARouter.getInstance()
            .build("/prescribe/template/takemedicine").withInt("fromType", 1)
            .withString("docId", id).withInt("is_quick", 1).navigation()
        finish()
    }

}
