/*
 * Loads an existing medical record for the id passed in the intent, fills the form with it, lets
 * the user edit it and saves it through the presenter. onCreate reads the extras, initData asks
 * the presenter for the record, and getEditMedicalRecordSuccess either warns or fills the form and
 * stores recordBean. submit needs recordBean and sends every field plus an edit status; on success
 * an UpdateRecordEvent is posted on RxBus and the screen closes. Several text listeners each set
 * the enabled state of btnSubmit and btnCreate, so the listener that fired last decides it.
 */
package com.hx.chat.ui.activity.editrecord

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.fh.baselib.entity.EditMedicalRecordBean
import com.fh.baselib.entity.UpdateRecordEvent
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.DateUtils
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.widget.datepicker.CustomDatePicker
import com.hx.chat.R
import com.hx.chat.richeditor.RichEditor
import com.hx.chat.ui.activity.editrecord.EditMedicalRecordContract.EditMedicalRecordView
import gorden.rxbus2.RxBus
import kotlinx.android.synthetic.main.activity_edit_medicalrecord.*
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 编辑病历界面
 */
class EditMedicalRecordActivity : MvpBaseActivity<EditMedicalRecordView, EditMedicalRecordPresenter>(), EditMedicalRecordView, TextWatcher {
    /**
     * Used both to fetch the record and as an argument when saving; empty when the extra is
     * absent.
     */
    private var fuzhen_order_id: String = ""

    /**
     * Only used in the UpdateRecordEvent sent after a successful save.
     */
    private var uid: String = ""
    /**
     * Holds the history HTML as loaded; while non-empty, submit sends the editor HTML unchanged,
     * otherwise it wraps it with setTextInfo.
     */
    private var medicalHistoryInfo = ""
    /**
     * Starts as now and is the time preselected in the date picker; after a pick it holds the
     * start of that day.
     */
    private var date: Long = System.currentTimeMillis()
    /**
     * Passed as the last argument of saveMedicalRecord.
     */
    private var order_type: String = ""

