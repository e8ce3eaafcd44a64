/*
 * Runs a same-day registration form: it collects a patient's name, phone, ID card, sex and age,
 * plus a doctor and a clinical time slot, and submits them through the presenter. On start it asks
 * for the doctor list, and when launched with type "1" it prefills the form from a passed order
 * and loads that doctor's slots. Presenter callbacks fill doctorList, timelist and listPatient,
 * which back the doctor drop-down, the slot dialog and the name autocomplete, while text watchers
 * keep the submit button's enabled state current. Choices must come in order: a doctor (docid)
 * before slots, and a slot (selectTimeInfo) before commit.
 */
package com.sysavan.patient.ui.workbench.registered

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sysavan.patient.R
import com.sysavan.patient.bean.RegisterOrderBean
import com.sysavan.patient.bean.register.RegisterPatientBean
import com.sysavan.patient.bean.register.RegisterPatientsBean
import com.sysavan.patient.common.AccountConfig
import com.sysavan.patient.ui.dialog.SelectClinicalTimeFragment
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.entity.ClinicalTimeBean
import com.fh.baselib.entity.RegistrationComResultBean
import com.fh.baselib.entity.RegistrationCommitBean
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.DateUtils
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.utils.img.ImgUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode
import kotlinx.android.synthetic.main.activity_registration_again.*

