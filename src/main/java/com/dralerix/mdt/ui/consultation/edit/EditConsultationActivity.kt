/*
 * Edits one patient's consultation record and lists its clinic entries. Ids come from the
 * launching intent before super.onCreate runs. getClinic loads the record, patient info and clinic
 * entries through the view model and fills the form. saveData copies the widgets back into
 * consData, rebuilds allClinicDatas and caches everything. submitData then sends it, calling
 * addConsultationDetail when hostId is "0" and saveConsultationDetail otherwise. consData and the
 * three clinic lists are shared by the load, edit, save and result paths, so each path keeps them
 * in step.
 */
package com.dralerix.mdt.ui.consultation.edit

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.SingleClickUtil
import com.dralerix.common.utils.XDateFormatUtils
import com.dralerix.mdt.bean.ClinicBean.ClinicData
import com.dralerix.mdt.bean.ClinicBean.ConsData
import com.dralerix.mdt.bean.ClinicBean.Hxids
import com.dralerix.mdt.bean.ClinicBean.PatientInfo
import com.dralerix.mdt.databinding.ActivityEditConsultationBinding
import com.dralerix.mdt.ui.adress.SelectorAddressDialogFragment
import com.dralerix.mdt.ui.consultation.image.SelectImageFragment
import com.dralerix.mdt.ui.consultation.treatment.TreatmentRecordsActivity
import com.dralerix.xbaselib.ext.addFragment
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

/**
 * Des: 跟踪诊疗信息
 */
class EditConsultationActivity : BaseMVVMActivity<ActivityEditConsultationBinding, EditConsultationViewModel>() {

    /**
     * consultationAdapter lists the clinic entries that are not flagged deleted;
     * specialPeriodAdapter shows the special-period options as a grid.
     */
    private lateinit var consultationAdapter: TreatmentRecordsAdapter
    private lateinit var specialPeriodAdapter: SpecialPeriodAdapter
    private var specialInfoList = mutableListOf<String>()

    /**
     * Falls back to "0" when the extra is absent. That value marks a first edit, which decides the
     * submit call, and saveData also writes it into consData.id.
     */
    private var hostId = ""
    private var patientId = ""
    private var hxgroupid = ""
    private var msgId = ""
    private var fuzhenid = ""  //复诊ID
    private var consultationId = ""
    /**
     * Filled from hxgroupid and msgId in initViews and passed with every cache and submit call.
     */
    private val hxids = Hxids()

    /**
     * The single record being edited. getClinic replaces it with the loaded one; the radio
     * listeners and saveData write into it.
     */
    private var consData = ConsData()
    var patientInfo = PatientInfo()
    /**
     * allClinicDatas is rebuilt in saveData from delClinicDatas and clinicDatas. clinicDatas is
     * what the list shows, and delClinicDatas keeps entries flagged delete "1" so they are still
     * sent.
     */
    private var allClinicDatas = mutableListOf<ClinicData>()
    private var clinicDatas = mutableListOf<ClinicData>()
    private var delClinicDatas = mutableListOf<ClinicData>()

    private var isFirstEditConsultation = true //是否是首次编辑会诊

    private var tongueFragment = SelectImageFragment()

