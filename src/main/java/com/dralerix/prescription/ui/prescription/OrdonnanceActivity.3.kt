package com.dralerix.prescription.ui.prescription

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.PatientBean
import com.dralerix.common.config.PlatformConfig
import com.dralerix.common.config.XCommonConfig
import com.dralerix.prescription.R
import com.dralerix.prescription.config.UmengPointEventP
import com.dralerix.prescription.databinding.ActivityOrdonnanceBinding
import com.dralerix.prescription.ui.editor.OrdonnanceAdapterListener
import com.dralerix.prescription.ui.imgupload.ImageShowFourFragment
import com.dralerix.prescription.ui.imgupload.ImgUploadFragment
import com.dralerix.prescription.ui.prescription.disease.DebateDiseaseFragment
import com.dralerix.prescription.ui.prescription.patientinfo.PatientInfoFragment
import com.dralerix.prescription.utils.XSoftKeyBoardListener
import com.dralerix.prescription.utils.caAuthentication
import com.dralerix.xbaselib.ext.addFragment
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.hideSoftKeyboard
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.ext.onTextChanged
import com.dralerix.xbaselib.ext.rightClick
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.ext.umengPoint
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import com.daltetia.kdemo.net.RelatedApiFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrdonnanceActivity : BaseMVVMActivity<ActivityOrdonnanceBinding, OrdonnanceViewModel>(),
    OrdonnanceAdapterListener {

    private var imageFragment: ImageShowFourFragment? = null
    private var quickImgFragment: ImgUploadFragment? = null
    private var drugListJob: Job? = null

    @JvmField
    var debateDiseaseFragment: DebateDiseaseFragment? = null

    /** 患者id  */
    @JvmField
    var patientId: String? = null

    @JvmField
    var doctorPatientId: String? = null

    /** 处方 id */
    @JvmField
    var prescriptionOrderId: String? = null

    lateinit var patientInfoFragment: PatientInfoFragment

    /** 跳转方式，为 4 时病历信息只读 */
    @JvmField
    var fromType: Int = 1

    @JvmField
    var quickType: Int = 1

    @JvmField
    var mdtPrescribeBool: Boolean = false

    /** 医生id */
    @JvmField
    var doctorId: String = ""

    @JvmField
    internal var listOrdonnance: MutableList<OrdonnanceBean> = mutableListOf()
    private fun initPatientInfo() {
        //患者信息
        patientInfoFragment = PatientInfoFragment()
        patientInfoFragment.pQuickType = quickType
        patientInfoFragment.pFromType = fromType
        patientInfoFragment.pDoctorId = doctorId
        patientInfoFragment.mdtPrescribeBoolP = mdtPrescribeBool
        patientInfoFragment.let {
            it.onPatientSelectedListener = { item: PatientBean ->
                //选择了患者
                prescriptionOrderId = "" // 患者信息改变时, 清空处方 orderId
                patientId = item.patient_id
                doctorPatientId = item.doctor_patient_id
                getDecoctionDatas()
                hideSoftKeyboard(this)
                umengPoint(
                    act = this@OrdonnanceActivity,
                    umengEventId = UmengPointEventP.event_Quick_Choose,
                    umventKey = "choose",
                    umengValue = "快速开方选择的患者： 患者id:${item.id}----患者姓名:${item.nickname}----患者年龄：${item.age}----患者性别：${item.patientSexValue}"
                )
            }
        }

        // Clearing the patient resets the whole form but still leaves one blank prescription, so
        // the list never becomes empty and the adapter always has a row to show.
        patientInfoFragment.onPatientClearListener = {
            //清空了患者
            binding.edtComplaint.setText("")
            debateDiseaseFragment?.clearDiseaseInfo()
            getQuickImgFragment()?.clearAll()
            getQuickImgFragment()?.refreshAdapter()
            listOrdonnance.clear()
            addOneOrdonnance()
            ordonnanceAdapter.notifyDataSetChanged()
            setOrdonnanceResponse(null)
        }
        addFragment(this@OrdonnanceActivity, R.id.llytPatientInfo, patientInfoFragment)
        // fromType 4 opens the record read-only, so complaint, history and both history toggles
        // are disabled together; any new record input must follow the same rule.
        binding.edtComplaint.isEnabled = !(fromType == 4)
        binding.etHistory.isEnabled = !(fromType == 4)
        binding.tvHistoryCheck.isEnabled = !(fromType == 4)
        binding.tvHistoryShow.isEnabled = !(fromType == 4)
    }

    override fun initListener() {
        with(binding) {

            // 处方说明页
            rightClick {
                diseaseViewClearFocus()
                val postcard = ARouter.getInstance().build("/web/webView").apply {
                    val bundle = intent.extras
                    // Nothing is added when the activity was started without extras, so the web
                    // page then opens with no URL or title.
                    bundle?.apply {
                        // The library type picks which platform decides the page: type 0 uses the
                        // main platform, any other type uses the associated platform; unknown
                        // platforms fall back to the generic explanation page.
                        val result = RelatedApiFactory.CP_M_URL + when (if (XCommonConfig.getLibType() == 0) PlatformConfig.getPlatformType() else PlatformConfig.getAssPlatformType()) {
                            PlatformConfig.PLATFORM_SIHUI -> "/static/sihui/Explanation_of_prescription.html"
                            PlatformConfig.PLATFORM_SIHUI_XIQU -> "/static/sihui-xq/Explanation_of_prescription.html"
                            else -> "/static/Explanation_of_prescription.html"
                        }
                        // The web view reads its URL from key "0" and its title from "x5Title".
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
                addOneOrdonnance()
                ordonnanceAdapter.notifyDataSetChanged()
                // Scrolling to maxScrollAmount moves toward the end so the newly appended
                // prescription comes into view.
                binding.nsv.smoothScrollTo(0, binding.nsv.maxScrollAmount)
                // A changed prescription list makes any earlier response stale, so it is reset
                // here as when the patient is cleared.
                setOrdonnanceResponse(null)
            }

            //设置主诉聚焦
            edtComplaint.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    debateDiseaseFragment?.setFocus(0)
                }
            }

            //设置门诊病历
            etHistory.onTextChanged {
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
                var adminHistory = binding.nsvAdmissionHistory
                adminHistory.visibility = if (adminHistory.isShown) View.GONE else View.VISIBLE
            }

            //键盘监听
            XSoftKeyBoardListener.setListener(
                this@OrdonnanceActivity, object : XSoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    // When the hospital fee field has focus the keyboard height goes to the
                    // placeholder view instead of scrolling, so the field is pushed above the
                    // keyboard.
                    if (chargeFragment.edtHospitalFeeFocus) {
                        setPlaceholderViewHeight(true, height)
                    } else {
                        scrollNsv(height)
                    }
                    // The patient name dropdown is shortened by the keyboard height so it stays on
                    // screen.
                    patientInfoFragment?.setAutoTvPaitentNameDropDownHeight(height)
                }

                override fun keyBoardHide(height: Int) {
                    setPlaceholderViewHeight(false, height)
                }
            })

            nsv.setOnTouchListener { view, motionEvent ->
                clearEditFocus(motionEvent)  //点击其他地方,清除焦点
                // Returning false lets the scroll view and list still handle the touch after focus
                // is cleared.
                false
            }
            rvOrdonnance.setOnTouchListener { view, motionEvent ->
                clearEditFocus(motionEvent)
                false
            }
            // The scroll delta, positive when scrolling down, keeps the patient name dropdown
            // height in step with the page.
            nsv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                patientInfoFragment?.setAutoTvPatientNameDropDownHeightByScrollY(scrollY - oldScrollY)
            })
        }
    }

    override fun initData() {
        drugListJob = null
        // The drug list loads in the lifecycle scope and the job is kept so onDestroy can cancel
        // it.
        drugListJob = lifecycleScope.launch { getDrugsList() }
        // One empty prescription is added before any data arrives so the list starts with a row.
        addOneOrdonnance()
        // fromType 0 offers to restore saved quick-prescription data; every other entry loads the
        // decoction data directly.
        if (fromType != 0) getDecoctionDatas() else restoreQuickDataDialog()

        // 非医生端：按医生id获取剂量配置
        if (!isLibTypeDoctor()) {
            // An empty doctor id only shows a toast; the dosage request below is still sent.
            if (doctorId.isNullOrEmpty()) {
                "医生信息有误无法开方".toast()
            }
            viewModel.getAssDosageDetail(doctorId) {
                // The particle dose configuration reaches the adapter only after the dosage
                // request calls back.
                ordonnanceAdapter.particleDoseBean = getParticleDoseBean()
            }
        }
    }

    override fun onDestroy() {
        drugListJob?.cancel()
        drugListJob = null
        // Fragment references are dropped so the destroyed activity keeps no hold on them.
        quickImgFragment = null
        imageFragment = null
        super.onDestroy()
    }

    internal fun sendPrescription() {
        // Signature confirmation runs only after the CA authentication succeeds; the failure
        // callback does nothing.
        caAuthentication(this, this, {
            signatureConfirmation()
        }, { })
    }
}
