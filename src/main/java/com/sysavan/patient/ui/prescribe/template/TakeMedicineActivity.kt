/*
 * Runs the prescribe screen from start to submit. initData loads the patient first when one is
 * given, and then, in every case, the doctor's quick-prescribe defaults, which set the
 * consultation fee and the current drug store. Drug list changes reach refreshDrugs through the
 * editor's observer. refreshDrugs recomputes the totals, gives the dose page the new weight, and
 * updates the adapters and the submit button. Submitting runs checkInput, then the presenter's
 * medicine check, and only onCheckSuccess calls submit. A successful send clears the editor's drug
 * list and closes the screen.
 */
package com.sysavan.patient.ui.prescribe.template

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.entity.SubmitOrder
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.SingleClickUtil
import com.sysavan.patient.R
import com.sysavan.patient.bean.BuildFastBean
import com.sysavan.patient.bean.CheckMedicineBean
import com.sysavan.patient.bean.EditorPatientBean
import com.sysavan.patient.bean.MatchPatientsBean
import com.sysavan.patient.bean.ResponseDrugStoreType
import com.sysavan.patient.ui.prescribe.dialog.ConsultationFeeSetDialog
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.sysavan.patient.ui.editdrug.dosefragments.AbsDoseFragment
import com.sysavan.patient.ui.editdrug.editor.DrugStore
import com.sysavan.patient.ui.editdrug.editor.DrugStoreType
import com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor
import com.sysavan.patient.widget.ClickItemInfoView
import com.sysavan.patient.widget.EditItemInfoView
import com.sysavan.patient.widget.SexPopWindow

/**
 * 开处方：患者信息、药房与药态、药品、用法用量、诊金，合计后提交。
 * 药品与药房放在 PrescriptionEditor 里，编辑页改完后通过 takeMedicienObserver 回到这里。
 */
