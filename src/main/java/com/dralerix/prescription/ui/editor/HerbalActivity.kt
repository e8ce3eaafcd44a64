/*
 * Hosts the prescription drug editor. It takes the prescription and its drug state and store from
 * route extras, checks them, and adds either the herbal or the western fragment (chosen by
 * isHerbalEditor) into editorLayout. The activity owns the working drug list and the search
 * results; the fragments change those lists directly, and most add, remove and clear calls on the
 * list refresh the count, gram and price bar. Search, store switching, decoction options, template
 * merging and saving go through the two view models, and save errors are shown one dialog at a
 * time. Back, the back key, a clean save and the end of the error sequence all finish through
 * saveSuccess, which writes the list into oBean and emits it on ordonnanceStateFlow.
 */
package com.dralerix.prescription.ui.editor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.dralerix.common.bean.DrugStateBean
import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.ParticleDoseBean
import com.dralerix.common.bean.StateStorePrescriptionItems
import com.dralerix.common.bean.XDrugBean
import com.dralerix.common.bean.def.XDrugUtil
import com.dralerix.common.router.RouterConstants
import com.dralerix.common.utils.PaasLogUtils
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.ConversionEvent
import com.dralerix.prescription.bean.DecoctionBean
import com.dralerix.prescription.bean.MergeTemplateDrugEvent
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgBean
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgDrugBean
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionOrderErrorMessageBean
import com.dralerix.prescription.databinding.ActivityHerbalBinding
import com.dralerix.prescription.ui.dialog.PrescriptionErrorDialogFragment
import com.dralerix.prescription.ui.dialog.PrescriptionErrorSignDialogFragment
import com.dralerix.prescription.ui.dialog.StandardDialogFragment
import com.dralerix.prescription.ui.editor.OrdonnanceUtil.isHerbalEditor
import com.dralerix.prescription.ui.editor.OrdonnanceUtil.ordonnanceStateFlow
import com.dralerix.prescription.ui.prescription.OrdonnanceCommonViewModel
import com.dralerix.prescription.utils.XSoftKeyBoardListener
import com.dralerix.xbaselib.ext.addFragment
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

const val EDITOR_TYPE_TCM = 0 //中药编辑器
const val EDITOR_TYPE_WESTERN = 1//西药编辑
private const val TAG = "编辑器"

@Route(path = RouterConstants.ACTIVITY_HERBAL_URL)
class HerbalActivity : BaseMVVMActivity<ActivityHerbalBinding, HerbalViewModel>() {
    /**
     * Drug state and store the editor works on. It is set from oBean.drug in initViews, and its
     * prescription_items is overwritten with the current rows before each update, save or store
     * switch; it is cleared in onDestroy.
     */
    var drugStateStore: DrugStateStoreBean? = null

    /**
     * A value of 1 opens the template list right after setup at the end of initViews; onTemplate
     * always sends 0 instead.
     */
    @JvmField
    @Autowired
    var fromType = 0

    @JvmField
    @Autowired
    var hxGroupId: String = ""   //环信群聊ID

    @JvmField
    @Autowired
    var patientId: String = ""   //患者ID

    @JvmField
    @Autowired
    var doctorId: String = ""    //医生ID

    @JvmField
    @Autowired
    var userInfoId: String = ""

    /**
     * Prescription being edited; its drug and prescription_items seed drugStateStore and list, and
     * saveSuccess and onTemplate write the edited rows back into it before emitting it.
     */
    @JvmField
    @Autowired
    var oBean: OrdonnanceBean? = null

    /**
     * Passed unchanged to the template list as prescritionType in onTemplate.
     */
    @JvmField
    @Autowired
    var quickType = 1


    @JvmField
    @Autowired
    var prescritionTyep = 1

    @JvmField
    @Autowired
    var registerId: String? = null //预约单id


    /** 方剂折算比例 */
    @JvmField
    @Autowired
    var ordinaryRatio = "1"

    @JvmField
    @Autowired
    var toxicRatio = "1"

    @JvmField
    @Autowired
    var diarrheaRatio = "1"

    @JvmField
    @Autowired
    var statusRatio = "2"

    // 来自带过来的方剂修是否可以修改
    @JvmField
    @Autowired
    var updateDosageBool = true


