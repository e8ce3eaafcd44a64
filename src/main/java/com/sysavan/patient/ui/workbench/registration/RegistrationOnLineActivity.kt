/*
 * Runs the screen where a doctor or a doctor's assistant registers a patient for an online
 * consultation. Each selection dialog, radio group and text watcher writes its choice into a field
 * such as docid, registrationType, relationType or selectTimeInfo, then calls nullVerify, which
 * enables the submit button only when every required value is present. Typing a patient name asks
 * the presenter for matching patients, and picking a match fills the form. A card photo goes first
 * to Qiniu storage, using the token requested in initData, and then to the presenter for
 * recognition, which fills the form again. commit sends a map of all values, and the success
 * callback either warns about an unfinished order or opens the result page and closes this one.
 */
package com.sysavan.patient.ui.workbench.registration

import android.annotation.SuppressLint
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.register.RegisterPatientsBean
import com.sysavan.patient.ui.dialog.SelectCardTypeFragment
import com.sysavan.patient.ui.dialog.SelectDocClassTimeFragment
import com.sysavan.patient.ui.dialog.SelectDoctorFragment
import com.sysavan.patient.ui.dialog.SelectSexFragment
import com.sysavan.patient.ui.workbench.registered.PatientAdapter
import com.sysavan.patient.widget.ZpPhoneEditText
import com.donkingliang.imageselector.utils.ImageSelector
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.entity.CardInfoBean
import com.fh.baselib.entity.CardTypeBean
import com.fh.baselib.entity.RegistrationResultBean
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.DateUtils
import com.fh.baselib.utils.changed
import com.fh.baselib.utils.SingleClickUtil
import com.google.gson.JsonObject
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.dralerix.common.bean.DoctorClassTimeBean
import com.dralerix.common.utils.XDateFormatUtils
import com.dralerix.common.widget.CustomDatePicker
import com.dralerix.prescription.ui.dialog.SelectPicFragment
import com.dralerix.xbaselib.dialog.TipDialogFragment
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 在线挂号页面
 */
