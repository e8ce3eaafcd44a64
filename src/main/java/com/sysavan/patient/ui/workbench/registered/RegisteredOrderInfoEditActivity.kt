/*
 * Lets a user edit the patient details of an existing registration order that arrives as a
 * RegisterOrderBean in the intent. initView reads the bean, fills the status lookup maps and asks
 * the presenter for the doctor's clinic slots, and initData then paints the order onto the views.
 * Text watchers keep the save button in step with the name, ID card and phone fields. The
 * visit-slot and first-visit-date pickers store their choices in fields that savePatientInfo later
 * sends through the presenter's orderUpdate. On a successful reply the edits are copied back into
 * the bean, the bean is posted on RxBus and the screen closes.
 */
package com.sysavan.patient.ui.workbench.registered

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.sysavan.patient.R
import com.sysavan.patient.bean.BeanRes
import com.sysavan.patient.bean.RegisterOrderBean
import com.sysavan.patient.ui.dialog.SavePatientDialog
import com.sysavan.patient.ui.dialog.SelectClinicalTimeFragment
import com.sysavan.patient.widget.ZpPhoneEditText
import com.fh.baselib.entity.ClinicalTimeBean
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.DateUtils
import com.fh.baselib.utils.SingleClickUtil
import com.dralerix.common.widget.CustomDatePicker
import gorden.rxbus2.RxBus
import kotlinx.android.synthetic.main.activity_registered_order_info_edit.*
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Acts as its own presenter view: the presenter answers getClinicalTime and orderUpdate through
 * the four success and failure callbacks below.
 */
