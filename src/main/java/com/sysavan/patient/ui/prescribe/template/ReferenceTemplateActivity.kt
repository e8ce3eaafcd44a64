/*
 * Lists reference prescription templates with checkboxes and keeps a running selection. initData
 * builds the list and the adapter, and initListener depends on that because it registers on
 * templateAdapter. The check callback updates the bean, selectList and the adapter's templatList,
 * then refreshes the counter and the save button. The search box cannot be typed into; tapping it
 * or its row opens the search screen instead.
 */
package com.sysavan.patient.ui.prescribe.template

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysavan.patient.R
import com.sysavan.patient.bean.ReferenceTemplateBean
import com.sysavan.patient.ui.prescribe.adapter.ReferenceTemplateAdapter
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.widget.MyDivider

/**
 * description : 引用药方模板
 */
class ReferenceTemplateActivity : BaseActivity() {
    var templateList: MutableList<ReferenceTemplateBean> = ArrayList()
    /**
     * Holds the same bean objects as templateList, in the order they were checked.
     */
    var selectList: MutableList<ReferenceTemplateBean> = ArrayList()
    lateinit var templateAdapter: ReferenceTemplateAdapter
    override fun layoutId(): Int {
        return R.layout.activity_reference_template
    }

    override fun initView() {
        setToolbarTitle("引用药方模板")
    }

    override fun initData() {
        // Removing the key listener stops keyboard input, so the field serves only as a tap target
        // for search.
        findViewById<EditText>(R.id.templateSearchInput).keyListener = null
        // Builds ten beans titled 0 through 9, all with the same content text and all unchecked.
        for (h in 0..9) {
            val templateBean = ReferenceTemplateBean()
            templateBean.title = h.toString()
            templateBean.content = "枸杞子25克，茯苓40克，瞿麦25克，山茱萸2"
            templateBean.isChecked = false
            templateList.add(templateBean)
        }
        templateAdapter = ReferenceTemplateAdapter()
        templateAdapter.addAll(templateList)
        val rvTemplate = findViewById<RecyclerView>(R.id.rv_template)
        rvTemplate.layoutManager = LinearLayoutManager(this)
        rvTemplate.addItemDecoration(MyDivider(this, LinearLayoutManager.VERTICAL))
        rvTemplate.adapter = templateAdapter

    }

    override fun initListener() {
        templateAdapter.setOnCheckedListener(object : ReferenceTemplateAdapter.SetOnCheckedListener {
            override fun setCheckedItem(position: Int?, isChecked: Boolean) {
                if (templateList.size > 0) {
                    // Writes the state into the shared bean, so templateList and selectList see
                    // the same flag.
                    templateList[position!!].isChecked = isChecked
                    if (isChecked) {
                        selectList.add(templateList[position])
                    } else {
                        if (selectList.contains(templateList[position])) selectList.remove(
                            templateList[position]
                        )
                    }
                }

                // Hands the adapter the selectList reference itself, so later changes to the list
                // are visible through the adapter.
                templateAdapter.templatList = selectList
                // Example: after checking two templates and unchecking one, the counter reads
                // 已选1个药方 and the save button keeps the active background.
                if (selectList.size > 0) {
                    findViewById<TextView>(R.id.tv_template_num).text = "已选${selectList.size}个药方"
                    findViewById<Button>(R.id.btn_save).setBackgroundResource(R.drawable.bg_submit_drug)
                } else {
                    findViewById<TextView>(R.id.tv_template_num).text = "已选0个药方"
                    findViewById<Button>(R.id.btn_save).setBackgroundResource(R.drawable.bg_normal_drug)
                }
                // Redraws only the toggled row.
                position?.run {
                    templateAdapter.notifyItemChanged(this)
                }

            }
        })

        SingleClickUtil.proxyOnClickListener(
            findViewById<LinearLayout>(R.id.lineSearchTemplate),
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(view: View) {
                    JumpUtil.jumpActivity("/prescribe/template/searchTemplate")
                }
            })
        // Needed in addition to the row listener because the field can take the tap itself.
        SingleClickUtil.proxyOnClickListener(
            findViewById<EditText>(R.id.templateSearchInput),
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(view: View) {
                    JumpUtil.jumpActivity("/prescribe/template/searchTemplate")
                }
            })
    }
}