class RegistrationOnLineActivity :
    MvpBaseActivity<RegistrationOnLineContract.RegistrationOnLineView, RegistrationOnLinePresenter>(),
    RegistrationOnLineContract.RegistrationOnLineView {

    /**
     * Timestamp the birth date picker opens on. initTitle seeds it from the current time, and
     * selectDate and uploadCardImgSuccess overwrite it with the picked or recognised birth date.
     */
    private var date: Long = 0
    var fromType = 0 //咨询人类型 0 医生 1 医助
    /**
     * getPatientsListSuccess refills this list in place, and it backs the dropdown adapter. The
     * dropdown click handler reads it by the clicked position.
     */
    var listPatient = mutableListOf<RegisterPatientsBean>() //匹配到的就诊人数据
    lateinit var autoAdapter: PatientAdapter
    /**
     * Each dialog is created once and reused for every click, and its item listener is reassigned
     * each time it is shown.
     */
    val classTimeDialog = SelectDocClassTimeFragment()
    val selectDoctorDialog = SelectDoctorFragment()
    val selectCardDialog = SelectCardTypeFragment()
    val sexDialog = SelectSexFragment()
    /**
     * The dropdown click handler sets this flag just before it writes the chosen name. The name
     * watcher then closes the dropdown instead of searching again, and it clears the flag after
     * that change.
     */
    var isClickTvName = false//输入框的文字由于选择了匹配框导致的改变
    var cardList = mutableListOf<CardTypeBean>()

    /**
     * Assigned only when a doctor is picked. The registration type listener and
     * commitRegistrationSuccess read it, so reaching either before a doctor is chosen throws
     * UninitializedPropertyAccessException.
     */
    lateinit var docInfo: AssDoctorBean   //医生信息
    /**
     * -1 means no type is selected, and nullVerify keeps submit disabled while it is -1. The radio
     * listener sets 1, 2, 3 or 6, with 6 for typeSpecial, and commit sends the value as
     * inquiry_method.
     */
    var registrationType = -1   //挂号方式 1图文 2电话 3视频
    /**
     * Stays "-1" until a relation radio is checked or a matched patient supplies a relation.
     * nullVerify treats "-1" as missing.
     */
    var relationType = "-1" // 挂号人与就诊人关系
    /**
     * Derived from the ID number or from the picked birth year. An age of 6 or less shows the
     * guardian section, which nullVerify then requires.
     */
    var selectAge = 0  // 年龄
    var docid = ""  //挂号选择的医生id
    var selectClassType = ""  //选择的时间类型
    var selectCardType = "居民身份证"  //选择的证件类型
    /**
     * The ID-number watcher derives sex, age and birthday only while this is "1". The camera
     * button refuses to upload while it is "7". commit sends it as id_type.
     */
    var selectCardTypeId = "1"  //选择的证件id
    var selectSex = ""    // 就诊人性别
    var selectPatientBean: RegisterPatientsBean? = null    //选中的就诊人数据
    /**
     * Set from the class time dialog. commit reads its id only while the time row is visible, so
     * it must be assigned by then.
     */
    lateinit var selectTimeInfo: DoctorClassTimeBean  //医生选择的时间信息
    /**
     * Built by the upload completion handler from qiNiuUrl and the stored key. It is cleared when
     * the upload or the card recognition fails, and commit sends it as idcard_url.
     */
    var cardImgUrl = ""  //上传身份证照片后的线上地址
    /**
     * Both values are filled by getQiniuTokenSuccess. upLoadImg authorises its put with the token
     * and prefixes the stored key with the url.
     */
    var qiNiuToken = ""
    var qiNiuUrl = ""

    override fun layoutId(): Int {
        return R.layout.activity_registration_online
    }

    override fun initView() {
        super.initView()
        // The value is read from the extra keyed "0" and defaults to 0 (doctor). It chooses the
        // toolbar title and the hint text, and it sets sourceType in commit.
        fromType = intent.getIntExtra("0", 0)
        initTitle()
    }

    @SuppressLint("SetTextI18n")
    private fun initTitle() {
        date = DateUtils.getDayHourZero(System.currentTimeMillis())
        setToolbarTitle(if (fromType == 0) "医生挂号" else "医助挂号")
        findViewById<TextView>(R.id.registrationHint).text =
            "* 本页创建的咨询单的订单来源为${if (fromType == 0) "医生" else "医助"}创建"
        // Each required field label gets a red asterisk through HTML. The label text from the
        // layout is read back, so the asterisk is prepended and the text itself is kept.
        arrayOf<TextView>(
            findViewById(R.id.tvCardType),
            findViewById(R.id.tvPatientName),
            findViewById(R.id.tvPatientIdCard),
            findViewById(R.id.tvRelation),
            findViewById(R.id.tvPatientPhone),
            findViewById(R.id.tvGuardianName),
            findViewById(R.id.tvGuardianPhone),
            findViewById(R.id.tvDoctorName),
            findViewById(R.id.tvPatientSex),
            findViewById(R.id.tvPatientDate),
            findViewById(R.id.tvRegistrationType),
            findViewById(R.id.tvRegistrationTime),
            findViewById(R.id.tvIllnessDescription)
        ).forEach {
            it.text = Html.fromHtml("<font color='red'>*</font>" + it.text)
        }
    }

    override fun initData() {
        super.initData()
        // Both requests complete asynchronously through getQiniuTokenSuccess and
        // getCardTypeListSuccess. Until the token arrives, qiNiuToken is still the empty string.
        mPresenter?.getQiniuToken()
        mPresenter?.getCardTypeList()
    }

    override fun initListener() {
        //注册点击事件
        SingleClickUtil.proxyOnClickListener(
            findViewById<Button>(R.id.btn_commit),
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(it: View) {
                    commit()
                }
            })
        //选择证件类型
        SingleClickUtil.proxyOnClickListener(
            findViewById<AutoCompleteTextView>(R.id.cardType),
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(it: View) {
                    // If the card type list has not arrived or came back empty, this click only
                    // requests it again, and the user must tap once more to get the dialog.
                    if (cardList.isEmpty())
                        mPresenter?.getCardTypeList()
                    else {
                        // The dialog receives the current selection and the list. Picking an entry
                        // updates the text field and both the id and the name that commit and the
                        // ID watcher use.
                        selectCardDialog.show(supportFragmentManager, "selectCardDialog")
                        selectCardDialog.selectName = selectCardType
                        selectCardDialog.cardList = cardList
                        selectCardDialog.onItemClickListener = { id, name ->
                            findViewById<AutoCompleteTextView>(R.id.cardType).setText(name)
                            selectCardTypeId = id
                            selectCardType = name
                        }
                    }
                }
            })
        //调用照相机
        SingleClickUtil.proxyOnClickListener(
            findViewById<ImageView>(R.id.ivCardCamera),
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(it: View) {
                    // Only card types other than "7" open the picture source chooser, which leads
                    // to upload and recognition.
                    if (selectCardTypeId == "7") {
                        "暂不支持台湾身份证，请手动输入".toast()
                    } else
                        cameraImg()
                }
            })
        //选择出生日期
        SingleClickUtil.proxyOnClickListener(
            findViewById<TextView>(R.id.patientDate),
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(it: View) {
                    selectDate()
                }
            })
        //选择性别
        SingleClickUtil.proxyOnClickListener(
            findViewById<TextView>(R.id.patientSex),
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(it: View) {
                    // Writing the chosen sex into patientSex fires the watcher registered on that
                    // view, so nullVerify runs again.
                    sexDialog.show(supportFragmentManager, "sexDialog")
                    sexDialog.selectSex = selectSex
                    sexDialog.onItemClickListener = { id, name ->
                        findViewById<TextView>(R.id.patientSex).text = name
                        selectSex = name
                    }
                }
            })
        //选择预约医生
        SingleClickUtil.proxyOnClickListener(
            findViewById<AutoCompleteTextView>(R.id.doctorName),
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(it: View) {
                    selectDoctorDialog.show(supportFragmentManager, "selectDoctor")
                    // Picking a doctor stores the id and bean, shows the matching registration
                    // type buttons, then clears any chosen type and time, because these depend on
                    // the doctor.
                    selectDoctorDialog.onItemClickListener = {
                        findViewById<AutoCompleteTextView>(R.id.doctorName).setText(it.zname)
                        docid = it.id
                        docInfo = it
                        //设置支持的挂号方式
                        if (it.is_video == "1" || it.is_phone == "1" || it.is_graphic == "1") {
                            findViewById<RadioGroup>(R.id.rg_registrationType).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tvRegistrationType).visibility =
                                View.VISIBLE
                            findViewById<RadioButton>(R.id.typeVideo).show(it.is_video == "1")
                            findViewById<RadioButton>(R.id.typePhone).show(it.is_phone == "1")
                            findViewById<RadioButton>(R.id.typeImage).show(it.is_graphic == "1")
                            findViewById<RadioButton>(R.id.typeSpecial).show(it.is_special == "1")
                        }
                        //恢复初始状态
                        // clearCheck reports the old button first; the type is reset after it.
                        findViewById<RadioGroup>(R.id.rg_registrationType).clearCheck()
                        registrationType = -1
                        findViewById<TextView>(R.id.registrationTime).text = ""
                    }
                }
            })
        //选择预约时间
        SingleClickUtil.proxyOnClickListener(
            findViewById<TextView>(R.id.registrationTime),
            object : SingleClickUtil.SingleClickListener {
                override fun onClick(it: View) {
                    // A time can be chosen only after a doctor is picked. setData receives the
                    // type as a string, for example "2" for phone.
                    if (docid.isEmpty())
                        toast("请先选择预约医生")
                    else {
                        classTimeDialog.setData(registrationType.toString(), docid)
                        classTimeDialog.show(supportFragmentManager, "selectDocClassTimeDialog")
                        // The tab type and time bean are kept for commit's tab_type and
                        // classe_times_id. Writing the time text fires its watcher, which re-runs
                        // nullVerify.
                        classTimeDialog.onItemClickListener = { type, info ->
                            selectClassType = type
                            selectTimeInfo = info
                            findViewById<TextView>(R.id.registrationTime).text =
                                selectTimeInfo.classTimeInfo
                        }
                    }
                }
            })
        //选择与患者关系
        findViewById<RadioGroup>(R.id.rg_relation).setOnCheckedChangeListener { _, checkedId ->
            relationType = when (checkedId) {
                // relation2 to relation5 map to their digit, and relation1 or any other id maps to
                // "1".
                R.id.relation2 -> "2"
                R.id.relation3 -> "3"
                R.id.relation4 -> "4"
                R.id.relation5 -> "5"
                else -> "1"
            }
            nullVerify()
        }
        //选择挂号方式
        findViewById<RadioGroup>(R.id.rg_registrationType).setOnCheckedChangeListener { _, checkedId ->
            var classIsChat = ""
            // Each type stores its code and reads the doctor's matching class_is_* flag. For
            // example, phone with class_is_phone "0" gives registrationType 2 and hides the time
            // row, so commit sends no classe_times_id. An id that matches no branch, such as the
            // one clearCheck reports, leaves registrationType unchanged and hides the row.
            when (checkedId) {
                R.id.typeImage -> {
                    registrationType = 1
                    classIsChat = docInfo.class_is_graphic
                }
                R.id.typePhone -> {
                    registrationType = 2
                    classIsChat = docInfo.class_is_phone
                }
                R.id.typeVideo -> {
                    registrationType = 3
                    classIsChat = docInfo.class_is_video
                }
                R.id.typeSpecial -> {
                    registrationType = 6
                    classIsChat = docInfo.class_is_special
                }
            }
            //置空挂号时间
            findViewById<TextView>(R.id.registrationTime).text = ""
            // A hidden time row is not required by nullVerify and is not sent by commit.
            findViewById<TextView>(R.id.tvRegistrationTime).visibility =
                if (classIsChat == "1") View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.registrationTime).visibility =
                if (classIsChat == "1") View.VISIBLE else View.GONE
            nullVerify()
        }
        //输入框的文字变化并执行搜索
        changed(findViewById<AutoCompleteTextView>(R.id.patientName)) {
            // An empty name closes the dropdown and returns early, so isClickTvName keeps whatever
            // value it had.
            if (it.isEmpty()) {
                findViewById<AutoCompleteTextView>(R.id.patientName).dismissDropDown()
                nullVerify()
                return@changed
            } else {
                // The flag is true when this change came from setText in the dropdown click.
                // Searching again would reopen the list for a name that was just chosen.
                if (isClickTvName)  //输入框的文字由于选择了匹配框导致的改变
                    findViewById<AutoCompleteTextView>(R.id.patientName).dismissDropDown()
                else
                    mPresenter?.matchpatients(it)
            }
            isClickTvName = false
            nullVerify()
        }
        //输入身份证后解析出性别和出生年月日
        changed(findViewById<AutoCompleteTextView>(R.id.patientIdCard)) {
            // nullVerify runs first on every change, whatever the card type.
            nullVerify()
            if (selectCardTypeId == "1") {
                if (it.isNotEmpty()) {
                    // Input longer than 18 characters is cut to 18 and the cursor is moved to the
                    // end. That setText fires this watcher again with 18 characters, and the
                    // nested call does the parsing, because the current call still holds the
                    // longer text and fails the length check below.
                    if (it.length > 18) {
                        findViewById<AutoCompleteTextView>(R.id.patientIdCard).setText(
                            it.substring(0, 18)
                        )
                        findViewById<AutoCompleteTextView>(R.id.patientIdCard).setSelection(18)
                    }
                    if (it.length == 18) {
                        // A result of 0 leaves the sex unchanged, 1 sets 男, and any other value
                        // sets 女.
                        when (DateUtils.isSex(it)) {
                            0 -> {
                            }
                            1 -> {
                                selectSex = "男"
                                findViewById<TextView>(R.id.patientSex).text = selectSex
                            }
                            else -> {
                                selectSex = "女"
                                findViewById<TextView>(R.id.patientSex).text = selectSex
                            }
                        }
                        // An age of 0 leaves the guardian section as it was. Otherwise the section
                        // is shown for ages up to 6 and hidden from 7.
                        selectAge = DateUtils.calcAgeByIdNumber(it)
                        if (selectAge != 0)
                            findViewById<ConstraintLayout>(R.id.clGuardian).visibility =
                                if (selectAge > 6) View.GONE else View.VISIBLE
                        findViewById<TextView>(R.id.patientDate).text =
                            DateUtils.calcBirthdayByIdNumber(it)
                    }
                }
            }
        }
        //输入病情描述，更新字数统计
        changed(findViewById<EditText>(R.id.illnessDescription)) {
            // Only the count is shown, for example "120/500". Nothing here limits the length.
            findViewById<TextView>(R.id.illnessDescriptionNum).text = "${it.length}/500"
        }
        // These fields re-run nullVerify on every change. The registration time, birth date and
        // sex views are included because dialogs write their text from code.
        addTextChangedListener(findViewById<ZpPhoneEditText>(R.id.patientPhone))
        addTextChangedListener(findViewById<AutoCompleteTextView>(R.id.doctorName))
        addTextChangedListener(findViewById<AutoCompleteTextView>(R.id.guardianName))
        addTextChangedListener(findViewById<ZpPhoneEditText>(R.id.guardianPhone))
        addTextChangedListener(findViewById<TextView>(R.id.registrationTime))
        addTextChangedListener(findViewById<TextView>(R.id.patientDate))
        addTextChangedListener(findViewById<TextView>(R.id.patientSex))
    }

    /**
     * 调用相机
     */
    private fun cameraImg() {
        // Both choices start ImageSelector with request code 10220, which onActivityResult matches
        // in order to upload the first selected path.
        val dialog = SelectPicFragment()
        dialog.show(supportFragmentManager, "selectPicFragment")
        dialog.setClickListener(object : SelectPicFragment.ImgClickListener {
            override fun imageClick() {
                ImageSelector.builder()
                    .useCamera(false) // 设置是否使用拍照
                    .setSingle(true)  //设置是否单选
                    .start(this@RegistrationOnLineActivity, 10220) // 打开相册
            }

            override fun cameraClick() {
                ImageSelector.builder()
                    .onlyTakePhoto(true) // 仅拍照，不打开相册
                    .start(this@RegistrationOnLineActivity, 10220)
            }
        })
    }

    /**
     * 选择出生日期
     */
    private fun selectDate() {
        // currentYear is captured before the calendar is moved back 100 years. The shifted time
        // becomes the picker's earliest date, and the current time is the latest.
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 100)
        val datePicker = CustomDatePicker(this, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                date = DateUtils.getDayHourZero(timestamp)
                findViewById<TextView>(R.id.patientDate).let {
                    it.text = SimpleDateFormat("yyyy-MM-dd").format(timestamp)
                    val patientYear = SimpleDateFormat("yyyy").format(timestamp)
                    // Age is the difference in years only. A birth year six less than the current
                    // one gives 6 even if the birthday has not yet come. The patientDate watcher
                    // re-runs nullVerify after the text changes.
                    selectAge = currentYear - patientYear.toInt()
                    findViewById<ConstraintLayout>(R.id.clGuardian).visibility =
                        if (selectAge > 6) View.GONE else View.VISIBLE
                }
            }
        }, calendar.timeInMillis, System.currentTimeMillis())
        datePicker.setCanShowPreciseTime(false)// 不显示时和分
        datePicker.setCanShowAnim(false)// 不显示动画
        datePicker.setScrollLoop(false) // 不允许循环滚动
        datePicker.setTitle("选择出生日期")
        // The picker opens on date, which is today, the last picked date or the recognised one.
        datePicker.show(date)
    }

    /***
     * 输入框添加文字改变监听
     */
    private fun addTextChangedListener(view: TextView) {
        // Only onTextChanged reacts, so nullVerify runs once for each edit.
        view.addTextChangedListener(object : TextWatcher {
            //文本改变之前执行
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            //当文本改变时执行
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                nullVerify()
            }

            //当文本改变之后执行，s表示输入后的文本
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * 判空，处理按钮的可点击性
     */
    private fun nullVerify() {
        // A phone counts as filled once its text, which commit later strips of spaces, reaches 13
        // characters. Guardian name and phone are required only while the guardian section is
        // visible, and the time only while its row is visible. Card type and description are never
        // checked.
        val disable = //判断是否为空
            findViewById<AutoCompleteTextView>(R.id.patientName).text.isNullOrEmpty() ||
                    findViewById<ZpPhoneEditText>(R.id.patientPhone).getText()!!.length < 13 ||
                    findViewById<AutoCompleteTextView>(R.id.patientIdCard).text.isNullOrEmpty() ||
                    findViewById<AutoCompleteTextView>(R.id.doctorName).text.isNullOrEmpty() ||
                    registrationType == -1 || relationType == "-1" ||
                    findViewById<TextView>(R.id.patientDate).text.isNullOrEmpty() ||
                    findViewById<TextView>(R.id.patientSex).text.isNullOrEmpty() ||
                    (findViewById<ConstraintLayout>(R.id.clGuardian).visibility == View.VISIBLE &&
                            (findViewById<AutoCompleteTextView>(R.id.guardianName).text.isNullOrEmpty() ||
                                    findViewById<ZpPhoneEditText>(R.id.guardianPhone).getText()!!.length < 13)) ||
                    (findViewById<TextView>(R.id.registrationTime).visibility == View.VISIBLE &&
                            findViewById<TextView>(R.id.registrationTime).text.isNullOrEmpty())
        findViewById<Button>(R.id.btn_commit).isEnabled = !disable
    }

    /**
     * 展示匹配到的结果
     */
    private fun showListPopulWindow() {
        // A new adapter is built on listPatient each time results arrive. Threshold 0 with
        // showDropDown opens the list at once, even when it is empty.
        autoAdapter = PatientAdapter(mContext, R.layout.item_register_paitents_pop, listPatient, false)
        findViewById<AutoCompleteTextView>(R.id.patientName).setAdapter(autoAdapter)
        findViewById<AutoCompleteTextView>(R.id.patientName).threshold = 0
        findViewById<AutoCompleteTextView>(R.id.patientName).showDropDown()
        //设置选中条目监听
        findViewById<AutoCompleteTextView>(R.id.patientName)
            .onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
            isClickTvName = true
            // The selected bean comes from the adapter, while every field below is read from
            // listPatient at the same position.
            selectPatientBean = autoAdapter.getItem(i)
            //将选中的数据设置给患者名称输入框
            findViewById<AutoCompleteTextView>(R.id.patientName).setSelection(
                listPatient[i].realname.length
            )
            // The name is written while isClickTvName is true, so the name watcher closes the
            // dropdown instead of searching. Every setText below fires its own watcher and re-runs
            // nullVerify.
            findViewById<AutoCompleteTextView>(R.id.patientName).setText(
                listPatient[i].realname
            )
            findViewById<ZpPhoneEditText>(R.id.patientPhone).setText(
                listPatient[i].telphone
            )
            findViewById<AutoCompleteTextView>(R.id.patientIdCard).setText(
                listPatient[i].idcard
            )
            findViewById<AutoCompleteTextView>(R.id.guardianName).setText(
                listPatient[i].guardian_name
            )
            findViewById<ZpPhoneEditText>(R.id.guardianPhone).setText(
                listPatient[i].guardian_phone
            )
            findViewById<AutoCompleteTextView>(R.id.cardType).setText(
                listPatient[i].id_type_text
            )
            // The card type name and id, and the relation, are taken from the matched patient so
            // that commit sends them.
            selectCardType = listPatient[i].id_type_text
            selectCardTypeId = listPatient[i].id_type
            relationType = listPatient[i].relation
            //设置监护人显隐
            if (!listPatient[i].age.isNullOrEmpty())
                findViewById<ConstraintLayout>(R.id.clGuardian).visibility =
                    if (listPatient[i].age.toInt() > 6) View.GONE else View.VISIBLE
            //设置与患者关系的选中状态
            when (listPatient[i].relation) {
                "1" -> findViewById<RadioButton>(R.id.relation1).isChecked = true
                "2" -> findViewById<RadioButton>(R.id.relation2).isChecked = true
                "3" -> findViewById<RadioButton>(R.id.relation3).isChecked = true
                "4" -> findViewById<RadioButton>(R.id.relation4).isChecked = true
                "5" -> findViewById<RadioButton>(R.id.relation5).isChecked = true
            }
        }
    }

    private fun commit() {
        val commitMap = mutableMapOf<String, String>()
        // Name is trimmed, and the ID number and phone are stripped of spaces.
        commitMap["patient_name"] =
            findViewById<AutoCompleteTextView>(R.id.patientName).text.toString().trim()
        commitMap["patient_id_card"] =
            findViewById<AutoCompleteTextView>(R.id.patientIdCard).text.toString().replace(" ", "")
        commitMap["patient_mobile"] =
            findViewById<ZpPhoneEditText>(R.id.patientPhone).text.toString().replace(" ", "")
        commitMap["relation"] = relationType
        commitMap["doctor_id"] = docid
        commitMap["doctor_name"] = findViewById<AutoCompleteTextView>(R.id.doctorName).text.toString()
        commitMap["inquiry_method"] = registrationType.toString()
        // The matched patient's id is sent only while the name still equals that patient's
        // realname. Editing the name after picking sends an empty patient_id.
        commitMap["patient_id"] = if (selectPatientBean?.realname == findViewById<AutoCompleteTextView>(R.id.patientName).text.toString()
                .trim()
        ) (selectPatientBean?.id ?: "") else ""
        commitMap["guardian_name"] = findViewById<AutoCompleteTextView>(R.id.guardianName).text.toString()
        commitMap["guardian_phone"] = findViewById<ZpPhoneEditText>(R.id.guardianPhone).getPhoneText()
        commitMap["remark"] = findViewById<EditText>(R.id.illnessDescription).text.toString()
        // Assistant (fromType 1) sends "1", and any other fromType sends "2".
        commitMap["sourceType"] = if (fromType == 1) "1" else "2"//订单来源是医生还是医助创建
        // The time values are added only while the time row is visible, which is the only case
        // where selectTimeInfo must be set.
        if (findViewById<TextView>(R.id.registrationTime).visibility == View.VISIBLE) {
            commitMap["classe_times_id"] = selectTimeInfo.id
            commitMap["tab_type"] = selectClassType
        }
        commitMap["id_type"] = selectCardTypeId
        commitMap["idcard_url"] = cardImgUrl
        // 男 sends "1", and any other value sends "2". nullVerify already requires the sex text to
        // be non-empty.
        commitMap["patient_sex"] = if (selectSex == "男") "1" else "2"
        commitMap["birthday"] = findViewById<TextView>(R.id.patientDate).text.toString()
        mPresenter?.commitRegistration(docid, commitMap)
    }

    override fun getQiniuTokenSuccess(json: JsonObject) {
        // Both keys are read as strings from the token response.
        qiNiuToken = json.get("upToken").asString
        qiNiuUrl = json.get("url").asString
    }

    override fun getCardTypeListSuccess(data: MutableList<CardTypeBean>) {
        // The list object is replaced in place, so the card dialog, which is handed this same
        // list, sees the new entries.
        cardList.clear()
        cardList.addAll(data)
    }

    override fun getPatientsListSuccess(data: List<RegisterPatientsBean>) {
        // The old matches are always cleared, and the dropdown is rebuilt even when no patient
        // matched.
        listPatient.clear()
        if (data.isNotEmpty())
            listPatient.addAll(data)
        showListPopulWindow()
    }

    /**
     * 上传身份证成功，将返回的数据填充到页面上
     */
    override fun uploadCardImgSuccess(bean: CardInfoBean) {
        // Setting the name fires the name watcher, which requests matches because isClickTvName is
        // false. The delayed call below closes the dropdown 100 ms later. Setting the ID number
        // also runs the ID watcher's parsing when the card type is "1".
        findViewById<AutoCompleteTextView>(R.id.patientName).setText(bean.name)
        // A sex code of "1" gives 男, and anything else gives 女.
        findViewById<TextView>(R.id.patientSex).text = if (bean.sex == "1") "男" else "女"
        selectSex = if (bean.sex == "1") "男" else "女"
        findViewById<AutoCompleteTextView>(R.id.patientIdCard).setText(bean.id_card)
        findViewById<TextView>(R.id.patientDate).text = bean.birth
        // The recognised birth string is turned into the timestamp the date picker opens on.
        date = XDateFormatUtils.str2Long(bean.birth, false)
        Handler().postDelayed({
            findViewById<AutoCompleteTextView>(R.id.patientName).dismissDropDown()
        }, 100)
    }

    override fun commitRegistrationSuccess(data: RegistrationResultBean) {
        // When is_finish is "1", a tip with the existing order number and a close button appears
        // and the form stays open. Otherwise the result page opens with the result, the doctor
        // name and the patient name, and this screen finishes.
        if (data.is_finish == "1") {
            TipDialogFragment.TipDialogBuilder()
                .content(
                    "该患者预约服务尚未结束，请勿重复购买。咨询订单编号：<br>${data.order_sn}",
                    0
                )
                .rightBtnText("关闭").rightClick({

                }, true)
                .show(supportFragmentManager)
        } else {
            ARouter.getInstance()
                .build("/workbench/registered/registrationOnlineCommit")
                .withSerializable("bean", data)
                .withSerializable("doctorName", docInfo.zname)
                .withSerializable("patientName", findViewById<AutoCompleteTextView>(R.id.patientName).text.toString())
                .navigation(this)
            finish()
        }
    }

    /**----------------------------------失败回调区域-----------------------------------------------*/
    override fun uploadCardImgFailure(msg: String) {
        // The url is cleared so that a card which failed recognition does not send the uploaded
        // image address with the registration.
        cardImgUrl = ""
        toast(msg)
    }

    override fun commitRegistrationFailure(msg: String) {
        toast(msg)
    }

    override fun getPatientsLisFailure(msg: String) {
        toast(msg)
    }

    /**----------------------------------图片选择区域-----------------------------------------------*/

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results that carry data are handled. Request code 10220 covers both the album
        // and the camera launch, and the first path in select_result is uploaded.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 10220) {
                //选择/拍照回来的图片 upLoadImg
                val selectList = data.getStringArrayListExtra("select_result")
                upLoadImg(selectList!![0])
            }
        }
    }

    private fun upLoadImg(oldPath: String) {
        showDialog()
        val data = File(oldPath)
        // The key is "assCard" plus the current millisecond time plus ".png", so each upload gets
        // its own name.
        val fileKey = "assCard" + System.currentTimeMillis() + ".png"
        // The upload manager is created on the first upload and reused after that.
        if (uploadManager == null)
            uploadManager = UploadManager()
        // The progress callback is empty, so only the loading dialog shows activity.
        val opt = UploadOptions(null, null, false, UpProgressHandler { _, _ ->
        }, null)
        // On status 200 the stored address is sent for card recognition with the current card type
        // id. On any other status the url is cleared and the status is shown. The loading dialog
        // is dismissed in both cases.
        uploadManager!!.put(data, fileKey, qiNiuToken,
            UpCompletionHandler { key, info, _ ->
                cardImgUrl = qiNiuUrl + "/" + key
                if (info.statusCode != 200) {
                    cardImgUrl = ""
                    ("证件上传失败，请重新上传（${info.statusCode}）").toast()
                } else {
                    mPresenter?.uploadCardImg(selectCardTypeId, cardImgUrl)
                }
                dismissDialog()
            }, opt)
    }

    /**
     * Stays null until upLoadImg first needs it.
     */
    private var uploadManager: UploadManager? = null//七牛
}
