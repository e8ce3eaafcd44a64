/*
 * Collects a patient's details, a doctor and a visiting slot, then creates a registration order
 * and hands it off for online or offline payment. initViews reads fromType and, for fromType 1 or
 * 2, an order bean that initData uses to prefill the form. initListener connects the text
 * watchers, which call nullVerify to enable the commit button only when every required field is
 * filled. It also connects the pickers: getAssDoctorList sets doctorId, and selectTime, which
 * needs doctorId, sets selectedRecordDate. commit sends both through the view model. After an
 * online order the pay dialog's share callback sends an image to WeChat and closes the screen.
 */
package com.sysavan.patient.ui.workbench.registered

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.RadioGroup
import android.widget.TextView
import com.sysavan.patient.R
import com.sysavan.patient.bean.CreateOrderRequest
import com.sysavan.patient.bean.CreateOrderResponse
import com.sysavan.patient.bean.RegisterOrderBean
import com.sysavan.patient.bean.register.RegisterPatientsBean
import com.sysavan.patient.common.AccountConfig
import com.sysavan.patient.databinding.ActivityRegistrationCreateBinding
import com.sysavan.patient.ui.dialog.SelectClinicalTimeFragment
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.entity.ClinicalTimeBean
import com.fh.baselib.entity.RecordDateBean
import com.fh.baselib.utils.DateUtils
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.img.ImgUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dralerix.common.utils.ActivityManagers
import com.dralerix.prescription.ui.dialog.ReminderToPayDialog
import com.dralerix.xbaselib.ext.gone
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.ext.visible
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

class RegistrationCreateActivity : BaseMVVMActivity<ActivityRegistrationCreateBinding, RegistrationCreateViewModel>() {

    /**
     * Filled from the "bean" extra only when fromType is 1 or 2; initData copies its patient
     * fields into the form.
     */
    private var registerOrderBean: RegisterOrderBean? = null

    /**
     * Set by the RegistrationRecordDialogFragment callback in selectTime; commit reads room_type,
     * id, day and number_fee from it and sends "" for each when it is null.
     */
    private var selectedRecordDate: RecordDateBean? = null

    /**
     * 0 creates a new order, 1 is the same-day extra slot and 2 registers again; it picks the
     * title and the schedule query arguments, decides whether the form is prefilled, and decides
     * whether finishDetails closes the details screen.
     */
    var fromType = 0
    /**
     * Set just before a dropdown pick writes the name, so the next afterTextChanged dismisses the
     * dropdown instead of querying again; that handler then resets it.
     */
    var isClickTvName = false

    /**
     * Set before the name is filled in code so the next afterTextChanged skips the patient lookup;
     * the watcher clears it on that first call.
     */
    internal var nameAutoInputBool = false

    /**
     * Rebuilt on every commit click; commit's offline branch calls getUrl on it, so it must still
     * be the instance shown for this order.
     */
    private var selectedPaymentDialogFragment: SelectedPaymentDialogFragment? = null

    /**
     * Its checked listener indexes timelist by the clicked position, so the positions it reports
     * must be valid indexes into timelist.
     */
    val selectClinicalTimeDialog = SelectClinicalTimeFragment()

    lateinit var doctorAdapter: RegistrationCrateAdapter

    lateinit var autoAdapter: PatientAdapter

    var timelist: List<ClinicalTimeBean> = ArrayList()

    /**
     * Assigned only in selectClinicalTimeDialog's listener; reading it earlier throws because it
     * is lateinit.
     */
    lateinit var selectTimeInfo: ClinicalTimeBean

    /**
     * 1 for the male button, 2 for the female button; it is updated by the radio group and by the
     * ID card watcher and sent as text in commit.
     */
    var sex: Int = 1
    /**
     * Changed only when the chosen slot has a non-empty type, so an empty type keeps the previous
     * value.
     */
    var consultationType: Int = 0
    var doctorList: MutableList<AssDoctorBean> = ArrayList()
    /**
     * Empty until a doctor is picked; selectTime refuses to run while it is blank, and it is
     * pre-marked in the doctor dialog when reopened.
     */
    private var doctorId: String = ""
    var listPatient: MutableList<RegisterPatientsBean> = ArrayList()

    /**
     * Cleared whenever a typed name starts a new lookup and set by a dropdown pick, so commit
     * sends a patient id only for a patient chosen from the list.
     */
    var matchPatientsBeanSelected: RegisterPatientsBean? = null

    /**
     * Holds the name text as it was before the latest edit, written in beforeTextChanged.
     */
    var tvNameChangeBeforeStr: String = ""


