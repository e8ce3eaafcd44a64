package com.dralerix.prescription.ui.prescription

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.OrdonnanceResponse
import com.dralerix.common.utils.PaasLogUtils
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ActivityOrdonnanceBinding
import com.dralerix.prescription.ui.editor.OrdonnanceAdapterListener
import com.dralerix.prescription.ui.imgupload.ImgUploadFragment
import com.dralerix.prescription.ui.prescription.charge.ChargeFragment
import com.dralerix.prescription.ui.prescription.ordonnance.OrdonnanceAdapter
import com.dralerix.prescription.ui.prescription.patientinfo.PatientInfoFragment
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import com.dralerix.xbaselib.utils.GsonUtil
import com.dralerix.xbaselib.widget.MyDivider

class OrdonnanceActivity : BaseMVVMActivity<ActivityOrdonnanceBinding, OrdonnanceViewModel>(), OrdonnanceAdapterListener {

    //处方id
    @JvmField
    var prescriptionOrderId :String?=null
    //就诊人id
    @JvmField
    var patientId: String? = null
    //诊疗id
    @JvmField
    var ctId: String? = null

    //是否是从新的治疗处传递过来的
    @JvmField
    var treatmentTodolist: Boolean = false

    @JvmField
    var doctorId: String? = ""
    @JvmField
    var registerId = ""

    //从哪个页面进来的
    @JvmField
    var fromType = 1

    //患者信息
    lateinit var patientInfoFragment: PatientInfoFragment
    //费用详情
    private lateinit var chargeFragment: ChargeFragment

    internal lateinit var ordonnanceAdapter: OrdonnanceAdapter
    //返回的处方数据
    private var ordonnanceResponse: OrdonnanceResponse? = null


    //快速入口类型
    @JvmField
    var quickType = 1

    //图文快捷
    private var quickImgFragment: ImgUploadFragment? = null

