/*
 * Collects phone, name, city, hospital, department and job title, validates them, and submits them
 * through RegisterPresenter.inputdocinfo. All six fields are watched, and every text change
 * re-runs checkInputBox to toggle btn_submit. The click handler repeats the same checks in the
 * same order so it can toast the first failing field. On success llyt_resigter_success is made
 * visible; on failure a toast asks for a retry.
 */
package com.sysavan.patient.ui.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.sysavan.patient.R
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.JumpUtil
import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : MvpBaseActivity<RegisterContract.RegisterView, RegisterPresenter>(), RegisterContract.RegisterView, TextWatcher{
    override fun layoutId(): Int {
        return R.layout.activity_register
    }

    override fun initView() {
        super.initView()
        setToolbarTitle("资料填写")
        getCustomToolBar().setTitleRightColor(resources.getColor(R.color.color_595959))
        // This right-hand title is the tap target that onClickTvRight routes to /dialog/callphone.
        showRightTitle("联系客服")
    }

    override fun onClickTvRight(view: View) {
        super.onClickTvRight(view)
        JumpUtil.jumpActivity("/dialog/callphone")
    }


    override fun initData() {

    }

    override fun initListener() {
        // The checks stop at the first failure, so only one toast shows per tap. Phone length is
        // measured after trim only, so inner spaces count: "138 0013 8000" trims to 13 characters
        // and is rejected.
        SingleClickUtil.proxyOnClickListener(btn_submit, object : SingleClickUtil.SingleClickListener{
            override fun onClick(it: View?) {
                if(phone.textValue.trim().isEmpty()){
                    toastre("手机号")
                } else if(phone.textValue.trim().length != 11) {
                    toast("请输入正确的手机号")
                } else if(name.textValue.trim().isEmpty()){
                    toastre("姓名")
                } else if(city.textValue.trim().isEmpty()){
                    toastre("城市")
                } else if(hospital.textValue.trim().isEmpty()) {
                    toastre("医院")
                } else if(department.textValue.trim().isEmpty()){
                    toastre("科室")
                } else if(job_title.textValue.trim().isEmpty()){
                    toastre("职称")
                } else {
                    // Every space, not just leading and trailing ones, is stripped from each value
                    // before sending, unlike the trim used in the checks.
                    mPresenter?.inputdocinfo(phone.textValue.replace(" ", ""),
                            name.textValue.replace(" ", ""),
                            city.textValue.replace(" ", ""),
                            hospital.textValue.replace(" ", ""),
                            department.textValue.replace(" ", ""),
                            job_title.textValue.replace(" ", ""))
                }
            }
        })

        // mEdt is nullable, so a field whose mEdt is null gets no watcher and never triggers the
        // button update.
        phone.mEdt?.addTextChangedListener(this)
        name.mEdt?.addTextChangedListener(this)
        city.mEdt?.addTextChangedListener(this)
        hospital.mEdt?.addTextChangedListener(this)
        department.mEdt?.addTextChangedListener(this)
        job_title.mEdt?.addTextChangedListener(this)

        btn_got_it.setOnClickListener(object : View.OnClickListener{
            override fun onClick(it: View?) {
                finish()
            }
        })
    }

    fun toastre(str : String){
        toast("${str}不能为空")
    }

    override fun inputdocinfoSuccess() {
        llyt_resigter_success.visibility = View.VISIBLE
    }

    override fun inputdocinfoFailure() {
        toast("提交失败，请重新提交或联系客服")
    }

    // Returns true only when the six conditions from the submit handler all hold; for example, a
    // 10-digit phone keeps it false however the other fields are filled.
    private fun checkInputBox() : Boolean {
        var canSubmit = false
        if(phone.textValue.trim().isNotEmpty()){
            if(phone.textValue.trim().length == 11){
                if(name.textValue.trim().isNotEmpty()){
                    if(city.textValue.trim().isNotEmpty()){
                        if(hospital.textValue.trim().isNotEmpty()) {
                            if(department.textValue.trim().isNotEmpty()){
                                if(job_title.textValue.trim().isNotEmpty()){
                                    canSubmit = true
                                }
                            }
                        }
                    }
                }
            }
        }
        return canSubmit
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    // Runs on every change in any watched field, so the button state follows the current contents
    // of all six.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        btn_submit.isEnabled = checkInputBox()
    }
}