    override fun initViews() {
        // A missing extra gives 0, so the screen defaults to creating a new order.
        fromType = intent.getIntExtra("fromType", 0)
        setTitle(
            when (fromType) {
                1 -> "当日加号"
                2 -> "再次挂号"
                else -> "创建订单"
            }
        )
        // The extra is cast directly to RegisterOrderBean; if it is absent, registerOrderBean
        // stays null and initData skips the prefill.
        if (fromType == 2 || fromType == 1) {
            intent.getSerializableExtra("bean")?.let { registerOrderBean = it as RegisterOrderBean }
        }
    }

    override fun initData() {
        if (fromType == 2 || fromType == 1) {
            registerOrderBean?.let {
                // Set before setText so the name watcher does not look up patients for this
                // prefilled name.
                nameAutoInputBool = true
                binding.edtName.setText(it.patient_name.toString())
                // For fromType 1 the name cannot take focus; fromType 2 leaves it editable.
                binding.edtName.setFocusable(fromType != 1)
                binding.edtName.dismissDropDown()
                binding.etRegPhone.setText(it.patient_mobile.toString())
                binding.etRegIdcard.setText(it.patient_idcard.toString())
                binding.etRegAge.setText(it.patient_age.toString())
                // Only "1" checks male; any other value, empty included, checks female.
                if (it.patient_sex == "1") {
                    binding.rbRegMan.isChecked = true
                } else {
                    binding.rbRegWomen.isChecked = true
                }
            }
        }
    }

    /**
     * 获取专家列表
     */
    private fun getAssDoctorList() {
        // Replaces doctorList with the fetched list. An empty list only shows a toast; otherwise a
        // fresh selection dialog is built from the list.
        viewModel.doctorList({ list ->
            doctorList.clear()
            doctorList.addAll(list)
            if (doctorList.isEmpty()) {
                "暂无可预约的医生".toast()
            } else {
                val dialog = RegistrationSelectDoctorDialogFragment()
                dialog.listDoctors.clear()
                dialog.listDoctors.addAll(list)
                // Marks the current doctor so the dialog opens with the earlier choice shown.
                if (!doctorId.isNullOrBlank()) {
                    dialog.listDoctors.filter { it.id == doctorId }.forEach { it.isSelected =true }
                }
                // A new doctor clears the slot type and date text because those belong to the old
                // doctor; clearing etRegSldate makes its watcher call nullVerify, which disables
                // commit.
                dialog.onDcotorSelectedListener = {
                    doctorId = it.id
                    binding.tvRegDoctor.text = it.zname
                    binding.etRegDate.visibility = View.VISIBLE
                    binding.llRegDate.visibility = View.GONE

                    // 医生选择发生了改变所以应该把之前选择的时间清除
                    binding.etRegType.setText("")
                    binding.etRegSldate.setText("")
                }
                dialog.show(supportFragmentManager, "selectDoctor")
            }
        }, { msg ->
            msg.toast()
        })
    }


