/*
 * Edits an existing registration order passed in the intent extra "bean". The order is shown in
 * the form, and the user can change the patient, ID card, phone and time slot before it is sent
 * back through the view model. The name field asks the view model for matching patients and lists
 * them in its drop-down; picking one fills phone, ID card and sex. Slot changes come from a
 * schedule dialog and set flagCheckTime, which makes commit send the new slot instead of the
 * stored one. Each watched field re-runs nullVerify, which alone decides when Save is enabled.
 */
package com.sysavan.patient.ui.workbench.registered

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import com.sysavan.patient.R
import com.sysavan.patient.bean.EditOrderRequest
import com.sysavan.patient.bean.RegisterOrderBean
import com.sysavan.patient.bean.register.RegisterPatientsBean
import com.sysavan.patient.databinding.ActivityRegisteredEditBinding
import com.sysavan.patient.ui.dialog.SelectClinicalTimeFragment
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.entity.ClinicalTimeBean
import com.fh.baselib.entity.RecordDateBean
import com.fh.baselib.utils.DateUtils
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.dralerix.xbaselib.dialog.TipDialogFragment
import com.dralerix.xbaselib.ext.gone
import com.dralerix.xbaselib.ext.onTextChanged
import com.dralerix.xbaselib.ext.setTextColorResource
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.ext.visible
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

import gorden.rxbus2.RxBus

class RegistrationEditActivity : BaseMVVMActivity<ActivityRegisteredEditBinding, RegistrationCreateViewModel>() {

    private lateinit var registerOrderBean: RegisterOrderBean
    var consultationType = 0//门诊类型
    /**
     * Set true when a drop-down patient is picked, so the text change caused by that pick skips a
     * new lookup and only closes the drop-down.
     */
    var isClickTvName = false//是否点击了就诊人

    private val selectClinicalTimeDialog = SelectClinicalTimeFragment()
    lateinit var selectTimeInfo: ClinicalTimeBean
    var timelist: MutableList<ClinicalTimeBean> = mutableListOf()
    /**
     * Assigned only after a slot passes the fee check, in the same callback that may set
     * flagCheckTime, so commit reads it only when it has a value.
     */
    private lateinit var selectedRecordDate: RecordDateBean
    /**
     * Sent by commit; only the ID card listener changes it, to 1 or 2.
     */
    var sex = 1//性别
    var doctorList: MutableList<AssDoctorBean> = mutableListOf()

    override fun initViews() { setTitle("编辑患者信息")
        // The cast throws if the extra is missing or of another type, so the screen needs a
        // RegisterOrderBean to open.
        registerOrderBean = intent.getSerializableExtra("bean") as RegisterOrderBean
        binding.bean = registerOrderBean
    }

    override fun initData() {
        binding.edtName.setText(registerOrderBean.patient_name)
        // Setting the name text could open the suggestion list, so it is closed right away.
        binding.edtName.dismissDropDown()
        binding.etRegPhone.setText(registerOrderBean.patient_mobile)
        binding.etRegIdcard.setText(registerOrderBean.patient_idcard)
        binding.etRegAge.setText(registerOrderBean.patient_age)
        binding.etRegType.setText(registerOrderBean.room_type_text)
        binding.etRegSldate.setText(registerOrderBean.appointment_time)

        //初始化性别
        binding.tvSex.text =  if (registerOrderBean.patient_sex == "1") "男" else "女"
    }

    private fun initTextView(tv: TextView) {
        tv.isEnabled = false
        tv.setTextColorResource(R.color.base_text_45)
    }

    override fun initListener() {
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                LogUtil.i("beforeTextChanged ${s?.toString()?.length}   $s")
                // Keeps the text as it was before each edit.
                tvNameChangeBeforeStr = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LogUtil.i("onTextChanged ${s?.toString()?.length} --  $s ---start$start  ---- before：$before   --- count:$count")

            }