    /**
     * 接受保存病症数据类
     */
    private lateinit var  recordBean:EditMedicalRecordBean

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate, so they are already set when the base class
        // starts its own setup.
        fuzhen_order_id = intent.getStringExtra("fuzhenid") ?: ""
        uid = intent.getStringExtra("uid") ?: ""
        order_type = intent.getStringExtra("is_quick") ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.activity_edit_medicalrecord
    }

    override fun initView() {
        super.initView()
        setToolbarTitle("编辑病历")
        this.editMedicalHistory.setEditorHeight(36)
        this.editMedicalHistory.setEditorFontSize(18)
        this.editMedicalHistory.setPlaceholder("请输入病史描述")
        this.editMedicalHistory.setEditorFontColor(resources.getColor(R.color.color_8C8C8C))
    }

    @SuppressLint("SimpleDateFormat")
    override fun initData() {
        // Shows today until a loaded record replaces it with see_doc_time.
        this.date_visit.text = SimpleDateFormat("yyyy-MM-dd").format(date)
        mPresenter?.getEditMedicalRecord(fuzhen_order_id)
    }

    override fun initListener() {
        this.date_visit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                selectDate()
            }
        })
        this.name.addTextChangedListener(this)
        this.age.addTextChangedListener(this)
        this.editChiefComplaint.addTextChangedListener(this)
        this.editMedicalHistory.setOnTextChangeListener(object : RichEditor.OnTextChangeListener {
            override fun onTextChange(text: String) {
                // Clearing the editor drops the loaded history, so the next submit wraps the
                // editor HTML in paragraph tags.
                if (TextUtils.isEmpty(text)) {
                    medicalHistoryInfo = ""
                }
                btnSubmit.isEnabled = text.trim().length > 0
                btnCreate.isEnabled = text.trim().length > 0
            }

        })

        this.phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Spaces are removed before counting, so "138 0000 0000" counts 11 characters and
                // enables both buttons.
                btnSubmit.isEnabled = phone.text!!.toString().replace(" ", "").length >= 11
                btnCreate.isEnabled = phone.text!!.toString().replace(" ", "").length >= 11
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        this.editIdcard.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val idCard = this@EditMedicalRecordActivity.editIdcard.text.toString().replace(" ", "")
                // length > 9 keeps substring(6, 10) in range; characters 6 to 9 must parse as a
                // year, and the age is the current year minus that year, for example the current
                // year minus 2000 for "2000".
                if (idCard.isNotEmpty() && idCard.length > 9 && idCard.substring(6, 10).toIntOrNull() != null) {
                    //获取当前的年份
                    val now = Calendar.getInstance().get(Calendar.YEAR)
                    //获取出生的年份
                    val year = idCard.substring(6, 10).toInt()
                    age.text = "${now - year}"
                    btnSubmit.isEnabled = true
                    btnCreate.isEnabled = true
                } else {
                    age.text = ""
                    btnSubmit.isEnabled = false
                    btnCreate.isEnabled = false
                }
                // isSex returns 0 for input it cannot read, which leaves the radio buttons as they
                // were.
                when (isSex(this@EditMedicalRecordActivity.editIdcard.text.toString().replace(" ", ""))) {
                    1 -> {
                        this@EditMedicalRecordActivity.rb_man.isChecked = true
                    }

                    2 -> {
                        this@EditMedicalRecordActivity.rb_women.isChecked = true
                    }
                }
            }

        })
        // Submit saves with status "0" and no checks; create saves with status "1" only after
        // judge passes.
        this.btnSubmit.let {
            SingleClickUtil.proxyOnClickListener(it, object : SingleClickUtil.SingleClickListener {
                override fun onClick(v: View) {
                    submit("0")
                }
            })
        }
        this.btnCreate.let {
            SingleClickUtil.proxyOnClickListener(it, object : SingleClickUtil.SingleClickListener {
                override fun onClick(v: View) {
                    if (judge()){
                        submit("1")
                    }
                }
            })
        }
    }

    private fun submit(edit_status: String){
        // Returns silently when no record was loaded, as after a failure or a status "1" response.
        if (!::recordBean.isInitialized) return
        val medical_history: String
        //存储信息
        if (medicalHistoryInfo.isNotEmpty()) {
            medical_history = this.editMedicalHistory.html
        } else {
            val medical_history_fot_html = this.editMedicalHistory.html
            medical_history = setTextInfo(medical_history_fot_html)
        }
        // Arguments are positional, so their order must match the presenter's saveMedicalRecord
        // parameters.
        mPresenter?.saveMedicalRecord(
                recordBean.id,
                recordBean.yaofang_order_id,
                recordBean.department_name,
                recordBean.order_sn,
                this.name.text.toString(),
                getSexInfo(),
                this.age.text.toString(),
                this.editIdcard.text.toString().replace(" ", ""),
                this.phone.text.toString().replace(" ", ""),
                this.date_visit.text.toString(),
                this.editChiefComplaint.text.toString(),
                this.editDescription.text.toString(),
                medical_history,
                this.editSike.text.toString(),
                this.editDealwith.text.toString(),
                recordBean.hand_write_sign_img,
                fuzhen_order_id,
                recordBean.docid,
                recordBean.yaoid,
                recordBean.patient_id,
                recordBean.doctor_name,
                edit_status,order_type
        )
    }

    private fun getSexInfo(): String {
        // Any state other than rb_man checked is sent as "2".
        return if (this.rb_man.isChecked) "1" else "2"
    }

    @SuppressLint("SimpleDateFormat")
    private fun selectDate() {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val calendar = Calendar.getInstance()
        // The picker allows times from a fixed start up to one year after now.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1)
        val timeStr = sdf.format(calendar.timeInMillis)
        //创建datePicker弹窗
        var datePicker = CustomDatePicker(mContext, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                // The stored value is the start of the day, while the label formats the raw
                // timestamp picked.
                date = DateUtils.getDayHourZero(timestamp)
                date_visit.text = SimpleDateFormat("yyyy-MM-dd").format(timestamp)
                LogUtil.i("时间戳: $date ---年月日: ${date_visit.text}")

            }
        }, "2018-01-01 00:00", timeStr)

        //设置是否可以选择时间
        datePicker.setCanShowPreciseTime(false)
        //设置显示动画效果
        datePicker.setCanShowAnim(false)
        //设置是否可以循环滑动
        datePicker.setScrollLoop(false)
        // Opens the picker preset to the current value of date.
        datePicker.show(date)

    }

    /**
     * 获取病历
     */
    override fun getEditMedicalRecordSuccess(t: EditMedicalRecordBean) {
        // A status of "1" only shows a warning; the form stays empty and recordBean stays unset,
        // so submit does nothing.
        if (!t.status.isNullOrEmpty()&&TextUtils.equals(t.status,"1")){
            toast("有用户正在编辑当前病历，请勿重复操作")
        }else{
            initMedicalRecord(t)
        }
    }

    override fun getEditMedicalRecordFailure(msg: String) {
        toast(msg)
    }

    /**
     * 保存
     */
    override fun saveMedicalRecordSuccess() {
        // The event carries the record's patient and doctor ids plus the uid extra, so listeners
        // can refresh that record.
        RxBus.get().send(UpdateRecordEvent(recordBean.patient_id,recordBean.docid,uid))
        finish()
    }
    override fun saveMedicalRecordFailure(msg: String) {
        toast(msg)
    }

    @SuppressLint("SetTextI18n")
    private fun initMedicalRecord(t: EditMedicalRecordBean) {
        // Assigned first so submit and saveMedicalRecordSuccess can use it.
        recordBean = t
        this.department.text = t.department_name
        this.medical_record_number.text = t.emr_sn
        this.date_visit.text = t.see_doc_time
        this.name.setText(t.patient_name)
        if (TextUtils.equals(t.patient_sex,"1")){
            this.rb_man.isChecked = true
        }else this.rb_women.isChecked = true
        // setText fires the id card watcher, which may recompute age and override the sex set
        // above; the next line then puts the loaded age back.
        this.editIdcard.setText(t.idcard)
        this.age.text = t.patient_age
        this.phone.setText(t.patient_mobile)
        this.editDescription.setText(t.description)
        this.editChiefComplaint.setText(t.chief_complaint)
        this.editMedicalHistory.html = t.medical_history
        this.editSike.setText(t.sike)
        this.editDealwith.setText(t.dealwith)
        // Set after the editor is filled so it holds the loaded history for submit.
        this.medicalHistoryInfo = t.medical_history
    }

    /**
     * 存储病史文本框时，将每一段文本信息用<p></p>包裹
     * @param content html
     */
    private fun setTextInfo(content: String): String {
        if (TextUtils.isEmpty(content)) {
            return ""
        }
        val stringBuffer = StringBuffer()
        if (content.contains("<br>")) {
            val text = content.split("<br>")
            for (item in text) {
                if (item.isEmpty()) {
                    stringBuffer.append("<p>")
                    stringBuffer.append("<br>")
                    stringBuffer.append("</p>")
                } else {
                    stringBuffer.append("<p>")
                    stringBuffer.append(item)
                    stringBuffer.append("</p>")
                }
            }
        } else {
            stringBuffer.append("<p>")
            stringBuffer.append(content)
            stringBuffer.append("</p>")
        }
        return stringBuffer.toString()
    }

    //获取性别信息
    fun isSex(idCard: String): Int {
        // Needs exactly 18 characters with a digit at index 16; an odd digit gives 1 (checks
        // rb_man), an even one gives 2 (rb_women), and anything else gives 0.
        return if (!TextUtils.isEmpty(idCard) && idCard.length == 18 && idCard.substring(16, 17).toIntOrNull() != null) {
            val substring = idCard.substring(16, 17)
            if (substring.toInt() % 2 != 0) {
                //男性
                return 1
            } else {
                return 2
            }
        } else {
            return 0
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Shared by name, age and editChiefComplaint; only the field just edited is checked, and any
     * non-blank text enables both buttons.
     */
    override fun afterTextChanged(s: Editable?) {
        btnSubmit.isEnabled = s.toString().trim().length > 0
        btnCreate.isEnabled = s.toString().trim().length > 0
    }

    /**
     * 判断病症和处理信息是否输入
     */
    private fun judge():Boolean{
        // Checks diagnosis, then handling, and shows a toast for the first one left blank; only
        // the create button calls it.
        if (TextUtils.isEmpty(editSike.text.toString().trim())) {
            toast("请输入诊断")
            return false
        }
        if (TextUtils.isEmpty(editDealwith.text.toString().trim())) {
            toast("请输入处理")
            return false
        }
        return true
    }

}