    /**
     * Missing extras become empty strings, except host_id, which becomes "0" and so selects the
     * first-edit path.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        hostId = intent.getStringExtra("host_id") ?: "0"
        msgId = intent.getStringExtra("msg_id") ?: ""
        hxgroupid = intent.getStringExtra("hxgroupid") ?: ""
        patientId = intent.getStringExtra("pid") ?: ""
        consultationId = intent.getStringExtra("consultation_team_id") ?: ""
        fuzhenid = intent.getStringExtra("fuzhenid") ?: ""


        super.onCreate(savedInstanceState)

    }

    override fun initViews() {
        hxids.hxgroup_id = hxgroupid
        hxids.msg_id = msgId

        isFirstEditConsultation = TextUtils.equals("0", hostId)

        // The lateinit adapters are created here, and the load callbacks in getClinic and
        // getSpecialInfo dereference them, so they must exist before those callbacks run.
        initTongueLayout()
        initSpecialPeriod()
        initConsultationAdapter()
    }

    override fun initListener() {
        //关闭
        finishActivity()
        //选择居住现住址
        selectCity()
        //特殊期
        selectSpecialPeriodInfo()
        //添加诊断记录
        addDiagnosis()
        //保存
        saveDataBean()
        //提交诊断
        saveConsultationDetail()

    }

    override fun initData() {
        getSpecialInfo()
        getClinic()
    }

    /**
     * 获取诊断信息
     */
    private fun getClinic() {
        // On success the clinic lists are cleared before refilling, so a repeated load does not
        // duplicate entries.
        viewModel.getClinic({

            clinicDatas.clear()
            delClinicDatas.clear()
            patientInfo = it.patientInfo
            binding.patientInfo = patientInfo

            // The loaded consultation_id replaces the intent value only when non-empty; otherwise
            // the intent value is kept.
            if (!patientInfo.consultation_id.isNullOrEmpty()){
                consultationId = patientInfo.consultation_id
            }

            // Sex "2" shows the special-period section. Marital history shows only when age > 17:
            // age 17 hides it, age 18 shows it.
            binding.llytSpecialPeriod.show(TextUtils.equals("2", patientInfo.sex))
            binding.rvSpecialPeriod.show(TextUtils.equals("2", patientInfo.sex))
            binding.viewLineSpecialPeriod.show(TextUtils.equals("2", patientInfo.sex))
            binding.llMarital.show(patientInfo.age > 17)

            val clinicData = it.clinicData

            // Entries with delete "1" go to delClinicDatas and stay hidden; all others are shown.
            for (clinic in clinicData) {
                if (TextUtils.equals("1", clinic.delete)) {
                    delClinicDatas.add(clinic)
                } else {
                    clinicDatas.add(clinic)
                }
            }

            binding.llytDiagnosisHistory.show(clinicDatas.isNotEmpty())

            consultationAdapter.setData(clinicDatas)

            consData = it.consData
            binding.data = consData

            // The save button is hidden once is_send is "2". The save button itself sets "1", and
            // only a full submit sets "2".
            binding.btnSaveInfo.show(!TextUtils.equals("2", consData.is_send))
            setConsData()

            // Any stored special-period choice is applied only when sex is "2" and special_detail
            // is non-empty.
            if (TextUtils.equals("2", patientInfo.sex)) {
                if (!consData.special_detail.isNullOrEmpty()) {
                    specialPeriodAdapter.specialPeriod = consData.special_detail
                    specialPeriodAdapter.notifyDataSetChanged()
                }
            }
            val imgPaths = consData.tongue_face_photo
            if (!imgPaths.isNullOrEmpty()) {
                // Stored photos are handed to the fragment as remote images, so
                // getImgRemotePathPaths can return them again in saveData.
                tongueFragment.addRemoteImages(imgPaths)
            }

        }, {
            // Load errors are shown as a message, and the form keeps whatever it already had.
            it.show()
        }, hostId, fuzhenid, this)
    }

    private fun getSpecialInfo() {
        // specialInfoList is always cleared. When the result is empty, setData is not called and
        // the adapter keeps its previous data.
        viewModel.getSpecialInfo({
            specialInfoList.clear()
            if (it.isNotEmpty()) {
                specialInfoList.addAll(it)
                specialPeriodAdapter.setData(specialInfoList)
            }
            specialPeriodAdapter.notifyDataSetChanged()
        }, { it.show() })
    }