class RegistrationAgainActivity :
    MvpBaseActivity<RegistrationAgainContract.RegistrationAgainView, RegistrationAgainPresenter>(), RegistrationAgainContract.RegistrationAgainView {

    // Only assigned when fromType is "1", and only read inside that branch of initView.
    lateinit var bean: RegisterOrderBean
    lateinit var doctorAdapter: RegistrationCrateAdapter
    lateinit var autoAdapter: PatientAdapter

    // Replaced by doctorListSuccess; drop-down item positions index straight into this list.
    var doctorList = mutableListOf<AssDoctorBean>()

    // One dialog instance, reused for every slot selection.
    val selectClinicalTimeDialog = SelectClinicalTimeFragment()

    // Replaced on each getClinicalTimeSuccess; the dialog's selected position indexes into it.
    var timelist = mutableListOf<ClinicalTimeBean>()

    // Empty means no doctor chosen yet, which selectTime refuses.
    var docid = ""
    // 1 for the man radio button and 2 for the woman one, set by the radio group, prefill or
    // ID-card parsing.
    var sex = 1
    var fromType = ""

    val options = RequestOptions().placeholder(R.color.transparent).diskCacheStrategy(DiskCacheStrategy.ALL)
    var listPatient = mutableListOf<RegisterPatientsBean>()
    // Set true just before the name text is filled from a picked patient, so the resulting
    // afterTextChanged closes the drop-down instead of starting a new search.
    var isClickTvName: Boolean = false
    var tvNameChangeBeforeStr = ""
    var matchPatientsBeanSelected: RegisterPatientsBean? = null

    override fun layoutId(): Int {
        return R.layout.activity_registration_again
    }

    override fun initView() {
        super.initView()
        setToolbarTitle("当日加号")
        getAssDoctorList()
        // The extra is read under the key "0"; any value other than "1" leaves the form blank.
        fromType = intent.getStringExtra("0") ?: ""
        if (TextUtils.equals(fromType, "1")) {
            bean = intent.getSerializableExtra("bean") as RegisterOrderBean
            if (!bean.patient_name.isNullOrEmpty()) {
                et_reg_name.setText(bean.patient_name)
                et_reg_name.setSelection(bean.patient_name.length)
            }
            et_reg_phone.setText(bean.telphone)
            et_reg_idcard.setText(bean.idcard)
            if (TextUtils.equals(bean.sex, "1")) {
                sex = 1
                rb_reg_man.isChecked = true
            } else {
                sex = 2
                rb_reg_women.isChecked = true
            }
            et_reg_age.setText(bean.age.toString())
            if (!bean.doctor_id.isNullOrEmpty()) {
                docid = bean.doctor_id
                tv_reg_doctor.setText(bean.doctor_name)
                // Enables submit right away for a prefilled doctor, before any slot is chosen;
                // commit still stops without a slot.
                btn_commit.isEnabled = true
                mPresenter?.getClinicalTime(bean.doctor_id)
            }

        }
    }

    override fun initData() {
        // Typing a name re-checks the form and searches matching patients; the search result opens
        // the autocomplete in getPatientsListSuccess.
        et_reg_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                nullVerify()
                if (s.isNullOrEmpty()) {
                    et_reg_name.dismissDropDown()
                } else {
                    if (isClickTvName) {
                        et_reg_name.dismissDropDown()
                    } else if (!s.toString().contains("patient")) {
                        mPresenter?.matchpatients(s.toString())
                    }
                    // Reset after every non-empty change, so only the single change caused by a
                    // pick is exempt from searching.
                    isClickTvName = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                LogUtil.i("beforeTextChanged ${s?.toString()?.length}   $s")
                tvNameChangeBeforeStr = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LogUtil.i("onTextChanged ${s?.toString()?.length} --  $s ---start$start  ---- before：$before   --- count:$count")
            }

        })
        addTextChangedListener(et_reg_phone)
        addTextChangedListener(tv_reg_doctor)
        addTextChangedListener(et_reg_sldate)

        // Derives age and sex from the ID card once it has 18 characters with spaces removed, so a
        // space-formatted entry also qualifies; a sex result other than 1 or 2 leaves sex
        // unchanged.
        et_reg_idcard.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                nullVerify()
                if (!s.isNullOrEmpty()) {
                    val idNumber = s.toString().replace(" ", "")
                    if (idNumber.length == 18) {
                        et_reg_age.setText(DateUtils.calcAgeByIdNumber(idNumber).toString())
                        when (DateUtils.isSex(idNumber)) {
                            1 -> {
                                sex = 1
                                rb_reg_man.isChecked = true
                            }
                            2 -> {
                                sex = 2
                                rb_reg_women.isChecked = true
                            }
                            else -> {
                            }
                        }
                    }
                }
            }

        })
    }

    override fun initListener() {

        // The placeholder date field and the filled date row both open the same slot picker.
        SingleClickUtil.proxyOnClickListener(et_reg_date, object : SingleClickUtil.SingleClickListener {
            @SuppressLint("ResourceAsColor")
            override fun onClick(v: View) {
                selectTime()
            }
        })

        SingleClickUtil.proxyOnClickListener(ll_reg_date, object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View) {
                selectTime()
            }
        })

        SingleClickUtil.proxyOnClickListener(tv_reg_doctor, object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View) {
                showDoctorPopWindow()
            }
        })

        SingleClickUtil.proxyOnClickListener(btn_commit, object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View) {
                commit()
            }
        })
        // Keeps sex in step with the radio buttons, including when they are checked from code.
        rg_sex.setOnCheckedChangeListener { group, checkedId ->

            when (checkedId) {
                R.id.rb_reg_man ->
                    sex = 1
                R.id.rb_reg_women ->
                    sex = 2
            }
        }
        // Picking another doctor clears the shown type, date and stored slot, so no slot from the
        // previous doctor can be submitted, then requests the new doctor's slots. Until that reply
        // arrives, timelist still holds the old doctor's slots.
        tv_reg_doctor.onItemClickListener = object : AdapterView.OnItemClickListener {
            @SuppressLint("ResourceAsColor")
            override fun onItemClick(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                tv_reg_doctor.setText(doctorList[position].zname)
                docid = doctorList[position].id
                et_reg_type.text = ""
                et_reg_sldate.text = ""
                selectTimeInfo?.let {
                    selectTimeInfo = null
                }
                mPresenter?.getClinicalTime(docid)
            }
        }

        // Stores the chosen slot and shows its summary. A type of "1" shows 门诊 and any other value
        // shows 视频. The date line reads date, two spaces, then start-end, e.g. start 09:00 and end
        // 09:30 end with "09:00-09:30".
        selectClinicalTimeDialog.setOnCheckedListener(object : SelectClinicalTimeFragment.SetOnCheckedListener {
            override fun setCheckedItem(position: Int) {
                selectTimeInfo = timelist[position]
                timelist[position].type?.let {
                    if (!it.isNullOrEmpty())
                        consultationType = it.toInt()
                }
                et_reg_date.visibility = View.GONE
                ll_reg_date.visibility = View.VISIBLE
                et_reg_type.text = if (selectTimeInfo!!.type == "1") {
                    "门诊"
                } else {
                    "视频"
                }
                et_reg_sldate.text = selectTimeInfo!!.date + "  " + selectTimeInfo!!.start_time + "-" + selectTimeInfo!!.end_time
            }

        })
    }

    // Passed to the post-commit dialog; stays 0 unless a slot with a non-empty type was chosen.
    var consultationType = 0

    private fun getAssDoctorList() {
        mPresenter?.doctorList()
    }

    // Shared watcher for phone, doctor and slot fields; only non-empty text re-runs nullVerify, so
    // emptying one of these fields does not by itself re-run the check.
    private fun addTextChangedListener(view: TextView) {
        view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty())
                    nullVerify()
            }

        })
    }

    // An empty reply leaves the list empty, and showDoctorPopWindow then shows the no-slots toast.
    override fun doctorListSuccess(data: List<AssDoctorBean>) {
        doctorList.clear()
        if (data.isNotEmpty())
            doctorList.addAll(data)
    }

    override fun doctorListFailure(msg: String) {
        toast(msg)
    }

    // Broadcasts RxBus code 9016, then offers three follow-ups. Each one first records a payment
    // method on the order through changeOrder: WeChat share, SMS, or pay at hospital.
    override fun commitRegistrationSuccess(data: RegistrationComResultBean) {
        RxBus.get().send(9016)
        val registrationCommitDialog = RegistrationCommitDialog()
        registrationCommitDialog.setData(data, consultationType)
        registrationCommitDialog.setFinishClickListener(object : RegistrationCommitDialog.FinishClickListener {
            override fun weixinClick() {
                // WeChat sharing only proceeds when the app is installed; otherwise nothing is
                // recorded.
                if (CommonUtil.isWeixinAvilible(getMContext())) {
                    changeOrder(data.order_id, CommonParam.WECHAT_PAY)
                    shareToWx(data.share_url)
                } else {
                    ToastUtil.show("应用未安装，请安装微信！")
                }
            }

            override fun payHospital() {
                LogUtil.i("点击微信分享到院支付")
                payhospital(data)
            }

            // SMS path records SMS payment and asks the presenter to send the message; success
            // closes the screen.
            override fun copyClick() {
                changeOrder(data.order_id, CommonParam.SMS_PAY)
                mPresenter?.sendMessage(data.order_id)
            }

        })
        registrationCommitDialog.show(supportFragmentManager, "registrationCommitDialog")
    }

    override fun commitRegistrationFailure(msg: String) {
        toast(msg)
    }

    // An empty reply makes selectTime refuse with the fully-booked toast.
    override fun getClinicalTimeSuccess(data: List<ClinicalTimeBean>) {
        timelist.clear()
        timelist.addAll(data)
    }

    override fun getClinicalTimeFailure(msg: String) {
        toast(msg)
    }

    override fun sendMessageSuccess() {
        toast("短信发送成功")
        finish()
    }

    override fun sendMessageFailure(msg: String) {
        toast(msg)
    }

    override fun changeOrderFailure(msg: String) {
        toast(msg)
    }

    var selectTimeInfo: ClinicalTimeBean? = null

    // Guards in order: a doctor must be chosen, then at least one slot must exist, before the
    // dialog opens with the current timelist.
    private fun selectTime() {
        if (docid.isEmpty()) {
            toast("请先选择预约医生")
            return
        }
        if (timelist.isEmpty()) {
            toast("号源已约满或已过排班时间，不可挂号")
            return
        }

        selectClinicalTimeDialog.setFromType()
        selectClinicalTimeDialog.setData(timelist)
        selectClinicalTimeDialog.show(supportFragmentManager, "selectClinicalTime")
    }

    @SuppressLint("ResourceAsColor")
    private fun showDoctorPopWindow() {
        // A fresh adapter is built on every open, so it always reflects the latest doctorList.
        // Threshold 0 lets the drop-down show without typed text.
        if (doctorList.isNotEmpty()) {
            doctorAdapter = RegistrationCrateAdapter(getMContext(), R.layout.item_paitents_pop, doctorList)
            tv_reg_doctor.setAdapter(doctorAdapter)
            tv_reg_doctor.threshold = 0
            tv_reg_doctor.showDropDown()

        } else {
            toast("号源已约满或已过排班时间，不可挂号")
        }
    }

    // Submit is enabled only when name, doctor and slot text are non-empty, phone has at least 13
    // characters and ID card at least 20. Age is not checked.
    private fun nullVerify() {
        var isClick = false
        // phone and ID card lengths include the formatting spaces
        if (!et_reg_name.text.isNullOrEmpty()
            && et_reg_phone.text!!.length >= 13 && !tv_reg_doctor.text.isNullOrEmpty()
            && et_reg_idcard.text!!.length >= 20 && !et_reg_sldate.text.isNullOrEmpty()
        ) {
            isClick = true
        }

        btn_commit.isEnabled = isClick
    }

    // Phone and ID card are sent with spaces stripped. The doctor id goes as a separate argument,
    // and sex comes from the field rather than the radio view.
    private fun commit() {
        val commitbean = RegistrationCommitBean()
        commitbean.username = et_reg_name.text.toString()
        commitbean.mobile = et_reg_phone.text.toString().replace(" ", "")
        commitbean.idcard = et_reg_idcard.text.toString().replace(" ", "")
        // Relies on a slot being chosen; without one nothing is sent.
        val timeInfo = selectTimeInfo
        if (timeInfo == null) {
            toast("请选择预约时间")
            return
        }
        commitbean.order_type = timeInfo.type
        commitbean.class_time_id = timeInfo.class_time_id
        commitbean.age = et_reg_age.text.toString()
        commitbean.sex = sex
        mPresenter?.commitRegistration(docid, commitbean)
    }

    // Shares the payment link as a WeChat webpage message to a chat session. The thumbnail is the
    // launcher icon scaled to 100x100 and converted to bytes by ImgUtil. The transaction id is
    // made unique with the current time, and the screen closes right after sending.
    fun shareToWx(share_url: String) {
        val wxApi = WXAPIFactory.createWXAPI(this, AccountConfig.WX_APP_ID, true)
        wxApi?.registerApp(AccountConfig.WX_APP_ID)
        val webpage = WXWebpageObject()
        webpage.webpageUrl = share_url

        val msg = WXMediaMessage(webpage)
        msg.title = "请支付挂号订单"
        msg.description = "已为您预约挂号，请在15分钟内支付，超时将自动取消"
        val bitmapBg = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        val newBitmap = ImgUtil.convertBitmapSize(bitmapBg, 100, 100)
        val bitmapBytes = ImgUtil.bmpToByteArray(newBitmap!!, 32, false)
        msg.thumbData = bitmapBytes
        val req = SendMessageToWX.Req()
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxApi?.sendReq(req)
        finish()
    }

    /**
     * 到院支付
     */

    fun payhospital(bean: RegistrationComResultBean) {

        // When WeChat is installed, a background thread records hospital payment. It then posts to
        // the UI thread a Glide load of the doctor image, or of the launcher icon when that is
        // empty; a failed load shows a toast.
        if (CommonUtil.isWeixinAvilible(getMContext())) {
            Thread(Runnable {
                LogUtil.i("到院支付")
                changeOrder(bean.order_id, CommonParam.HOSPITAL_PAY)
                runOnUiThread {
                    Glide.with(this)
                        .asBitmap()
                        .load(if (bean.docimg.isNullOrEmpty()) R.mipmap.ic_launcher else bean.docimg)
                        .apply(options)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                ToastUtil.show("分享图片地址异常!请重试")
                            }

                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            }
                        })
                }
            })
                .start()
        } else {
            ToastUtil.show("应用未安装，请安装微信！")
        }

    }


    // Subscribed on the main thread to RxBus code 9017, which closes the screen.
    @Subscribe(code = 9017, threadMode = ThreadMode.MAIN)
    fun wxShareSuccess() {
        finish()
    }

    fun changeOrder(order_id: Int, pay_method: Int) {
        mPresenter?.changeOrder(order_id, pay_method)
    }

    // The drop-down is reopened on every reply, even an empty one.
    override fun getPatientsListSuccess(data: List<RegisterPatientsBean>) {
        listPatient.clear()
        if (data.isNotEmpty()) {
            listPatient.addAll(data)
        }
        showListPopulWindow()
    }

    override fun getPatientsLisFailure(msg: String) {
        toast(msg)
    }


    @SuppressLint("ResourceAsColor")
    private fun showListPopulWindow() {
        // Picking a match sets isClickTvName before setText so the echoed change dismisses the
        // list. It then keeps the chosen bean and fetches full details by id.
        autoAdapter = PatientAdapter(getMContext(), R.layout.item_register_paitents_pop, listPatient, true)
        et_reg_name.setAdapter(autoAdapter)
        et_reg_name.threshold = 0
        et_reg_name.setOnItemClickListener { parent, v, position, id ->
            isClickTvName = true
            et_reg_name.setText(listPatient[position].realname)
            et_reg_name.setSelection(listPatient[position].realname.length)
            matchPatientsBeanSelected = autoAdapter.getItem(position)
            mPresenter?.getPatientinfo(listPatient[position].id)
        }

        et_reg_name.showDropDown()
    }

    // Fills phone and ID card, with blanks when missing. Setting an 18-digit ID card fires the ID
    // watcher, which recomputes age and sex, and checking a radio button updates sex through
    // rg_sex.
    override fun getPatientSuccess(data: RegisterPatientBean) {
        runOnUiThread {
            isClickTvName = true
            if (data.telphone.isNullOrEmpty()) {
                et_reg_phone.setText("")
            } else {
                et_reg_phone.setText(data.telphone)
            }
            if (data.idcard.isNullOrEmpty()) {
                et_reg_idcard.setText("")
            } else {
                et_reg_idcard.setText(data.idcard)
            }
            when (data.sex) {
                "1" -> {
                    rb_reg_man.isChecked = true
                }
                "2" -> rb_reg_women.isChecked = true
            }
        }
    }

    override fun getPatientFailure(msg: String) {
        toast(msg)
    }
}