    /**
     * Built lazily from the four ratio extras on first use. updateDosage mutates this same
     * instance, and HerbalFragment gives it to HerbalAdapter, so the totals and the rows share one
     * set of ratios.
     */
    val particleDoseBean by lazy { ParticleDoseBean(ordinaryRatio, toxicRatio, diarrheaRatio, statusRatio) }
    /**
     * Collector of drugStateFlow started in initViews; saveSuccess and onDestroy cancel it, so
     * later emissions stop refreshing the bar.
     */
    private var drugListJob: Job? = null
    /**
     * Only the fragment that matches isHerbalEditor is created; the other reference stays null,
     * and notifyListData nulls it explicitly.
     */
    internal var herbalFragment: HerbalFragment?=null //中药编辑器
    internal var westernFragment: WesternFragment?=null //西药编辑器

    /**
     * Request code for ModifyMultipleDialogActivity, opened from both llytCount and
     * tvModifyMultiple; the multiplier comes back as the modifyMultiple extra.
     */
    internal val MODIFY_CODE = 10006
    /**
     * Request code whose result carries a drugStateStoreList extra that onActivityResult hands to
     * WesternFragment.
     */
    val EMPIRICAL_CODE = 10088
    /**
     * Copied into tvGoBackIM.isEnabled on each updateTitle; it defaults to false.
     */
    @JvmField
    var goBackIMEnable = false//环信消息是否可以点击
    private var edtCurrent: EditText? = null
    /**
     * Last soft keyboard height reported by XSoftKeyBoardListener.
     */
    var systemKeyboardheight = 0

    /**
     * Working drug list, shared by reference with the fragments and HerbalAdapter. The overridden
     * add, addAll, clear, remove and removeAt calls each refresh the bar through updateTitle.
     * Writes through set and edits to an element's fields do not, so callers such as
     * onNumTextChange call updateTitle themselves.
     */
    var list: MutableList<XDrugBean> = object : ArrayList<XDrugBean>() {

        override fun add(element: XDrugBean): Boolean {
            return (super.add(element)).also {
                updateTitle()
            }
        }

        override fun add(index: Int, element: XDrugBean) {
            super.add(index, element)
            updateTitle()
        }

        override fun addAll(elements: Collection<XDrugBean>): Boolean {
            return (super.addAll(elements)).also {
                updateTitle()
            }
        }

        override fun clear() {
            super.clear()
            updateTitle()

        }

        override fun remove(element: XDrugBean): Boolean {
            return (super.remove(element)).also {
                updateTitle()
            }
        }

        override fun removeAt(index: Int): XDrugBean {
            return (super.removeAt(index)).also {
                updateTitle()
            }
        }

    }
    /**
     * Search results. HerbalFragment and HerbalSearchDrugAdapter read this same instance, so it is
     * cleared and refilled in place rather than replaced.
     */
    val listSearch: MutableList<XDrugBean> = ArrayList()
    /**
     * Shared view model for decoction options and the store/state list; it is also handed to the
     * switch dialog.
     */
    internal val ordonnanceCommonViewModel: OrdonnanceCommonViewModel by viewModels()

