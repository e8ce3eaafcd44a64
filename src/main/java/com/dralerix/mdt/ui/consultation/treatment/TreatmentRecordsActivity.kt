/*
 * Edits one treatment record inside a list of records passed in as a JSON array, then returns the
 * whole list as JSON through the activity result. The list is parsed in initViews, and the record
 * being edited is either a new ClinicData or the element at the given position. Text watchers and
 * the date picker write straight into that record, and three SelectImageFragment cards hold its
 * photos. saveResult copies the image paths back, writes the record into the list and finishes the
 * activity with RESULT_OK. Delete and back both go through TipDialogFragment confirmations that
 * end in saveResult or finish.
 */
package com.dralerix.mdt.ui.consultation.treatment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.utils.DateFormatUtils
import com.fh.baselib.utils.DateUtils
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.setTextColorResource
import com.dralerix.common.widget.CustomDatePicker
import com.dralerix.mdt.R
import com.dralerix.mdt.bean.ClinicBean.ClinicData
import com.dralerix.mdt.databinding.ActivityTreatmentRecordsBinding
import com.dralerix.mdt.ui.consultation.image.SelectImageFragment
import com.dralerix.mdt.utils.FileUtils
import com.hyphenate.easeui.utils.MyLengthFilter
import com.dralerix.xbaselib.base.XBaseActivity
import com.dralerix.xbaselib.ext.addFragment
import java.text.SimpleDateFormat
import java.util.Calendar

class TreatmentRecordsActivity : XBaseActivity<ActivityTreatmentRecordsBinding>() {

    /**
     * Defaults to true when the extra is missing, so the screen opens in add mode.
     */
    private var isAddConsData = false
    /**
     * Position of the edited record in clinicBeans; only used in edit mode and on delete.
     */
    private var index = 0
    /**
     * JSON array of every record; an absent extra becomes an empty string.
     */
    private var consDataInfo = ""

