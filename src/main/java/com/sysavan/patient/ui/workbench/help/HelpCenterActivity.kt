/*
 * Shows a help center screen with two server-loaded question lists and a hotline entry. initView
 * builds both adapters and then asks the presenter for type 1 and type 2 questions.
 * commonProblemSuccess routes each result into the matching list by its type. Tapping a question
 * opens a web page built from that question's id and type, and tapping the hotline opens the
 * call-phone route.
 */
package com.sysavan.patient.ui.workbench.help

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.HelpCenterBean
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.net.DyApi
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.utils.dy.JumpUtil
import kotlinx.android.synthetic.main.activity_help_center.*
import kotlinx.android.synthetic.main.item_help.view.*

class HelpCenterActivity : MvpBaseActivity<HelpCenterContract.HelpCenterContractView, HelpCenterPresenter>(),
HelpCenterContract.HelpCenterContractView {

    // Backs rv and receives results of the type 2 request, or of any type other than 1.
    lateinit var adapter: BaseAdapter<HelpCenterBean>
    var list: MutableList<HelpCenterBean> = ArrayList()

    // Backs rv_common and receives only results of the type 1 request.
    lateinit var adapterCommon: BaseAdapter<HelpCenterBean>
    var listCommon: MutableList<HelpCenterBean> = ArrayList()

    override fun layoutId(): Int {
        return R.layout.activity_help_center
    }

    override fun initView() {
        super.initView()
        setToolbarTitle(getString(R.string.help_center))
        // Must run before the requests below, since commonProblemSuccess touches these lateinit
        // adapters.
        initRv()
        // The two requests are independent, and the type sent here comes back in the callback to
        // pick the list to fill.
        mPresenter?.commonProblem(1)
        mPresenter?.commonProblem(2)
    }

    override fun initData() {

    }

    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(llyt_hotline, object: SingleClickUtil.SingleClickListener {
            override fun onClick(view: View?) {
                JumpUtil.jumpActivity("/dialog/callphone")
            }
        })
    }

    private fun initRv() {
        // Only the row at position 0 shows its header, so each list reads as one titled section.
        adapter = BaseAdapter<HelpCenterBean>(R.layout.item_help, list) { view, bean, position ->
            if (position == 0) {
                view.llyt_title.visibility = View.VISIBLE
            }
            view.tv_title.text = "关于" + resources.getString(R.string.cp_name)
            view.tv_question.text = bean.question

            SingleClickUtil.proxyOnClickListener(view, object: SingleClickUtil.SingleClickListener{
                override fun onClick(it: View?) {
                    // The page URL joins the help center base, its path, this question's id and
                    // type=2, the type these rows were loaded with.
                    ARouter.getInstance()
                        .build("/web/webView")
                        .withString("0", DyApi.HELP_CENTER + CommonParam.HELP_CENTER + bean.id + "&type=2")
                        .withBoolean("helpCenter", true)
                        .navigation()
                }
            })
        }
        rv.layoutManager = LinearLayoutManager(mContext)
        rv.adapter = adapter


        adapterCommon = BaseAdapter<HelpCenterBean>(R.layout.item_help, listCommon) { view, bean, position ->
            if (position == 0) {
                view.llyt_title.visibility = View.VISIBLE
            }
            view.tv_title.text = "常见问题"
            view.tv_question.text = bean.question

            SingleClickUtil.proxyOnClickListener(view, object: SingleClickUtil.SingleClickListener{
                override fun onClick(it: View?) {
                    // Uses type=1 here because rows in this list come from the type 1 request.
                    ARouter.getInstance()
                        .build("/web/webView")
                        .withString("0", DyApi.HELP_CENTER + CommonParam.HELP_CENTER + bean.id + "&type=1")
                        .withBoolean("helpCenter", true)
                        .navigation()
                }
            })
        }
        rv_common.layoutManager = LinearLayoutManager(mContext)
        rv_common.adapter = adapterCommon
    }

    // For example, type 1 with three items appends them to listCommon and redraws rv_common, while
    // type 2 goes to list and rv. Data is appended, not replaced, and initView requests each type
    // once.
    override fun commonProblemSuccess(data: List<HelpCenterBean>, type: Int) {
        if (type == 1) {
            listCommon.addAll(data)
            adapterCommon.notifyDataSetChanged()
        }else {
            list.addAll(data)
            adapter.notifyDataSetChanged()
        }
    }

    override fun commonProblemFailure(msg: String, type: Int) {

    }
}