    /**
     * 设置病历资料数据
     */
    private fun setConsData() {
        // Pushes consData into the widgets. Null radio flags become "", and the yes/no pairs check
        // the first button for "1", the second for "2" and neither for any other value.
        binding.reChiefComplaint.getEditText().setText(consData.patient_disease_detail) //主诉

        binding.reCurrentHistory.getEditText().setText(consData.present_history) //现病史

        binding.rePastMedical.getEditText().setText(consData.pastDetail) //既往史
        binding.rePastMedical.setRadioFlag(consData.is_past ?: "") //既往史


        binding.reAllergy.getEditText().setText(consData.allergyDetailInfo) //过敏史

        binding.reAllergy.setRadioFlag(consData.is_allergy ?: "")//过敏史

        binding.reMe.getEditText().setText(consData.personalDetail) //个人史
        binding.reMe.setRadioFlag(consData.is_personal ?: "") //个人史

        binding.reFamily.getEditText().setText(consData.familyDetail) //家族史
        binding.reFamily.setRadioFlag(consData.is_family ?: "") //家族史

        //婚育史
        binding.rbMarital1.isChecked = TextUtils.equals("1", consData.is_marriage) //已婚
        binding.rbMarital2.isChecked = TextUtils.equals("2", consData.is_marriage) //未婚

        binding.rbMarital3.isChecked = TextUtils.equals("1", consData.is_child) //育有子女
        binding.rbMarital4.isChecked = TextUtils.equals("2", consData.is_child) //未育子女

        // For is_special, "1" checks the "no" button and "2" the "yes" button.
        binding.raSpecialPeriodNo.isChecked = TextUtils.equals("1", consData.is_special)
        binding.raSpecialPeriodYes.isChecked = TextUtils.equals("2", consData.is_special)
    }

    private fun initConsultationAdapter() {
        consultationAdapter = TreatmentRecordsAdapter()
        consultationAdapter.setShowEmptyView(false)
        // Opens TreatmentRecordsActivity in edit mode with the whole shown list as JSON and the
        // tapped position. Its result comes back under request 20000.
        consultationAdapter.onTreatmentRecordsClickListener = { bean, position ->
            val intent = Intent(this, TreatmentRecordsActivity::class.java)
            intent.putExtra("isAddConsData", false)
            intent.putExtra("ClinicData", GsonUtil.GsonString(clinicDatas))
            intent.putExtra("position", position)
            startActivityForResult(intent, 20000)
        }
        binding.rvDiagnosisHistory.layoutManager = LinearLayoutManager(this)
        binding.rvDiagnosisHistory.adapter = consultationAdapter
    }

    private fun initTongueLayout() {
        tongueFragment.apply {
            cardTitle = "舌照/面照上传"
            cardTips = "拍摄时请选择高清摄像头并关闭美颜功能；\n" +
                    "请在自然光线下拍摄正面素颜照片；\n" +
                    "为获得最佳效果，拍舌顶照时，请尽量向下伸长舌头，拍舌底照时，请尽量向上抬起舌头；"
            type = 0
        }
        // The photo card fragment is placed inside the llytTongue container.
        addFragment(binding.llytTongue.id, tongueFragment)

    }

    /**
     * 初始化特殊期
     */
    private fun initSpecialPeriod() {
        specialPeriodAdapter = SpecialPeriodAdapter()
        specialPeriodAdapter.setShowEmptyView(false)
        // The selection is stored in both the adapter and consData.special_detail, so the grid
        // redraw and the submitted value agree.
        specialPeriodAdapter.onItemSelectedListener = {
            specialPeriodAdapter.specialPeriod = it
            consData.special_detail = it
            specialPeriodAdapter.notifyDataSetChanged()
        }
        // Options are laid out four per row.
        binding.rvSpecialPeriod.layoutManager = GridLayoutManager(mContext, 4)
        binding.rvSpecialPeriod.adapter = specialPeriodAdapter
    }

    private fun finishActivity() {
        // The back icon caches the form and then finishes, the same as the hardware back key.
        SingleClickUtil.proxyOnClickListener(binding.imgBackLeft) {
            saveData()
            finish()
        }
    }

    /**
     * 选择城市
     */
    private fun selectCity() {
        SingleClickUtil.proxyOnClickListener(binding.tvResidenceCity) {
            val selectorAddressDialogFragment = SelectorAddressDialogFragment()
            selectorAddressDialogFragment.show(supportFragmentManager, "address")
            // The three chosen names are joined with no separator, shown in the field and stored
            // as consData.address.
            selectorAddressDialogFragment.setOnAddressClick { addressBean, cityBean, areaBean ->
                binding.tvResidenceCity.text = addressBean.name + cityBean.name + areaBean.name
                consData.address = addressBean.name + cityBean.name + areaBean.name
            }
        }

    }

