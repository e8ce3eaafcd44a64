/*
 * Shows the account screen: the balance, the bank card and a list of monthly income, with a
 * checkbox that masks every amount. initView builds the list adapter and asks the presenter for
 * account data. accountInfoSuccess then fills in the card, the list and the balance, while
 * accountInfoFailure closes the screen. The mask flag is stored through CommonUtil; the row binder
 * and the balance text read it, and the checkbox listener writes it and redraws every row. Taps on
 * a row and on the settlement link navigate with ARouter, passing this activity's intent extras
 * plus some added keys.
 */
package com.sysavan.patient.ui.mine.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.AccountBean
import com.sysavan.patient.bean.IncomeMonthlyBean
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.net.DyApi
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.CommonParam
import com.github.xubo.statusbarutils.StatusBarUtils

class AccountActivity : MvpBaseActivity<AccountContract.AccountView, AccountPresenter>(),
    AccountContract.AccountView {
    override fun layoutId(): Int {
        return R.layout.activity_account
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initData() {

    }

    /**
     * 月度收入列表
     */
    lateinit var adapterIncome: BaseAdapter<IncomeMonthlyBean>
    /**
     * This is the list the adapter was built with, so accountInfoSuccess clears and refills it in
     * place instead of assigning a new list.
     */
    var listIncome = mutableListOf<IncomeMonthlyBean>()
    /**
     * Starts empty, and accountInfoSuccess sets it, using "0.00" when the server sends no total;
     * the checkbox listener shows it again when amounts are unmasked.
     */
    var accountBalance = ""

    override fun initView() {
        super.initView()
        showToolbar(false)
        initRvIncome()
        mPresenter?.accountInfo()
        LogUtil.i("是否显示金额：" + CommonUtil.getAccountBalance())
        // The checkbox state mirrors the stored flag, so a checked box means amounts are masked.
        findViewById<CheckBox>(R.id.ckb).isChecked = CommonUtil.getAccountBalance()
        findViewById<CheckBox>(R.id.ckb).setText(if (CommonUtil.getAccountBalance()) "显示金额" else "隐藏金额")
        // Unless accountInfoSuccess has already run, accountBalance still holds its empty initial
        // value here, so the unmasked text is blank until data arrives.
        findViewById<TextView>(R.id.tv_amount).setText(if (CommonUtil.getAccountBalance()) "****" else accountBalance)
    }

    private fun initRvIncome() {
        adapterIncome = BaseAdapter<IncomeMonthlyBean>(
            R.layout.item_income,// 布局
            listIncome// 数组
        ) { view, item, _ ->
            view.findViewById<TextView>(R.id.tv_time).text = if (item.date.contains("-")) item.date.replace("-","年") + "月"  else item.date
            // Reading the flag on every bind means notifyDataSetChanged alone is enough to re-mask
            // or unmask all rows.
            if (CommonUtil.getAccountBalance()) {
                view.findViewById<TextView>(R.id.tv_income).text = "******"
                view.findViewById<TextView>(R.id.tv_service).text = "******"
                view.findViewById<TextView>(R.id.tv_advisory).text = "******"
            } else {
                view.findViewById<TextView>(R.id.tv_income).text = item.amount
                view.findViewById<TextView>(R.id.tv_service).text = item.yao_amount
                view.findViewById<TextView>(R.id.tv_advisory).text = item.zi_amount
            }
            SingleClickUtil.proxyOnClickListener(view,object :SingleClickUtil.SingleClickListener{
                override fun onClick(v: View) {
                    // The extras are added to this activity's intent bundle; if the intent has no
                    // extras, the block is skipped and null is passed to with.
                    ARouter.getInstance().build("/mine/detailIncome") .with(intent.extras?.also {
                        it.putString(
                            CommonParam.ACCOUNT_DETAILS_ID,
                            item.date
                        )
                        // The month is cut from the displayed text: for YYYY年MM月 (8 characters),
                        // substring(5) gives MM月, and text of 5 characters or fewer is passed
                        // whole.
                        it.putString(CommonParam.MONTH, view.findViewById<TextView>(R.id.tv_time).text.toString().let { if (view.findViewById<TextView>(R.id.tv_time).text.toString().length > 5) it.substring(5, view.findViewById<TextView>(R.id.tv_time).text.toString().length) else view.findViewById<TextView>(R.id.tv_time).text.toString() })
                        it.putString(
                            CommonParam.TOTAL_INCOME,
                            item.amount
                        )
                    }).navigation(this@AccountActivity)
                }

            })

        }.apply {
            // Hides the adapter's empty view, so an empty month list shows nothing.
            setShowEmptyView(false)
        }
        findViewById<RecyclerView>(R.id.rv_income).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rv_income).adapter = adapterIncome
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarTransparen(this)
    }

    override fun initListener() {
        findViewById<CheckBox>(R.id.ckb).setOnCheckedChangeListener { _, isChecked ->
            LogUtil.i("是否隐藏" + isChecked)
            findViewById<CheckBox>(R.id.ckb).setText(if (isChecked) "显示金额" else "隐藏金额")
            // Saving the flag keeps the mask across launches and is what the row binder reads on
            // redraw.
            CommonUtil.saveAccountBalance(isChecked)
            findViewById<TextView>(R.id.tv_amount).setText(
                if (isChecked)
                    "****"
                else
                    accountBalance
            )
            adapterIncome.notifyDataSetChanged()
        }

        SingleClickUtil.proxyOnClickListener(findViewById<TextView>(R.id.tv_right),object :SingleClickUtil.SingleClickListener{
            override fun onClick(view: View) {
                ARouter.getInstance().build("/web/x5WebView").with(intent.extras?.also {
                    // The page address is the CP_M_URL base joined with the REVENUE_OUTTURN path,
                    // passed under the key "0".
                    it.putString("0", DyApi.CP_M_URL + CommonParam.REVENUE_OUTTURN)
                    it.putString(CommonParam.WEBVIEAW_TITLE, "收入结算")
                }).navigation(this@AccountActivity)
            }

        })

        SingleClickUtil.proxyOnClickListener(findViewById<ImageView>(R.id.img_back),object :SingleClickUtil.SingleClickListener{
            override fun onClick(view: View) {
                finish()
            }

        })
    }

    override fun accountInfoSuccess(data: AccountBean) {
        data.apply {
            // A null or empty card id counts as no card bound, which hides the card block and
            // shows the placeholder text.
            if (backInfo.id.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.llyt_bank).visibility = View.GONE
                findViewById<TextView>(R.id.tv_no_bank).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.llyt_bank).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_no_bank).visibility = View.GONE
                findViewById<TextView>(R.id.tv_bank_name).setText(backInfo.openbank)
                // A 16-character number shows its first 4 and last 4 characters around " **** ****
                // ". With 6 to 8 characters the two parts overlap, and with 5 or fewer the number
                // is shown unmasked.
                if (!backInfo.banknum.isNullOrEmpty() && backInfo.banknum.length > 5) {
                    findViewById<TextView>(R.id.tv_bank_no).setText(
                        backInfo.banknum.substring(0, 4)
                                + " **** **** "
                                + backInfo.banknum.substring(backInfo.banknum.length - 4)
                    )
                } else{
                    findViewById<TextView>(R.id.tv_bank_no).setText(backInfo.banknum)
                }
            }
            // A null history list leaves the rows already shown in place.
            data.historyFlowList?.let {
                listIncome.clear()
                listIncome.addAll(it)
                adapterIncome.notifyDataSetChanged()
            }
            data.flowInfo?.apply {
                accountBalance = if (this.total_amount.isNullOrEmpty()) "0.00" else this.total_amount
                if (CommonUtil.getAccountBalance()) {
                    findViewById<TextView>(R.id.tv_amount).setText("****")
                } else {
                    findViewById<TextView>(R.id.tv_amount).setText(accountBalance)
                }
            }
        }

    }

    /**
     * Any failure shows a toast and closes the screen instead of leaving it empty.
     */
    override fun accountInfoFailure(msg: String) {
        toast("账户信息获取失败")
        finish()
    }

    var accountRequestCode = 3
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with RESULT_OK, non-null data and request code 3 reloads the account data.
        if (resultCode == Activity.RESULT_OK && data != null
        ) {
            if (requestCode == accountRequestCode) {
                mPresenter?.accountInfo()
            }
        }
    }

}
