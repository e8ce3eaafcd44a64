/*
 * Shows prescription templates for one doctor at a time, using a single PrescriptionTemplateList
 * fragment. initView adds that fragment and writes the first doctor into the shared
 * User.selectDocId and selectDocName. Choosing a tab overwrites those two fields with that doctor.
 * Each time the screen resumes or the tab changes, the list reloads from page 1.
 */
package com.sysavan.patient.ui.workbench.template

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.manager.User
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.widget.DoctorTabLayout

/*
 ** 处方模板
 */
class PrescriptionTemplateActivity : BaseActivity() {
    /**
     * Lazy, so initView, onResume and the tab listener all use the same fragment instance; its
     * type is set before it is added.
     */
    private val allElement by lazy { PrescriptionTemplateList().apply { type =
        11
    } }

    override fun layoutId() = R.layout.activity_prescription_template

    override fun initView() {
        setToolbarTitle("处方模板")
        customToolBar.titleRight = "新建"
        customToolBar.setTitleRightColor(resources.getColor(R.color.colorPrimary))
        val templateSearchInput = findViewById<TextView>(R.id.templateSearchInput)
        templateSearchInput.hint = "请输入模板名称"
        tabLayoutInit(findViewById(R.id.dt_doctortab), false)
        findViewById<Button>(R.id.btn_selelct_finish).visibility = View.GONE
        addFragment(R.id.flyt_container,allElement)
        //默认选择第一个医生
        User.selectDocId = User.doctorList[0].id
        // This line and the one above need a non-empty User.doctorList, because index 0 throws
        // otherwise.
        User.selectDocName = User.doctorList[0].zname
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        setStatusTextColor()
        // Resetting to page 1 before loading starts the list over instead of continuing from an
        // earlier page.
        allElement.pageIndex = 1
        allElement.loadTemplateListByType(0)
    }

    override fun onClickTvRight(view: View) {
        super.onClickTvRight(view)
        // The "新建" toolbar action opens the create screen; onResume reloads the list when the user
        // comes back.
        ARouter.getInstance()
            .build("/home/templateDetails")
            .navigation(this)
    }

    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(findViewById<LinearLayout>(R.id.lineSearchTemplate), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                ARouter.getInstance()
                    .build("/workbench/searchTemplate")
                    .withInt("fromType",1)
                    .navigation(this@PrescriptionTemplateActivity)
            }
        })
        findViewById<DoctorTabLayout>(R.id.dt_doctortab).addOnTabSelectedListener(object : DoctorTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: DoctorTabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: DoctorTabLayout.Tab?) {
            }

            override fun onTabSelected(tab: DoctorTabLayout.Tab?) {
                // The tab position indexes User.doctorList, so tab order must match list order.
                User.selectDocId = User.doctorList[tab!!.position].id
                User.selectDocName = User.doctorList[tab.position].zname
                allElement.pageIndex = 1
                allElement.loadTemplateListByType(0)
            }
        })
    }

}
