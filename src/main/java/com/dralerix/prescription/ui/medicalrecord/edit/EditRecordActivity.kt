/*
 * Edits one electronic medical record: the view model loads the record from the ids in the
 * launching intent, and showData fills the form from it. The user then edits the fields, picks
 * diagnosis-type lists in EditRecordDiseaseActivity and adds images in two ImgUploadFragment
 * instances. Every submit path runs the same steps in order. saveData copies the form into
 * editBean, clearData blanks the text of histories flagged "1", and commitData sends the whole
 * bean through updateEmrInfo and closes the page on success. For doctors, commit first checks
 * required fields and asks for confirmation in a dialog; other users send without those checks.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.RadioButton
import androidx.core.view.postDelayed
import com.gyf.immersionbar.ImmersionBar
import com.dralerix.common.bean.AilmentBean
import com.dralerix.common.utils.XDateFormatUtils
import com.dralerix.common.utils.XRxBusCodes
import com.dralerix.common.widget.CustomDatePicker
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.EditemrDetailBean
import com.dralerix.prescription.databinding.ActivityEditRecordBinding
import com.dralerix.prescription.ui.imgupload.ImgUploadFragment
import com.dralerix.prescription.ui.medicalrecord.data.MedicalRecordsActivity
import com.dralerix.prescription.utils.XSoftKeyBoardListener
import com.dralerix.xbaselib.dialog.TipDialogFragment
import com.dralerix.xbaselib.ext.addFragment
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import com.dralerix.xbaselib.utils.XDateUtils
import gorden.rxbus2.RxBus
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * editBean is the single mutable record; listeners write into it directly, and commitData uploads
 * it whole.
 */
class EditRecordActivity : BaseMVVMActivity<ActivityEditRecordBinding, EditRecordViewModel>() {
    /**
     * Stays null until getEditEmrDetail succeeds, and every write uses ?., so edits made before
     * loading finishes are not kept.
     */
    internal var editBean: EditemrDetailBean? = null// 编辑时使用
    /**
     * Written by the opinion field's focus listener and read by the keyboard listener to decide
     * whether to scroll.
     */
    internal var focusOpinion = false
    /**
     * One request code serves all three picker launches; the result's "type" extra tells
     * onActivityResult which list to replace.
     */
    internal val DISEASE_RESULT = 10003
    /**
     * Epoch millis that the date picker opens on; set from see_doc_time in showData and from each
     * picked date.
     */
    private var date = System.currentTimeMillis()
    /**
     * The fragment for check-report images; initImageView sets it to type 0 and caps it at 32
     * images.
     */
    private var checkImgFragment = ImgUploadFragment()
    /**
     * The fragment for tongue images; initImageView sets it to type 1 and caps it at 32 images.
     */
    private var tongueImgFragment = ImgUploadFragment()
    /**
     * showData points these lists at the bean's own lists; onActivityResult replaces them, and
     * saveData copies them back filtered.
     */
    internal var diseaseBean = ArrayList<AilmentBean>()
    internal var dialecticsBean = ArrayList<AilmentBean>()
    internal var diagnoseBean = ArrayList<AilmentBean>()


    /**
     * The ids come from intent extras in initData and default to "" when an extra is missing.
     */
    internal var pId = ""
    internal var docId = ""
    private var emrId = ""
    private var pOrderId = ""
    private var rOrderId = ""

    /**
     * Configures the status bar, attaches the two image fragments and sets up the empty city
     * click.
     */
    override fun initViews() {
        val bar = ImmersionBar.with(this, false)
        bar.navigationBarColor(R.color.white)
        bar.titleBar(binding.titleRootView)
        bar.statusBarDarkFont(true)
        bar.init()
        initImageView()
        selectCity()
    }

