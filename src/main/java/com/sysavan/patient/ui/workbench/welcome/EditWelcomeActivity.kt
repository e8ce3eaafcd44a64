/*
 * Lets the user edit the welcome text for the doctor held in User.selectDocId. The text arrives as
 * an intent extra and is shown in an input with a live length counter. The right-hand toolbar
 * action checks the text and hands it to the presenter. On a successful save, the new text is
 * posted on RxBus code 5002 and the screen closes.
 */
package com.sysavan.patient.ui.workbench.welcome

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.sysavan.patient.R
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.dy.CommonParam

import gorden.rxbus2.RxBus

import kotlinx.android.synthetic.main.activity_edit_welcome.*

class EditWelcomeActivity : MvpBaseActivity<EditWelcomeContract.EditWelcomeView, EditWelcomePresenter>(),
    EditWelcomeContract.EditWelcomeView {

    // Text passed in by the opening screen; it is used only to fill the input.
    var welcomeTxt: String = ""

    override fun layoutId(): Int = R.layout.activity_edit_welcome

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extra must be present, because a missing one makes the !! throw.
        welcomeTxt = intent.getStringExtra(CommonParam.HOME_WELCOMESETTING_TEXT)!!
        LogUtil.i("上个页面传过来的欢迎语：${welcomeTxt}")
        // Set before super.onCreate so the value is already in place for any setup the base class
        // runs from there.
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        setToolbarTitle("编辑欢迎语")
        showRightTitle("保存")
        edt_welcome.setText(welcomeTxt)
        edt_welcome.setSelection(welcomeTxt.length)
        // The counter shows length out of 100; for example, a 12-character text gives "12/100".
        tv_num.text = welcomeTxt.length.toString() + "/100"
    }

    override fun onClickTvRight(view: View) {
        super.onClickTvRight(view)
        if (edt_welcome.text.toString().isEmpty()) {
            toast("欢迎语不能为空")
            return
        }
        // Reached only with non-empty text, so a one-character text such as "a" is rejected here.
        if (edt_welcome.text.toString().length < 2) {
            toast("欢迎语不能少于2个字")
            return
        }
        // The document id comes from the shared User.selectDocId, which the settings screen sets.
        mPresenter?.saveWelcome(edt_welcome.text.toString().trim(), User.selectDocId)
    }

    override fun initData() {
    }

    override fun initListener() {
        edt_welcome.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                tv_num.text = if (s.isNullOrEmpty()) "0/100"  else s.toString().length.toString() + "/100"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun saveWelcomeSuccess() {
        // Code 5002 is what WelcomeSettingActivity.receive5002 listens for, so the settings screen
        // shows the new text without reloading.
        RxBus.get().send(5002, edt_welcome.text.toString())
        finish()
    }

    override fun saveWelcomeFailure(msg: String) {
    }
}