    /**
     * The order of setup matters. The flows are collected first, then drugStateStore is derived
     * from oBean and checked. The list is filled before the fragment is added, because
     * HerbalFragment.initRv reads list and appends to it. A failed check calls finish(), but the
     * method keeps running, so the rest of setup still executes.
     */
    override fun initViews() {
        ImmersionBar.with(this, false).apply {
            titleBar(binding.clytTitle)
            init()
        }
        "aabb--->$toxicRatio----$diarrheaRatio--$ordinaryRatio".logi()

        //绑定数据
        drugListJob = null
        // Any new value on drugStateFlow only recomputes the bar; the value itself is not read.
        drugListJob = lifecycleScope.launch {
            OrdonnanceUtil.drugStateFlow.collect { updateTitle() }
        }
        // The prescription being edited also comes through the shared emitter (quoting a template
        // from the prescribing page puts none in the route extras); its replayed value is set at once.
        lifecycleScope.launch { OrdonnanceStateCollector(this@HerbalActivity).collect() }
        // drugStateStore is the same object as oBean.drug, so later writes to its
        // prescription_items are also seen through oBean.
        drugStateStore = oBean?.drug

        drugStateStore?.prescription_items = oBean?.prescription_items
        "药态药店信息：$drugStateStore".logi()
        "处方信息：$oBean".logi()

        eventEditor("进入到编辑器页面")

        // A missing process id, type id or store name ends the editor with a toast. The following
        // block also requires a store id.
        if (drugStateStore?.drug_process_id == null || drugStateStore?.drug_type_id == null) {
            //如果药态信息有空则报错退出
            "药态信息有误，请重试或联系客服！".toast()
            eventEditor("退出编辑器页面： 药态信息有误，请重试或联系客服！")
            super.finish()
        } else if (drugStateStore?.drugstore_name == null) {
            "药态信息有误，请重试或联系客服！".toast()
            eventEditor("退出编辑器页面： 药态信息有误，请重试或联系客服！")
            super.finish()
        }

        drugStateStore?.let {
            //药店信息不全则报错退出
            if (it.drug_process_id == null || it.drug_type_id == null || it.drugstore_id == null) {
                "药店信息有误，请重试或联系客服！".toast()
                eventEditor("退出编辑器页面： 药店信息有误，请重试或联系客服！")
                super.finish()
            }
            setStateStoreText()
        }
        // Layout variant flag, using the same test as the fragment choice below.
        binding.editorType = isHerbalEditor(drugStateStore)
        initTitle()


        list.clear()
        list.addAll(oBean?.prescription_items?.drugList ?: emptyList())
        // Edit flags left from an earlier session are cleared, so no row opens in dose-editing
        // mode.
        list.filter { it.isNumOnEdit }.forEach { it.isNumOnEdit = false }
        if (isHerbalEditor(drugStateStore)) {
            herbalFragment = HerbalFragment()
           herbalFragment?.let { addFragment(R.id.editorLayout, it) }
        } else {
            westernFragment = WesternFragment()
           westernFragment?.let { addFragment(R.id.editorLayout, it) }

        }

        // With fromType 1, the template list opens on top at once. It receives the whole
        // prescription as editOrdonnance and the current process as the default state.
        if (fromType == 1) {
            ARouter.getInstance()
                .build("/template/templatelistx")
                .withInt("fromType", fromType)
                .withString("patientId", patientId)
                .withString("drugStateStore", drugStateStore?.drug_type_id)
                .withObject("editOrdonnance", oBean)
                .withString("doctorId", doctorId)
                .withSerializable(
                    "defaultDrugState", DrugStateBean().apply {
                        drug_process_id = drugStateStore?.drug_process_id ?: ""
                        drug_process_name = drugStateStore?.drug_process_name ?: ""
                    }
                )
                .navigation()
        }
    }

    /**
     * Shows the process name and the store name joined by a middle dot; a null part is printed as
     * null by the string template.
     */
    internal fun setStateStoreText() {
        binding.tvStateStore.text = "${drugStateStore?.drug_process_name}·${drugStateStore?.drugstore_name}"
    }

    /**
     * Restores the checkbox from the saved keyboard type; setCkbKeyBoardText then saves the same
     * value again.
     */
    private fun initTitle() {
        binding.ckbKeyBoard.apply {
            isChecked = HerbalEditorKeyboardUtils.getKeyBoardType(mContext)
            setCkbKeyBoardText(isChecked)
        }
    }

    override fun onResume() {
        super.onResume()
        showViewDetails()
    }

    /**
     * Cancels the drug flow collector and drops the bean references before the base teardown.
     */
    override fun onDestroy() {
        drugListJob?.cancel()
        drugListJob = null
        drugStateStore  = null
        oBean  = null
        herbalFragment ?: run {
            herbalFragment  = null
        }

        westernFragment ?: run {
            westernFragment  = null
        }
        super.onDestroy()
    }



