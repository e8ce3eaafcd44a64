/*
 * Lists prescription template types and opens the template details route for the row that is
 * tapped. The presenter request starts during initView. Results arrive in DrugsTypesSuccess, which
 * refills the list the adapter reads, and errors are shown as a toast. An RxBus event with code
 * 9002 closes the screen.
 */
package com.sysavan.patient.ui.workbench.template

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.ui.editdrug.editor.DrugStoreType
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.widget.MyDivider
import gorden.rxbus2.Subscribe
import kotlinx.android.synthetic.main.activity_template_types.*

class TemplateTypesActivity : MvpBaseActivity<TemplateTypesContract.TemplateTypesView, TemplateTypesPresenter>(),
    TemplateTypesContract.TemplateTypesView {

    private val list = mutableListOf<DrugStoreType>()

    private lateinit var adapter: BaseAdapter<DrugStoreType>

    override fun initView() {
        super.initView()
        setToolbarTitle("选择处方模板类型")
        initRv()
        // The request runs after initRv because DrugsTypesSuccess uses adapter, a lateinit that
        // would throw if it were not yet assigned.
        mPresenter?.drugsTypes()
    }

    override fun onResume() {
        super.onResume()
        setStatusTextColor()
    }

    private fun initRv() {
        adapter =
            BaseAdapter<DrugStoreType>(R.layout.item_template_type, list, { view, bean, _ ->
                val tvName = view.findViewById<TextView>(R.id.tv_name)
                tvName.text = bean.typename
                // Each row sends fromType "2" and its own DrugStoreType bean under
                // TEMPLATE_DRUGS_STATE to the details route.
                SingleClickUtil.proxyOnClickListener(view, object : SingleClickUtil.SingleClickListener {
                    override fun onClick(v: View?) {
                        ARouter.getInstance().build("/home/templateDetails")
                            .withString("fromType","2")
                            .withSerializable(CommonParam.TEMPLATE_DRUGS_STATE, bean).navigation(this@TemplateTypesActivity)
                    }

                })
            })

        rv.layoutManager = LinearLayoutManager(mContext)
        rv.addItemDecoration(MyDivider(mContext))
        rv.adapter = adapter

    }

    override fun initData() {

    }


    override fun initListener() {


    }

    override fun layoutId(): Int = R.layout.activity_template_types

    override fun DrugsTypesSuccess(drugs: List<DrugStoreType>) {
        // Clearing first means each response replaces the earlier rows rather than adding to them.
        list.clear()
        if (drugs.isNotEmpty()) {
            val size = drugs.size
            for (i in 0 until size) {
                // Types with typeid 3 or 4 are left out; for example, typeids [1, 3, 5] produce
                // rows for 1 and 5 only.
                if (drugs[i].typeid != 3 && drugs[i].typeid != 4) {
                    list.add(drugs[i])
                }
            }
        }
        // The adapter is notified even when nothing was kept, so a response that is filtered down
        // to nothing clears the old rows.
        adapter.notifyDataSetChanged()
    }

    override fun DrugsTypesFailure(msgError: String) {
        toast(msgError)
    }

    @Subscribe(code = 9002)
    fun createTempSuccess() {
        finish()
    }


}
