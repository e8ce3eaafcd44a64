package com.dralerix.prescription.ui.prescription

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.IBinder
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.daltetia.kdemo.net.RelatedApiFactory
import com.dralerix.common.bean.AilmentBean
import com.dralerix.common.bean.AilmentRequestBean
import com.dralerix.common.bean.ImageTimeBean
import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.OrdonnanceResponse
import com.dralerix.common.bean.ParticleDoseBean
import com.dralerix.common.bean.PatientBean
import com.dralerix.common.bean.PatientDetailBean
import com.dralerix.common.bean.TreatmentPlanCardImMsgBean
import com.dralerix.common.bean.TreatmentPlanCardPrescriptionListBean
import com.dralerix.common.bean.XDrugBean
import com.dralerix.common.bean.def.SexDef
import com.dralerix.common.bean.def.XDrugUtil
import com.dralerix.common.config.PlatformConfig
import com.dralerix.common.config.XCommonConfig
import com.dralerix.common.utils.ActivityManagers
import com.dralerix.common.utils.PaasLogUtils
import com.dralerix.common.utils.XCommonUtil
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.PrescriptionOrderRequest
import com.dralerix.prescription.bean.PrescriptionRequest
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgBean
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionOrderResponse
import com.dralerix.prescription.config.UmengPointEventP
import com.dralerix.prescription.databinding.ActivityOrdonnanceBinding
import com.dralerix.prescription.ui.assistant.PrescriptionDetailsActivity
import com.dralerix.prescription.ui.dialog.InputDialogFragment
import com.dralerix.prescription.ui.dialog.PrescriptionErrorDialogFragment
import com.dralerix.prescription.ui.dialog.PrescriptionErrorSignDialogFragment
import com.dralerix.prescription.ui.editor.OrdonnanceAdapterListener
import com.dralerix.prescription.ui.editor.OrdonnanceUtil
import com.dralerix.prescription.ui.imgupload.ImageShowFourFragment
import com.dralerix.prescription.ui.imgupload.ImgUploadFragment
import com.dralerix.prescription.ui.prescription.charge.ChargeFragment
import com.dralerix.prescription.ui.prescription.disease.DebateDiseaseFragment
import com.dralerix.prescription.ui.prescription.ordonnance.OrdonnanceAdapter
import com.dralerix.prescription.ui.prescription.patientinfo.PatientInfoFragment
import com.dralerix.prescription.utils.XSoftKeyBoardListener
import com.dralerix.prescription.utils.caAuthentication
import com.dralerix.xbaselib.bean.manager.XUser
import com.dralerix.xbaselib.dialog.TipDialogFragment
import com.dralerix.xbaselib.ext.addFragment
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.hideSoftKeyboard
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.ext.loge
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.onTextChanged
import com.dralerix.xbaselib.ext.rightClick
import com.dralerix.xbaselib.ext.setTitleRight
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.ext.toastNotNull
import com.dralerix.xbaselib.ext.umengPoint
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.utils.DingDingUtils
import com.dralerix.xbaselib.utils.GsonUtil
import com.dralerix.xbaselib.utils.XScreenUtils
import com.dralerix.xbaselib.widget.MyDivider
import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.activity_ordonnance.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val TAG = "OrdonnanceActivity"

/**
 * Implements OrdonnanceAdapterListener so that each row action of OrdonnanceAdapter (edit, quote
 * template, switch store, advice, delete, auxiliary, usage change, save template) calls back here
 * with the row position, which indexes listOrdonnance directly.
 */