    internal val listOrdonnance = arrayListOf<OrdonnanceBean>()
    private val EDITOR_CODE: Int
    private val MEDICAL_ADVICE: Int
    internal val HISTORY_RESULT: Int
    private val MAX_PRESCRIPTION: Int
    private var medicalHistory: String? = null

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
        ordonnanceAdapter.setOnItemClick {
            diseaseViewClearFocus()
        }
        // Marks only the chosen usage option as selected within that prescription's drug, clearing
        // the others.
        ordonnanceAdapter.setOnUsageSelectedListener { position, positionUsageArr ->
            listOrdonnance[position].drug?.usage_arr?.forEachIndexed { index, it ->
                it.setSelected(index == positionUsageArr)
            }
        }
    }

    private fun getDecoctionDatas() {
        // Quick type 2 is sent as "1" and every other type as "2"; missing ids are sent as empty
        // strings.
        viewModel.revisitBuild(prescriptionOrderId?:"",patientId?:"",if(quickType==2) "1"  else "2",ctId?:"",doctorId?:"",this,fromType,treatmentTodolist,{
            PaasLogUtils.eventOrdonnance("event_ordonnance","开方页面信息接口缓存或者接口处理后的数据："+GsonUtil.GsonString(it))
            setHxGroupId(it.hxgroupid?:"")
            setEmrId(it.emr_id?:"")
            // The prescription id is taken from the response only when register details are
            // present; the register id is updated only when it is non-empty.
            if(it.registerOrderDetail!=null){
                prescriptionOrderId=it.prescription_order_id
                if(!it.registerOrderDetail?.register_order_id.isNullOrEmpty()){
                    registerId = it.registerOrderDetail?.register_order_id?:""
                    patientInfoFragment.setRegister_id(it.registerOrderDetail?.register_order_id?:"")
                }
            }
            it.drug?.usage_arr?.let{
                // Preselects the first usage option when the response brings any, before the data
                // is handed to orderReload.
                if(it.isNotEmpty())
                    it[0] .setSelected(true)
            }
            orderReload(it)
        },{
            it.toast()
            finish()
        })
    }

    // 辅料查询
    private fun getAccessories(position: Int) {
        val item = listOrdonnance[position]
        item.drug?.run {
            // Accessories can be queried only when drugstore, drug type and process ids are all
            // present; otherwise the toast below is shown.
            if (!drugstore_id.isNullOrEmpty() && !drug_type_id.isNullOrEmpty() && !drug_process_id.isNullOrEmpty()) {
                viewModel.getAccessories(drugstore_id?:"",drug_type_id?:"",drug_process_id?:"",{
                    ordonnanceAdapter.notifyItemChanged(position)
                },{})
                // Returns so the error toast is skipped after a valid query is started.
                return
            }
        }
        "药态药房参数异常无法选择辅料".toast()
    }

    private fun setOrdonnanceDatas() {
        // Without a loaded response there is nothing to show and the screen keeps its current
        // state.
        val ordonnanceResponse = ordonnanceResponse ?: return
        ordonnanceResponse.patientDetail?.let {
            patientId = it.patient_id
            patientInfoFragment.setPatientDetail(it)
        }
        patientInfoFragment.setPDoctorType(ordonnanceResponse.doctor_type)
        initDetateDisease(ordonnanceResponse)
        binding.edtComplaint.setText(ordonnanceResponse.main_appeals)
        binding.etHistory.setText(ordonnanceResponse.new_medical_history)
        // toString on a null history yields the text "null", not null, so medicalHistory is never
        // null after this point.
        medicalHistory = ordonnanceResponse.new_medical_history.toString()
        setInspectionData(ordonnanceResponse.inspection)
        listOrdonnance.clear()
        listOrdonnance.addAll(ordonnanceResponse.prescriptionList ?: arrayListOf())
        // An empty prescription list from the response is replaced by one blank prescription, so
        // the screen always shows at least one.
        if (listOrdonnance.isEmpty()) {
            addOneOrdonnance()
        } else {
            ordonnanceAdapter.notifyDataSetChanged()
        }
        notifyCostDetailUI()
        if(quickType==2){
            chargeFragment.setConsultingFee(ordonnanceResponse.consulting_fee)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun addOneOrdonnance() {
        val oBean = OrdonnanceBean()
        // The new prescription's number is the list size before it is added, so numbering starts
        // at zero and follows insertion order.
        oBean.setPrescriptionNo(listOrdonnance.size)
        oBean.drug = ordonnanceResponse?.drug
        oBean.setDrugstoreCanUse()
        listOrdonnance.add(oBean)
        ordonnanceAdapter.notifyDataSetChanged()
        notifyCostDetailUI()
        // The add-prescription entry is hidden once the list reaches MAX_PRESCRIPTION; this check
        // runs after the add so it sees the new size.
        binding.llytAddPrescrition.show(listOrdonnance.size < MAX_PRESCRIPTION)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addOrdonnanceList(l: List<OrdonnanceBean>) {
        // Replaces the whole list rather than appending, so earlier prescriptions are dropped.
        listOrdonnance.clear()
        listOrdonnance.addAll(l)
        ordonnanceAdapter.notifyDataSetChanged()
        binding.llytAddPrescrition.show(listOrdonnance.size < MAX_PRESCRIPTION)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that were cancelled or carry no data are ignored for every request code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == EDITOR_CODE) {
                "选择的药材为：".logi()
                data.getStringExtra("drug").toString()
            } else if (requestCode == 10220) {
                //图文快捷返回图片
                var images = data.getStringArrayListExtra(
                    "select_result"
                )
                // Nothing happens if the image fragment was never created.
                quickImgFragment?.addImages(images)
            } else if (requestCode == MEDICAL_ADVICE) {
                //医嘱
                var prescritionPosition = data.getIntExtra("prescritionNumber", 0)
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
                // Expands the history only when it is currently collapsed and the new text fits in
                // 60 characters; longer text stays collapsed, and an already expanded view is left
                // alone.
                if (tvHistoryCheck.text == "展开"&&historyResult.length<=60){
                    binding.tvHistoryCheck.performClick()
                }
            }
        }
    }
}