    /**
     * In edit mode this is the same object as clinicBeans[index], so field edits change the list
     * element directly.
     */
    private var clinicBean: ClinicData? = null
    private var clinicBeans: MutableList<ClinicData> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are stored before super.onCreate runs.
        isAddConsData = intent.getBooleanExtra("isAddConsData", true)
        index = intent.getIntExtra("position", 0)
        consDataInfo = intent.getStringExtra("ClinicData") ?: ""
        super.onCreate(savedInstanceState)
    }

    /**
     * Timestamp the date picker opens on; it starts as the start of today and then follows the
     * last picked time.
     */
    private var date = 0L
    override fun initViews() {
        date = DateUtils.getDayHourZero(System.currentTimeMillis())

        val list = GsonUtil.fromJsonArray(consDataInfo, ClinicData::class.java)
        clinicBeans.addAll(list)

        if (isAddConsData) {
            clinicBean = ClinicData()
            binding.btnDelect.setTextColorResource(R.color.color_3F000000)
            binding.btnDelect.setBackgroundResource(R.drawable.bg_edit_inquiry_enable_no)
        } else {
            // Throws if position is outside the parsed list.
            clinicBean = clinicBeans[index]
            binding.btnDelect.setTextColorResource(R.color.color_D8000000)
            binding.btnDelect.setBackgroundResource(R.drawable.bg_edit_inquiry_enable_yes)
        }
        // Delete is only possible for an existing record; in add mode the button is greyed and
        // disabled.
        binding.btnDelect.isEnabled = !isAddConsData
        binding.data = clinicBean
        // The saved description is put into the field here, so the length counter in the text
        // watcher starts from it once listeners are attached.
        if (!clinicBean?.disease_case.isNullOrEmpty()) {
            binding.editLesionCondition.setText(clinicBean?.disease_case)
        }
        binding.editLesionCondition.filters = arrayOf<InputFilter>(MyLengthFilter(500))

        initRecycleVIew()
    }

    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(binding.imgBackLeft) {
            // Leaving without a confirmation prompt only happens when the required fields are
            // incomplete; nothing is saved then.
            if (judgeInfo()) {
                confirmBack()
            } else {
                finish()
            }
        }
        SingleClickUtil.proxyOnClickListener(binding.tvDiagnosis) {
            selectDate()
        }
        SingleClickUtil.proxyOnClickListener(binding.btnDelect) {
            delectTreatmentExperience()
        }
        SingleClickUtil.proxyOnClickListener(findViewById<Button>(R.id.btnSave)) {
            confirmBack()
        }
        setTextChangedListener()
        setOnFocusChangeListener()
    }

    override fun initData() {
        // Images already stored on the record are shown in their cards; absent or empty lists are
        // skipped.
        if (!clinicBean?.examine_photo.isNullOrEmpty()) {
            medicalRecordsInfofragment.addRemoteImages(clinicBean?.examine_photo ?: mutableListOf())
        }

        if (!clinicBean?.history_images.isNullOrEmpty()) {
            historicalImagefragment.addRemoteImages(clinicBean?.history_images ?: mutableListOf())
        }

        if (!clinicBean?.history_prescription_order.isNullOrEmpty()) {
            historicalPrescriptionfragment.addRemoteImages(clinicBean?.history_prescription_order ?: mutableListOf())
        }
    }

    /**
     * These fragments are created with the activity, so they already exist when initRecycleVIew
     * configures and attaches them.
     */
    private val medicalRecordsInfofragment = SelectImageFragment()
    private val historicalImagefragment = SelectImageFragment()
    private val historicalPrescriptionfragment = SelectImageFragment()

    /**
     * Sets up one image card per image category; each fragment gets a title, a hint and a type
     * value, and goes into its own layout container.
     */
    private fun initRecycleVIew() {
        medicalRecordsInfofragment.apply {
            cardTitle = "检验/检查报告"
            cardTips = "为方便医生更准确的为您诊疗，请上传包含医生诊断及患者信息的处方或病历(一个月内最佳)"
            type = 1
        }
        addFragment(binding.medicalRecordsInfoLayout.id, medicalRecordsInfofragment)

        historicalImagefragment.apply {
            cardTitle = "历史影像"
            cardTips = "为方便医生更准确的为您诊疗，请您上传影像资料（一月内最佳）"
            type = 2
        }
        addFragment(binding.historicalImageLayout.id, historicalImagefragment)
        historicalPrescriptionfragment.apply {
            cardTitle = "历史处方单"
            cardTips = "为方便医生更准确的为您诊疗，请您上传历史处方单（一月内最佳）"
            type = 3
        }
        addFragment(binding.historicalPrescriptionLayout.id, historicalPrescriptionfragment)
    }

    /**
     * 监听并作出相应处理
     */
    private fun setTextChangedListener() {
        binding.editHospital.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                if (p0.isNullOrEmpty()) {
                    // Empty input is stored as an empty string, which makes judgeInfo fail and
                    // disables save.
                    clinicBean?.see_doc_hospital = ""
                } else {
                    clinicBean?.see_doc_hospital = p0.toString()
                }
                // Only the hospital field refreshes the save button, because the description is
                // not required by judgeInfo.
                updateSummitBtnState()
            }
        })
        binding.editLesionCondition.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                if (p0.isNullOrEmpty()) {
                    clinicBean?.disease_case = ""
                    binding.tvLesionConditionNum.text = "0/500"
                } else {
                    clinicBean?.disease_case = p0.toString()
                    // The counter shows the current character count, e.g. 42 characters gives
                    // "42/500".
                    binding.tvLesionConditionNum.text = "${p0.toString().length}/500"
                }
            }
        })
    }

    /**
     * 获取焦点时滚动到对应输入项
     */
    private fun setOnFocusChangeListener() {
        binding.editHospital.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // The scroll to the field runs 300 ms after it gains focus.
                    binding.consultationScroll.postDelayed({
                        binding.consultationScroll.smoothScrollTo(
                            0,
                            binding.editHospital.top)
                    }, 300)
                }
            }
        binding.editLesionCondition.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.consultationScroll.postDelayed({
                        binding.consultationScroll.smoothScrollTo(
                            0,
                            binding.tvLesionCondition.top)
                    }, 300)
                }
            }
    }

    /**
     * Save is enabled with the active background only when judgeInfo passes; otherwise it is
     * disabled with the inactive background.
     */
    private fun updateSummitBtnState() {
        if (judgeInfo()) {
            binding.btnSave.isEnabled = true
            binding.btnSave.setBackgroundResource(R.drawable.bg_edit_inquiry_yes)
        } else {
            binding.btnSave.isEnabled = false
            binding.btnSave.setBackgroundResource(R.drawable.bg_edit_inquiry_no)
        }
    }

    /**
     * A record counts as complete when both the visit time and the hospital are non-empty; the
     * description and images are optional.
     */
    private fun judgeInfo(): Boolean {
        if (clinicBean?.see_doc_time.isNullOrEmpty()) {
            return false
        }
        if (clinicBean?.see_doc_hospital.isNullOrEmpty()) {
            return false
        }
        return true
    }

    private fun selectDate() {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = cal[Calendar.YEAR]
        // The current minute becomes the picker's upper bound, so times after now cannot be
        // chosen; the lower bound is 1980-01-01 00:00.
        val now = sdf.format(cal.timeInMillis)
        val datePicker =
            CustomDatePicker(this, object : CustomDatePicker.Callback{

                override fun onTimeSelected(timestamp: Long) {
                    // Keeps the picked timestamp so reopening the picker starts there, and stores
                    // the formatted text both on the record and in the label.
                    date = timestamp
                    clinicBean?.see_doc_time = DateFormatUtils.long2Str(timestamp, false)
                    binding.tvDiagnosis.text = DateFormatUtils.long2Str(timestamp, false)
                    updateSummitBtnState()
                }

            }, "1980-01-01 00:00", now)
        datePicker.setTitle("选择诊疗时间")
        datePicker.setCanShowPreciseTime(false)
        datePicker.setCanShowAnim(false) //不显示动画
        datePicker.setScrollLoop(false) //不允许循环滚动
        // Opens the picker on the stored timestamp, which is the start of today until a time has
        // been picked.
        datePicker.show(date)

    }

    override fun onBackPressed() {
        // Same rule as the top-left back button: prompt only when the record is complete.
        if (judgeInfo()) {
            confirmBack()
        } else {
            finish()
        }
    }

    /**
     * 确认是否离开页面
     */
    private fun confirmBack() {
        // "Yes" saves and returns the list; "No" finishes without setting a result, so edits are
        // discarded.
        TipDialogFragment.TipDialogBuilder()
            .title("是否保存诊疗经历？")
            .contentVisibility(View.GONE)
            .leftTextColor(resources.getColor(R.color.color_1890FF))
            .rightTextColor(resources.getColor(R.color.color_1890FF))
            .leftBtnText("是")
            .rightBtnText("否")
            .leftClick({
                saveResult()
            }, true)
            .rightClick({
                finish()
            }, true)
            .outCancel(false)
            .show(supportFragmentManager)
    }

    /**
     * 确认是否删除诊疗经历
     */
    private fun delectTreatmentExperience() {
        TipDialogFragment.TipDialogBuilder()
            .title("确定删除诊疗经历？")
            .contentVisibility(View.GONE)
            .leftTextColor(resources.getColor(R.color.color_1890FF))
            .rightTextColor(resources.getColor(R.color.color_1890FF))
            .leftBtnText("删除")
            .rightBtnText("不删除")
            .leftClick({
                // A record without an id is removed from the list. A record with an id stays in
                // the list with delete set to "1". Example: with three records and index 1 and no
                // id, the returned list has two entries.
                if (clinicBean?.id.isNullOrEmpty()) {
                    clinicBeans.removeAt(index)
                } else {
                    clinicBean?.delete = "1"
                }
                // After a removal, saveResult sees that the position no longer holds this record
                // and returns the shortened list.
                saveResult()
            }, true)
            .rightClick({}, true)
            .outCancel(false)
            .show(supportFragmentManager)

    }

    override fun onDestroy() {
        // The directory returned by FileUtils.getPath() is deleted whenever the activity is
        // destroyed, whether or not the record was saved.
        if (!FileUtils.getPath().isNullOrEmpty()) {
            FileUtils.deleteDirectory(FileUtils.getPath())
        }
        super.onDestroy()
    }

    private fun saveResult() {
        // A category's stored paths are replaced only when its fragment holds images, so an empty
        // card leaves the record's previous list as it was. A null list on the record also
        // receives nothing.
        if (!medicalRecordsInfofragment.getAllImagesBean().isNullOrEmpty()) {
            clinicBean?.examine_photo?.clear()
            clinicBean?.examine_photo?.addAll(medicalRecordsInfofragment.getImgRemotePathPaths())
        }
        if (!historicalImagefragment.getAllImagesBean().isNullOrEmpty()) {
            clinicBean?.history_images?.clear()
            clinicBean?.history_images?.addAll(historicalImagefragment.getImgRemotePathPaths())
        }
        if (!historicalPrescriptionfragment.getAllImagesBean().isNullOrEmpty()) {
            clinicBean?.history_prescription_order?.clear()
            clinicBean?.history_prescription_order?.addAll(historicalPrescriptionfragment.getImgRemotePathPaths())
        }

        if (isAddConsData) {
            // New records are appended, e.g. a list of three becomes four.
            clinicBeans.add(clinicBean!!)
        } else {
            // 记录已从列表中删除时不再写回
            if (clinicBeans.getOrNull(index) === clinicBean) {
                // The element is removed and inserted again at the same position, so the list size
                // stays the same.
                clinicBeans.removeAt(index)
                clinicBeans.add(index, clinicBean!!)
            }
        }
        val myIntent = Intent()
        // The full list, including records marked for deletion, goes back under the same
        // "ClinicData" key it arrived with.
        myIntent.putExtra("ClinicData", GsonUtil.GsonString(clinicBeans))
        setResult(RESULT_OK, myIntent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored. Each request code sends the "select_result"
        // paths to one card, and null or empty selections are skipped.
        if (resultCode == RESULT_OK) {
            if (requestCode == 20220) {
                val list = data?.getStringArrayListExtra("select_result")

                if (!list.isNullOrEmpty()) {
                    medicalRecordsInfofragment.addImages(list)
                }

            } else if (requestCode == 30220) {
                val list = data?.getStringArrayListExtra("select_result")

                if (!list.isNullOrEmpty()) {
                    historicalImagefragment.addImages(list)
                }

            } else if (requestCode == 40220) {


                val list = data?.getStringArrayListExtra("select_result")

                if (!list.isNullOrEmpty()) {
                    historicalPrescriptionfragment.addImages(list)
                }

            }
        }
    }
}