class OrdonnanceActivity : BaseMVVMActivity<ActivityOrdonnanceBinding, OrdonnanceViewModel>(),
    OrdonnanceAdapterListener {
    /**
     * Copied into the request by setSignValue on both submit paths; set through callBack, by the
     * sign button of the error-sign dialog, and to true after the last check-error dialog.
     */
    private var sign: Boolean = false //是否已签名

    //返回的处方数据
    var ordonnanceResponse: OrdonnanceResponse? = null

    /**
     * Collector of collectOrdonnanceStates started in initData; both finish and onDestroy cancel
     * it and set it to null.
     */
    private var drugListJob: Job? = null

    //患者信息
    lateinit var patientInfoFragment: PatientInfoFragment

    /**
     * Built in initPrescriptions over listOrdonnance; addOneOrdonnance and the patient-clear
     * listener use it, so initPrescriptions must have run before either of them.
     */
    internal lateinit var ordonnanceAdapter: OrdonnanceAdapter

    //收费fragment
    private lateinit var chargeFragment: ChargeFragment

    /**
     * Set from the chosen patient in the patient-selected listener wired in initPatientInfo.
     */
    @JvmField
    var doctorPatientId: String? = null

    /**
     * Display height in pixels, read from the resources' display metrics in initViews.
     */
    internal var screenHeight: Int = 0

    @JvmField
    var visitFlag = false // 标记就诊人，false:已确认就诊人；true:未确认就诊人

    private var mAvtivity: Activity? = null

    /** 跳转方式，为 4 时病历信息只读 */
    @JvmField
    var fromType: Int = 1//开方入口进入类型：0-快速开方（或有快速开方）和开Mdt及邀请开方；1-未开方（或有快速开方）；2-点下一位患者的开方引导图进入；3-修改处方；4-有档案，再次开方; 默认是1，未开方（或有快速开方）

    /** 患者id  */
    @JvmField
    var patientId: String? = null//患者id

    /** 医生id */
    @JvmField
    var doctorId: String? = ""

    @JvmField
    var doctorName = ""//医生姓名

    /**
     * Register order id taken from the loaded registerOrderDetail when that id is non-empty; it is
     * sent to the editor routes, the drug-state lookup, saveNextOneTag and the IM card.
     */
    @JvmField
    var registerId = ""//挂号记录id

    @JvmField
    var prescriptionStatus = ""//处方状态

    //快速入口类型
    @JvmField
    var quickType : Int = 1//1是标准版开方，2是快速开方

    /**
     * Filled from the loaded response's hxgroupid; the editor routes read
     * ordonnanceResponse?.hxgroupid rather than this field.
     */
    var hxGroupId = ""//MDT治疗组id

    //是否是从新的治疗处传递过来的
    @JvmField
    var treatmentTodolist = false //来自治疗组待办

    /**
     * Position of the prescription last opened in the drug editor, recorded by onEditDrug.
     */
    private var editPrescriptionNo: Int = 0

    /** 处方 id */
    @JvmField
    var prescriptionOrderId: String? = null

    /**
     * Display-only image fragment, created when fromType is 4 or the page is not quick; on quick
     * pages it stays null and later uses go through the safe-call operator.
     */
    var imageFragment: ImageShowFourFragment? = null    //图片展示

    //图文快捷
    var quickImgFragment: ImgUploadFragment? = null     //选择图片

    //证
    @JvmField
    var debateDiseaseFragment: DebateDiseaseFragment? = null

    /**
     * The list OrdonnanceAdapter displays; it is only cleared, refilled, appended or shortened in
     * place and never reassigned, so the adapter keeps the same reference. Each entry is one
     * prescription, and the add button hides once MAX_PRESCRIPTION entries exist.
     */
    @JvmField
    internal var listOrdonnance: MutableList<OrdonnanceBean> = mutableListOf()

    /**
     * Request codes for results: onActivityResult matches EDITOR_CODE, MEDICAL_ADVICE and
     * HISTORY_RESULT, and onMedicalAdvice starts its route with MEDICAL_ADVICE so the advice comes
     * back to the right branch.
     */
    private val EDITOR_CODE = 10001

    private val SELECT_PIC = 10002

    private val MEDICAL_ADVICE = 10003

    internal val HISTORY_RESULT: Int = 10004

    /**
     * Created on first access with the fromType value at that moment, so fromType must already
     * hold its launch value before onSwitchStateStore or the store dialog first touches it.
     */
    val ordonnanceCommonViewModel by lazy { OrdonnanceCommonViewModel(fromType) }

    private val MAX_PRESCRIPTION = OrdonnanceBean.MAX_PRESCRIPTION_SIZE

    /**
     * Replaced by setInspectionData with the image paths of the loaded inspection list.
     */
    var allPicImages: MutableList<String> = mutableListOf()

    /**
     * History text as loaded; finish compares it with etHistory to decide whether to ask about
     * updating the patient record.
     */
    private var medicalHistory: String? = null

    /**
     * When true, initViews neither builds nor shows the inspection-image section, and doctor
     * builds label the signature button for sending to an administrator.
     */
    @JvmField
    var mdtPrescribeBool = false//标记是治疗组开方还是图文开方

    //诊疗id
    @JvmField
    var ctId: String? = null

    //病历id
    var emrId: String = ""

    /**
     * Builds the page from the launch fields, so fromType, quickType, mdtPrescribeBool, doctorId,
     * doctorName and prescriptionStatus must be set before it runs.
     */
    override fun initViews() {
        mAvtivity = this
        val dm = resources.displayMetrics
        screenHeight = dm.heightPixels

        // Title choice: fromType 1 or 2 with quickType 2 gives the quick title and with quickType
        // 1 the online title, fromType 3 and 4 both give the modify title, fromType 0 is always
        // quick, and unlisted fromType values behave like 1.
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
        title = typeStr

        // The history section is shown only for standard prescribing, quickType 1.
        binding.llHistory.show(quickType == 1)
        setTitleRight("说明")

        "开方类型：${quickType}----患者Id: $patientId".logi()
        PaasLogUtils.apply {
            eventOrdonnance("event_ordonnance", "进入开方页面,开方类型:$title,quickType:${quickType},患者id:$patientId")
        }

        if (!isLibTypeDoctor()){
            XUser.selectedDoctorId = patientId ?: ""
        }
        // particleDose is computed now, while ordonnanceResponse is still null: for fromType 0 to
        // 2 it takes the XUser conversion values, and for other fromType values the status falls
        // back to "2", so all three ratios become "1".
        chargeFragment = ChargeFragment().apply {
            mQuickType = this@OrdonnanceActivity.quickType
            cFromType = this@OrdonnanceActivity.fromType
            cPrescriptionStatus = if (this@OrdonnanceActivity.prescriptionStatus.isNullOrEmpty()) "" else this@OrdonnanceActivity.prescriptionStatus
            particleDose = getParticleDoseBean()
        }

        //就诊人信息
        initPatientInfo()
        //点击病情资料图片跳图片展示页
        if (!mdtPrescribeBool) {//治疗组，起始页面
            // Inspection images are set up only outside the treatment-group flow.
            initInspectionData()
        }
        binding.llImgTitle.show(!mdtPrescribeBool)

        // Creates ordonnanceAdapter, which addOneOrdonnance in initData and the patient-clear
        // listener both need.
        initPrescriptions()

        //底下展示的费用等footer
        addFragment(R.id.llytCharge, chargeFragment)

        //下面两个按钮的文案
        if (!isLibTypeDoctor()){
            // Non-doctor builds ask the named doctor to confirm; doctor builds in the
            // treatment-group flow sign and send to an administrator; other doctor builds keep the
            // text from the layout.
            binding.btnSignatureConfirmation.text = Html.fromHtml("发送给<font color='#FCEF00'>${doctorName}</font>医生确认")
        }else if (mdtPrescribeBool){
            binding.btnSignatureConfirmation.text = "签名确认并发送给管理员"
        }
    }

    /**
     * Removes any diagnosis fragment already in llytDiseaseInfo, so a reload does not stack a
     * second one, then builds a fresh one from the response's doctor_type and data.
     */
    private fun initDetateDisease(ordonnanceResponse: OrdonnanceResponse){
        this.supportFragmentManager.findFragmentById(R.id.llytDiseaseInfo)?.let {
            this.supportFragmentManager.beginTransaction().remove(it).commit()
            debateDiseaseFragment=null
        }
        debateDiseaseFragment = DebateDiseaseFragment().apply {
            doctorType = ordonnanceResponse.doctor_type
            oBean = ordonnanceResponse
            pFromType = this@OrdonnanceActivity.fromType
        }
        // Scrolls so the requested offset lines up relative to the complaint field: with it = 300
        // and the complaint at window y 500, the page scrolls to 300 + 800 - 500 = 600.
        debateDiseaseFragment?.onScrollDebateView = {
            val getLocationInfo = IntArray(2)
            binding.llytComplaint.getLocationInWindow(getLocationInfo)
            binding.nsv.scrollTo(0, it + 800 - getLocationInfo[1])
        }
        addFragment(R.id.llytDiseaseInfo, debateDiseaseFragment!!)

    }

    /**
     * Quick prescribing is quickType 2; quickType 1 is the standard online flow.
     */
    internal fun isQuick() = quickType == 2

    /**
     * 初始化病历资料布局和数据【资料上传】
     */
    private fun initInspectionData() {
        // fromType 4 always gets the display fragment; otherwise quick pages get the upload
        // fragment and the rest get the display fragment. Each item click clears focus from the
        // diagnosis section.
        if (fromType == 4){
            imageFragment = ImageShowFourFragment().apply {
                onItemClickListener = {
                    diseaseViewClearFocus()
                }
            }
            // Inside this branch fromType is 4, so tvRecord is hidden; only the non-quick branch
            // below can show it, and only when fromType is 1.
            binding.tvRecord.show(this.fromType ==1)
            addFragment(R.id.llytInspectionData, imageFragment!!)
        }else{
            if (isQuick()) {//选择图片的展示
                quickImgFragment = ImgUploadFragment().apply {
                    onItemClickListener = {
                        diseaseViewClearFocus()
                    }
                }
                addFragment(R.id.llytInspectionData, quickImgFragment!!)
            } else {//自己上传图片的展示
                imageFragment = ImageShowFourFragment().apply {
                    onItemClickListener = {
                        diseaseViewClearFocus()
                    }
                }
                binding.tvRecord.show(this.fromType == 1)
                addFragment(R.id.llytInspectionData, imageFragment!!)
            }
        }
    }

    /**
     * Creates the patient fragment from the launch values, wires its select and clear callbacks,
     * adds it, and locks the complaint and history inputs when fromType is 4.
     */
    private fun initPatientInfo() {
        //患者信息
        patientInfoFragment = PatientInfoFragment()
        patientInfoFragment.pQuickType = quickType
        patientInfoFragment.pFromType = fromType
        patientInfoFragment.pDoctorId = doctorId
        patientInfoFragment.mdtPrescribeBoolP = mdtPrescribeBool
        patientInfoFragment.let {
            // Choosing a patient drops the current order id, switches patientId and
            // doctorPatientId, and reloads the whole page through getDecoctionDatas for that
            // patient.
            it.onPatientSelectedListener = { item: PatientBean ->
                //选择了患者
                prescriptionOrderId = "" // 患者信息改变时, 清空处方 orderId
                patientId = item.patient_id
                doctorPatientId = item.doctor_patient_id
                getDecoctionDatas()
                hideSoftKeyboard()
                umengPoint(
                    act = this@OrdonnanceActivity,
                    umengEventId = UmengPointEventP.Event_Quick_Choose,
                    umventKey = "choose",
                    umengValue = "快速开方选择的患者： 患者id:${item.id}----患者姓名:${item.nickname}----患者年龄：${item.age}----患者性别：${item.patientSexValue}"
                )
            }
        }

        // Clearing the patient resets complaint, diagnosis, images and prescriptions;
        // addOneOrdonnance runs before ordonnanceResponse is set to null, so the new blank
        // prescription still takes the old response's default drug.
        patientInfoFragment.onPatientClearListener = {
            //清空了患者
            binding.edtComplaint.setText("")
            debateDiseaseFragment?.clearDiseaseInfo()
            quickImgFragment?.clearAll()
            quickImgFragment?.refreshAdapter()
            listOrdonnance.clear()
            addOneOrdonnance()
            ordonnanceAdapter.notifyDataSetChanged()
            ordonnanceResponse = null
        }
        addFragment(R.id.llytPatientInfo, patientInfoFragment)
        // fromType 4 makes the complaint and history inputs and both history buttons read-only.
        binding.edtComplaint.isEnabled = !(fromType == 4)
        binding.etHistory.isEnabled = !(fromType == 4)
        binding.tvHistoryCheck.isEnabled = !(fromType == 4)
        binding.tvHistoryShow.isEnabled = !(fromType == 4)
    }

    override fun initListener() {
        with(binding) {

            // 处方说明页
            rightClick {
                // Opens the explanation web page; the path depends on the platform type, taken
                // from platformType when XCommonConfig.libType is 0 and from assPlatformType
                // otherwise, with a default path for other platforms.
                diseaseViewClearFocus()
                val postcard = ARouter.getInstance().build("/web/webView").apply {
                    val bundle = intent.extras
                    // The URL and title are put only into an existing extras bundle; with no
                    // extras the route receives a null bundle.
                    bundle?.apply {
                        val result = RelatedApiFactory.CP_M_URL + when (if (XCommonConfig.libType == 0) PlatformConfig.platformType else PlatformConfig.assPlatformType) {
                            PlatformConfig.PLATFORM_SIHUI -> "/static/sihui/Explanation_of_prescription.html"
                            PlatformConfig.PLATFORM_SIHUI_XIQU -> "/static/sihui-xq/Explanation_of_prescription.html"
                            else -> "/static/Explanation_of_prescription.html"
                        }
                        putString("0", result)
                        putString("x5Title", "说明")
                    }
                    with(bundle)
                }
                postcard.navigation(mContext)
            }

            // 电子签名
            btnSignatureConfirmation.click {
                sendPrescription()
            }

            // 继续开方
            llytAddPrescrition.click {
                // Adds a blank prescription and scrolls to nsv.maxScrollAmount so the new card
                // comes into view.
                addOneOrdonnance()
                ordonnanceAdapter.notifyDataSetChanged()
                binding.nsv.smoothScrollTo(0, binding.nsv.maxScrollAmount)
            }

            //设置主诉聚焦
            edtComplaint.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    debateDiseaseFragment?.setFocus(0)
                }
            }

            //设置门诊病历
            etHistory.onTextChanged {
                // Both history buttons exist only while the history text is non-empty.
                tvHistoryCheck.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                tvHistoryShow.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            etHistory.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) diseaseViewClearFocus()
            }

            // 查看门诊病历
            tvHistoryCheck.click {
                nsvAdmissionHistory.visibility = View.VISIBLE
            }

            tvRecord.click {
                diseaseViewClearFocus()
            }

            tvShowAll.click {
                diseaseViewClearFocus()
            }

            tvHistoryShow.click {
                //电子病历隐藏显示
                var adminHistory = nsvAdmissionHistory
                // Toggles the history panel from its current isShown state.
                adminHistory.visibility = if (adminHistory.isShown) View.GONE else View.VISIBLE
            }

            //键盘监听
            XSoftKeyBoardListener.setListener(
                this@OrdonnanceActivity, object : XSoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                // When the hospital-fee input has focus the placeholder is grown so that input can
                // rise above the keyboard; any other focused input is scrolled into view by
                // scrollNsv.
                override fun keyBoardShow(height: Int) {
                    if (chargeFragment.getEdtHospitalFeeFocus()) {
                        setPlaceholderViewHeight(true, height)
                    } else {
                        scrollNsv(height)
                    }
                    patientInfoFragment?.setAutoTvPaitentNameDropDownHeight(height)
                }

                // setPlaceholderViewHeight shrinks the placeholder to 0 only if the fee input
                // still has focus.
                override fun keyBoardHide(height: Int) {
                    setPlaceholderViewHeight(false, height)
                }
            })

            // Returns false so the touch still reaches the scroll view and scrolling keeps
            // working; the listener only drops input focus.
            nsv.setOnTouchListener { view, motionEvent ->
                clearEditFocus(motionEvent)  //点击其他地方,清除焦点
                false
            }
            rvOrdonnance.setOnTouchListener { view, motionEvent ->
                clearEditFocus(motionEvent)
                false
            }
            // Passes the scroll delta so the patient-name dropdown height follows the page as it
            // moves.
            nsv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                patientInfoFragment?.setAutoTvPatientNameDropDownHeightByScrollY(scrollY - oldScrollY)
            })
        }
    }

    /**
     * Starts the state collector, gives the page one blank prescription, then loads data; for
     * fromType 0 it first offers to restore a cached draft.
     */
    override fun initData() {
        drugListJob = null
        drugListJob = lifecycleScope.launch { collectOrdonnanceStates() }
        addOneOrdonnance()
        if (fromType != 0) getDecoctionDatas() else restoreQuickDataDialog()

        // 非医生端：按医生id获取剂量配置
        if (!isLibTypeDoctor()) {
            // An empty doctorId only shows a toast; the dosage request still goes out with an
            // empty id.
            if (doctorId.isNullOrEmpty()) {
                "医生信息有误无法开方".toast()
            }
            // The dosage detail changes what getParticleDoseBean returns, so the adapter gets a
            // fresh copy once it arrives.
            viewModel.getAssDosageDetail(doctorId ?: "") {
                ordonnanceAdapter.particleDoseBean = getParticleDoseBean()
            }
        }
    }

    /**
     * Drops the job and image fragment references; finish may already have cancelled the job.
     */
    override fun onDestroy() {
        drugListJob?.cancel()
        drugListJob = null
        quickImgFragment = null
        imageFragment = null
        super.onDestroy()
    }

    /**
     * Signing starts only after caAuthentication succeeds; its failure callback does nothing.
     */
    internal fun sendPrescription() {
        caAuthentication(this, {
            signatureConfirmation()
        }, { })
    }

    /**
     * Binds listOrdonnance to the recycler view and routes adapter callbacks back to this
     * activity.
     */
    private fun initPrescriptions() {
        ordonnanceAdapter =
            OrdonnanceAdapter(listOrdonnance, mContext, fromType, getParticleDoseBean())
        binding.rvOrdonnance.addItemDecoration(
            MyDivider(
                R.drawable.divider_ordonnance,
                mContext
            )
        )
        binding.rvOrdonnance.layoutManager = LinearLayoutManager(mContext)
        binding.rvOrdonnance.adapter = ordonnanceAdapter
        ordonnanceAdapter.ordonnanceAdapterListener = this@OrdonnanceActivity
        ordonnanceAdapter.onItemClick = {
            diseaseViewClearFocus()
        }
        // Marks only the chosen usage as selected; choosing index 1 of three entries leaves them
        // false, true, false.
        ordonnanceAdapter.onUsageSelectedListener = { position, positionUsageArr ->
            listOrdonnance[position].drug?.usage_arr?.forEachIndexed { index, it ->
                it.selected = index == positionUsageArr
            }
        }
    }

    private fun getDecoctionDatas() {
        // Loads the page data; the quick flag is "1" for quickType 2 and "2" otherwise, and null
        // ids are sent as empty strings. On failure the message is shown and the overridden finish
        // runs, which can still ask to save a draft or the history.
        viewModel.revisitBuild(prescriptionOrderId?:"",patientId?:"",if(quickType==2) "1"  else "2",ctId?:"",doctorId?:"",this,fromType,treatmentTodolist,{
            PaasLogUtils.eventOrdonnance("event_ordonnance","开方页面信息接口缓存或者接口处理后的数据："+GsonUtil.GsonString(it))
            hxGroupId = it.hxgroupid?:""
            emrId = it.emr_id?:""
            // Order and register ids are taken only when a register order detail exists;
            // registerId keeps its old value when the returned register id is empty.
            if(it.registerOrderDetail!=null){
                prescriptionOrderId=it.prescription_order_id
                if(!it.registerOrderDetail?.register_order_id.isNullOrEmpty()){
                    registerId = it.registerOrderDetail?.register_order_id?:""
                    patientInfoFragment.register_id = it.registerOrderDetail?.register_order_id?:""
                }
            }
            // Preselects the first usage of the default drug, so prescriptions built from it start
            // with a usage chosen.
            it.drug?.usage_arr?.let{
                if(it.isNotEmpty())
                    it[0].selected = true
            }
            orderReload(it)
        },{
            it.toast()
            finish()
        })
    }

    // 辅料查询
    private fun getAccessories(position: Int) {
        // The accessory lookup needs the drugstore, drug type and process ids of that
        // prescription's drug; if any is missing, or drug is null, only a toast is shown.
        val item = listOrdonnance[position]
        item.drug?.run {
            if (!drugstore_id.isNullOrEmpty() && !drug_type_id.isNullOrEmpty() && !drug_process_id.isNullOrEmpty()) {
                viewModel.getAccessories(drugstore_id?:"",drug_type_id?:"",drug_process_id?:"",
                    AccessoriesLoadedLambda(this@OrdonnanceActivity, position),{})
                return
            }
        }
        "药态药房参数异常无法选择辅料".toast()
    }

    /**
     * Pushes ordonnanceResponse into the patient, diagnosis, complaint, history, image, list and
     * charge parts; nothing happens while it is null.
     */
    private fun setOrdonnanceDatas() {
        val ordonnanceResponse = ordonnanceResponse ?: return
        ordonnanceResponse.patientDetail?.let {
            patientId = it.patient_id
            patientInfoFragment.setPatientDetail(it)
        }
        patientInfoFragment.pDoctorType = ordonnanceResponse.doctor_type
        initDetateDisease(ordonnanceResponse)
        binding.edtComplaint.setText(ordonnanceResponse.main_appeals)
        binding.etHistory.setText(ordonnanceResponse.new_medical_history)
        // Baseline that finish compares against the edited history text.
        medicalHistory = ordonnanceResponse.new_medical_history.toString()
        setInspectionData(ordonnanceResponse.inspection)
        // Replaced in place so the adapter keeps its list; an empty result gets one blank
        // prescription, whose add call also notifies the adapter.
        listOrdonnance.clear()
        listOrdonnance.addAll(ordonnanceResponse.prescriptionList ?: arrayListOf())
        if (listOrdonnance.isEmpty()) {
            addOneOrdonnance()
        } else {
            ordonnanceAdapter.notifyDataSetChanged()
        }
        notifyCostDetailUI()
        // Only the quick flow shows the loaded consulting fee.
        if(quickType==2){
            chargeFragment.setConsultingFee(ordonnanceResponse.consulting_fee)
        }
    }

    /**
     * A new prescription takes the current size as its number, so with two entries the new one
     * gets 2, matching its position; its drug defaults to the loaded response's drug.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun addOneOrdonnance() {
        val oBean = OrdonnanceBean()
        oBean.setPrescriptionNo(listOrdonnance.size)
        oBean.drug = ordonnanceResponse?.drug
        oBean.setDrugstoreCanUse()
        listOrdonnance.add(oBean)
        ordonnanceAdapter.notifyDataSetChanged()
        notifyCostDetailUI()
        // The add button shows while fewer than MAX_PRESCRIPTION entries exist.
        binding.llytAddPrescrition.show(listOrdonnance.size < MAX_PRESCRIPTION)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addOrdonnanceList(l: List<OrdonnanceBean>) {
        // Replaces the list content without refreshing costs.
        listOrdonnance.clear()
        listOrdonnance.addAll(l)
        ordonnanceAdapter.notifyDataSetChanged()
        binding.llytAddPrescrition.show(listOrdonnance.size < MAX_PRESCRIPTION)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == EDITOR_CODE) {
                "选择的药材为：".logi()
                // The editor result is only logged; the chosen drugs are not read back here.
                data.getStringExtra("drug").toString()
            } else if (requestCode == 10220) {
                //图文快捷返回图片
                var images = data.getStringArrayListExtra(
                    "select_result"
                )
                // Images returned for request code 10220 go to the quick upload fragment.
                quickImgFragment?.addImages(images)
            } else if (requestCode == MEDICAL_ADVICE) {
                //医嘱
                var prescritionPosition = data.getIntExtra("prescritionNumber", 0)
                // The returned prescritionNumber, default 0, picks which prescription receives the
                // three advice texts.
                listOrdonnance[prescritionPosition].setAdvice_taboo(data.getStringExtra("adviceTaboo"))
                listOrdonnance[prescritionPosition].setAdvice_time(data.getStringExtra("adviceTime"))
                listOrdonnance[prescritionPosition].setAdvice_supply(
                    data.getStringExtra("adviceSupply")
                )
                ordonnanceAdapter.notifyItemChanged(prescritionPosition)
            } else if (requestCode == HISTORY_RESULT) {
                //即往病史编辑
                val historyResult = data.getStringExtra("historyResult").toString()
                binding.etHistory.setText(historyResult)
                val tvHistoryCheck = binding.tvHistoryCheck
                // Expands the history panel by clicking the check button when its text is the
                // collapsed label and the returned text is at most 60 characters.
                if (tvHistoryCheck.text == "展开"&&historyResult.length<=60){
                    binding.tvHistoryCheck.performClick()
                }
            }
        }
    }

    /**
     * Loads the drug states and stores available for this prescription's drugs;
     * OrdonnanceActivityOnSwitchStateStore1 then opens the picker for the same position.
     */
    override fun onSwitchStateStore(position: Int) {
        ordonnanceCommonViewModel.getDrugStateStore(
            this.doctorId ?: "",
            listOrdonnance[position].prescription_items?.drugList ?: listOf(),
            registerId,
            OrdonnanceActivityOnSwitchStateStore1(this, position),
            DrugStateStoreLogCallback
        )
    }

    override fun onQuoteTemplate(position: Int) {
        val bean = listOrdonnance[position]
        // The editor and its template page get the current prescription through the shared
        // emitter, because no prescription object is put in the route extras.
        OrdonnanceUtil.tryEmitOrdonnance(bean)
        // The extras carry fromType 1, the patient and register ids and the conversion settings
        // from the ratio getters.
        ARouter.getInstance().build("/related/herbal")
            .withInt("fromType", 1)
            .withString("hxGroupId", ordonnanceResponse?.hxgroupid ?: "")
            .withString("patientId", ordonnanceResponse?.patientDetail?.patient_id ?: "")
            .withString("user_info_id", ordonnanceResponse?.patientDetail?.user_info_id ?: "")
            .withString("doctorId", doctorId)
            .withString("register_id", registerId)
            .withInt("prescritionType", quickType)
            .withBoolean("goBakcIm", fromType != 0)
            .withString("drug_ordinary_ratio", getOrdinaryTatio())
            .withString("drug_toxic_ratio", getToxicTatio())
            .withString("drug_diarrhea_ratio", getDiarrheaTatio())
            .withString("drug_status", getTatioStatus())
            .withBoolean("updateDosage", getConversionTatioLocalOrNet())
            .navigation()
    }

    override fun onEditDrug(position: Int, bean: OrdonnanceBean, oFromType: Int) {
        // Remembers the position and hands the bean both through the shared emitter and as the
        // editOrdonnance extra.
        editPrescriptionNo = position
        PaasLogUtils.eventOrdonnance("event_ordonnance", "跳转到编辑器页面")
        OrdonnanceUtil.tryEmitOrdonnance(bean)
        ARouter.getInstance().build("/related/herbal")
            .withObject("editOrdonnance", bean)
            .withString("hxGroupId", ordonnanceResponse?.hxgroupid ?: "")
            .withString("patientId", ordonnanceResponse?.patientDetail?.patient_id ?: "")
            .withString("user_info_id", ordonnanceResponse?.patientDetail?.user_info_id ?: "")
            .withString("doctorId", doctorId)
            .withString("register_id", registerId)
            .withInt("prescritionType", quickType)
            .withInt("prescrition_type", oFromType)
            .withBoolean("goBakcIm", fromType != 0)
            .withString("drug_ordinary_ratio", getOrdinaryTatio())
            .withString("drug_toxic_ratio", getToxicTatio())
            .withString("drug_diarrhea_ratio", getDiarrheaTatio())
            .withString("drug_status", getTatioStatus())
            .withBoolean("updateDosage", getConversionTatioLocalOrNet())
            .navigation()
    }

    override fun onMedicalAdvice(position: Int) {
        // Started for result so onActivityResult can write the advice back to the same position.
        ARouter.getInstance().build("/related/medicalAdvice")
            .withString("adviceTaboo", listOrdonnance[position].advice_taboo)
            .withString("adviceTime", listOrdonnance[position].advice_time)
            .withString("adviceSupply", listOrdonnance[position].advice_supply)
            .withInt("prescritionNumber", position)
            .navigation(this, MEDICAL_ADVICE)
    }

    override fun onDelete(position: Int) {

        // The prescription is deleted only after the user confirms.
        val tipDialogBuilder = TipDialogFragment.TipDialogBuilder()
            .content("是否删除该处方？", 0)
            .leftBtnText("取消").rightBtnText("删除")
            .leftClick({}, true)
            .rightClick({
                deletePrescription(position)
            }, true)
        tipDialogBuilder.show(supportFragmentManager)

    }

    override fun onSelectAuxiliary(position: Int) {
        getAccessories(position)
    }

    /**
     * Removes the prescription, refreshes costs and shows the add button again once the count is
     * below the limit.
     */
    private fun deletePrescription(pos: Int) {
        listOrdonnance.removeAt(pos)
        ordonnanceAdapter.notifyDataSetChanged()
        notifyCostDetailUI()
        binding.llytAddPrescrition.show(listOrdonnance.size < MAX_PRESCRIPTION)
    }

    override fun onUseLimitChange(position: Int, useList: List<String>) {
        logi("OrdonnanceActivity药品用法用量发生了变化")
        // A position past the end of the list is ignored, but costs are still recomputed.
        if (position < listOrdonnance.size) {
            listOrdonnance[position].drug?.use_limit?.use_limit = useList.toMutableList()
        }
        notifyCostDetailUI()
    }

    override fun saveTemplate(bean: OrdonnanceBean) {
        // Templates need drugs and a drug process; the chosen name is sent with the drug list as
        // JSON, and the dialog closes right after the save call is made.
        if (bean.prescription_items == null || bean.prescription_items!!.drugList.isNullOrEmpty()) {
            "药方不能为空".show()
        } else if (bean.drug?.drug_process_id.isNullOrEmpty() || bean.drug?.drug_process_name.isNullOrEmpty()) {
            "药态不能为空".show()
        } else {
            val dialog = InputDialogFragment()
            dialog.onOkClick = { templateName ->
                val dragsList = arrayListOf<XDrugBean>()
                dragsList.addAll(bean.prescription_items!!.drugList)
                viewModel.saveTemp(
                    GsonUtil.GsonString(dragsList),
                    templateName,
                    doctorId ?: "",
                    bean.drug?.drug_process_id ?: "",
                    bean.drug?.drug_process_name ?: "",
                    {},
                    {}
                )
                dialog.dismiss()
            }
            dialog.show(supportFragmentManager, "input")

        }
    }

    /**
     * The charge fragment gets the whole list and the current conversion settings each time.
     */
    fun notifyCostDetailUI() {
        chargeFragment.setListChargeData(listOrdonnance, getParticleDoseBean())
    }

    /**
     * fromType 0 asks to save a draft only when quickNeedSave reports content; fromType 1 asks
     * about an edited history first, otherwise caches the data through saveData, which closes the
     * page; all other types close at once.
     */
    override fun finish() {
        when (fromType) {
            0 -> {
                if (quickNeedSave()) {
                    quickFinishDialog()
                } else {
                    clearQuickCacheData()
                    super.finish()
                }
            }
            1 -> {
                // 病史有改动时先弹窗确认，不继续关闭
                if (medicalHistory != etHistory.text.toString()) {
                    finishHistoryDialog()
                    // Returning here skips the state reset below; finishHistoryDialog ends in
                    // saveData, which closes the page.
                    return
                }
                saveData()
            }
            2, 3 -> {
                super.finish()
            }
            4 -> {
                super.finish()
            }
            else -> {
                super.finish()
            }
        }
        // Runs on every path that does not return above, including when a save dialog was shown
        // instead of closing.
        OrdonnanceUtil.drugStateFlow.value = emptyList()
        drugListJob?.cancel()
        drugListJob = null
    }

    /**
     * Sends loaded inspection images to whichever image fragment initInspectionData created; quick
     * pages get the full beans, the others only the paths.
     */
    private fun setInspectionData(inspectionList: MutableList<ImageTimeBean>?) {
        if (inspectionList.isNullOrEmpty()) return
        val picPath = mutableListOf<String>()
        inspectionList.forEach {
            picPath.add(it.img)
        }
        if (fromType == 4) {
            imageFragment?.addImages(picPath, true)
        } else {
            if (isQuick()) {
                quickImgFragment?.clearAll()
                quickImgFragment?.addImagesBean(inspectionList, true)
            } else {
                imageFragment?.addImages(picPath, false)
            }
        }
        allPicImages.clear()
        if (!inspectionList.isNullOrEmpty()) {
            allPicImages.addAll(picPath)
        }
        if (fromType == 4) {
            binding.tvShowAll.show(false)
        } else {
            // The show-all link appears with more than four images, except when fromType is 4.
            binding.tvShowAll.show(inspectionList.size > 4)
        }
    }

    /**
     * Validates, disables the button so a second tap cannot submit twice, and submits by
     * quickType; the button is enabled again by the failure callback in addPrescriptionOrder and
     * by onErrorView.
     */
    fun signatureConfirmation() {
        if (whetherClickBtnSignatureConfirmation()) {
            binding.btnSignatureConfirmation.isEnabled = false
            when (quickType) {
                1 -> {
                    onLineSubmitPrescription()
                }
                2 -> {
                    quickSubmitPrescription()
                    DingDingUtils.sendText("开方页面点击了签名确认并发送给患者按钮", "1002")
                }
            }
        }
    }

    /**
     * REQUEST_CODE_PLACE_ORDER is the flag and type of quick orders; PRESCRIPTION_ORDER and
     * EDITOR_PRESCRIPTION are compared with fromType to decide whether the existing order id is
     * sent.
     */
    companion object {
        const val REQUEST_CODE_PLACE_ORDER = 2

        const val PRESCRIPTION_ORDER = 3
        const val EDITOR_PRESCRIPTION = 4
    }

    //快捷生成处方单签名处理
    override fun callBack(sign: Boolean) {
        // Stores the flag that both submit paths put into the request.
        this.sign = sign
    }

    // Builds the order from the patient, diagnosis, charge and image fragments plus the
    // prescription list, then submits it.
    fun quickSubmitPrescription() {
        val prescription =  PrescriptionOrderRequest()
        prescription.flag = REQUEST_CODE_PLACE_ORDER
        val baseInfoBean = PrescriptionOrderRequest.BaseInfoBean()

        // Only fromType 3 and 4 send the existing order id; other types send none.
        if (fromType == PRESCRIPTION_ORDER || fromType == EDITOR_PRESCRIPTION) {
            baseInfoBean.order_id = this.prescriptionOrderId
        }
        // Patient fields come from the patient fragment, unlike onLineSubmitPrescription, which
        // reads them from ordonnanceResponse.
        baseInfoBean.patient_id = patientInfoFragment.getPatientId()

        baseInfoBean.patient_name = patientInfoFragment.getPatientName()
        baseInfoBean.patient_sex = patientInfoFragment.getPatientSex()
        baseInfoBean.patient_age = patientInfoFragment.getPatientAge()
        baseInfoBean.register_order_id = this.ordonnanceResponse?.registerOrderDetail?.getRegister_order_id() ?: ""
        baseInfoBean.register_order_code = this.ordonnanceResponse?.registerOrderDetail?.getRegister_order_code() ?: ""

        baseInfoBean.user_info_id = patientInfoFragment.getUserInfoId()
        baseInfoBean.main_appeals = binding.edtComplaint.text.toString()
        baseInfoBean.total_money = this.chargeFragment.calculateTotalPrice()
        baseInfoBean.consulting_fee = this.chargeFragment.getHospitalFeePrice()

        // Sickness and disease lists are left out when doctor_type is 3; the illness list is
        // always sent.
        if (ordonnanceResponse == null || ordonnanceResponse!!.doctor_type != 3) {
            baseInfoBean.diagnosis_sickness = getCommitDiagnosis(this.debateDiseaseFragment?.getListDisease(), "3")
            baseInfoBean.diagnosis_disease = getCommitDiagnosis(this.debateDiseaseFragment?.getListDialectics(), "2")
        }
        baseInfoBean.diagnosis_illness = getCommitDiagnosis(this.debateDiseaseFragment?.getListDiagnose(), "1")
        // Check images come from the quick upload fragment, or an empty list when there is none.
        baseInfoBean.check_data = this.quickImgFragment?.getRecordImagesBean() ?: listOf()
        baseInfoBean.setSignValue(sign)

        baseInfoBean.marketing_activity_id = this.ordonnanceResponse?.registerOrderDetail?.getMarketing_activity_id()
        baseInfoBean.activity_channel_id = this.ordonnanceResponse?.registerOrderDetail?.getActivity_channel_id()
        baseInfoBean.activity_channel_user_id = this.ordonnanceResponse?.registerOrderDetail?.getActivity_channel_user_id()

        prescription.baseInfo = baseInfoBean
        prescription.prescriptions = mutableListOf()

        for (item in this.listOrdonnance) {
            val prescriptionRequestBean = PrescriptionRequest()

            // Row ids are sent only when editing with fromType 4.
            if (fromType == EDITOR_PRESCRIPTION) {
                prescriptionRequestBean.id = item.id ?:""
            }

            // item.drug!! relies on whetherListOrdonnanceRequiredFields having rejected every
            // prescription without a drug.
            prescriptionRequestBean.drug_type_id = item.drug!!.drug_type_id
            prescriptionRequestBean.drugstore_id = item.drug!!.drugstore_id
            prescriptionRequestBean.drug_process_id = item.drug!!.drug_process_id

            val drugType = item.drug?.drug_type_id
            // For drug types 3 to 6 the usage limit and drug names are cleared on the list entries
            // themselves, so the page's own data changes too.
            if (drugType == "3" || drugType == "4" || drugType == "5" || drugType == "6") {
                item.drug?.use_limit = null
                item.prescription_items?.drugList?.forEach {
                    it.drug_name = ""
                }
            }

            prescriptionRequestBean.use_limit = item.drug!!.use_limit
            prescriptionRequestBean.usage = item.usage.toString()
            prescriptionRequestBean.drug_money = item.calculateTotalAgentPrice(this.getParticleDoseBean())
            prescriptionRequestBean.advice_taboo = item.advice_taboo ?: ""
            prescriptionRequestBean.advice_time = item.advice_time ?: ""
            prescriptionRequestBean.advice_supply = item.advice_supply ?: ""

            // 编辑
            if (fromType == EDITOR_PRESCRIPTION && !isLibTypeDoctor()) {
                // cook is sent only when editing in a non-doctor build.
                prescriptionRequestBean.cook = item.cook
            }
            // Without an auxiliary value the auxiliary list is emptied on the entry before it goes
            // out.
            if (item.drug?.hadAuxiliaryValue() == false) {
                item.prescription_items?.auxiliaryList = mutableListOf()
            }
            prescriptionRequestBean.prescription_items = item.prescription_items

            // force override usage - 强制重写用法用量
            if (drugType == "1" || drugType == "2") {
                // For types 1 and 2, usage becomes the id of the first usage entry marked
                // selected.
                prescriptionRequestBean.usage = item.drug?.usage_arr?.filter { it.selected ?: false }?.get(0)?.let { bean -> bean.id.toString() }
            }

            prescription.prescriptions.add(prescriptionRequestBean)
        }

        // Sends the order; the particle conversion happens inside addPrescriptionOrder.
        this.addPrescriptionOrder(REQUEST_CODE_PLACE_ORDER, prescription)
    }

    /**
     * Builds the online order with flag 1: patient data from ordonnanceResponse, an empty
     * consulting fee, no check images, plus emr_id and the edited history.
     */
    private fun onLineSubmitPrescription() {
        val prescriptionRequest = PrescriptionOrderRequest()
        prescriptionRequest.flag = 1
        val baseInfoBean = PrescriptionOrderRequest.BaseInfoBean()
        if (fromType == PRESCRIPTION_ORDER || fromType == EDITOR_PRESCRIPTION) {
            baseInfoBean.order_id = prescriptionOrderId
        }
        baseInfoBean.let {
            it.patient_id = ordonnanceResponse?.patientDetail?.patient_id
            it.patient_name = ordonnanceResponse?.patientDetail?.patient_name
            it.patient_sex = ordonnanceResponse?.patientDetail?.patient_sex
            it.patient_age = ordonnanceResponse?.patientDetail?.patient_age
            it.register_order_id = ordonnanceResponse?.registerOrderDetail?.register_order_id
            it.register_order_code = ordonnanceResponse?.registerOrderDetail?.register_order_code
            it.user_info_id = ordonnanceResponse?.patientDetail?.user_info_id
            it.main_appeals = binding.edtComplaint.text.toString()
            it.total_money = chargeFragment.calculateTotalPrice()
            it.consulting_fee = ""
            it.emr_id = emrId
            // 诊断
            it.new_medical_history = binding.etHistory.text.toString()
            // Same diagnosis rule as the quick path: doctor_type 3 sends only the illness list.
            if (ordonnanceResponse?.doctor_type != 3) {
                it.diagnosis_sickness = getCommitDiagnosis(debateDiseaseFragment?.getListDisease(),"3")
                it.diagnosis_disease = getCommitDiagnosis(debateDiseaseFragment?.getListDialectics(),"2")
            }
            it.diagnosis_illness = getCommitDiagnosis(debateDiseaseFragment?.getListDiagnose(),"1")
            it.check_data = emptyList()
            it.setSignValue(sign)
            it.marketing_activity_id = ordonnanceResponse?.registerOrderDetail?.marketing_activity_id
            it.activity_channel_id = ordonnanceResponse?.registerOrderDetail?.activity_channel_id
            it.activity_channel_user_id = ordonnanceResponse?.registerOrderDetail?.activity_channel_user_id
        }
        prescriptionRequest.baseInfo = baseInfoBean
        prescriptionRequest.prescriptions = mutableListOf()
        listOrdonnance.forEach {
            val addOrdonnanceRequest = PrescriptionRequest()
            if(fromType == EDITOR_PRESCRIPTION){
                addOrdonnanceRequest.id = it.id ?: ""
            }
            addOrdonnanceRequest.drug_type_id = it.drug.drug_type_id
            addOrdonnanceRequest.drugstore_id = it.drug.drugstore_id
            addOrdonnanceRequest.drug_process_id = it.drug.drug_process_id
            // 草药的drug_name置空，并且use_limit置为null
            if (it.drug?.drug_type_id == "3" ||
                it.drug?.drug_type_id == "4" ||
                it.drug?.drug_type_id == "5" ||
                it.drug?.drug_type_id == "6"
            ) {
                it.drug?.use_limit = null
                it.prescription_items?.apply {
                    for (drug in drugList) {
                        drug.drug_name = ""
                    }
                }
            }
            addOrdonnanceRequest.use_limit = it.drug.use_limit
            addOrdonnanceRequest.usage = it.usage.toString()
            addOrdonnanceRequest.drug_money = it.calculateTotalAgentPrice(getParticleDoseBean())
            addOrdonnanceRequest.advice_taboo = it.advice_taboo ?: ""
            addOrdonnanceRequest.advice_time = it.advice_time ?: ""
            addOrdonnanceRequest.advice_supply = it.advice_supply ?: ""
            if (fromType == EDITOR_PRESCRIPTION && !isLibTypeDoctor()) {
                addOrdonnanceRequest.cook = it.cook
            }
            //判断自定义草药辅助值是否为选中状态
            if (!it.drug.hadAuxiliaryValue()) {
                // Clears auxiliaries when the drug has no auxiliary value selected.
                it.prescription_items.auxiliaryList = mutableListOf()
            }
            addOrdonnanceRequest.prescription_items = it.prescription_items
            // 取选中的用法id
            if (it.drug?.drug_type_id == "1" ||
                it.drug?.drug_type_id == "2"
            ) {
                // Usage for types 1 and 2 is the id of the first selected usage entry.
                val drugMainUse =
                    it.drug?.usage_arr?.filter { drug -> drug.selected } ?.get(0)
                addOrdonnanceRequest.usage = drugMainUse?.run { this.id.toString() }
            }
            prescriptionRequest.prescriptions.add(addOrdonnanceRequest)
        }
        addPrescriptionOrder(1, prescriptionRequest)
    }

    /**
     * Turns diagnosis entries into request beans of one type, skipping blank names; a null list
     * gives an empty result. An entry whose updateName is set and differs from name is sent under
     * updateName with an empty code, so name "A", code "X1", updateName "B" gives name "B", code
     * ""; otherwise name and code go through unchanged.
     */
    private fun getCommitDiagnosis(list: List<AilmentBean>?, cType: String): MutableList<AilmentRequestBean> {
        val commitList = mutableListOf<AilmentRequestBean>()
        list?.let {it->
            it.filter { it.name.isNotBlank() }.forEach {
                AilmentRequestBean().apply {
                    type = cType
                    if (!it.updateName.isNullOrEmpty() && it.name != it.updateName){
                        name = it.updateName
                        code = ""
                    }else{
                        name = it.name
                        code = it.code
                    }
                }.run {
                    commitList.add(this)
                }
            }
        }
        return commitList
    }

    private fun addPrescriptionOrder(
        type: Int,
        requestBean: PrescriptionOrderRequest
    ) {
        // The consultation id is added only when ctId is set.
        if (!ctId.isNullOrEmpty()){
            requestBean.baseInfo.consultation_id = ctId
        }
        //特殊处理颗粒剂量计算
        requestBean.prescriptions?.forEach { tt ->
            tt.prescription_items?.drugList?.forEach {
                // The request's drug lists are the same objects as the page's prescription_items,
                // so this conversion changes the page's values too; original_drug_num and
                // temporary_drug_num keep the entered amount and drug_num becomes the converted
                // value from XDrugUtil. Other types send "0" in original_drug_num.
                if (tt.drug_type_id == "2") {
                    //颗粒类型要记录原始发给后台数据给回退使用,drug_num需要转化值
                    it.original_drug_num = it.drug_num
                    it.temporary_drug_num = it.drug_num
                    it.drug_num = XDrugUtil.numParticleConversionValue(it, getParticleDoseBean())
                } else {
                    //其余剂量形式用不到original_drug_num字段，传0减少请求数据大小
                    it.original_drug_num = "0"
                }
            }
        }
        // Success goes to PrescriptionOrderResultHandler with the request and type; the failure
        // lambda re-enables the button, reports the failure and undoes the particle conversion.
        viewModel.addPrescriptionOrder(doctorId, requestBean, fromType,
            PrescriptionOrderResultHandler(this, requestBean, type)) {
            binding.btnSignatureConfirmation.isEnabled = true
            logi("在线开方--->处方单提交失败")
            DingDingUtils.sendText(
                "处方提交失败，失败原因${it.message} ", "1004"
            )
            //恢复颗粒剂量数值
            requestBean.prescriptions?.forEach { tt ->
                if (tt.drug_type_id == "2") {
                    // Puts the entered amounts back from temporary_drug_num so the page shows what
                    // the user typed.
                    tt.prescription_items?.drugList?.forEach {
                        it.drug_num = it.temporary_drug_num
                        it.original_drug_num ="0"
                    }
                }
            }
            //接口返回1001 需要弹窗提示用户价格不一致
            if (it.code == 1001) {
                // Code 1001 means the drug prices changed and the dialog reloads the list; 403
                // goes to AgainLogin; any other failure is toasted.
                showPricesInconsistentDialog()
            } else if (it.code == 403) {
                AgainLogin.againLogin(it.code)
            } else {
                toast(it.message)
            }
        }
    }

    /**
     * 发送成功后提示并关闭页面
     */
    internal fun assPageClose() {
        "发送成功，等待医生签名确认".show()
        // Sends RxBus code 9061, closes PrescriptionDetailsActivity and calls super.finish,
        // bypassing the draft and history prompts in finish.
        RxBus.get().send(9061)
        // 关闭详情页面
        ActivityManagers.instance.finishActivity(PrescriptionDetailsActivity::class.java)
        super.finish()
    }

    /**
     * 显示弹窗dialog
     *
     */
    internal fun showErrorDialog(listError: List<PrescriptionErrMsgBean>, index: Int) {
        // Handles the error at index, then moves on through toNextErrorDialog: auto-sign codes are
        // passed silently, sign-type errors already signed are passed, an unsigned sign-type error
        // opens the sign dialog listing all errors, and any other error opens a single-error
        // dialog where either button marks it signed and continues.
        val prescriptionCheckBeanOne = listError[index]
        if (OrdonnanceUtil.autoSignBool(prescriptionCheckBeanOne.code)) {
            toNextErrorDialog(listError, index)
        } else if (
            OrdonnanceUtil.errorSignDailogBool(prescriptionCheckBeanOne.code) &&
            prescriptionCheckBeanOne.isSign
        ) {
            // 医生已签完名的情况 直接显示下一个错误弹窗
            toNextErrorDialog(listError, index)
        } else if (
            OrdonnanceUtil.errorSignDailogBool(prescriptionCheckBeanOne.code)
        ) {
            // 医生没签名，弹窗显示错误消息
            val errorDialog =
                PrescriptionErrorSignDialogFragment()
            errorDialog.list.clear()
            errorDialog.list.addAll(listError)
            errorDialog.show(supportFragmentManager, "errorSignDialog")
            errorDialog.onLeftClick = { }
            // Signing marks every error in the list signed and sets sign before moving on.
            errorDialog.onSignClick = {
                // 点击 医生签名
                for (i in listError) {
                    i.isSign = true
                }
                sign = true
                toNextErrorDialog(listError, index)
            }
        } else {
            val errorDialog =
                PrescriptionErrorDialogFragment(prescriptionCheckBeanOne)
            errorDialog.show(supportFragmentManager, "drugsDialogPrescrionption")
            errorDialog.onLeftClick = {
                prescriptionCheckBeanOne.isSign = true
                toNextErrorDialog(listError, index)
            }
            errorDialog.onRightClick = {
                prescriptionCheckBeanOne.isSign = true
                toNextErrorDialog(listError, index)
            }
        }
    }

    /**
     * 进入下一条异常校验弹窗
     */
    internal fun  toNextErrorDialog(listError: List<PrescriptionErrMsgBean>, index: Int) {
        // With three errors, indexes 0 and 1 lead to the next dialog; after index 2 sign becomes
        // true and signatureConfirmation validates and submits again.
        if (index < listError.size - 1) {
            showErrorDialog(listError, index + 1)
        } else {
            sign = true
            // 已经是最后一条弹窗，则将sign设置为true
            // 进入签署流程
            signatureConfirmation()
        }
    }

    // 请求出错时恢复签名按钮
    override fun onErrorView() {
        // Re-enables the signature button after a request error.
        super.onErrorView()
        val binding = binding
        binding.btnSignatureConfirmation.isEnabled = true

    }

    fun updateBtnSignatureConfirmation() {
    }

    /**
     * 是否可以点击签字按钮
     */
    private fun whetherClickBtnSignatureConfirmation(): Boolean {
        // 验证患者信息
        if (!patientInfoFragment.whetherSubmit()) {
            // Checks run in order and the first failure shows its own toast and returns false:
            // patient, complaint, at least one prescription with drugs, usage limits, usage
            // selection, diagnosis, then required fields per prescription.
            return false
        }
        // 验证主诉
        binding.let {
            if (it.edtComplaint.text.isNullOrEmpty()) {
                "主诉".toastNotNull()
                return false
            }
        }

        // 判断列表里面有没有有数据的处方单
        val list = listOrdonnance.filter {
            it.prescription_items?.drugList?.isNotEmpty() == true
        }
        // One prescription with drugs is enough here; empty prescriptions are caught by the
        // per-prescription check at the end.
        if (list.isEmpty()) {
            "处方单不能为空".toast()
            return false
        }

        // 验证处方单是否完成
        listOrdonnance.let {
            for (i in it.indices) {
                // An exception inside one prescription's check is only logged, and the loop goes
                // on as if that prescription passed.
                try {
                    val ordonnanceBean = it[i]
                    //验证西药中成药用法用量是否存在空值
                    if (ordonnanceBean.drug?.drug_type_id == "3" || ordonnanceBean.drug?.drug_type_id == "4" || ordonnanceBean.drug?.drug_type_id == "5" || ordonnanceBean.drug?.drug_type_id == "6") {
                        // For types 3 to 6 every drug needs a usage text; one drug missing it
                        // stops submission with a toast naming that prescription.
                        val isEmpty = ordonnanceBean.prescription_items?.drugList?.any {
                            it.use_limit_text.isNullOrEmpty()
                        } ?: false
                        if (isEmpty) {
                            "${
                                XCommonUtil.getOrdonnanceNo(
                                    i,
                                    ordonnanceBean.drug?.drug_type_id,
                                )
                            }药品用法用量不能为空".toast()
                            return false
                        }
                    }
                    if (ordonnanceBean.drug?.drug_type_id == "1" || ordonnanceBean.drug?.drug_type_id == "2") {
                        val limit = ordonnanceBean.drug?.use_limit
                        // For types 1 and 2 with use_limit_id "1", the first value is the dose and
                        // must be neither empty nor "0", and no value may be empty; ["2", ""]
                        // passes the dose checks but fails the last.
                        if (limit?.use_limit_id == "1") {
                            val limitRequiredNumber = limit.use_limit
                            limitRequiredNumber?.let { limit ->
                                if (limit[0].isEmpty()) {
                                    "处方剂量不能为空".toast()
                                    return false
                                }
                                if (limit[0]=="0") {
                                    "处方剂量不能为0".toast()
                                    return false
                                }
                                limit.forEach { item ->
                                    if (item.isEmpty()) {
                                        "请填写用法用量".toast()
                                        return false
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    PaasLogUtils.eventOrdonnance(
                        "event_ordonnance",
                        "校验西药中成药用法用量不能为空异常：" + e.message
                    )
                }
            }
        }

        // 验证服药方式
        listOrdonnance.let {
            for (i in it) {
                // 草药编辑类处方需选择服药方式
                if (OrdonnanceUtil.isHerbalEditor(i.drug)) {
                    if (i.drug?.usage_arr?.any { item ->
                            item.selected
                        } != true) {
                        "请选择服药方式".toast()
                        return false
                    }
                }
            }
        }

        // 验证诊断信息和处方单必填项
        return if (debateDiseaseFragment?.whetherSubmit() != true) {
            // A missing diagnosis fragment counts as a failure here, the same as a failed
            // diagnosis check.
            false
        } else {
            whetherListOrdonnanceRequiredFields()
        }
    }

    /**
     * 验证列表中的必填字段是否有填写
     * @return true可以点击 false 不可以点击
     */
    private fun whetherListOrdonnanceRequiredFields(): Boolean {
        // Each prescription needs a drug with process id, type id and process name, then a
        // drugstore id and name, then at least one drug; each toast is prefixed with that
        // prescription's label from XCommonUtil.getOrdonnanceNo.
        listOrdonnance.let {

            for (i in it.indices) {

                val ordonnance = it[i]
                ordonnance.drug.let { bean ->
                    if (bean == null
                        || bean.drug_process_id.isNullOrEmpty()
                        || bean.drug_type_id.isNullOrEmpty()
                        || bean.drug_process_name.isNullOrEmpty()
                    ) {
                        "${
                            XCommonUtil.getOrdonnanceNo(
                                i,
                                ordonnance.drug?.drug_type_id
                            )
                        }药态".toastNotNull()
                        return false
                    }

                    if (bean.drugstore_id.isNullOrEmpty() ||
                        bean.drugstore_name.isNullOrEmpty()
                    ) {
                        "${
                            XCommonUtil.getOrdonnanceNo(
                                i,
                                ordonnance.drug?.drug_type_id
                            )
                        }药店".toastNotNull()
                        return false
                    }

                    // 验证每个处方单是否添加了药品
                    if (ordonnance.prescription_items?.drugList.isNullOrEmpty()) {
                        "${
                            XCommonUtil.getOrdonnanceNo(
                                i,
                                ordonnance.drug?.drug_type_id
                            )
                        }药品".toastNotNull()
                        return false
                    }

                }
            }
        }

        return true
    }

    private fun quickNeedSave(): Boolean {
        //如果下列信息中没有任何一条填写，则可以关闭
        return if (patientInfoFragment.getPatientName().isNullOrEmpty()
            && patientInfoFragment.getPatientAge().isNullOrEmpty()
            && patientInfoFragment.getPatientSex() == ""
            && binding.edtComplaint.text.toString().isEmpty()
            && quickImgFragment?.getImgRemotePathPaths().isNullOrEmpty()
            && listOrdonnance.filter { ordonnanceBean ->
                ordonnanceBean.prescription_items?.let { prescriptionItems ->
                    !prescriptionItems.drugList.isNullOrEmpty() || !prescriptionItems.auxiliaryList.isNullOrEmpty()
                } ?: false
            }
                .isNullOrEmpty()
        ) {
            // When every quick field is empty, a page with no loaded response closes without
            // asking; with a response and no diagnosis entries the choice falls to
            // requiredFieldsHasValue, which here depends only on the charge total because the
            // complaint is already empty; any diagnosis entry means asking.
            if (ordonnanceResponse == null) {
                false
            } else if (debateDiseaseFragment?.getListDialectics().isNullOrEmpty()
                && debateDiseaseFragment?.getListDisease().isNullOrEmpty()
                && debateDiseaseFragment?.getListDiagnose().isNullOrEmpty()
            ) {
                requiredFieldsHasValue()
            } else {
                true
            }
        } else {
            // Any filled patient field, complaint, uploaded image or prescription with drugs or
            // auxiliaries means there is something to save.
            true
        }
    }

    //主诉已填写或收费金额不为0时视为有内容
    private fun requiredFieldsHasValue(): Boolean {
        // The total is compared as a string, so only exactly "0.00" counts as no charge.
        return binding.edtComplaint.text.isNotEmpty() || chargeFragment.calculateTotalPrice() != "0.00"
    }

    /**
     * No discards the cached draft and closes; yes caches the page through saveData, which also
     * closes; tapping outside does not dismiss it.
     */
    private fun quickFinishDialog() {
        TipDialogFragment.TipDialogBuilder()
            .content("是否保存当前处方？", 0)
            .leftBtnText("否")
            .rightBtnText("是")
            .outCancel(false)
            .leftClick({
                clearQuickCacheData()
                super.finish()
            }, true)
            .rightClick({
                saveData()
            }, true)
            .show(supportFragmentManager)
    }

    /**
     * Both buttons cache the page through saveData; update first sends the new history text under
     * emrId.
     */
    private fun finishHistoryDialog() {
        //弹出更新历史的弹窗
        TipDialogFragment.TipDialogBuilder()
            .content("本次编辑现病史的内容，将会更新患者病例中的内容。", 0)
            .leftBtnText("放弃")
            .rightBtnText("更新")
            .outCancel(false)
            .leftClick({
                saveData()
            }, true)
            .rightClick({
                viewModel.editHistory(emrId, findViewById<EditText>(R.id.etHistory).text.toString())
                saveData()
            }, true)
            .show(supportFragmentManager)
    }

    private fun saveData() {
        // A quick page with nothing loaded gets an empty response so there is something to cache.
        if (fromType == 0 && ordonnanceResponse == null) {
            ordonnanceResponse = OrdonnanceResponse()
        }
        try {
            ordonnanceResponse?.let {
                // A response without patient details gets a new one, and patientId is cleared.
                if (it.patientDetail == null) {
                    it.patientDetail = PatientDetailBean()
                    patientId = ""
                }
                it.patientDetail?.apply {
                    //基础数据
                    patient_name = patientInfoFragment.getPatientName()
                    patient_age = patientInfoFragment.getPatientAge()
                    patient_sex = patientInfoFragment.getPatientSex()
                }


                //主诉
                it.main_appeals = binding.edtComplaint.text.toString()
                //辩证
                it.diagnosis_sickness = debateDiseaseFragment?.getListDisease()
                it.diagnosis_disease = debateDiseaseFragment?.getListDialectics()
                //病症
                it.diagnosis_illness = debateDiseaseFragment?.getListDiagnose()

                //诊察费
                it.consulting_fee = chargeFragment.getHospitalFeePrice()
                //快捷处方数据
                if (isQuick()) {
                    // Only quick pages cache their uploaded images as the inspection list.
                    it.inspection = quickImgFragment?.getRecordImagesBean()?.toMutableList() ?: mutableListOf()
                }
                if (it.prescriptionList == null) {
                    it.prescriptionList = mutableListOf()
                }

                // The cached list holds the same entries as listOrdonnance, so the conversion
                // below changes the page's values as well.
                it.prescriptionList?.clear()
                listOrdonnance.forEach { tt ->
                    tt.prescription_items?.let { prescriptionItems ->
                        prescriptionItems.drugList?.forEach {
                            // Particle amounts are converted as in addPrescriptionOrder;
                            // original_drug_num keeps the entered amount, which orderReload copies
                            // back into drug_num after its reload request succeeds.
                            if (tt.drug.drug_type_id == "2") {
                                //处理颗粒的剂量
                                it.original_drug_num = it.drug_num
                                it.temporary_drug_num = it.drug_num
                                it.drug_num =
                                    XDrugUtil.numParticleConversionValue(it, getParticleDoseBean())
                            } else {
                                it.original_drug_num = "0"
                            }
                        }
                    }
                }
                it.prescriptionList?.addAll(listOrdonnance)
            }
            // Any exception, including a null ordonnanceResponse at the !!, is reported and
            // logged, and the page closes anyway.
            viewModel?.cacheData(ordonnanceResponse!!, this@OrdonnanceActivity, fromType)
            super.finish()
        } catch (e: Exception) {
            DingDingUtils.sendText("缓存处方失败：${e.message}")
            logi("处方保存失败")
            super.finish()
        }
    }

    private fun getQuickCacheData(): OrdonnanceResponse? {
        return viewModel.getQuickCacheData(this)
    }

    private fun clearQuickCacheData() {
        viewModel.clearQuickCacheData(this)
    }

    /**
     * With no cached draft it loads directly; otherwise it asks: no clears the cache and loads,
     * yes puts the draft into ordonnanceResponse before loading.
     */
    private fun restoreQuickDataDialog() {
        if (getQuickCacheData() == null) {
            getDecoctionDatas()
        } else {
            getQuickCacheData()?.let {
                //弹窗提示是否恢复病例
                TipDialogFragment.TipDialogBuilder()
                    .content("是否恢复上次保存的处方？", 0)
                    .leftBtnText("否")
                    .rightBtnText("是")
                    .outCancel(false)
                    .leftClick({
                        clearQuickCacheData()
                        getDecoctionDatas()
                    }, true)
                    .rightClick({
                        ordonnanceResponse = it
                        getDecoctionDatas()
                    }, true)
                    .show(supportFragmentManager)
            }
        }
    }

    internal fun orderReload(bean: OrdonnanceResponse?) {
        // Stores the response, then prepares each prescription: doctor id, usage limit copied from
        // use_limits into drug.use_limit, and missing original_drug_num filled from drug_num for
        // particle drugs.
        this.ordonnanceResponse = bean
        bean?.prescriptionList?.forEach {
            it.doctorId = doctorId
            if (it.use_limits != null) {
                it.drug?.run {
                    use_limit = it.use_limits
                }
            }
            if (it.drug?.drug_type_id == "2") {
                it.prescription_items?.drugList?.forEach { e ->
                    if (e.original_drug_num.isNullOrEmpty()) {
                        e.original_drug_num = e.drug_num
                    }
                }
            }

        }
        ordonnanceAdapter.particleDoseBean = getParticleDoseBean()

        // With any drugs or auxiliaries present the list is first refreshed through
        // prescriptionOrderReload; otherwise it goes straight to setOrdonnanceDatas.
        if (this.ordonnanceResponse?.prescriptionList?.any { ob ->
                ((ob.prescription_items?.drugList?.size
                    ?: 0) > 0) || ((ob.prescription_items?.auxiliaryList?.size ?: 0) > 0)
            } == true) {
            viewModel.prescriptionOrderReload(
                doctorId,
                this.ordonnanceResponse!!, success = {
                    "药品更新成功:$it".logi()
                    it.forEachIndexed { index, ordonnanceBean ->
                        if (index < (ordonnanceResponse?.prescriptionList?.size
                                ?: 0)
                        ) {
                            // Returned entries within the old list length get their usage
                            // selection from their usage id, falling back to the first entry, and
                            // keep the old prescription id; extra entries take the response's
                            // default drug, so with two old entries and three returned the third
                            // gets the default drug.
                            ordonnanceBean.drug?.usage_arr?.forEach {
                                it.selected = it.id == ordonnanceBean.usage
                            }
                            if (ordonnanceBean.drug?.usage_arr?.none { it.selected } == true && ordonnanceBean.drug?.usage_arr?.isNotEmpty() == true) {
                                ordonnanceBean.drug?.usage_arr?.get(0)?.selected =
                                    true
                            }
                            it[index].id =
                                ordonnanceResponse?.prescriptionList?.get(
                                    index
                                )?.id
                        } else {
                            it[index].drug = ordonnanceResponse?.drug
                        }
                        // Particle drugs get drug_num back from original_drug_num, undoing the
                        // conversion made before caching or submitting.
                        if (it[index].drug?.drug_type_id == "2") it[index]
                            .prescription_items?.drugList?.forEach { e ->
                                e.drug_num = e.original_drug_num
                            }

                    }
                    ordonnanceResponse?.prescriptionList?.clear()
                    ordonnanceResponse?.prescriptionList?.addAll(it)
                    setOrdonnanceDatas()
                }, failure = {
                    "药品更新失败请重试:$it".loge()
                    super.finish()
                })
            // Returns here because setOrdonnanceDatas runs inside the success callback instead.
            return
        }
        setOrdonnanceDatas()
    }

    /**
     * Maps the ordinal names of the first ten prescriptions to positions 0 to 9, so the third name
     * gives 2; unknown names map to 0.
     */
    internal fun getSnCode(sn: String) = when (sn) {
        "处方一" -> 0
        "处方二" -> 1
        "处方三" -> 2
        "处方四" -> 3
        "处方五" -> 4
        "处方六" -> 5
        "处方七" -> 6
        "处方八" -> 7
        "处方九" -> 8
        "处方十" -> 9
        else -> 0
    }

    /**
     * Handles RxBus code 9050 by closing the page after 300 ms through shareFinish.
     */
    @Subscribe(code = 9050)
    fun finishOrdonnance() {
        "关闭当前开方页面".logi()
        Timer().schedule(object : TimerTask() {
            override fun run() {
                shareFinish()
            }
        }, 300)
    }

    /**
     * Clears the quick draft and closes through super.finish, skipping the save prompts in finish.
     */
    internal fun shareFinish() {
        clearQuickCacheData()
        super.finish()
    }

    private fun setPlaceholderViewHeight(
        keyboardShow: Boolean,
        keyboardHeight: Int
    ) {
        if (chargeFragment.getEdtHospitalFeeFocus()) {
            val edtFreeParams = binding.viewPlaceholder.layoutParams
            // The gap is how far the fee input's bottom lies below the keyboard top: with a 2000
            // px screen, an 800 px keyboard and the input bottom at 1500, the gap is 1500 - 1200 =
            // 300, so the placeholder becomes 300 px and the page scrolls 300 px after 100 ms. On
            // hide the placeholder goes back to 0.
            val gapHeight =
                chargeFragment.getEdtHospitalFeeBottomY() - (XScreenUtils.getScreenHeight(mContext) - keyboardHeight)
            edtFreeParams.height =
                if (keyboardShow) gapHeight else 0
            binding.viewPlaceholder.layoutParams = edtFreeParams
            if (keyboardShow) {
                binding.nsv.postDelayed({
                    binding.nsv.scrollBy(0, gapHeight)
                }, 100)
            }
        }
    }

    internal fun diseaseViewClearFocus() {
        binding.llytDiseaseInfo.clearFocus()
    }

    //将主要用于当点击的位置不是可输入类型的控件的时候，主动让输入框失去焦点，键盘随之消失
    @SuppressLint("SwitchIntDef")
    fun clearEditFocus(motionEvent: MotionEvent) {
        // Only ACTION_DOWN counts. Blocking descendant focus while clearing keeps the scroll view
        // from handing focus to another child input; normal focus is restored afterwards.
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            setDescendant(false)
            clearForceView(motionEvent)
            setDescendant(true)
        }
    }

    fun setDescendant(z: Boolean) {
        if (z) {
            binding.nsv.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        } else {
            binding.nsv.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
    }

    fun clearForceView(ev: MotionEvent) {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.windowToken)
                v.clearFocus()
            }
        }
    }

    /**
     * Touches strictly inside the focused view's window bounds keep the keyboard; a touch on an
     * edge or outside hides it, so for a view spanning x 100 to 300, x 150 keeps it and x 100 does
     * not.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v == null) return false;
        //获取当前控件的位置，y,x存放控件的左上角的坐标
        val l = intArrayOf(0, 0)
        v.getLocationInWindow(l)
        val left = l[0]
        val top = l[1]
        val bottom = top + v.height
        val right = left + v.width
        if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
            return false;
        } else {
            return true;
        }
    }

    private fun hideKeyboard(token: IBinder?) {
        // A null token is ignored.
        if (token != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Returns the top of the focused view in screen coordinates, or 0 when nothing has focus or
     * the lookup throws.
     */
    private fun getFocusViewScreenY(): Int {
        try {
            val v = currentFocus
            if (v != null) {
                val location = intArrayOf(
                    0, 0
                )
                v.getLocationOnScreen(location)
                return location[1]
            }
        } catch (e: Exception) {
            "获取焦点布局所在底部Y坐标失败".loge()
        }
        return 0
    }

    private fun getkeyboardY(keyboardHeight: Int): Int {
        // Screen y of the keyboard's top edge.
        return XScreenUtils.getScreenHeight(mContext) - keyboardHeight
    }

    private fun scrollNsv(keyboardHeight: Int) {
        // After 100 ms, scrolls by how far the focused view's top lies below the keyboard top:
        // with the view at 1500 and the keyboard top at 1200 the page scrolls 300.
        binding.nsv.postDelayed({
            if (getFocusViewScreenY() > getkeyboardY(keyboardHeight)) {
                "坐标：--->${getFocusViewScreenY()} ===== ${getkeyboardY(keyboardHeight)}".logi()
                binding.nsv.scrollBy(
                    0,
                    getFocusViewScreenY() - getkeyboardY(keyboardHeight)
                )
            }
        }, 100)
    }

    fun showPricesInconsistentDialog() {
        TipDialogFragment.TipDialogBuilder()
            .content("药品零售价格已发生变化， 点击确认查看最新价格", 0)
            .rightBtnText("确认")
            .outCancel(false)
            .rightClick({
                // Copies the current entries into the response and runs them through orderReload,
                // whose reload request brings back the current prices.
                if (ordonnanceResponse?.prescriptionList.isNullOrEmpty()) {
                    ordonnanceResponse?.prescriptionList = mutableListOf()
                }
                ordonnanceResponse?.prescriptionList?.clear()
                ordonnanceResponse?.prescriptionList?.addAll(listOrdonnance)
                orderReload(ordonnanceResponse!!)
            }, true)
            .show(supportFragmentManager)
    }

    /**
     * 处方发给患者的构建卡片信息
     */
    fun getTreatmentPlanCardImMsgBean(
        orderRequest: PrescriptionOrderRequest,
        orderBean: PrescriptionOrderResponse
    ): TreatmentPlanCardImMsgBean {

        //诊断
        val strSickness1: String = if (orderRequest.baseInfo.diagnosis_sickness.isNullOrEmpty()) {
            "无"
        } else {
            // Each diagnosis group becomes its names joined by ";", or the placeholder text when
            // empty.
            orderRequest.baseInfo.diagnosis_sickness.map { it.name }.joinToString(";") { it }
        }
        val strDialectics1: String =
            if (orderRequest.baseInfo.diagnosis_disease.isNullOrEmpty()) {
                "无"
            } else {
                orderRequest.baseInfo.diagnosis_disease.map { it.name }.joinToString(";") { it }
            }
        val strDebateDisease1: String =
            if (orderRequest.baseInfo.diagnosis_illness.isNullOrEmpty()) {
                "无"
            } else {
                orderRequest.baseInfo.diagnosis_illness.map { it.name }.joinToString(";") { it }
            }
        // Dialectics "A", sickness "B", illness "C" give ";AB;C"; an empty sickness gives ";A" and
        // drops the illness part too; an empty dialectics gives "".
        val diagnosisStr =
            if (strDialectics1 == "无") "" else ";" + strDialectics1 + if (strSickness1 == "无") "" else strSickness1 + if (strDebateDisease1 == "无") "" else ";$strDebateDisease1"

        //医保的标记
        val ybBean = orderRequest.prescriptions.find { it.drug_type_id != "5" }
        // is_healthcare is true only when every prescription has drug_type_id "5", which includes
        // an empty list.
        return TreatmentPlanCardImMsgBean(
            doctorType = (ordonnanceResponse?.doctor_type ?: 1).toString(),  //抬头标记
            debateSickness = strSickness1,
            dialectics = strDialectics1,
            debateDisease = strDebateDisease1,
            diagnosis = diagnosisStr,  //诊断信息的字符串
            orderId = orderBean.order_id.toString(),  //处方编号
            prescriptionNum = "${orderRequest.prescriptions?.size}张",  //处方张数
            totalMoney = orderBean.order_total_money,  //处方总价格
            prescriptionList = getPlanCardList(),  //方案列表
            is_healthcare = ybBean == null,  //医保
            sendPrescription = true,  //是否互联网处方
            createTime = orderBean.createTime,  //开单时间
            isCustom = true,
            register_order_id = registerId,  //就诊号
            diagnosisMoney = orderRequest.baseInfo.consulting_fee, //挂号费（问诊费）
            consulting_fee_drug_money = orderBean.order_total_money,  //处方总价格
            patientInfo = orderRequest.baseInfo.patient_name + " " + SexDef.getSexValue(orderRequest.baseInfo.patient_sex) + " ${orderRequest.baseInfo.patient_age}岁",  //患者基本信息
            is_fast_prescribe = "快速开方",
            fixPrice = "0.00",  //复诊时间 默认回显“0.00”
            status = "1",  //处方备注 默认回显“1”
            prescription_order_id = orderBean.order_id.toString() //处方编号
        )
    }

    private fun getPlanCardList(): List<TreatmentPlanCardPrescriptionListBean> {
        val planCardList = mutableListOf<TreatmentPlanCardPrescriptionListBean>()
        // One card row per prescription, labelled with its process name and price and numbered by
        // XCommonUtil.getOrdonnanceNo.
        listOrdonnance.forEachIndexed { index, ordonnanceBean ->
            planCardList.add(
                TreatmentPlanCardPrescriptionListBean(
                    prescriptionMoney = "${ordonnanceBean.drug?.drug_process_name} ￥${
                        ordonnanceBean.calculateEachAgentPrice(getParticleDoseBean())
                    }",
                    prescriptionSn = XCommonUtil.getOrdonnanceNo(index, ordonnanceBean.drug?.drug_type_id)
                )
            )
        }
        return planCardList
    }

    /**
     * 是否可以分享到IM（hxgroupid不为空）
     */
    fun shareImBool(): Boolean {
        return !ordonnanceResponse?.hxgroupid.isNullOrEmpty()
    }

    /**
     * 保存下一个的标记
     */
    fun saveNextOneTag() {
        viewModel.saveNextOneTag(registerId)
    }

    /**
     * 转化比例使用本地的还是网络的
     * fromType 为 0、1、2 时使用本地（XUser）的
     */
    private fun getConversionTatioLocalOrNet(): Boolean {
        // fromType 0, 1 and 2 use the conversion settings stored in XUser; other values use those
        // in ordonnanceResponse.
        return 0 <= fromType && fromType <= 2
    }

    private fun getTatioStatusBool(): Boolean {
        return if (getTatioStatus() == "1") {
            true
        } else false
    }

    /**
     * 是否启用转化率
     * 1：启用转化率
     * 2 默认则为不启用
     */
    private fun getTatioStatus(): String {
        // Status "1" turns conversion on; with no loaded response the fallback "2" leaves it off.
        return if (getConversionTatioLocalOrNet()) {
            XUser.drugConversionStatus
        } else {
            this.ordonnanceResponse?.medicine_dose_status ?: "2"
        }
    }

    //普通的转化率
    private fun getOrdinaryTatio(): String {
        // When conversion is off every ratio is "1"; status "2" makes all three getters return "1"
        // whatever XUser holds.
        return if (getTatioStatusBool().not()) {
            "1"
        } else {
            if (getConversionTatioLocalOrNet()) {
                XUser.drugNormalConversionFraction
            } else ordonnanceResponse?.ordinary_ratio ?: "1"
        }
    }

    //麻毒
    private fun getToxicTatio(): String {
        return if (getTatioStatusBool().not()) {
            "1"
        } else {
            if (getConversionTatioLocalOrNet()) {
                XUser.drugToxicConversionFraction
            } else ordonnanceResponse?.toxic_ratio ?: "1"
        }
    }

    //止泻
    private fun getDiarrheaTatio(): String {
        return if (getTatioStatusBool().not()) {
            "1"
        } else {
            if (getConversionTatioLocalOrNet()) {
                XUser.drugDiarrheaConversionFraction
            } else ordonnanceResponse?.diarrhea_ratio ?: "1"
        }
    }

    /**
     * Built fresh on each call, so it follows ordonnanceResponse and the XUser settings; holders
     * such as the adapter keep the copy they were given until it is reassigned.
     */
    private fun getParticleDoseBean(): ParticleDoseBean {
        return ParticleDoseBean(
            ordinaryRatio = getOrdinaryTatio(),
            toxicRatio = getToxicTatio(),
            diarrheaRatio = getDiarrheaTatio(),
            statusRatio = getTatioStatus()
        )
    }
}
