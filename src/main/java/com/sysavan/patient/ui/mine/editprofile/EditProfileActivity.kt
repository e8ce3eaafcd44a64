/*
 * Shows the current user's profile: avatar, an authentication badge, name, position, hospital,
 * department, introduction, and two wrapping chip lists for diseases and labels. initView builds
 * both adapters over the list and labelList fields, then asks the presenter to load.
 * doctorInfoSuccess fills the views and those lists and then notifies the adapters. The two edit
 * buttons open routed editors carrying the current introduction or disease list under a request
 * code. onActivityResult uses that code to replace either the introduction text or the disease
 * list.
 */
package com.sysavan.patient.ui.mine.editprofile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.DiseaseBean
import com.sysavan.patient.bean.DoctorInfo
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.utils.img.ImgUtil
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlinx.android.synthetic.main.activity_edit_profile.*

class EditProfileActivity : MvpBaseActivity<EditProfileContract.EditProfileView, EditProfilePresenter>(), EditProfileContract.EditProfileView {

    override fun initView() {
        super.initView()

        val mineTitle = getString(R.string.personal_info)
        setToolbarTitle(mineTitle)

        ImgUtil.loadImgCircle(mContext, User.avatar, img_avatar)
        initRv()
        // The adapters must be assigned before this load, because doctorInfoSuccess notifies both
        // lateinit adapters and would throw if either were still unset.
        mPresenter?.doctorInfo()
    }

    // Each adapter is built over list or labelList; the code never reassigns these fields, only
    // clears and fills them and then notifies.
    lateinit var adapter: BaseAdapter<DiseaseBean>
    lateinit var labelAdapter: BaseAdapter<String>
    var list: MutableList<DiseaseBean> = mutableListOf()
    var labelList: MutableList<String> = mutableListOf()

    private fun initRv() {

        adapter = BaseAdapter(R.layout.item_edit_profile, list) { holder, item, position ->
            holder.findViewById<TextView>(R.id.tv_dise_name).text = item.name
            // The delete icon is hidden, so each disease chip shows only its name on this screen.
            holder.findViewById<ImageView>(R.id.img_delete).visibility = View.GONE
        }
        adapter.setShowEmptyView(false)
        val flexboxLayoutManager = getFlexboxLayoutManager()
        rv.layoutManager = flexboxLayoutManager
        rv.adapter = adapter

        labelAdapter = BaseAdapter(R.layout.item_doctor_label, labelList) { holder, item, position ->
            holder.findViewById<TextView>(R.id.tvLabel).text = item
        }
        labelAdapter.setShowEmptyView(false)
        val flexboxLayoutManager1 = getFlexboxLayoutManager()
        rvLabel.layoutManager = flexboxLayoutManager1
        rvLabel.adapter = labelAdapter

    }

    // Each call makes a new manager because a RecyclerView layout manager can be attached to only
    // one RecyclerView. Chips run left to right, wrap onto new rows and pack to the start and top.
    fun getFlexboxLayoutManager(): FlexboxLayoutManager {
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexWrap = FlexWrap.WRAP

        layoutManager.flexDirection = FlexDirection.ROW

        layoutManager.justifyContent = JustifyContent.FLEX_START

        layoutManager.alignItems = AlignItems.FLEX_START
        return layoutManager
    }

    override fun initData() {
        if (User.authen == 1){//已认证
            imageAuthenticated.visibility = View.VISIBLE
        }else{
            imageAuthenticated.visibility = View.GONE
        }
    }

    override fun initListener() {

        SingleClickUtil.proxyOnClickListener(tv_hotline) {
            JumpUtil.jumpActivity("/dialog/callphone")
        }

        SingleClickUtil.proxyOnClickListener(tv_edit_introduce) {
            // The introduction is added to this activity's own launch extras; if the activity was
            // started without extras, the apply block is skipped and nothing is added.
            ARouter.getInstance().build("/mine/editInfo").with(intent.extras?.apply {
                this.putString(CommonParam.MINE_INTRO, tv_my_introduce.text.toString())
            }).navigation(this, introRequestCode)
        }

        SingleClickUtil.proxyOnClickListener(tv_edit_goodat) {
            ARouter.getInstance().build("/mine/editGoodAt").with(intent.extras?.apply {
                // The cast holds because list starts as the ArrayList that mutableListOf returns
                // on the JVM.
                this.putParcelableArrayList(CommonParam.MINE_GOODAT, list as ArrayList<DiseaseBean>)
            }).navigation(this, diseRequestCode)
        }
    }

    val introRequestCode = 1
    val diseRequestCode = 2

    override fun layoutId(): Int {
        return R.layout.activity_edit_profile
    }

    override fun doctorInfoSuccess(doctorInfo: DoctorInfo) {
        labelList.clear()
        tv_name.text = doctorInfo.zname
        tv_position.text = doctorInfo.position
        tv_first_practice_structure.text = doctorInfo.hospital
        tv_goodat_department.text = doctorInfo.department
        tv_my_introduce.text = doctorInfo.introduce
        list.addAll(doctorInfo.dise)
        adapter.notifyDataSetChanged()
        // A label such as "a,,b" splits into "a", "" and "b"; the empty piece is skipped, giving
        // two chips, and a null label adds none.
        val labels = doctorInfo.label?.split(",")
        if (labels.isNullOrEmpty().not()) {
            labels?.forEach {
                if (it.isNotEmpty()) {
                    labelList.add(it)
                }
            }
        }
        labelAdapter.notifyDataSetChanged()
    }

    override fun doctorInfoFailure(msg: String) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Editors that were cancelled or returned no data leave the screen unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                introRequestCode -> {
                    val intro = data.getStringExtra(CommonParam.MINE_INTRO).toString()
                    tv_my_introduce.text = intro
                }
                diseRequestCode -> {
                    val diseases: ArrayList<DiseaseBean>? = data.getParcelableArrayListExtra(CommonParam.MINE_GOODAT)
                    LogUtil.i("onActivityResult diseases："+diseases)

                    // The edited list replaces the old one entirely, and a missing extra leaves it
                    // empty.
                    list.clear()
                    if (diseases != null) {
                        list.addAll(diseases)
                    }
                    adapter.notifyDataSetChanged()
                }
            }

        }
    }
}