            override fun afterTextChanged(s: Editable?) {
                // Runs before the early returns so Save follows every name change, including the
                // skipped ones.
                nullVerify()
                // nameAutoInputBool starts true and nothing here sets it back, so only the first
                // change after attaching skips the lookup.
                if(nameAutoInputBool){
                    nameAutoInputBool = false
                    return
                }
                if( s==null || s.length == 0){
                    binding.edtName.dismissDropDown()
                }else{
                    if(isClickTvName){
                        binding.edtName.dismissDropDown()
                    }else{
                        // A typed name drops any earlier picked patient, so commit then sends a
                        // null patient id.
                        matchPatientsBeanSelected = null
                        if(!s.toString().contains("patient")){
                            // On success the result replaces listPatient and the drop-down is
                            // rebuilt; failures are ignored.
                            viewModel.matchpatients(
                                s.toString(),{
                                    res->
                                    listPatient.clear()
                                    if(res.isNotEmpty()){
                                        listPatient.addAll(res)
                                    }
                                    showListPopulWindow()
                                },{
                                }
                            )
                        }
                    }
                    // Reset here so only the single change caused by a pick is skipped.
                    isClickTvName = false
                }

            }
        })

        //挂号时间
        SingleClickUtil.proxyOnClickListener(binding.etRegDate, object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View) {
                selectTime()
            }
        })
        SingleClickUtil.proxyOnClickListener(binding.llRegDate, object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View) {
                selectTime()
            }
        })

        //<editor-fold desc="就诊时间选择" defaultstate="collapsed">
        selectClinicalTimeDialog.setOnCheckedListener(object :
            SelectClinicalTimeFragment.SetOnCheckedListener {
            override fun setCheckedItem(position: Int) {
                selectTimeInfo = timelist[position]
                if (!timelist[position].type.isNullOrEmpty()) {
                    consultationType = timelist[position].type.toInt()
                }
                binding.etRegDate.visibility = View.GONE
                binding.llRegDate.visibility = View.VISIBLE
                binding.etRegType.text =
                    if (selectTimeInfo.type == "1") "门诊" else "视频"
                binding.etRegSldate.text = "${selectTimeInfo.date}  ${selectTimeInfo.start_time}-${selectTimeInfo.end_time}"
            }
        })
        //</editor-fold>
        binding.etRegIdcard.onTextChanged {
            nullVerify()
            if(it.isNotEmpty()){
                // Age and sex are derived only when the text has exactly 18 characters after
                // removing spaces; other lengths leave them as they were.
                if (it.replace(" ", "").length == 18) {
                    binding.etRegAge.setText(DateUtils.calcAgeByIdNumber(it.replace(" ", "")).toInt().toString())
                    // Only results 1 and 2 change sex; any other result keeps the current value.
                    when (DateUtils.isSex(it.replace(" ", ""))) {
                        1 -> {
                            sex = 1
                            binding.tvSex.text = "男"
                        }
                        2 -> {
                            sex = 2
                            binding.tvSex.text = "女"
                        }
                    }
                }
            }

        }
        // These fields re-run nullVerify on every change, so Save follows them as they are typed.
        addTextChangedListener(binding.etRegPhone)
        addTextChangedListener(binding.tvRegDoctor)
        addTextChangedListener(binding.etRegSldate)

        // 1 秒内的重复点击忽略
        var lastTime = 0L
        // lastTime lives in this closure: a press at 5000 ms finishes the screen, and a later
        // press before 6001 ms is ignored.
        binding.btnCancel.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastTime > 1000L) {
                lastTime = tmpTime
                finish()
            }
        }
        SingleClickUtil.proxyOnClickListener(binding.btnSave, object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View) {
                // Disabled before submitting to block repeat saves; after a failure it stays off
                // until an edit makes nullVerify run again.
                binding.btnSave.isEnabled = false
                commit()
            }
        })
    }


    //<editor-fold desc="非空校验">
    private fun addTextChangedListener(tv: TextView) {
        tv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                nullVerify()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun nullVerify() {
        // Save needs non-empty name, doctor and slot, at least 13 phone characters and at least 20
        // ID card characters. The lengths count the text as shown, spaces included, unlike the
        // 18-character check in the ID card listener.
        binding.btnSave.isEnabled =
            !binding.edtName.text.isNullOrEmpty()
                    && binding.etRegPhone.text!!.length >= 13
                    && !binding.tvRegDoctor.text.isNullOrEmpty()
                    && binding.etRegIdcard.text!!.length >= 20
                    && !binding.etRegSldate.text.isNullOrEmpty()
    }
    //</editor-fold>
    var flagCheckTime = false

    private fun selectTime() {
        // Asks for the doctor's schedule using the order's doctor, "1" and the ID card text; an
        // empty result only shows a toast.
        viewModel.getClinicalTime(registerOrderBean.doctor_id,"1",binding.etRegIdcard.getIdCardText(),
            {
                if(it.isEmpty()){
                    toast("未查到该医生排班信息")
                    return@getClinicalTime
                }
                val timeDialogFragment = RegistrationRecordDialogFragment()
                timeDialogFragment.type = 0
                timeDialogFragment.listNumber.clear()
                timeDialogFragment.listNumber.addAll(it)
                timeDialogFragment.onItemSelectedListener = onItemSelected@{
                    // Fees are compared after formatting both values. A slot with a different fee
                    // opens a tip dialog and returns, so the earlier slot stays in place.
                    if (CommonUtil.formatMoneyRaw(it.number_fee) != CommonUtil.formatMoneyRaw(registerOrderBean.order_money)){
                        TipDialogFragment.TipDialogBuilder()
                            .content("挂号费金额不一致，不能改约",0)
                            .leftBtnText("")
                            .rightBtnText("确定")
                            .rightClick({
                                //右侧按钮点击,内置关闭弹窗功能
                            },true)
                            .show(supportFragmentManager)
                        return@onItemSelected
                    }
                    // Only a slot whose id differs from the order's sets the flag. It is never
                    // cleared, so picking the original slot later still sends the picked slot's
                    // values.
                    if(registerOrderBean.offline_classes_times_id != it.id){
                        flagCheckTime = true
                    }
                    selectedRecordDate = it
                    binding.etRegDate.gone()
                    binding.llRegDate.visible()
                    binding.etRegType.setText(it.room_type_tex)
                    // Shows day, weekday and start-end time separated by spaces.
                    binding.etRegSldate.setText("${it.day} ${it.week_day} ${it.start_time}-${it.end_time}")
                }
                timeDialogFragment.show(supportFragmentManager, "timeDialog")
            },
            {
                // The view model's error message is shown as a toast.
                it.toast()
            })

    }


    private fun commit() {
        // Day, slot id and room type come from the picked slot when flagCheckTime is set and from
        // the stored order otherwise. Spaces are removed from the name, and the patient id is null
        // unless a patient was picked after the last typed name.
        val createOrderRequest = EditOrderRequest(
            registerOrderBean.id.toString(),
            if(flagCheckTime) selectedRecordDate.day else registerOrderBean.classes_day,
            if(flagCheckTime) selectedRecordDate.id else registerOrderBean.offline_classes_times_id,
            if(flagCheckTime) selectedRecordDate.room_type else registerOrderBean.room_type,
            binding.edtName.text.toString().replace(" ", ""),
            binding.etRegIdcard.getIdCardText(),
            binding.etRegPhone.getPhoneText(),
            binding.etRegAge.text.toString(),
            sex.toString(),
            matchPatientsBeanSelected?.id)

        // Loading is dismissed on failure; on success the screen finishes, and onDestroy dismisses
        // it.
        showLoading()
        viewModel.editOrder(createOrderRequest,
            {
                // Sends the integer 9045 through RxBus before closing.
                RxBus.get().send(9045)
                binding.btnSave.isEnabled = true
                finish()
            },
            {
                it.toast()
                dismissLoading()
            })
    }
    lateinit var autoAdapter: PatientAdapter

    var listPatient:MutableList<RegisterPatientsBean> = mutableListOf()
    //选中的就诊人信息
    var matchPatientsBeanSelected:RegisterPatientsBean? = null
    /**
     * Skips the name lookup once; see the name watcher.
     */
    private var nameAutoInputBool = true
    var tvNameChangeBeforeStr = ""
    internal fun showListPopulWindow() {
        // A new adapter is built over listPatient for each lookup. Threshold 0 lets the list show
        // however short the name is.
        autoAdapter =  PatientAdapter(mContext,R.layout.item_register_paitents_pop,listPatient,true)
        binding.edtName.setAdapter(autoAdapter)
        binding.edtName.threshold = 0
        binding.edtName.setOnItemClickListener(object : AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                isClickTvName = true
                // isClickTvName is set before this setText, so the name watcher closes the
                // drop-down and does not start a new lookup.
                binding.edtName.setText(listPatient[position].realname)
                binding.edtName.setSelection(listPatient[position].realname.length)
                // getItem may give null, in which case only the name is filled.
                var matchPatientsBean = autoAdapter.getItem(position)
                //选中的就诊人信息
                matchPatientsBeanSelected = matchPatientsBean
                matchPatientsBean?.run {
                    if(telphone.isNullOrEmpty()){
                        binding.etRegPhone.setText("")
                    }else{
                        binding.etRegPhone.setText(telphone)
                    }
                    if(idcard.isNullOrEmpty()){
                        binding.etRegIdcard.setText("")
                    }else{
                        binding.etRegIdcard.setText(idcard)
                    }
                    // Only the label changes here; the sex field is updated only if the ID card
                    // set just above has 18 characters without spaces.
                    binding.tvSex.text = if (sex == "1") "男" else "女"
                }
            }
        })
        binding.edtName.showDropDown()
    }


    override fun onDestroy() {
        // The loading dialog is closed before the activity is torn down.
        dismissLoading()
        super.onDestroy()
    }
}
