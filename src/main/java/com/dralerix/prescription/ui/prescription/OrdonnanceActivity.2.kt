package com.dralerix.prescription.ui.prescription

import android.app.Activity
import android.text.Html
import androidx.activity.viewModels
import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.OrdonnanceResponse
import com.dralerix.common.utils.PaasLogUtils
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ActivityOrdonnanceBinding
import com.dralerix.prescription.ui.editor.OrdonnanceAdapterListener
import com.dralerix.prescription.ui.imgupload.ImageShowFourFragment
import com.dralerix.prescription.ui.imgupload.ImgUploadFragment
import com.dralerix.prescription.ui.prescription.charge.ChargeFragment
import com.dralerix.prescription.ui.prescription.disease.DebateDiseaseFragment
import com.dralerix.prescription.ui.prescription.ordonnance.OrdonnanceAdapter
import com.dralerix.prescription.ui.prescription.patientinfo.PatientInfoFragment
import com.dralerix.xbaselib.bean.manager.XUser
import com.dralerix.xbaselib.ext.addFragment
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.setTitleRight
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import kotlinx.coroutines.Job

class OrdonnanceActivity : BaseMVVMActivity<ActivityOrdonnanceBinding, OrdonnanceViewModel>(),
    OrdonnanceAdapterListener {

    private var sign: Boolean = false //是否已签名

    var ordonnanceResponse: OrdonnanceResponse? = null
    private var drugListJob: Job? = null

    lateinit var patientInfoFragment: PatientInfoFragment
    private lateinit var ordonnanceAdapter: OrdonnanceAdapter
    private lateinit var chargeFragment: ChargeFragment
    @JvmField
    var doctorPatientId: String? = null
    private var screenHeight: Int = 0
    @JvmField
    var visitFlag = false // 标记就诊人，false:已确认就诊人；true:未确认就诊人

    private var mAvtivity: Activity? = null
    @JvmField
    var fromType: Int = 1//开方入口进入类型：0-快速开方（或有快速开方）和开Mdt及邀请开方；1-未开方（或有快速开方）；2-点下一位患者的开方引导图进入；3-修改处方；4-有档案，再次开方; 默认是1，未开方（或有快速开方）
    @JvmField
    var patientId: String? = null//患者id
    @JvmField
    var doctorId = ""//医生id
    @JvmField
    var doctorName = ""//医生姓名
    @JvmField
    var registerId = ""//挂号记录id
    @JvmField
    var prescriptionStatus = ""//处方状态
    @JvmField
    var quickType : Int = 1//1是标准版开方，2是快速开方
    var hxGroupId = ""//MDT治疗组id
    @JvmField
    var treatmentTodolist = false //来自治疗组待办

    private var editPrescriptionNo: Int = 0
    @JvmField
    var prescriptionOrderId: String? = null

    var imageFragment: ImageShowFourFragment? = null    //图片展示
    var quickImgFragment: ImgUploadFragment? = null     //选择图片
    private var debateDiseaseFragment: DebateDiseaseFragment? = null

    private var listOrdonnance: MutableList<OrdonnanceBean> = ArrayList()
    private val EDITOR_CODE = 10001
    private val SELECT_PIC = 10002
    private val MEDICAL_ADVICE = 10003
    private val HISTORY_RESULT = 10004
    private val ordonnanceCommonViewModel: OrdonnanceCommonViewModel by viewModels()
    /**
     * Upper limit of prescriptions, used by code outside this method.
     */
    private val MAX_PRESCRIPTION = 10
    private var allPicImages: MutableList<String> = ArrayList()

    private var medicalHistory: String = ""
    @JvmField
    var mdtPrescribeBool = false//标记是治疗组开方还是图文开方
    @JvmField
    var ctId: String? = null
    var emrId: String = ""

    override fun initViews() {
        mAvtivity = this
        val dm = resources.displayMetrics
        screenHeight = dm.heightPixels

        // Maps the entry type to the page title. Types 3 and 4 always read as a modification;
        // types 1, 2 and any unknown value follow quickType, where 2 means quick prescribing.
        val typeStr = when (fromType) {
            0 -> {//快速开方（或有快速开方）和开Mdt及邀请开方;
                "快速开方"
            }
            1 -> {//未开方（或有快速开方）
                if (quickType == 2) {
                    "快速开方"
                } else {
                    "在线开方"
                }

            }
            2 -> {//点下一位患者的开方引导图进入
                if (quickType == 2) {
                    "快速开方"
                } else {
                    "在线开方"
                }
            }
            3 -> {//修改处方
                "修改处方"
            }
            4 -> {//有档案，再次开方;
                "修改处方"
            }
            else -> {
                if (quickType == 2) {
                    "快速开方"
                } else {
                    "在线开方"
                }
            }
        }
        // The title must be set before the logging below, which reads it back as title_2.
        title = typeStr

        // The history row is shown only for the standard flow, quickType 1.
        binding.llHistory.show(quickType == 1)
        setTitleRight("说明")

        "开方类型：${quickType}----患者Id: $patientId".logi()
        PaasLogUtils.apply {
            eventOrdonnance("event_ordonnance", "进入开方页面,开方类型:$title_2,quickType:${quickType},患者id:$patientId")
        }

        // For a non-doctor account the patientId is what gets stored as the selected doctor id;
        // null becomes an empty string.
        if (!isLibTypeDoctor()){
            XUser.setSelectedDoctorId(patientId ?: "")
        }
        // The charge fragment is configured here with the entry type, quickType and status before
        // it is added further down in this method.
        chargeFragment = ChargeFragment().apply {
            mQuickType = this@OrdonnanceActivity.quickType
            cFromType = this@OrdonnanceActivity.fromType
            // A null or empty status is passed on as an empty string.
            cPrescriptionStatus = if (this@OrdonnanceActivity.prescriptionStatus.isNullOrEmpty()) "" else this@OrdonnanceActivity.prescriptionStatus
            particleDose = getParticleDoseBean()
        }

        //就诊人信息
        initPatientInfo()
        //点击病情资料图片跳图片展示页
        if (!mdtPrescribeBool) {//治疗组，起始页面
            initInspectionData()
        }
        binding.llImgTitle.show(!mdtPrescribeBool)

        initPrescriptions()

        //底下展示的费用等footer
        addFragment(R.id.llytCharge, chargeFragment)

        //下面两个按钮的文案
        if (!isLibTypeDoctor()){
            // The doctor's name is inserted into the HTML markup as it is, so markup characters in
            // the name would be read as HTML.
            binding.btnSignatureConfirmation.text = Html.fromHtml("发送给<font color='#FCEF00'>${doctorName}</font>医生确认")
        }else if (mdtPrescribeBool){
            binding.btnSignatureConfirmation.text = "签名确认并发送给管理员"
        }
    }

    private fun initDetateDisease(ordonnanceResponse: OrdonnanceResponse){
        // Any fragment already in the disease container is removed first, so repeated calls leave
        // one DebateDiseaseFragment instead of stacking them.
        this.supportFragmentManager.findFragmentById(R.id.llytDiseaseInfo)?.let {
            // commit() is asynchronous, so the removal is applied later, while the new fragment is
            // added straight afterwards.
            this.supportFragmentManager.beginTransaction().remove(it).commit()
            debateDiseaseFragment=null
        }
        debateDiseaseFragment = DebateDiseaseFragment().apply {
            doctorType = ordonnanceResponse.doctor_type
            oBean = ordonnanceResponse
            pFromType = this@OrdonnanceActivity.fromType
        }
        debateDiseaseFragment?.setOnScrollDebateView{
            val getLocationInfo = IntArray(2)
            binding.llytComplaint.getLocationInWindow(getLocationInfo)
            // Scrolls so the complaint section sits relative to the offset the fragment reports;
            // the fixed 800 pixels is added to that offset before the complaint view's on-screen Y
            // position is subtracted.
            binding.nsv.scrollTo(0, it + 800 - getLocationInfo[1])
        }
        addFragment(R.id.llytDiseaseInfo, debateDiseaseFragment!!)

    }

    /**
     * Quick prescribing is quickType 2; the standard version is 1.
     */
    private fun isQuick() = quickType == 2

    /**
     * 初始化病历资料布局和数据【资料上传】
     */
    private fun initInspectionData() {
        // With fromType 4 the image display fragment is used regardless of quickType;
        // ImgUploadFragment is only chosen for quick prescribing on the other entry types.
        if (fromType == 4){
            imageFragment = ImageShowFourFragment().apply {
                setOnItemClickListener {
                    diseaseViewClearFocus()
                }
            }
            // In this branch fromType is 4, so this always hides tvRecord.
            binding.tvRecord.show(this.fromType ==1)
            addFragment(R.id.llytInspectionData, imageFragment!!)
        }else{
            if (isQuick()) {//选择图片的展示
                quickImgFragment = ImgUploadFragment().apply {
                    setOnItemClickListener {
                        diseaseViewClearFocus()
                    }
                }
                addFragment(R.id.llytInspectionData, quickImgFragment!!)
            } else {//自己上传图片的展示
                imageFragment = ImageShowFourFragment().apply {
                    setOnItemClickListener {
                        diseaseViewClearFocus()
                    }
                }
                // tvRecord is shown only for entry type 1.
                binding.tvRecord.show(this.fromType == 1)
                addFragment(R.id.llytInspectionData, imageFragment!!)
            }
        }
    }

}