    override fun initListener() {
        //保存
        binding.tvComplete.click(1000) {
            // Only rows with a drug_id are saved, so the placeholder row never reaches the server.
            saveDrugs(list.filter { !TextUtils.isEmpty(it.drug_id) })
            eventEditor("点击了完成")
        }
        //切换药态
        binding.tvStateStore.click(1000) {
            switchStateStore()
            eventEditor("点击了切换药态")
        }
        //按服改量
        binding.llytCount.click(1000) {
            val bundle = Bundle().apply {
                putInt("already", 1)

            }
            startActivityForResult(
                Intent(
                    this@HerbalActivity,
                    ModifyMultipleDialogActivity::class.java
                ).putExtras(bundle), MODIFY_CODE
            )
            overridePendingTransition(R.anim.anim_dialog_bottom_in, 0)
            eventEditor("点击了按服改量")
        }
        //返回
        binding.imgBack.click(1000) {
            // Back sends nothing to the server: saveSuccess writes the list back into oBean
            // locally and closes.
            saveSuccess()
            eventEditor("点击返回")

        }

        //键盘切换
        binding.ckbKeyBoard.setOnCheckedChangeListener { _, isChecked ->
            setCkbKeyBoardText(isChecked)
            // This runs after setCkbKeyBoardText has saved the new type, so the fragment reads the
            // updated preference.
            if (isHerbalEditor(drugStateStore)){
                herbalFragment?.switchKeyboard()
            }else{
                westernFragment?.switchKeyboard()
            }
        }

        //清空数据
        binding.tvClear.click(1000) {
            eventEditor("全部清空")
            clearDrugs()
        }
        // Soft keyboard show and hide events go to whichever fragment is active, so it can resize
        // its keyboard spacer.
        XSoftKeyBoardListener.setListener(
            this,
            object : XSoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    "系统键盘弹出了height:$height".logi()
                    systemKeyboardheight = height
                    if (isHerbalEditor(drugStateStore)){
                        herbalFragment?.showSystemKeyboard(height)
                    }else{
                        westernFragment?.setSystemKeyBoardView(height)
                    }
                }

                override fun keyBoardHide(height: Int) {
                    "系统键盘关闭了height:$height".logi()
                    if (isHerbalEditor(drugStateStore)){
                        herbalFragment?.dismissSystemKeyboard()
                    }else{
                        westernFragment?.dismissSystemKeyboard()
                    }
                }
            })
        binding.tvModifyMultiple.click(1000) {
            val bundle = Bundle().apply {
                putInt("already", 1)
            }
            startActivityForResult(
                Intent(
                    this@HerbalActivity,
                    ModifyMultipleDialogActivity::class.java
                ).putExtras(bundle), MODIFY_CODE
            )
            overridePendingTransition(R.anim.anim_dialog_bottom_in, 0)
            eventEditor("点击了按倍改量")
        }


        // Opens the chat screen for hxGroupId with type 3.
        binding.tvGoBackIM.click(1000) {
            ARouter.getInstance().build(RouterConstants.ACTIVITY_HX_CHAT_MAIN_URL)
                .withInt("type", 3)
                .withString("hxGroupId", hxGroupId)
                .navigation()
        }
        findViewById<TextView>(R.id.tvViewDetils).click(1000) {
            ARouter.getInstance().build(RouterConstants.COMMON_CHINE_DRUG_WEB_URL).navigation()
            eventEditor("点击了查看详情")
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both results are ignored unless they come back RESULT_OK with data.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                MODIFY_CODE -> {
                    //按倍改量
                    val modifyMultiple = data.getStringExtra("modifyMultiple") ?: "1"
                    "按倍改量倍数：$modifyMultiple".logi()
                    // A multiplier of "1" changes nothing, so the loop is skipped.
                    if ("1" != modifyMultiple) {
                        for (l in list) {
                            val num = l.drug_num
                            if (!num.isNullOrEmpty()) {
                                // Each non-empty dose is multiplied and rounded half up to a whole
                                // number. For example, 7 × 1.5 = 10.5 becomes 11, and 10 × 1.5
                                // becomes 15. drug_num must parse as a decimal here, or the
                                // BigDecimal constructor throws.
                                l.drug_num = BigDecimal(num)
                                    .multiply(BigDecimal(modifyMultiple)).setScale(0, BigDecimal.ROUND_HALF_UP).toString()  //四舍五入
                            }
                        }
                        // Only the herbal editor is redrawn. The dose edits bypass the list hooks,
                        // so updateTitle is called explicitly.
                        if (isHerbalEditor(drugStateStore)) {
                            herbalFragment?.adapter?.notifyDataSetChanged()
                            updateTitle()
                        }
                    }
                }
                // The returned drugs replace the western editor's rows, and its search panel is
                // closed.
                EMPIRICAL_CODE -> {
                    val datas =
                        data.getParcelableArrayListExtra<XDrugBean>("drugStateStoreList")
                    if (datas != null) {
                        westernFragment?.nofityData(datas)
                        westernFragment?.dismissSearchLayout()
                    }
                }
            }
        }
    }

    /**
     * Loads the decoction options for this store once, at startup.
     */
    override fun initData() {
        getDecotionData()
    }

    /**
     * An empty query closes the search panel, but the request is still sent with the empty text.
     * On success the shared listSearch is refilled in place and the active fragment shows it.
     * Failures are ignored.
     */
    fun searchDrugs(searchText: String) {
        if (TextUtils.isEmpty(searchText)) {
            if (isHerbalEditor(drugStateStore)) {
                herbalFragment?.dismissSearchLayout()
            } else {
                westernFragment?.dismissSearchLayout()
            }
        }
        viewModel.drugSearch(
            doctorId,
            drugStateStore?.drug_type_id ?: "",
            drugStateStore?.drugstore_id ?: "",
            drugStateStore?.drug_process_id ?: "",
            searchText,
            success = {
                if (isHerbalEditor(drugStateStore)) {
                    listSearch.clear()
                    listSearch.addAll(it)
                    herbalFragment?.showSearchLayout()
                } else {
                    listSearch.clear()
                    listSearch.addAll(it)
                    westernFragment?.showSearchLayout()
                }
            }
        ) {

        }
    }

    /**
     * Shows loading, then asks for the stores and states that can take the current drugs. Success
     * goes to SwitchStateStoreResultHandler, which dismisses the loading itself; failure dismisses
     * it and toasts the message.
     */
    fun switchStateStore() {
        showLoading()
        val drugList = list.filter { !TextUtils.isEmpty(it.drug_id) }
        // The store/state list opens the switch dialog (SwitchStateStoreResultHandler).
        ordonnanceCommonViewModel.getDrugStateStore(
            doctorId,
            drugList,
            registerId,
            { SwitchStateStoreResultHandler(this).invoke(it.toMutableList()) }
        ) {
            dismissLoading()
            it.toast()
        }
    }

    /**
     * Saves the choice first (checked means the custom keyboard), then relabels the checkbox.
     */
    private fun setCkbKeyBoardText(isChecked: Boolean) {
        HerbalEditorKeyboardUtils.saveKeyBoardType(mContext, isChecked)
        binding.ckbKeyBoard.text = if (isChecked) "切换常用键盘" else "切换简拼键盘"
    }

    /**
     * True when the checkbox is unchecked, which is saved as the common (native) keyboard.
     * HerbalFragment uses it to pick the system keyboard height and to set the letter keyboard's
     * mode.
     */
    val customOrSystemKeyboard: Boolean
        get() =
            if (binding.ckbKeyBoard.isChecked) false else true

    /**
     * runOnUiThread runs the block at once on the main thread and posts it otherwise, so the list
     * hooks can call this freely.
     */
    fun updateTitle() {
        "updateTitle".logi()
        this@HerbalActivity.runOnUiThread {
            // The count skips rows without a drug_id: three drugs plus the placeholder show 共3味,
            // or 共3种 for type "6". The gram and price helpers receive the full list.
            val l = list.filter { !TextUtils.isEmpty(it.drug_id) }
            binding.tvNum.text =
                if (drugStateStore?.drug_type_id == "6") "共${l.size}种" else "共${l.size}味"
            if (isHerbalEditor(drugStateStore)) {
                binding.tvGram.show(true)
                binding.tvGram.text =
                    "${XDrugUtil.singleDosageDrugTotalGrams(list, drugStateStore?.drug_type_id?:"",particleDoseBean)}克"
            }
            binding.tvMoney.text = "¥${XDrugUtil.singleDosageDrugTotalPriceTwoDecimalPlaces(list, drugStateStore?.drug_type_id?:"",particleDoseBean)}"
            // Clear, scale and complete stay disabled until at least one real drug is present.
            binding.tvClear.isEnabled = l.isNotEmpty()
            binding.tvModifyMultiple.isEnabled = l.isNotEmpty()
            binding.tvComplete.isEnabled = l.isNotEmpty()
            binding.tvGoBackIM.isEnabled = goBackIMEnable
        }
    }

    /**
     * The fragment clears list itself, and an empty list is then published on drugStateFlow.
     */
    internal fun clearDrugs() {
        if (isHerbalEditor(drugStateStore)) {
            herbalFragment?.clearDrugs()
        } else {
            westernFragment?.clearDrugs()
        }
        OrdonnanceUtil.drugStateFlow.value = emptyList()
    }

    /**
     * Decoction choices, rebuilt by getDecotionData with a leading 无 entry of id 0, which
     * HerbalFragment maps back to an empty name.
     */
    val listDecoction: MutableList<DecoctionBean> = ArrayList()

    internal fun getDecotionData() {
        ordonnanceCommonViewModel.getDecoction(
            drugStateStore?.drug_type_id ?: "",
            drugStateStore?.drugstore_id ?: "",
            {
                ("煎法获取成功:" + it).logi()
                listDecoction.clear()
                listDecoction.add(DecoctionBean(0, "无", false))
                listDecoction.addAll(it)
            }
        ) {

        }
    }

    /**
     * Sends the merged template drugs to the server as the store's drugList; the store that comes
     * back replaces the editor rows through notifyListData. drugStateStore must be non-null here,
     * and failures are ignored.
     */
    private fun updateDrugs(updateDrugList: List<XDrugBean>) {
        if (drugStateStore?.prescription_items == null) {
            drugStateStore?.prescription_items = StateStorePrescriptionItems(emptyList(), emptyList())
        }
        drugStateStore?.prescription_items?.drugList = updateDrugList
        drugStateStore?.doctor_id = doctorId

        viewModel.updateDrugs(
            doctorId,
            drugStateStore!!,
            {
                "药品信息更新成功：$it".logi()
                notifyListData(it)
            }
        ) {

        }
    }

    /**
     * Creates the matching fragment if it is missing, and that fragment then reads list in initRv.
     * Otherwise it pushes the returned drugList into the existing fragment. The reference to the
     * other editor type is dropped either way.
     */
    internal fun notifyListData(drugStateStoreBean: DrugStateStoreBean) {
        if (isHerbalEditor(drugStateStore)) {
            if (herbalFragment == null) {
                herbalFragment = HerbalFragment()
                herbalFragment?.let { addFragment(R.id.editorLayout, it) }
            } else {
                herbalFragment?.nofityData(drugStateStoreBean.prescription_items?.drugList?: emptyList())
            }
            westernFragment = null
        } else {
            if (westernFragment == null) {
                westernFragment = WesternFragment()
                westernFragment?.let { addFragment(R.id.editorLayout, it) }
            } else {
                westernFragment?.clearSearchData()
                westernFragment?.nofityData(drugStateStoreBean.prescription_items?.drugList?: emptyList())
            }
            herbalFragment = null
        }
    }


    /**
     * Before navigating, the current list (placeholder included) and the store's auxiliaryList are
     * written into oBean, and oBean is emitted on ordonnanceStateFlow.
     */
    fun onTemplate() {
        //更改OrdonnanceBean里面的drug_state_store（模板方里面需要用DrugStateStore）
        oBean?.apply {
            prescription_items?.drugList = emptyList()
            drug = drugStateStore
            if (prescription_items == null) {
                prescription_items = StateStorePrescriptionItems(emptyList(), emptyList())
            }
            prescription_items?.drugList = list
            prescription_items?.auxiliaryList = drugStateStore?.prescription_items?.auxiliaryList?: emptyList()
            ordonnanceStateFlow.tryEmit(this)
        }

        // fromType is 0 here. The cast to ArrayList holds because list is an ArrayList subclass.
        ARouter.getInstance()
            .build("/template/templatelistx")
            .withInt("fromType", 0)
            .withString("patientId", patientId)
            .withString("drugStateStore", drugStateStore?.drug_type_id)
            .withParcelableArrayList("drugs", list as ArrayList<out Parcelable>)
            .withString("doctorId", doctorId)
            .withSerializable(
                "defaultDrugState", DrugStateBean().apply {
                    drug_process_id = drugStateStore?.drug_process_id ?: ""
                    drug_process_name = drugStateStore?.drug_process_name ?: ""
                }
            )
            .withInt("prescritionType", quickType)
            .navigation()
        eventEditor("点击了引用经典方模板方")
    }

    /**
     * RxBus event with code 9141 that carries template drugs to merge; they go to the server
     * through updateDrugs. This is a separate overload from the text searchDrugs.
     */
    @Subscribe(code = 9141)
    fun searchDrugs(event: MergeTemplateDrugEvent) {
        "模板方过来的数据：${event.list}".logi()
        eventEditor("模板方引用过来的数据:${event.list}")
       updateDrugs(event.list)
    }

    private fun saveBeforeVerify(verifyList: List<XDrugBean>) {
        //验证缺药
        verifyList[0].is_lack = 1
        val lackList = verifyList.filter { it.isLackValue }
        if (lackList.size > 0) {
            showLackDailog(lackList as MutableList<XDrugBean>)
        }
    }


    /**
     * Copies the rows so the placeholder can be removed without touching list, then stores the
     * copy on drugStateStore and saves it. An empty error list closes through saveSuccess;
     * otherwise the errors are shown one by one.
     */
    internal fun saveDrugs(sList: List<XDrugBean>) {
        val saveDrugList = mutableListOf<XDrugBean>().apply { addAll(sList) }
        if (drugStateStore?.prescription_items == null) {
            drugStateStore?.prescription_items = StateStorePrescriptionItems(emptyList(), emptyList())
        }
        val removeData = herbalFragment?.emptyDrug
        if (removeData != null) {
            saveDrugList.remove(removeData)
        }
        // Rows whose decoction_name is the bare 煎法 label are saved with an empty name.
        saveDrugList.filter { "煎法" == it.decoction_name }.forEach { it.decoction_name = "" }
        drugStateStore?.prescription_items?.drugList = saveDrugList
        viewModel.saveDrugs(
            doctorId,
            drugStateStore!!,
            { listError ->
                "保存接口调用成功".logi()
                if (listError.isEmpty()) {
                    saveSuccess()
                } else {
                    saveError(listError)
                }

            }
        ) {

        }
    }



    /**
     * Removes the placeholder from list. It then writes only the rows with a show_name into oBean,
     * together with the store and its auxiliaryList. Finally it stops the drug flow collector,
     * emits oBean and finishes.
     */
    internal fun saveSuccess() {
        val removeData = herbalFragment?.emptyDrug
        if (removeData != null) {
            list.remove(removeData)
        }

        oBean?.apply {
            prescription_items?.drugList = emptyList()
            drug = drugStateStore
            if (prescription_items == null) {
                prescription_items = StateStorePrescriptionItems(emptyList(), emptyList())
            }
            prescription_items?.drugList =  list.filter { !it.show_name.isNullOrEmpty() }
            prescription_items?.auxiliaryList = drugStateStore?.prescription_items?.auxiliaryList?: emptyList()
            drugListJob?.cancel()
            ordonnanceStateFlow.tryEmit(this)
        }
        super.finish()
    }

    private fun saveError(listError: List<PrescriptionErrMsgBean>) {
        if (listError.size > 0) {
            showErrorDialog(listError, 0)
        }
    }
    /**
     * Walks listError by index, one dialog at a time, and calls toNextErrorDialog to advance.
     * Errors whose code autoSignBool accepts are skipped without a dialog, as are sign-type errors
     * that are already signed.
     */
    private fun showErrorDialog(listError: List<PrescriptionErrMsgBean>, indexError: Int) {
        listError[indexError]?.let { errData ->
            if (errData.code == 101) {
                // Code 101 is rewritten to 1001 with the lack title, the same code that
                // showLackDailog builds.
                errData.code = 1001
                errData.title = "药房缺药"
            }
            if (OrdonnanceUtil.autoSignBool(errData.code)) {
                toNextErrorDialog(listError, indexError)
            } else if (OrdonnanceUtil.errorSignDailogBool(errData.code) && errData.isSign) {
                toNextErrorDialog(listError, indexError)
            } else if (OrdonnanceUtil.errorSignDailogBool(errData.code)) {
                val dialogFragment = PrescriptionErrorSignDialogFragment().apply {
                    isEditor = true
                    list.clear()
                    list.addAll(listError)
                }
                dialogFragment.show(supportFragmentManager, "errorSignDialog")
                // A left click on the sign dialog does nothing more, so the sequence stops and the
                // editor stays open.
                dialogFragment.onLeftClick = {
                }
                // Signing marks every error as signed, so later sign-type errors are skipped by
                // the isSign branch.
                dialogFragment.onSignClick = {
                    listError.forEach {
                        it.isSign = true
                    }
                    toNextErrorDialog(listError, indexError)
                }
            } else {
                // Either button advances unless priceDialogBool holds for the code; in that case
                // the sequence stops there.
                PrescriptionErrorDialogFragment(errData, false, true).apply {
                    onRightClick = {
                        if (!OrdonnanceUtil.priceDialogBool(errData.code)) {
                            toNextErrorDialog(listError, indexError)
                        }

                    }
                    onLeftClick = {
                        if (!OrdonnanceUtil.priceDialogBool(errData.code)) {
                            toNextErrorDialog(listError, indexError)
                        }
                    }
                }.show(supportFragmentManager, "drugsDialogEditor")
            }
        }
    }

    /**
     * For example, with two errors, index 0 advances to index 1, and index 1, the last one, calls
     * saveSuccess.
     */
    internal fun toNextErrorDialog(listError: List<PrescriptionErrMsgBean>, indexError: Int) {
        if (indexError < listError.size - 1) {
            showErrorDialog(listError, indexError + 1)
        } else {
            saveSuccess()
        }
    }

    /**
     * Wraps the ids and names of the lacking drugs into a single code-1001 error for
     * PrescriptionErrorDialogFragment; its right button has no action.
     */
    private fun showLackDailog(lack: MutableList<XDrugBean>) {
        //缺药弹框
        val lackDrugList: MutableList<PrescriptionErrMsgDrugBean> = mutableListOf()
        lack.forEach { l ->
            val lackDrug = PrescriptionErrMsgDrugBean()
            lackDrug.apply {
                id = l.id
                name = l.show_name
            }
            lackDrugList.add(lackDrug)
        }
        val prescriptionOrderErrorMessageBean = PrescriptionOrderErrorMessageBean().apply {
            sn = ""
            text = ""
            list = lackDrugList
        }

        val lackBean = PrescriptionErrMsgBean().apply {
            code = 1001
            title = "药房缺药"
            list = mutableListOf(prescriptionOrderErrorMessageBean)
        }
        PrescriptionErrorDialogFragment(lackBean, false).apply {
            onRightClick = {
            }
        }.show(supportFragmentManager, "lackDrugDialog")
    }


    /**
     * The hardware back key always goes through saveSuccess and is consumed; other keys get the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                saveSuccess()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showStandardDialog(position: Int) {
        val standardTips = "按新国（省）标，该药房的<font color='#FA541C'>饮片转化为颗粒的剂量有较大调整</font>，需调整部分药材的剂量"
        StandardDialogFragment().apply {
            content = standardTips
            subContent = "是否引用处方？"
            leftBtnText = "不切换"
            rightBtnText = "继续切换"
            onRightClick = {
            }
        }.show(supportFragmentManager, "durgStandardDialog")
    }

    /**
     * Asks the server about the standard for the drug at position. The answer is applied only
     * while that row still has the same sub_drug_id, so a reply that comes after the row changed
     * is dropped. It stores standard_type and standard_multiple on the row and shows the per-drug
     * dialog when isTipsBool is true.
     */
    fun getStandardDialog(position: Int) {
        viewModel.checkStandardTips(
            list[position].sub_drug_id,
            success = {
                if (!it.sub_drug_id.isNullOrEmpty()) {
                    if (list[position].sub_drug_id == it.sub_drug_id) {
                        list[position].standard_type = it.standard_type
                        list[position].standard_multiple = it.standard_multiple
                        if (it.isTipsBool)
                            herbalFragment?.showDrugStandardDialog(position)

                        //推荐有不相等有置顶tips然后
                        if (!it.standardMultipleSingle && (it.standard_type == 2 || it.standard_type == 3)){
                            // The top banner is shown only when the drug is not
                            // standardMultipleSingle and standard_type is 2 or 3; otherwise it is
                            // hidden.
                            herbalFragment?.showTopTipsView(position)
                        }else{
                            herbalFragment?.dissmissTopTipsView()
                        }
                    }
                }
            }
        ){

        }
    }

    /**
     * Logs an editor event under event_ordonnance_editor with a fixed prefix.
     */
    internal fun eventEditor(strLog : String){
        PaasLogUtils.eventOrdonnance(
            "event_ordonnance_editor",
            "编辑器页面-->$strLog"
        )
    }

    /**
     * Runs from onResume. It shows the details link only for drug_type_id "2" and recounts the
     * drugs, without the gram and price totals.
     */
    internal fun showViewDetails() {
        binding.tvViewDetils.show(drugStateStore?.drug_type_id == "2")
        setDrugListSize()

    }

    private fun setDrugListSize() {
        val l = list.filter { !TextUtils.isEmpty(it.drug_id) }
        binding.tvNum.text =
            if (drugStateStore?.drug_type_id == "6") "共${l.size}种" else "共${l.size}味"
    }

    //可议iu换算g  中药饮片在开方页面带到编辑器
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDosage(conversionEvent: ConversionEvent) {
        // Ignored when updateDosageBool is false. The four ratios are written into the existing
        // particleDoseBean, which the adapter already holds, and then the totals are recomputed.
        if (updateDosageBool) {
            particleDoseBean.diarrheaRatio = conversionEvent.diarrheaRatio
            particleDoseBean.toxicRatio = conversionEvent.toxicRatio
            particleDoseBean.ordinaryRatio = conversionEvent.ordinaryRatio
            particleDoseBean.statusRatio = conversionEvent.statusRatio
            updateTitle()
            herbalFragment?.adapter?.particleDoseBean = particleDoseBean
        }
    }

}