    override fun initListener() {

        // Drives patient auto-complete on the name field; every path first refreshes the commit
        // button.
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs before the early return so programmatic fills still update the button
                // state.
                nullVerify()
                if (nameAutoInputBool) {
                    nameAutoInputBool = false
                    return
                }
                // An empty name closes the dropdown without querying.
                if (s == null || s.isEmpty()) {
                    binding.edtName.dismissDropDown()
                } else {
                    if (isClickTvName) {
                        binding.edtName.dismissDropDown()
                    } else {
                        // Any typed change drops the earlier match, so commit will not send a
                        // stale patient id.
                        matchPatientsBeanSelected = null
                        // Text that contains the substring "patient" starts no lookup.
                        if (!s.toString().contains("patient")){
                            // A successful lookup replaces listPatient and rebuilds the dropdown
                            // even when nothing matched; a failed lookup changes nothing.
                            viewModel.matchpatients(
                                s.toString(),
                                {
                                    listPatient.clear()
                                    if (it.isNotEmpty()) {
                                        listPatient.addAll(it)
                                    }
                                    showListPopulWindow()
                                },
                                {
                                }
                            )
                        }


                    }
                    // Reset after every non-empty change, so a pick suppresses only the one change
                    // it caused.
                    isClickTvName = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                LogUtil.i("beforeTextChanged ${s?.toString()?.length}   $s")
                tvNameChangeBeforeStr = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LogUtil.i("onTextChanged ${s?.toString()?.length} --  $s ---start${start}  ---- before：${before}   --- count:${count}")
            }

        })
        // Both date views open the same schedule picker, one before a slot is chosen and one
        // after.
        SingleClickUtil.proxyOnClickListener(binding.etRegDate, object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                selectTime()
            }
        })
        SingleClickUtil.proxyOnClickListener(binding.llRegDate, object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                selectTime()
            }
        })
        SingleClickUtil.proxyOnClickListener(binding.tvRegDoctor, object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                getAssDoctorList()
            }
        })
        // Disables commit at once; only the cancel callback or a failed createOrder enables it
        // again.
        SingleClickUtil.proxyOnClickListener(binding.btnCommit, object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                binding.btnCommit.isEnabled = false
                selectedPaymentDialogFragment = null
                selectedPaymentDialogFragment = SelectedPaymentDialogFragment()
                selectedPaymentDialogFragment?.buttonFlag = false
                selectedPaymentDialogFragment?.patientName = binding.edtName.text.toString().replace(" ", "")
                selectedPaymentDialogFragment?.phone = binding.etRegPhone.getPhoneText()
                selectedPaymentDialogFragment?.doctorName = binding.tvRegDoctor.text.toString().replace(" ", "")
                // For example, day D with 08:00 and 09:00 gives "D 08:00-09:00".
                selectedPaymentDialogFragment?.visitingDate = "${selectedRecordDate?.day} ${selectedRecordDate?.start_time}-${selectedRecordDate?.end_time}"
                // Online payment maps to commit(1) and offline payment to commit(2).
                selectedPaymentDialogFragment?.onOnlineClick = {
                    commit(1)
                }
                selectedPaymentDialogFragment?.onOfflineClick = {
                    commit(2)
                }
                selectedPaymentDialogFragment?.onCancelClick = {
                    binding.btnCommit.isEnabled = true
                }
                selectedPaymentDialogFragment?.show(supportFragmentManager, "selectenPaymentDialog")
            }
        })
        binding.rgSex.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                if (checkedId == binding.rbRegMan.id) {
                    sex = 1
                } else if (checkedId == binding.rbRegWomen.id) {
                    sex = 2
                }
            }
        })

        // Shows the slot row in place of the date prompt; type "1" shows outpatient text and any
        // other type shows video.
        selectClinicalTimeDialog.setOnCheckedListener(object : SelectClinicalTimeFragment.SetOnCheckedListener {
            override fun setCheckedItem(position: Int) {
                selectTimeInfo = timelist[position]
                if (!timelist[position].type.isNullOrEmpty()) {
                    consultationType = timelist[position].type.toInt()
                }
                binding.etRegDate.visibility = View.GONE
                binding.llRegDate.visibility = View.VISIBLE
                binding.etRegType.setText(if (selectTimeInfo.type == "1") "门诊" else "视频")
                binding.etRegSldate.setText("${selectTimeInfo.date}  ${selectTimeInfo.start_time}-${selectTimeInfo.end_time}")
            }

        })
        // Derives age and sex once the ID number is complete.
        binding.etRegIdcard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                nullVerify()
                if (s.isNullOrEmpty()) {
                    return
                }
                // Spaces are removed before counting, so typed text with 4 spaces and 18 other
                // characters passes.
                if (s.toString().replace(" ", "").length == 18) {
                    binding.etRegAge.setText(DateUtils.calcAgeByIdNumber(s.toString().replace(" ", "")).toString())
                    // Results other than 1 or 2 leave the sex choice unchanged.
                    when (DateUtils.isSex(s.toString().replace(" ", ""))) {
                        1 -> {
                            sex = 1
                            binding.rbRegMan.isChecked = true
                        }
                        2 -> {
                            sex = 2
                            binding.rbRegWomen.isChecked = true
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Phone, doctor and slot fields only need to re-check the commit button.
        addTextChangedListener(binding.etRegPhone)
        addTextChangedListener(binding.tvRegDoctor)
        addTextChangedListener(binding.etRegSldate)
    }

    private fun addTextChangedListener(view: TextView) {
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                nullVerify()
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }

    /**
     * 判空
     */
    internal fun nullVerify() {
        // Counts the phone and ID card text as typed, spaces included; for example, 11 digits with
        // two spaces reach 13.
        binding.btnCommit.isEnabled =
            binding.edtName.text.isNullOrEmpty().not() &&
                    binding.etRegPhone.text!!.length >= 13 &&
                    binding.tvRegDoctor.text.isNullOrEmpty().not() &&
                    binding.etRegIdcard.text!!.length >= 20 &&
                    binding.etRegSldate.text.isNullOrEmpty().not()
    }

    /**
     * 选择时间
     */
    private fun selectTime() {
        // Slots are per doctor, so a doctor must be chosen first.
        if (doctorId.isNullOrBlank()) {
            toast("请先选择预约医生")
            return
        }

        // fromType 1 queries with "2", all others with "1"; the ID card is sent only when the
        // order is not new.
        viewModel.getClinicalTime(doctorId,
            if (fromType == 1) "2" else "1",
            if (fromType == 0) {
                null
            } else {
                binding.etRegIdcard.getIdCardText()
            },
            { list ->
                if (list.isNullOrEmpty()) {
                    toast("未查到该医生排班信息")
                } else {
                    // The dialog gets fromType; a chosen slot becomes selectedRecordDate and fills
                    // the type and date fields, and the date field's watcher then updates the
                    // commit button.
                    val dialog = RegistrationRecordDialogFragment()
                    dialog.type = fromType
                    dialog.listNumber.clear()
                    dialog.listNumber.addAll(list)
                    dialog.onItemSelectedListener = {
                        selectedRecordDate = it
                        binding.etRegDate.gone()
                        binding.llRegDate.visible()
                        binding.etRegType.setText("${it.room_type_tex}")
                        binding.etRegSldate.setText("${it.day} ${it.week_day} ${it.start_time}-${it.end_time}")
                    }
                    dialog.show(supportFragmentManager, "timeDialog")
                }
            }, { msg ->
                msg.toast()
            })
    }

    /**
     * 提交 1 线上支付 2 线下支付
     */
    internal fun commit(payMethod: Int) {
        // The patient id is null when the name was typed, not picked; missing slot fields are sent
        // as empty strings.
        val createOrderRequest = CreateOrderRequest(
            binding.edtName.text.toString().replace(" ", ""),
            binding.etRegIdcard.getIdCardText(),
            "1",
            binding.etRegPhone.getPhoneText(),
            binding.etRegAge.text.toString(),
            sex.toString(),
            doctorId,
            matchPatientsBeanSelected?.let { it.id },
            selectedRecordDate?.let { it.room_type } ?: "",
            if (fromType == 1) "2" else "1",
            selectedRecordDate?.id ?: "",
            payMethod.toString(),
            selectedRecordDate?.day ?: "",
            selectedRecordDate?.number_fee ?: ""
        )
        // Loading is dismissed on failure and in the online branch; the offline branch leaves it
        // to getUrl's flow.
        showLoading()
        viewModel.createOrder(createOrderRequest, {
            // Online payment shows the QR pay dialog for the new order.
            if (payMethod == 1) {
                showPayDialog(it)
                dismissLoading()
            } else {
                selectedPaymentDialogFragment?.getUrl(2,it.order_id)
            }
            // Broadcasts code 9045 on RxBus after either payment branch succeeds.
            RxBus.get()?.send(9045)
        }, {
            // On failure, commit is enabled again so the user can retry.
            it.toast()
            binding.btnCommit.isEnabled = true
            dismissLoading()
        })
    }


    /*分享网页链接*/
    fun shareToWx(share_url: String) {
        // Shares a web page link to a WeChat chat with a fixed title and description and a 100x100
        // thumbnail of the launcher icon, then closes the details screen and this one.
        val mWxApi = WXAPIFactory.createWXAPI(this, AccountConfig.WX_APP_ID, true)
        // SDK初始化
        mWxApi?.registerApp(AccountConfig.WX_APP_ID)
        //创建网址的实例
        val mWxWebPageObject = WXWebpageObject()
        //分享链接地址
        mWxWebPageObject.webpageUrl = share_url
        //创建WXMediaMessage对象
        val mWxMediaMessage = WXMediaMessage(mWxWebPageObject)
        //标题
        mWxMediaMessage.title = "请支付挂号订单"
        //描述
        mWxMediaMessage.description = "已为您预约挂号，请在15分钟内支付，超时将自动取消"
        val bitmapBg = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        val big = ImgUtil.convertBitmapSize(bitmapBg, 100, 100)
        //设置缩略图
        mWxMediaMessage.thumbData = ImgUtil.bmpToByteArray(big!!, 32, false)
        //同样创建一个SendMessageToWX.Req对象
        val mSendMessageToWX = SendMessageToWX.Req()
        // The timestamp gives each request its own transaction string.
        mSendMessageToWX.transaction = "webpage" + System.currentTimeMillis() //会话请求的事务专用于唯一识别请求。
        mSendMessageToWX.message = mWxMediaMessage //发送分享的Message
        mSendMessageToWX.scene = SendMessageToWX.Req.WXSceneSession //WXSceneSession表示聊天界面，即好友；WXSceneTimeline表示分享到朋友圈；WXSceneFavorite表示添加到微信收藏。
        mWxApi?.sendReq(mSendMessageToWX)
        dismissLoading()
        finishDetails()
        finish()
    }

    /**
     * When code 9017 arrives on RxBus, this runs on the main thread and closes the details screen
     * and this one.
     */
    @Subscribe(code = 9017, threadMode = ThreadMode.MAIN)
    fun wxShareSuccess() {
        finishDetails()
        finish()
    }


    /**
     * Builds a new adapter over listPatient on each lookup; threshold 0 lets the dropdown show
     * right away.
     */
    internal fun showListPopulWindow() {
        autoAdapter = PatientAdapter(mContext, R.layout.item_register_paitents_pop, listPatient, true)
        binding.edtName.setAdapter(autoAdapter)
        binding.edtName.setThreshold(0)
        binding.edtName.onItemClickListener = object : AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Set before setText so the name watcher dismisses the dropdown instead of
                // querying again.
                isClickTvName = true
                binding.edtName.setText(listPatient.get(position).realname)
                binding.edtName.setSelection(listPatient.get(position).realname.length)
                matchPatientsBeanSelected = autoAdapter.getItem(position)
                matchPatientsBeanSelected?.let {
                    if (it.telphone.isNullOrEmpty()) {
                        binding.etRegPhone.setText("")
                    } else {
                        binding.etRegPhone.setText(it.telphone)
                    }
                    if (it.idcard.isNullOrEmpty()) {
                        binding.etRegIdcard.setText("")
                    } else {
                        // Setting the ID card also fires its watcher, which can fill in age and
                        // sex.
                        binding.etRegIdcard.setText(it.idcard)
                    }
                    // Sex values other than "1" or "2" leave the radio buttons as they are.
                    when (it.sex) {
                        "2" -> {
                            binding.rbRegWomen.isChecked = true
                        }
                        "1" -> {
                            binding.rbRegMan.isChecked = true
                        }
                    }

                }
            }

        }
        binding.edtName.showDropDown() //显示下拉菜单栏
    }

    /**
     * Drops the payment dialog reference so the offline callback path cannot reach it after
     * destruction.
     */
    override fun onDestroy() {
        dismissLoading()
        selectedPaymentDialogFragment = null
        super.onDestroy()
    }

    /**
     * Only orders opened from an existing order (fromType 1 or 2) close
     * RegisteredOrderDetailsActivity.
     */
    private fun finishDetails() { //关闭详情
        if (fromType == 1 || fromType == 2)
            ActivityManagers.getInstance().finishActivity(RegisteredOrderDetailsActivity::class.java)

    }

    /**
     * Passes the doctor, QR code, order number and patient name to the reminder dialog; its image
     * share callback goes to shareToWxImg.
     */
    private fun showPayDialog(bean: CreateOrderResponse){
        val payDialog = ReminderToPayDialog()
        payDialog.setData(
            binding.tvRegDoctor.text.toString(),
            bean.qrcode,
            bean.order_sn,
            binding.edtName.text.toString()
        )
        payDialog.fromType = 2
        payDialog.shareRegImgClickListener = {
            shareToWxImg(it)
        }
        payDialog.show(supportFragmentManager,"payRegDialog")
    }

    /**
     * Shares the given bitmap to a WeChat chat, or only shows a toast when WeChat is not
     * installed; on success it closes this screen.
     */
    private fun shareToWxImg(bitmap: Bitmap) { // 分享图片
        if(!CommonUtil.isWeixinAvilible(this)){
            ToastUtil.show("应用未安装，请安装微信！")
            return
        }
        val mWxApi = WXAPIFactory.createWXAPI(this, AccountConfig.WX_APP_ID, true)
        mWxApi?.registerApp(AccountConfig.WX_APP_ID)
        val bmp = bitmap
        val imgObj = WXImageObject(bmp)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        // The thumbnail must be scaled before recycle, because recycle frees the source bitmap's
        // pixels.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true)
        bmp.recycle()
        msg.thumbData = ImgUtil.bmpToByteArray(thumbBmp, 32, false)
        val req = SendMessageToWX.Req()
        req.transaction = "img" + System.currentTimeMillis()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        mWxApi?.sendReq(req)
        // After the request is sent, the screen closes along with the details screen for fromType
        // 1 or 2.
        dismissLoading()
        finishDetails()
        finish()
    }


}