    override fun initData() {
        // Sets the label before loading; once the record arrives, showData may change it for
        // non-doctors according to emr_status.
        binding.btnCommit.text = if (isLibTypeDoctor()) "签名确认" else "发给医生确认"
        emrId = intent.getStringExtra("emr_id") ?: ""
        pId = intent.getStringExtra("patient_id") ?: ""
        docId = intent.getStringExtra("doctor_id") ?: ""
        pOrderId = intent.getStringExtra("prescription_order_id") ?: ""
        rOrderId = intent.getStringExtra("register_order_id") ?: ""

        // On success the callback binds the record and fills the form; the failure callback does
        // nothing, so editBean stays null.
        viewModel.getEditEmrDetail(this, emrId, pOrderId, rOrderId, pId, docId, {
            editBean = it
            binding.bean = editBean
            showData()
        }, {})

    }

    override fun initListener() {
        val intervalTime = 1000L
        // Saves first, then closes at once when nothing is loaded or the bean equals a freshly
        // built EditemrDetailBean(); otherwise asks before leaving.
        binding.imgLeft.click(intervalTime) {
            saveData()
            if (editBean == null || editBean == EditemrDetailBean()) {
                finish()
            } else {
                backDialog()
            }
        }
        // Both sides copy the form into editBean before clearing and submitting
        // here. Passing false keeps the success toast silent, but the page still closes.
        binding.btnSave.click(intervalTime) {
            saveData()
            clearData()
            commitData(false)
        }

        binding.btnCommit.click(intervalTime) {
            val emrIdTrim = editBean?.id.toString()
            if (emrIdTrim.isEmpty()) return@click
            saveData()
            // The non-doctor branch comes first, so only doctors go through the checks. The checks
            // run in order, and only the first failure is shown: a doctor whose past-history flag
            // is "0" sees that message even when no report image is present.
            when {
                !isLibTypeDoctor() -> {
                    "保存成功，不可编辑，已发送给医生确认修改".show()
                    clearData()
                    editBean?.emr_status = 3   // sent to the doctor, as CommitRecordClickListener sets it
                    commitData()
                }
                // A history flag of "0" is rejected; a flag of "1" passes, and clearData later
                // blanks its text.
                editBean?.is_old_medical_history == "0" -> ("病史不能为空").show()
                editBean?.is_allergic_history == "0" -> ("过敏史不能为空").show()
                editBean?.is_personal_history == "0" -> ("个人史不能为空").show()
                editBean?.is_family_history == "0" -> ("家族史不能为空").show()
                checkImgFragment.getImageSize() == 0 -> ("请上传至少一张患者检测报告图").show()
                diagnoseBean.isEmpty() -> ("诊断不能为空").show()
                // The dialectics and disease checks are skipped when doctor_type is 3, matching
                // showData, which hides those rows for that type.
                dialecticsBean.isEmpty() && isLibTypeDoctor() && editBean?.doctor_type != 3 -> ("辩证不能为空").show()
                diseaseBean.isEmpty() && isLibTypeDoctor() && editBean?.doctor_type != 3 -> ("病期不能为空").show()
                else -> {
                    saveData()
                    clearData()
                    // The doctor path does not commit here; it commits only through the confirm
                    // button of showCaDialog.
                    if (isLibTypeDoctor()) {// 已加签
                        showCaDialog()
                    } else {
                        "保存成功，不可编辑，已发送给医生确认修改".show()
                        commitData()
                    }
                }
            }
        }
        binding.tvDate.click(intervalTime) {
            selectDate()
        }
        // Opens the records list with ids from binding.bean, which is editBean after loading;
        // before loading, each id falls back to "".
        binding.reNowMedical.onRecordRightTvClickListener = {
            val arl = Intent(mContext, MedicalRecordsActivity::class.java)
                .putExtra("medical_record_id", binding.bean?.emr_id ?: "")
                .putExtra("pid", binding.bean?.patient_id ?: "")
                .putExtra("docId", binding.bean?.doctor_id ?: "")
            startActivity(arl)
        }

        // The marital groups store the checked button's hint, not its visible text; showData maps
        // "2" and "1" back to the first and second buttons.
        binding.rgMarital.setOnCheckedChangeListener { _, checkedId ->
            editBean?.is_marriage_history = findViewById<RadioButton>(checkedId).hint.toString()
        }
        binding.rgMarital2.setOnCheckedChangeListener { _, checkedId ->
            editBean?.is_child_history = findViewById<RadioButton>(checkedId).hint.toString()
        }

        // The special-history radio only shows or hides the period choices.
        binding.reSpecial.onRadioClickListener = {
            binding.rgSpecial.show(it)
        }
        // Unlike the other groups, this stores the visible text, which showData matches against
        // the four period names.
        binding.rgSpecial.setOnCheckedChangeListener { _, checkedId ->
            editBean?.special_history = findViewById<RadioButton>(checkedId).text.toString()
        }
        binding.rgCondition.setOnCheckedChangeListener { _, checkedId ->
            editBean?.patient_case_detail = findViewById<RadioButton>(checkedId).hint.toString()
        }
        // Each picker gets the current list plus a fromType (2 disease, 3 dialectics, 1 diagnose),
        // and the same number comes back as "type".
        binding.reDisease.editText.click(intervalTime) {
            startActivityForResult(
                Intent(mContext, EditRecordDiseaseActivity::class.java)
                    .putExtra("fromType", 2)
                    .putParcelableArrayListExtra("list", diseaseBean),
                DISEASE_RESULT
            )
        }
        binding.reDialectics.editText.click(intervalTime) {
            startActivityForResult(
                Intent(mContext, EditRecordDiseaseActivity::class.java)
                    .putExtra("fromType", 3)
                    .putParcelableArrayListExtra("list", dialecticsBean),
                DISEASE_RESULT
            )
        }
        binding.reDiagnose.editText.click(intervalTime) {
            startActivityForResult(
                Intent(mContext, EditRecordDiseaseActivity::class.java)
                    .putExtra("fromType", 1)
                    .putParcelableArrayListExtra("list", diagnoseBean),
                DISEASE_RESULT
            )
        }
        binding.reOpinion.editText.setOnFocusChangeListener { _, hasFocus ->
            focusOpinion = hasFocus
        }
        // Scrolling happens only while the opinion field has focus.
        XSoftKeyBoardListener.setListener(this, object :
            XSoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {

                if (focusOpinion) {
                    // The scroll to the end of the scroll view is posted 200 ms later, after the
                    // keyboard change has been laid out.
                    binding.nsv.postDelayed(200L) {
                        binding.nsv.fullScroll(View.FOCUS_DOWN)
                    }

                }
            }

            override fun keyBoardHide(height: Int) {
                if (focusOpinion) {
                    binding.nsv.postDelayed(200L) {
                        binding.nsv.fullScroll(View.FOCUS_DOWN)
                    }
                }
            }
        })
    }

    private fun showData() {
        with(binding) {
            editBean?.let {
                // Copies id into emr_id so that the records link, which reads
                // binding.bean?.emr_id, has a value.
                it.emr_id = it.id.toString()
            }
            // The special section shows only for patient_sex 2. The marital section shows for age
            // 18 or more, and a null age counts as 0, so it stays hidden.
            llSpecial.show(editBean?.patient_sex == 2)
            llMarital.show((editBean?.patient_age ?: 0) >= 18)
            reDisease.show(editBean?.doctor_type != 3)
            reDialectics.show(editBean?.doctor_type != 3)

            // Doctors always get the save button; others get it only for emr_status 1 or 2. A
            // non-doctor on status 3, for example, sees only the "modify and send" label.
            btnSave.show(isLibTypeDoctor() || editBean?.emr_status == 1 || editBean?.emr_status == 2)
            btnCommit.text = if (isLibTypeDoctor()) "签名确认" else {
                if (editBean?.emr_status == 1 || editBean?.emr_status == 2) "发给医生确认" else "修改并发给医生确认"
            }

            // Keeps only the first 10 characters, so a date-time string shows just its date part;
            // shorter strings are kept as they are.
            val time = editBean?.see_doc_time?.let {
                if (it.length > 10) it.substring(0, 10) else it
            }
            if (!time.isNullOrEmpty()) {
                date = XDateFormatUtils.str2Long(time, false)
                tvDate.text = time
            }
            // The assistant's main-suit field becomes non-focusable unless prescription_order_id
            // is exactly "0"; a null id also locks it.
            if (editBean?.prescription_order_id != "0") {
                reEditMainSuit.editText.isFocusable = false
            }
            reMainSuit.editText.setText(editBean?.patient_appeal)
            reEditMainSuit.editText.setText(editBean?.doc_ass_stu_appeal)
            reNowMedical.editText.setText(editBean?.new_medical_history)
            rePastMedical.editText.setText(editBean?.old_medical_history)
            reAllergy.editText.setText(editBean?.allergic_history)
            reMe.editText.setText(editBean?.personal_history)
            reFamily.editText.setText(editBean?.family_history)
            reOpinion.editText.setText(editBean?.disposition)

            // Pushes the history radio flags into the widgets, with null turned into "".
            rePastMedical.radioFlag = editBean?.is_old_medical_history ?: ""
            reAllergy.radioFlag = editBean?.is_allergic_history ?: ""
            reMe.radioFlag = editBean?.is_personal_history ?: ""
            reSpecial.radioFlag = editBean?.is_special ?: ""
            reFamily.radioFlag = editBean?.is_family_history ?: ""

            // Any value other than "2" or "1" leaves both buttons of a group unchecked.
            rbMarital1.isChecked = editBean?.is_marriage_history == "2"
            rbMarital2.isChecked = editBean?.is_marriage_history == "1"
            rbMarital3.isChecked = editBean?.is_child_history == "2"
            rbMarital4.isChecked = editBean?.is_child_history == "1"
            when (editBean?.special_history) {
                "经期" -> rbSpecial4.isChecked = true
                "哺乳期" -> rbSpecial3.isChecked = true
                "妊娠期" -> rbSpecial2.isChecked = true
                "备孕期" -> rbSpecial1.isChecked = true
                else -> {
                }
            }
            when (editBean?.patient_case_detail) {
                "1" -> rbCondition1.isChecked = true
                "2" -> rbCondition2.isChecked = true
                "3" -> rbCondition3.isChecked = true
                else -> {
                }
            }

            // Server images are added with false and admin images with true; saveData writes back
            // only the admin_* lists from these fragments.
            checkImgFragment.addImagesBean(editBean?.inspection_report_img ?: emptyList(), false)
            tongueImgFragment.addImagesBean(editBean?.tongue_face_img ?: emptyList(), false)
            tongueImgFragment.addImagesBean(editBean?.admin_face_img ?: emptyList(), true)
            checkImgFragment.addImagesBean(editBean?.admin_report_img ?: emptyList(), true)


            // Cuts diagnosis_disease in place down to its first entry before dialecticsBean points
            // at it, so a record with three entries keeps and shows only the first.
            val listOne = editBean?.diagnosis_disease?.take(1) ?: emptyList()
            editBean?.diagnosis_disease?.clear()
            editBean?.diagnosis_disease?.addAll(listOne)

            diseaseBean = editBean?.diagnosis_sickness ?: ArrayList()
            dialecticsBean = editBean?.diagnosis_disease ?: ArrayList()
            diagnoseBean = editBean?.diagnosis_illness ?: ArrayList()
            reDisease.editText.setText(diseaseBean.joinToString(",") {
                it.name
            })
            reDialectics.editText.setText(dialecticsBean.joinToString(",") {
                it.name
            })
            reDiagnose.editText.setText(diagnoseBean.joinToString(",") {
                it.name
            })
        }
    }

    /**
     * Copies every form field into editBean; it must run before clearData, which reads the flags
     * written here.
     */
    internal fun saveData() {
        editBean?.let {
            // updated_at is set to the current time on each save, not when the record is
            // committed.
            it.updated_at = XDateFormatUtils.longHMS(System.currentTimeMillis())
            it.patient_mobile = binding.phone.phoneText
            it.patient_appeal = binding.reMainSuit.editText.text.toString()
            it.doc_ass_stu_appeal = binding.reEditMainSuit.editText.text.toString()
            it.new_medical_history = binding.reNowMedical.editText.text.toString()
            it.old_medical_history = binding.rePastMedical.editText.text.toString()
            it.allergic_history = binding.reAllergy.editText.text.toString()
            it.personal_history = binding.reMe.editText.text.toString()
            it.family_history = binding.reFamily.editText.text.toString()
            it.disposition = binding.reOpinion.editText.text.toString()
            it.is_old_medical_history = binding.rePastMedical.radioFlag
            it.is_allergic_history = binding.reAllergy.radioFlag
            it.is_personal_history = binding.reMe.radioFlag
            it.is_special = binding.reSpecial.radioFlag
            it.is_family_history = binding.reFamily.radioFlag
            // The filtered copies drop entries with blank names, so ["A", " "] becomes ["A"]; the
            // bean then no longer shares list objects with the activity.
            it.diagnosis_sickness = ArrayList(diseaseBean.filter { b -> b.name.isNotBlank() })
            it.diagnosis_disease = ArrayList(dialecticsBean.filter { b -> b.name.isNotBlank() })
            it.diagnosis_illness = ArrayList(diagnoseBean.filter { b -> b.name.isNotBlank() })
            it.admin_report_img = checkImgFragment.getRecordImagesBean()
            it.admin_face_img = tongueImgFragment.getRecordImagesBean()
        }
    }

    //病史选项为"1"时，清空相应编辑框数据；非医生端时写入医生id
    internal fun clearData() {
        // Only a flag of exactly "1" blanks the matching text; "0", "" and null leave it
        // untouched.
        if (editBean?.is_old_medical_history == "1") {
            editBean?.old_medical_history = ""
        }
        if (editBean?.is_allergic_history == "1") {
            editBean?.allergic_history = ""
        }
        if (editBean?.is_personal_history == "1") {
            editBean?.personal_history = ""
        }
        if (editBean?.is_family_history == "1") {
            editBean?.family_history = ""
        }
        if (editBean?.is_special == "1") {
            editBean?.special_history = ""
        }
        // For non-doctors the record's doctor_id is replaced with the intent's doctor_id, which
        // may be "".
        if (!isLibTypeDoctor()){
            editBean?.let {
                it.doctor_id = docId
            }
        }
    }

    /**
     * With flag false, both toasts and the RxBus event are skipped, but the page still finishes on
     * success. A failure leaves the page open, and nothing is sent while editBean is null.
     */
    internal fun commitData(flag: Boolean = true) {
        editBean?.let {
            viewModel.updateEmrInfo(it, {
                if (flag){
                    if (isLibTypeDoctor()) {
                        "已签名".show()
                        // Only a doctor's signed commit broadcasts CONFIRM_MEDICAL_RECORD.
                        RxBus.get().send(XRxBusCodes.CONFIRM_MEDICAL_RECORD)
                    } else {
                        "已将病历发送给医生确认".show()
                    }
                }
                finish()
            }, {})
        }
    }

    internal fun selectDate() {
        // The picker range runs from a fixed start to two years after today, both formatted as
        // "yyyy-MM-dd HH:mm".
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 2)
        val now = format.format(calendar.timeInMillis)
        val datePicker = CustomDatePicker(mContext, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                // date keeps the day-start value of the pick for the next opening, while the label
                // and see_doc_time get a "yyyy-MM-dd" string.
                date = XDateUtils.getDayHourZero(timestamp)
                val time = SimpleDateFormat("yyyy-MM-dd").format(timestamp)
                binding.tvDate.text = time
                editBean?.see_doc_time = time
            }
        }, "2000-01-01 00:00", now)
        datePicker.setCanShowPreciseTime(false)
        datePicker.setCanShowAnim(false)
        datePicker.setScrollLoop(false)
        // Opens on the last chosen or loaded date, or on the current time before any date is set.
        datePicker.show(date)
    }

    /**
     * Both fragments allow 32 images, and their counters read "n/32", so five images show "5/32".
     */
    private fun initImageView() {
        checkImgFragment.type = 0
        checkImgFragment.maxImageSize = 32
        checkImgFragment.onImgChangeListener = { imgSum ->
            binding.tvCheckNum.text = "$imgSum/32"
        }
        tongueImgFragment.type = 1
        tongueImgFragment.maxImageSize = 32
        tongueImgFragment.onImgChangeListener = { imgSum ->
            binding.tvTongueNum.text = "$imgSum/32"
        }
        addFragment(R.id.flCheckImage, checkImgFragment)
        addFragment(R.id.flTongueImage, tongueImgFragment)
    }

    private fun selectCity() {
        binding.city.click(1000L) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            // Code 10220 adds the selected paths to the check-image fragment and 10221 adds them
            // to the tongue fragment, both from "select_result".
            10220 -> {
                val images = data.getStringArrayListExtra("select_result")
                checkImgFragment.addImages(images)
            }
            10221 -> {
                val images = data.getStringArrayListExtra("select_result")
                tongueImgFragment.addImages(images)
            }
            DISEASE_RESULT -> {
                // A missing "type" extra counts as 1 and replaces the diagnosis list.
                val type = data.getIntExtra(
                    "type", 1
                )
                val list =
                    data.getParcelableArrayListExtra<AilmentBean>(
                        "list"
                    )


                // An entry whose updateName is set and differs from its name takes that name and
                // loses its code: name "A" with updateName "B" becomes name "B" with code "".
                list.forEach {
                    if (!it.updateName.isNullOrEmpty() && it.updateName != it.name) {
                        it.name = it.updateName
                        it.code = ""
                    }
                }

                // A type other than 1, 2 or 3 changes nothing.
                when (type) {
                    1 -> {
                        diagnoseBean = list
                        binding.reDiagnose.editText.setText(diagnoseBean.joinToString(",") {
                            it.name
                        })
                    }
                    2 -> {
                        diseaseBean = list
                        binding.reDisease.editText.setText(diseaseBean.joinToString(",") {
                            it.name
                        })
                    }
                    3 -> {
                        dialecticsBean = list
                        binding.reDialectics.editText.setText(dialecticsBean.joinToString(",") {
                            it.name
                        })
                    }
                }
            }
        }
    }

    /**
     * The hardware back key always opens the leave dialog and does not run saveData first, unlike
     * the toolbar arrow.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            backDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * "Don't save" finishes at once. "Save" clicks btnSave, which runs saveData, clearData and
     * commitData(false), and the page closes after the upload succeeds.
     */
    internal fun backDialog() {

        TipDialogFragment
            .TipDialogBuilder()
            .clickBackCancel(true)
            .content("您填写的病历还未保存")
            .leftBtnText("不保存").rightBtnText("保存")
            .leftClick({
                finish()
            }, true)
            .rightClick({
                binding.btnSave.performClick()
            }, true)
            .show(supportFragmentManager)
    }


    /**
     * Cancel only closes the dialog; confirm commits with flag true, so the signed toast and the
     * RxBus event follow.
     */
    internal fun showCaDialog() {
        TipDialogFragment.TipDialogBuilder()
            .content("是否确认病历无误并签名？")
            .leftBtnText("取消").rightBtnText("确定")
            .leftClick({

            }, true)
            .rightClick({
                commitData()
            }, true)
            .show(supportFragmentManager)
    }
}