class RegisteredOrderInfoEditActivity :
    MvpBaseActivity<RegisteredOrderInfoEditContract.RegisteredOrderInfoEditView, RegisteredOrderInfoEditPresenter>(),
    RegisteredOrderInfoEditContract.RegisteredOrderInfoEditView {

    /**
     * Set once in initView from the intent extra; every other method reads or changes it, so none
     * of them may run before initView.
     */
    lateinit var bean: RegisterOrderBean
    /**
     * Slot picked in selectTime; it stays null until the user picks one, and only a non-null slot
     * lets orderUpdateSuccess rewrite start_time and end_time.
     */
    var clinicalTimeBean: ClinicalTimeBean? = null

    /**
     * Start of the day picked in selectDate, passed back to the next picker show as its starting
     * point; it is 0 until the first pick.
     */
    private var date: Long = 0

    // 订单状态码到图标、背景、文案的映射
    private val statusIcon = HashMap<String, Int>()
    private val statusBg = HashMap<String, Int>()
    private val statusText = HashMap<String, String>()
    private val ymdmfFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    /**
     * ymdFormat and timeFormat split one stamp into its day part and its hour-minute part for the
     * visit line in initData.
     */
    private val ymdFormat = SimpleDateFormat("yyyy-MM-dd")
    private val timeFormat = SimpleDateFormat("HH:mm")

    /**
     * class_id and class_time_id stay empty until a slot is picked, so a save without a new slot
     * sends empty strings for both.
     */
    var class_id: String = ""
    var class_time_id: String = ""
    /**
     * Clinic slots from getClinicalTimeSuccess; selectTime indexes into this list with the
     * position the dialog reports.
     */
    var timelist: MutableList<ClinicalTimeBean> = mutableListOf()
    /**
     * One dialog instance is reused by every selectTime call, and its data and listener are
     * replaced each time.
     */
    val selectClinicalTimeDialog = SelectClinicalTimeFragment()
    override fun layoutId(): Int {
        return R.layout.activity_registered_order_info_edit
    }

    override fun initView() {
        super.initView()
        setToolbarTitle("编辑患者信息")
        // The cast expects the starting screen to have put a RegisterOrderBean under the key
        // "bean".
        bean = intent.getSerializableExtra("bean") as RegisterOrderBean
        // Without a doctor_id no slots are fetched, timelist stays empty and selectTime only shows
        // its notice.
        if (!bean.doctor_id.isNullOrEmpty()) {
            mPresenter?.getClinicalTime(bean.doctor_id, bean.source_type)
        }
        statusText["-1"] = "已失效"
        statusText["11"] = "待就诊"
        statusText["12"] = "待支付"
        statusText["13"] = "已取消"
        statusText["14"] = "已就诊"
        statusText["15"] = "待报到"
        statusText["16"] = "已失效"
        statusText["17"] = "已取消"

        statusIcon["-1"] = R.drawable.order_info_paid_seccess
        statusIcon["11"] = R.drawable.order_info_ddxq_icon_dhf
        statusIcon["12"] = R.drawable.order_info_ddxq_icon_dhf
        statusIcon["13"] = R.drawable.order_info_paid_seccess
        statusIcon["14"] = R.drawable.order_info_ddxq_icon_dhf
        statusIcon["15"] = R.drawable.order_info_ddxq_icon_dhf
        statusIcon["16"] = R.drawable.order_info_paid_seccess
        statusIcon["17"] = R.drawable.order_info_paid_seccess

        statusBg["-1"] = R.drawable.order_status_wdbj_bg_green
        statusBg["11"] = R.drawable.order_status_wdbj_bg_blue
        statusBg["12"] = R.drawable.order_status_wdbj_bg_red
        statusBg["13"] = R.drawable.order_status_wdbj_bg_green
        statusBg["14"] = R.drawable.order_status_wdbj_bg_blue
        statusBg["15"] = R.drawable.order_status_wdbj_bg_blue
        statusBg["16"] = R.drawable.order_status_wdbj_bg_green
        statusBg["17"] = R.drawable.order_status_wdbj_bg_green
    }

    override fun initData() {
        // Keys are bean.status as a string; a status missing from the maps leaves status_text
        // blank and the icon and background unchanged.
        statusIcon[bean.status]?.let { status_icon.setImageResource(it) }
        statusBg[bean.status]?.let { status_bg.setBackgroundResource(it) }
        status_text.text = statusText[bean.status]

        order_id.text = bean.order_sn
        cname.text = bean.patient_name
        cid.text = bean.idcard
        doctor_name.text = bean.doctor_name
        phone.setText(bean.telphone)
        // Sex "1" checks the man button and "2" the woman button; any other value leaves both
        // unchecked, and a later save then sends 2 because only sex_man is tested.
        sex_man.isChecked = "1" == bean.sex
        sex_women.isChecked = "2" == bean.sex
        // The visit line is the start day, two spaces, then the start and end hour-minute, all
        // taken from the stamps start_time and end_time.
        visited_date.text =
            ymdFormat.format(bean.start_time) + "  " + timeFormat.format(bean.start_time) + "-" + timeFormat.format(bean.end_time)
        hname.text = bean.hospital_name
        // Type 1 shows as clinic (门诊); every other type shows as video.
        if (bean.type == 1) {
            order_type.text = "门诊"
        } else {
            order_type.text = "视频"
        }
        cage.text = bean.age.toString()
        // amount is in hundredths: 2550 becomes "￥25.5" through the float division.
        price.text = "￥" + (bean.amount.toFloat() / 100f).toString()
        // created_at is the order's creation time as text (a String, which a DateFormat can't format).
        create_date.text = bean.created_at
        // pay_method 1, 3 and 4 show online payment and 2 shows clinic payment; any other value
        // leaves pay_type with the text it already had.
        when (bean.pay_method) {
            1, 3 -> {
                pay_type.text = "在线支付"
            }

            4 -> {
                pay_type.text = "在线支付"
            }
        }
        if (2 == bean.pay_method) {
            pay_type.text = "门诊支付"
        }
        see_doctor_time.text = bean.first_ts
    }

    override fun initListener() {
        cname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Each watcher sets save.isEnabled from all three fields together.
                updateSaveEnabled()
            }

        })
        cid.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val cardNo = cid.text.toString().replace(" ", "")
                if(cardNo.length > 9 && cardNo.substring(6, 10).toIntOrNull() != null){
                    val calendar = Calendar.getInstance()
                    val year = calendar[Calendar.YEAR];
                    // Birth year sits at digits 7-10 of the card number once spaces are removed,
                    // so only ten digits are needed. Example: "110105199001011234" gives 1990, and
                    // with the current year 2024 the age shows as 34. The age counts years only
                    // and ignores the birthday; a non-digit in that range leaves the age empty.
                    val yearNumber = cardNo.substring(6, 10).toInt();
                    cage.text = (year - yearNumber).toString()
                }else{
                    cage.text = ""
                }

                updateSaveEnabled()
            }

        })
        phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                updateSaveEnabled()
            }

        })
        // On the visit-slot row, orders with category "1" refuse a slot change with a toast, and
        // all other orders open the slot dialog.
        SingleClickUtil.proxyOnClickListener(
            lineVisitedDate,
            object :SingleClickUtil.SingleClickListener{
                override fun onClick(it: View?) {
                    if (TextUtils.equals(bean.category, "1")) {
                        toast("该订单为初诊订单，暂不支持修改就诊时间")
                    } else {
                        selectTime()
                    }
                }

            }
        )

        // The first-visit date uses a plain click listener and opens the date picker for every
        // order category.
        see_doctor_time.setOnClickListener {
            selectDate()
        }
        // Category "1" orders save at once with edit type "1"; other categories go through
        // saveAction, which may ask the user first.
        SingleClickUtil.proxyOnClickListener(save, object :SingleClickUtil.SingleClickListener{
            override fun onClick(it: View?) {
                if (TextUtils.equals(bean.category, "1")) {
                    savePatientInfo("1")
                } else {
                    saveAction()
                }
            }
        })
    }

    /**
     * The name needs at least 2 characters, the ID card at least 18 and the phone at least 11 once
     * spaces are removed, and all three must hold. Example: a 17-digit ID keeps save disabled
     * whatever the other fields hold.
     */
    private fun updateSaveEnabled() {
        save.isEnabled = cname.text.length >= 2 &&
                cid.text.toString().replace(" ", "").length >= 18 &&
                phone.text.toString().replace(" ", "").length >= 11
    }

    private fun saveAction() {
        val patientName = cname.text.toString()
        val trimPatientName = patientName.trim()

        // The name is compared trimmed, the ID card and phone without spaces, and the sex as "1"
        // or "2" against the bean; the dialog is skipped only when all four match.
        val isNotChange = TextUtils.equals(trimPatientName, bean.patient_name) &&
                TextUtils.equals(
                    cid.text.toString().replace(" ", ""),
                    bean.idcard
                ) &&
                TextUtils.equals(phone.text.toString().replace(" ", ""), bean.telphone) &&
                TextUtils.equals(
                    if (sex_man.isChecked) {
                        "1"
                    } else {
                        "2"
                    }, bean.sex
                )
        if (isNotChange) {
            savePatientInfo("1")
        } else {
            // When something changed, the dialog lets the user choose edit type "1" through
            // saveInfo or "2" through saveOtherInfo.
            val savePatientDialog = SavePatientDialog()
            savePatientDialog.setOnCheckedListener(object : SavePatientDialog.SetOnCheckedListener {
                override fun saveInfo() {
                    savePatientInfo("1")
                }

                override fun saveOtherInfo() {
                    savePatientInfo("2")
                }
            })

            savePatientDialog.show(supportFragmentManager, "savePatientDialog")
        }

    }

    /**
     * Sends the current form to the presenter with edit_type passed through unchanged; order_id
     * must parse as an Int. The age sent is whatever cage shows, which is bean.age at first and
     * then the value worked out from the ID card.
     */
    private fun savePatientInfo(edit_type: String) {
        mPresenter?.orderUpdate(
            bean.order_id.toInt(),
            if (sex_man.isChecked) 1 else 2,
            cname.text.toString(),
            cid.text.toString().replace(" ", ""),
            phone.text.toString().replace(" ", ""),
            class_time_id,
            edit_type,
            class_id,
            cage.text.toString(),
            bean.first_tsInfo
        )
    }


    /**
     * The list is replaced rather than appended to, so a repeated fetch leaves only the latest
     * slots.
     */
    override fun getClinicalTimeSuccess(data: List<ClinicalTimeBean>) {
        timelist.clear()
        timelist.addAll(data)
    }

    override fun getClinicalTimeFailure(msg: String) {
        toast(msg)
    }

    @Throws(ParseException::class)
    override fun orderUpdateSuccess(t: BeanRes) {
        // Only code 0 counts as success; the bean takes the values that were sent, so receivers of
        // RxBus tag 9015 get the edited order.
        if (t.code == 0) {
            bean.patient_name = cname.text.toString()
            bean.idcard = cid.text.toString().replace(" ", "")
            bean.telphone = phone.text.toString().replace(" ", "")
            bean.sex = if (sex_man.isChecked) {
                "1"
            } else {
                "2"
            }
            val clinicalBean = clinicalTimeBean
            // Start and end stamps are rebuilt only for category "2" with a slot picked, from the
            // slot date joined by a space to starTimeInfo or endTimeInfo and parsed by
            // DateUtils.dateToStamp.
            if (TextUtils.equals(bean.category, "2") && clinicalBean != null) {
                val date = clinicalBean.date
                bean.start_time = DateUtils.dateToStamp(date + " " + clinicalBean.starTimeInfo).toLong()
                bean.end_time = DateUtils.dateToStamp(date + " " + clinicalBean.endTimeInfo).toLong()
            }
            RxBus.get().send(9015, bean)
            toast("修改成功")
            finish()

        } else {
            toast("修改失败")
        }
    }

    override fun orderUpdateFailure(msg: String) {
        toast(msg)
    }

    private fun selectTime() {
        // An empty list comes from no fetch, a failed fetch or a doctor with no slots, and every
        // one of these cases gets the same notice that the doctor has stopped consulting today.
        if (timelist.isEmpty()) {
            toast("医生今日停诊，不可改约")
            return
        }
        selectClinicalTimeDialog.setData(timelist)
        selectClinicalTimeDialog.setOnCheckedListener(object :
            SelectClinicalTimeFragment.SetOnCheckedListener {
            override fun setCheckedItem(postion: Int) {
                // The chosen slot fills the fields that savePatientInfo sends and updates the
                // visit line and type; here type "1" is a string, unlike the number in bean.type.
                clinicalTimeBean = timelist[postion]
                class_id = timelist[postion].class_id
                class_time_id = timelist[postion].class_time_id

                visited_date.text =
                    timelist[postion].date + "  " + timelist[postion].start_time + "-" + timelist[postion].end_time
                order_type.text = if (timelist[postion].type == "1") "门诊" else "视频"
            }
        })
        selectClinicalTimeDialog.show(supportFragmentManager, "selectClinicalTime")
    }

    private fun selectDate() {
        // The picker's upper bound is this moment one year ahead, formatted in the same pattern as
        // the fixed lower-bound string.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + 1)
        val now = sdf.format(cal.timeInMillis)
        val datePicker = CustomDatePicker(
            this,
            object : CustomDatePicker.Callback {
                override fun onTimeSelected(timestamp: Long) {
                    // date keeps the start of the picked day for the next show, while first_ts
                    // keeps only the yyyy-MM-dd text that see_doctor_time displays.
                    date = DateUtils.getDayHourZero(timestamp)
                    bean.first_ts = SimpleDateFormat("yyyy-MM-dd").format(timestamp)
                    see_doctor_time?.let {
                        see_doctor_time.text = SimpleDateFormat("yyyy-MM-dd").format(timestamp)
                    }
                }
            }, "2016-01-01 00:00", now
        ) // 初始化日期格式请用：yyyy-MM-dd HH:mm
        datePicker.setCanShowPreciseTime(false) // 不显示时和分
        datePicker.setCanShowAnim(false) // 不执行动画
        datePicker.setScrollLoop(false) // 不允许循环滚动
        datePicker.show(date)
    }
}