class TakeMedicineActivity : MvpBaseActivity<TakeMedicineContract.TakeMedicineView, TakeMedicinePresenter>(),
    TakeMedicineContract.TakeMedicineView {

    companion object {
        /** 用药方式页回调过的剂数监听 */
        val l = mutableListOf<Any>()
    }

    /**
     * Compared with the fromType extra in initData: 1 goes straight to the defaults with no
     * patient lookup.
     */
    val RAPID_PRESCRIBING = 1
    val EXTRA_IMAGE_URLS = "image_urls"
    val EXTRA_IMAGE_INDEX = "image_index"
    /**
     * Request code of the template picker; onActivityResult reacts to it whatever the result code
     * is.
     */
    private val REQUEST_CODE_SELECT_TEMP = 101

    /**
     * All reads of the prescribed drugs here go through editor.takeMedicineDrugsList; drugsList is
     * a copy that refreshDrugs renews.
     */
    val editor: PrescriptionEditor by lazy(TakeMedicineEditorLambda)
    val consultationFeeSetDialog: ConsultationFeeSetDialog by lazy(TakeMedicineConsultationFeeSetDialogLambda)
    val drugsAdapter: BaseAdapter<DrugsBean> by lazy(TakeMedicineAdapterLambda(this))
    internal val commonPriceAdapter: TakeMedicineCommonPriceAdapter by lazy(TakeMedicineCommonPriceLambda(this))
    /**
     * Built on first use over the same list object the editor holds, so it sees edits without
     * copying.
     */
    val xiYaoPriceAdapter: BaseAdapter<DrugsBean> by lazy {
        BaseAdapter(R.layout.item_take_medicine_price_llist, editor.takeMedicineDrugsList, XiYaoPriceBinder)
    }
    /**
     * Whichever price adapter is current; initView starts it as commonPriceAdapter, and
     * refreshDrugs notifies it.
     */
    var priceAdatper: BaseAdapter<DrugsBean>? = null
    val recordList: List<String> by lazy(RecordListProvider)
    val allrecordList: List<String> by lazy(TakeMedicineAllrecordListLambda)

    val drugsList: MutableList<DrugsBean> = mutableListOf()
    var doseFragment: AbsDoseFragment? = null
    /**
     * Multiplier of the drug total in submit: allMoney is mSumPrice times this value.
     */
    var drugMulpital = 1
    /**
     * Kept as a decimal string, so submit builds a BigDecimal from it with no float rounding.
     */
    var mSumPrice = "0"
    var mSumWeight = 0

    var fromeType = 0
    var pid: String = ""
    var uid: String = ""
    var conversationId: String? = ""
    var fuzhenId: String? = ""
    var orderid: String? = ""

    /** 1 内服，其余外用 */
    var usage = "1"
    lateinit var sexPopWindow: SexPopWindow

    override fun layoutId(): Int = R.layout.activity_take_medicine

    override fun initView() {
        super.initView()
        setToolbarTitle("开处方")
        // With no fromType extra this is 0, so a screen opened with a pid looks the patient up
        // first; missing string extras below become empty.
        fromeType = intent.getIntExtra("fromType", 0)
        pid = intent.getStringExtra("pid") ?: ""
        conversationId = intent.getStringExtra("conversationId") ?: ""
        fuzhenId = intent.getStringExtra("id") ?: ""
        orderid = intent.getStringExtra("orderid") ?: ""
        editor.docid = User.selectDocId
        editor.pid = pid

        findViewById<RecyclerView>(R.id.rvMedicalList).apply {
            layoutManager = GridLayoutManager(this@TakeMedicineActivity, 2)
            adapter = drugsAdapter
        }
        findViewById<RecyclerView>(R.id.rvDrugsList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvDrugsList).adapter = commonPriceAdapter
        priceAdatper = commonPriceAdapter

        editor.takeMedicienObserver.observe(this) { refreshDrugs() }
        editor.onDrugStoreTypeChange = TakeMedicineStatusHandler(this)
        editor.obsverDrugStore(this, findViewById(R.id.tv_store), null)
        // Called once directly, so the totals and button state match the list the editor already
        // holds before any change is posted.
        refreshDrugs()
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tvSex).setOnClickListener(SexPopClickListener(this))
        SingleClickUtil.proxyOnClickListener(findViewById<ClickItemInfoView>(R.id.drug_ethod), DrugEthodClickListener(this))
        SingleClickUtil.proxyOnClickListener(findViewById<ClickItemInfoView>(R.id.consultation_fee), ConsultationFeeClickListener(this))
        SingleClickUtil.proxyOnClickListener(findViewById<View>(R.id.tv_save_template), TakeMedicineSaveTemplateListener(this))
        findViewById<View>(R.id.tv_order_reminder).setOnClickListener(OrderReminderClickListener)
        findViewById<View>(R.id.tv_store).setOnClickListener {
            // Sends the current drugs as JSON with request type 1, so that getDrugStoreTypeSuccess
            // opens the store chooser. A missing current store sends an empty id.
            mPresenter?.getDrugStoreType(pid, GsonUtil.GsonString(editor.takeMedicineDrugsList), 1, editor.storeArea.typeId,
                editor.storeArea.currentStore?.did.orEmpty())
        }
        findViewById<View>(R.id.tv_select_template).setOnClickListener {
            // Passes the current drug count to the template picker; the result comes back through
            // onActivityResult.
            editor.selectTemplate(this, REQUEST_CODE_SELECT_TEMP, editor.takeMedicineDrugsList.size)
        }
        findViewById<View>(R.id.tv_edit_drugs).setOnClickListener {
            editor.startNewEditActivity("", conversationId, this, 1)
        }
        findViewById<View>(R.id.btn_submit).setOnClickListener {
            // Only input that passes checkInput goes to the server check; submit itself runs
            // later, from onCheckSuccess.
            if (checkInput()) {
                mPresenter?.checkMedicine(editor.takeMedicineDrugsList)
            }
        }
    }

    override fun initData() {
        super.initData()
        // With no patient, or in quick-prescribe mode, only the defaults are loaded. Otherwise the
        // patient lookup runs first, and both findPatientSus and findPatientFail go on to
        // buildfastlist, so the defaults load on either outcome.
        if (fromeType == RAPID_PRESCRIBING || pid.isNullOrEmpty()) {
            mPresenter?.buildfastlist(User.selectDocId)
        } else {
            mPresenter?.findPatientData(pid, orderid ?: "", User.selectDocId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SELECT_TEMP) {
            // Reposts the list the editor holds, which reruns refreshDrugs through the observer
            // registered in initView.
            editor.takeMedicienObserver.postValue(editor.takeMedicineDrugsList)
        }
    }

    /**
     * 药品变化后重算合计：金额为各药金额之和，总量为各药克数之和
     */
    fun refreshDrugs() {
        drugsList.clear()
        drugsList.addAll(editor.takeMedicineDrugsList)
        // Both folds start at "0" and pass a string total through each drug's own method; an empty
        // list leaves a price of "0" and a weight of 0.
        mSumPrice = drugsList.fold("0") { sum, drug -> drug.addSumPrice(sum) }
        // The weight total must be a whole-number string, since toInt throws on anything else,
        // such as 12.5.
        mSumWeight = drugsList.fold("0") { sum, drug -> drug.calculateTotalNum(sum) }.toInt()
        // The dose page, if one is set, gets the new weight before the lists redraw.
        doseFragment?.onWeightChange(mSumWeight)
        drugsAdapter.notifyDataSetChanged()
        priceAdatper?.notifyDataSetChanged()
        updateSummitBtnState()
    }

    private fun inputText(id: Int) = findViewById<TextView>(id).text.toString().trim()

    private fun checkInput(): Boolean {
        // The checks run in screen order and stop at the first gap, so only one toast shows. For
        // example, with both name and age empty, only the name is asked for.
        if (inputText(R.id.edt_name).isEmpty()) {
            toast("请输入患者姓名")
            return false
        }
        if (inputText(R.id.tvSex).isEmpty()) {
            toast("请选择患者性别")
            return false
        }
        if (inputText(R.id.edt_age).isEmpty()) {
            toast("请输入患者年龄")
            return false
        }
        if (editor.takeMedicineDrugsList.isEmpty()) {
            toast("处方不能为空")
            return false
        }
        // A missing dose page passes this check, because null compared with false is false; submit
        // then stops with 请选择药态.
        if (doseFragment?.checkResult() == false) {
            toast("请填写用法用量")
            return false
        }
        return true
    }

    fun updateSummitBtnState() {
        // Applies the same four checks as checkInput, but not the dose check, so the button can be
        // enabled while checkInput still refuses.
        findViewById<View>(R.id.btn_submit).isEnabled = inputText(R.id.edt_name).isNotEmpty()
                && inputText(R.id.tvSex).isNotEmpty() && inputText(R.id.edt_age).isNotEmpty()
                && editor.takeMedicineDrugsList.isNotEmpty()
    }

    fun hideKeyboard(token: IBinder?) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
    }

    /**
     * Drops the ¥ shown in the field: ¥25 becomes 25, and no value becomes an empty string.
     */
    private fun consultationFee(): String =
        findViewById<ClickItemInfoView>(R.id.consultation_fee).value.orEmpty().removePrefix("¥")

    private fun submit() {
        // The return both shows the toast and leaves submit when no dose page is set.
        val dose = doseFragment ?: return toast("请选择药态")
        // Example: a mSumPrice of 12.50 and a drugMulpital of 3 give an allMoney of 37.50. With a
        // fee of ¥10, the total passed after the fee is 47.50. An empty fee counts as 0 in that
        // total but is sent empty in the fee arguments, and a value that is not a number makes
        // BigDecimal throw.
        val allMoney = java.math.BigDecimal(mSumPrice).multiply(java.math.BigDecimal(drugMulpital))
        mPresenter?.submit(
            inputText(R.id.edt_name), inputText(R.id.edt_age), inputText(R.id.tvSex),
            pid.toIntOrNull() ?: 0, uid, fuzhenId ?: "", drugMulpital.toString(),
            allMoney.toString(), consultationFee(), allMoney.add(java.math.BigDecimal(consultationFee().ifEmpty { "0" })).toString(),
            usage, inputText(R.id.edt_chief_complaint), findViewById<EditItemInfoView>(R.id.edit_accessories).value.orEmpty(),
            dose, "1", "", orderid ?: "", 0, "", "", consultationFee(), User.selectDocId
        )
    }

    override fun matchpatientsSuccess(patients: List<MatchPatientsBean>) {}

    override fun matchpatientsFail(error: String) {}

    override fun buildfastlistSuccess(pics: BuildFastBean) {
        findViewById<ClickItemInfoView>(R.id.consultation_fee).setValue("¥" + pics.consultation)
        // Replaces the current store with one built from the defaults; the store type's typename
        // and typeidname both take typeidname.
        editor.storeArea.typeId = pics.typeid.toString()
        editor.storeArea.currentStore = DrugStore().apply {
            did = pics.did.toString()
            nikename = pics.nikename
            is_pack = pics.is_pack
            storeType = DrugStoreType().apply {
                type = pics.type
                typeid = pics.typeid
                typename = pics.typeidname
                typeidname = pics.typeidname
            }
        }
        // Called after every field above is set, so it runs on the complete new store.
        editor.storeArea.currentStore?.pullDrugs()
    }

    override fun buildfastlistFail(error: String) {
        toast(error)
    }

    override fun findPatientSus(bean: EditorPatientBean) {
        // The patient is kept on the editor before the defaults are requested.
        editor.patient = bean
        mPresenter?.buildfastlist(User.selectDocId)
    }

    override fun findPatientFail() {
        mPresenter?.buildfastlist(User.selectDocId)
    }

    /** 药房对话框的数据：各药态及其药房；type 1 为点药房时的请求，随后打开对话框 */
    override fun getDrugStoreTypeSuccess(pics: List<ResponseDrugStoreType>, type: Int) {
        // Each response item becomes a DrugStoreType, whose typeidname is filled from typename, so
        // both read the same.
        editor.storeArea.stores = pics.map {
            DrugStoreType().apply { typeid = it.typeid; this.type = it.type; typename = it.typename; typeidname = it.typename; hospitals = it.hospitals }
        }
        // Other request types only replace the stored list, without opening anything.
        if (type == 1) editor.selectDrugStoreByType(this, "")
    }

    override fun getDrugStoreTypeFail(error: String) {
        toast(error)
    }

    override fun uploadPicturesSuccess(pics: List<String>) {}

    override fun uploadPicturesFail(error: String) {
        toast(error)
    }

    override fun updateContentSuccess(pics: List<DrugsBean>) {
        // Replaces the contents in place, keeping the list object that xiYaoPriceAdapter shares
        // with the editor.
        editor.takeMedicineDrugsList.clear()
        editor.takeMedicineDrugsList.addAll(pics)
        refreshDrugs()
    }

    override fun updateConsultationSuccess(consultation: String) {
        // Shown with the ¥ prefix, which consultationFee strips again at submit.
        findViewById<ClickItemInfoView>(R.id.consultation_fee).setValue("¥$consultation")
    }

    override fun saveAsTemplateSuccess() {
        toast("保存成功")
    }

    override fun submitSuccess() {
        toast("发送成功")
        editor.clearMedicineDrugsList()
        finish()
    }

    override fun submitSuccess(data: SubmitOrder) {
        // The returned order is not used; both success forms end the same way.
        submitSuccess()
    }

    override fun submitFail(error: String) {
        toast(error)
    }

    override fun onCheckFail(checkMedicineBean: CheckMedicineBean) {
        toast("处方审核未通过，请修改后再提交")
    }

    override fun onCheckSuccess() {
        // Only a passed server check reaches submit; onCheckFail just shows a toast and leaves the
        // form as it is.
        submit()
    }

    override fun getOrderUpcaseSuccess() {}

    override fun getOrderUpcaseFailed(msg: String) {}
}