    /**
     * 选择特殊期
     */
    private fun selectSpecialPeriodInfo() {
        // These listeners write codes into consData at once; saveData does not read these radio
        // groups. Choosing "no" also hides the option grid.
        binding.radioSpecialPeriod.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.raSpecialPeriodNo.id -> {
                    binding.rvSpecialPeriod.show(false)
                    consData.is_special = "1"
                }
                binding.raSpecialPeriodYes.id -> {
                    binding.rvSpecialPeriod.show(true)
                    consData.is_special = "2"
                }
            }
        }

        //婚否单选按钮选择事件
        binding.rgMarital.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.rbMarital1.id -> {

                    consData.is_marriage = "1"  //已婚
                }
                binding.rbMarital2.id -> {
                    consData.is_marriage = "2"  //未婚
                }
            }
        }
        //子女单选按钮选择事件
        binding.rgMarital2.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.rbMarital3.id -> {
                    consData.is_child = "1"  //育有
                }
                binding.rbMarital4.id -> {
                    consData.is_child = "2"  //未育
                }
            }
        }
    }

    /**
     * 添加诊断记录
     */
    private fun addDiagnosis() {
        // Opens TreatmentRecordsActivity in add mode with no position. The returned list is
        // handled under request 20000.
        SingleClickUtil.proxyOnClickListener(binding.tvAddDiagnosis) {
            val intent = Intent(this, TreatmentRecordsActivity::class.java)
            intent.putExtra("isAddConsData", true)
            intent.putExtra("ClinicData", GsonUtil.GsonString(clinicDatas))
            startActivityForResult(intent, 20000)
        }

    }

    /**
     * 保存
     */
    private fun saveDataBean() {
        // Saves without any validation, marking is_send "1" before submitting.
        binding.btnSaveInfo.click {
            saveData()
            consData.is_send = "1"
            submitData()
        }
    }

    /**
     * 保存并提交诊断
     */
    private fun saveConsultationDetail() {
        // Checks run in a fixed order: commitVerify, then the special period (sex "2" only), then
        // marital history (age > 17 only), then photos. The first failure shows its message and
        // stops.
        binding.btnSubmitInfo.click {
            saveData()


            if (!consData.commitVerify().isNullOrEmpty()) {
                ("请填写" + consData.commitVerify()).show()
            } else {

                if (TextUtils.equals("2", patientInfo.sex)) {
                    if (consData.is_special.isNullOrEmpty()) {
                        "请填写特殊期".show()
                        // return@click leaves only the click lambda, so nothing is submitted.
                        return@click
                    } else {
                        // A "yes" special-period answer also needs a chosen special_detail; a "no"
                        // answer ("1") needs nothing more.
                        if (TextUtils.equals("2", consData.is_special)) {
                            if (consData.special_detail.isNullOrEmpty()) {
                                "请填写特殊期".show()
                                return@click
                            }
                        }
                    }

                }

                if (patientInfo.age > 17) {
                    if (consData.is_marriage.isNullOrEmpty()) {
                        "请填写婚育史".toast()
                        return@click
                    } else {
                        if (consData.is_child.isNullOrEmpty()) {
                            "请填写婚育史".toast()
                            return@click
                        }
                    }
                }


                // The photo check runs after saveData has refreshed tongue_face_photo from the
                // fragment, so it sees the current photos.
                if (consData.tongue_face_photo.isNullOrEmpty()) {
                    "请上传舌照/面照".show()
                } else {
                    // is_send "2" marks a full submit, which hides the save button on a later
                    // load.
                    consData.is_send = "2"
                    submitData()
                }

            }
        }

    }

    /**
     * Both branches send consData, hxids and allClinicDatas, show a success toast and finish.
     * Error messages are shown and the screen stays open. Both callers run saveData first, so
     * allClinicDatas is current.
     */
    fun submitData() {

        if (isFirstEditConsultation) {
            viewModel.addConsultationDetail({

                toast("提交成功")
                finish()
            }, { it.show() }, consData, hxids, allClinicDatas)
        } else {
            viewModel.saveConsultationDetail({

                toast("提交成功")
                finish()
            }, {
                it.show()
            }, consData, hxids, allClinicDatas)
        }


    }

    /**
     * The back key caches the form and finishes, and the event is still passed to super
     * afterwards.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveData()
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Reads every form field into consData, stamps updated_at with the current time and rebuilds
     * the photo and clinic lists. It then caches the result through the view model, so each exit
     * or submit stores the latest input.
     */
    fun saveData() {
        consData.updated_at = XDateFormatUtils.longHMS(System.currentTimeMillis())
        consData.height = binding.editHeight.text.toString().trim() //身高
        consData.weight = binding.editWeight.text.toString().trim()  //体重

        consData.is_past = binding.rePastMedical.getRadioFlag() //既往史
        consData.past_detail = binding.rePastMedical.getInputEditText()

        consData.is_personal = binding.reMe.getRadioFlag() //个人史
        consData.personal_detail = binding.reMe.getInputEditText()

        consData.is_family = binding.reFamily.getRadioFlag() //家族史
        consData.family_detail = binding.reFamily.getInputEditText()

        consData.present_history = binding.reCurrentHistory.getInputEditText() //现病史
        consData.id = hostId
        consData.patient_id = patientId
        consData.is_allergy = binding.reAllergy.getRadioFlag() //过敏史
        consData.allergy_detail = binding.reAllergy.getInputEditText() //过敏原
        consData.patient_disease_detail = binding.reChiefComplaint.getInputEditText() //疾病描述/主诉
        consData.register_order_id = fuzhenid
        consData.consultation_id = consultationId
        consData.mobile = binding.phone.phoneText

        // Cleared before refilling, so photos removed in the fragment do not remain in the record.
        consData.tongue_face_photo.clear()

        if (!tongueFragment.getImgRemotePathPaths().isNullOrEmpty()) {
            consData.tongue_face_photo.addAll(tongueFragment.getImgRemotePathPaths())
        }

        // Deleted entries come first, then kept ones. For example, 2 deleted and 3 kept give 5
        // entries, with the 2 deleted at the front.
        allClinicDatas.clear()
        if (!delClinicDatas.isNullOrEmpty()) {
            allClinicDatas.addAll(delClinicDatas)
        }
        if (!clinicDatas.isNullOrEmpty()) {
            allClinicDatas.addAll(clinicDatas)
        }

        viewModel.cacheData(consData, hxids, allClinicDatas, patientInfo, fuzhenid, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are applied only when the other screen reports RESULT_OK.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // For request 10220, the picked image paths from "select_result" are added to the
                // photo fragment.
                10220 -> {
                    val images: MutableList<String>? =
                        data?.getStringArrayListExtra("select_result")
                    if (!images.isNullOrEmpty()) {

                        tongueFragment.addImages(images)

                    }
                }
                // For request 20000, the returned list replaces clinicDatas, and an empty or
                // missing result leaves it empty. Newly deleted entries are appended to
                // delClinicDatas, which is not cleared here, so earlier deletions are kept.
                20000 -> {
                    val bundle = data?.extras
                    val clinicDataInfo = (bundle?.getString("ClinicData") ?: "")

                    clinicDatas.clear()
                    if (clinicDataInfo.isNotEmpty()) {
                        val fromJsonArr =
                            GsonUtil.fromJsonArray(clinicDataInfo, ClinicData::class.java)
                        if (!fromJsonArr.isNullOrEmpty()) {
                            for (clinic in fromJsonArr) {
                                if (TextUtils.equals("1", clinic.delete)) {
                                    delClinicDatas.add(clinic)
                                } else {
                                    clinicDatas.add(clinic)
                                }
                            }
                        }

                    }
                    consultationAdapter.setData(clinicDatas)
                    consultationAdapter.notifyDataSetChanged()

                    // The history section is hidden whenever no entries remain to show.
                    binding.llytDiagnosisHistory.show(clinicDatas.isNotEmpty())

                }
                else -> {}
            }
        }
    }
}
