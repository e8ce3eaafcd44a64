/*
 * Shows a bottom sheet where the user picks one drug state from listState and then one store from
 * that state's drugstoreList. On confirm, the chosen store's id and name are written onto the
 * state. Unless nothing changed, the switch then passes through a chain of steps: an optional
 * warning about changed standards, a prompt to clear drugs, a server check through
 * oCommonViewModel.confirmStateStore, and prompts about lacking drugs and auxiliary items. A
 * completed chain reports the server's state object and two clear flags through
 * onSwitchStateStoreCompleteListener. Callers set listState, selectedStatePosition, the old-state
 * fields and the listeners before the view is created, because onCreateView reads them once.
 */
package com.dralerix.prescription.ui.prescription.drugstatepharmacy

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.common.bean.DrugStoreBean
import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.StateStorePrescriptionItems
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.PrescriptionInfo
import com.dralerix.prescription.databinding.FragmentDialogDrugstateStoreBinding
import com.dralerix.prescription.ui.dialog.DrugsDialogFragment
import com.dralerix.prescription.ui.dialog.DrugsDialogType
import com.dralerix.prescription.ui.dialog.StandardDialogFragment
import com.dralerix.prescription.ui.editor.OrdonnanceUtil
import com.dralerix.prescription.ui.prescription.OrdonnanceCommonViewModel
import com.dralerix.xbaselib.dialog.XBaseLeakDialogFragment
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast

//切换药态药房弹窗
class DrugStateStoreDialogFragment : XBaseLeakDialogFragment() {
    lateinit var binding: FragmentDialogDrugstateStoreBinding
    private var listStore: MutableList<DrugStoreBean> = mutableListOf()
    var listState: MutableList<DrugStateStoreBean> = mutableListOf()
    lateinit var adapterStore: DrugStoreAdapter
    lateinit var adapterState: DrugStateAdapter

    /**
     * Index into listState whose drugstoreList seeds the store list; it must be in range whenever
     * listState is non-empty.
     */
    var selectedStatePosition: Int = 0
    /**
     * Remembered across state switches, so the same store can stay selected if the newly chosen
     * state also offers it.
     */
    var selectedDrugStore: DrugStoreBean? = null

    var onDismissListener: (() -> Unit)? = null
    /**
     * Baseline for the no-change and clear-drug checks; when it is null, its ids compare as empty
     * strings.
     */
    var oldDrugStateStore: DrugStateStoreBean? = null
    var oCommonViewModel: OrdonnanceCommonViewModel? = null
    var ordonnanceBean: OrdonnanceBean? = null
    /**
     * The prescription's current drugs; when empty, the clear-drugs prompt is skipped, and it is
     * always sent as the request's drugList.
     */
    val oldDrugList: MutableList<XDrugBean> = mutableListOf()
    var prescriptionNo: Int = 0
    /**
     * Receives the prescription number, the server-returned state, clearDrug and clearAuxiliary,
     * in that order.
     */
    var onSwitchStateStoreCompleteListener: ((Int, DrugStateStoreBean, Boolean, Boolean) -> Unit)? =
        null

    override fun onCreate(savedInstanceState: Bundle?) {
        this.dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Turns the window into a transparent, full-width sheet pinned to the bottom that wraps
        // its content height and uses the bottom-sheet animation.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.decorView?.setBackgroundColor(0)
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_dialog_drugstate_store,
            null,
            false
        )
        // initViews must run first, because it builds the adapters and fills listStore before the
        // click handlers use them.
        initViews()
        initListener()
        initData()
        return binding.root
    }

    private fun initViews() {
        // The store list is seeded from the state at selectedStatePosition only when the state
        // list holds entries.
        if (listState.isNotEmpty()) {
            listStore.addAll(listState[selectedStatePosition].drugstoreList ?: listOf())
        }
        // If several stores arrive flagged as selected, the last one wins, because each forEach
        // pass overwrites selectedDrugStore.
        if (listStore.isNotEmpty()) {
            listStore.filter {
                it.selected
            }.forEach {
                selectedDrugStore = it
            }
        }
        initDrugState()
        initDrugStore()
    }

    private fun initDrugState() {
        adapterState = DrugStateAdapter(listState, activity!!)
        // A state click moves the single selection flag to the tapped state, reloads listStore
        // from that state and clears every store flag before picking a store again.
        adapterState.onItemClickListener = {
            for (it in listState.filter { it1 ->
                it1.selected
            }) {
                it.selected = false
            }
            listState[it].selected = true
            selectedStatePosition = it
            listStore.clear()
            listStore.addAll(listState[it].drugstoreList ?: listOf())
            for (index in 0 until listStore.size) {
                val get = listStore[index]
                get.selected = false
            }
            //如果切换的药态没有上一次选中的药房，那么选中该药态下第一个可分配的药房
            val indexOf = listStore.indexOf(selectedDrugStore)
            if (indexOf != -1 && listStore[indexOf].storeToAllocate()) {
                listStore[indexOf].selected = true
            } else {
                listStore.firstOrNull {
                    it.storeToAllocate()
                }?.selected = true
            }
            adapterState.notifyDataSetChanged()
            adapterStore.notifyDataSetChanged()
        }
        binding.rvState.layoutManager = LinearLayoutManager(context)
        binding.rvState.adapter = adapterState

    }

    private fun initDrugStore() {
        adapterStore = DrugStoreAdapter(0, listStore, activity!!)
        // Keeps a single selected store and records it in selectedDrugStore, so a later state
        // switch can try to keep it.
        adapterStore.onItemClickListener = { pos, _, _ ->
            for (item in listStore.filter { it.selected }) {
                item.selected = false
            }
            listStore[pos].selected = true
            selectedDrugStore = listStore[pos]
            adapterStore.notifyDataSetChanged()
        }
        binding.rvStore.layoutManager = LinearLayoutManager(context)
        binding.rvStore.adapter = adapterStore
    }

    private fun initListener() {
        binding.tvConfirm.click {
            // Confirm reads the selection flags on the beans, not selectedStatePosition or
            // selectedDrugStore.
            val selectState = listState.filter { it.selected }
            if (selectState.isEmpty()) {
                "请选择药态".toast()
                return@click
            }
            val selectedDrugStates = selectState[0]
            //判断选中的药房  然后执行以下操作   药房对象 DrugStoreBean
            val selectedDrugStores = selectedDrugStates.drugstoreList?.filter { it.selected }
            if (selectedDrugStores.isNullOrEmpty()) {
                "请选择药房".toast()
                return@click
            }
            val selectedDrugStore = selectedDrugStores[0]
            //将选中的药房赋值给状态药房
            selectedDrugStates.drugstore_id = selectedDrugStore.drugstore_id
            selectedDrugStates.drugstore_name = selectedDrugStore.drugstore_name
            //药态和药房都没有变化时直接关闭弹窗
            val oldDrugProcessId = oldDrugStateStore?.drug_process_id ?: ""
            val newDrugProcessId = selectedDrugStates.drug_process_id ?: ""
            val oldStoreId = oldDrugStateStore?.drugstore_id ?: ""
            val newStoreId = selectedDrugStates.drugstore_id ?: ""

            // Example: old process id "A" with store "S1", and new "A" with "S1", closes the
            // dialog without calling the listener; a different store or process id continues.
            if (oldDrugProcessId == newDrugProcessId && oldStoreId == newStoreId) {
                dismiss()
                return@click
            }
            // The standards warning appears only for a store whose standardTipsBool() is true when
            // the state's drug_type_id is "2"; only its right button continues the switch.
            if (selectedDrugStore.standardTipsBool() && selectedDrugStates.drug_type_id == "2") {
                //按新国（省）标，饮片转化为颗粒的剂量有较大调整，需调整部分药材的剂量
                val msg: String =
                    "按新国（省）标，该药房的<font color='#FA541C'>饮片转化为颗粒的剂量有较大调整</font>，需调整部分药材的剂量"
                val standardDialogFragment = StandardDialogFragment()
                standardDialogFragment.content = msg
                standardDialogFragment.subContent = "是否继续切换？"
                standardDialogFragment.leftBtnText = "不切换"
                standardDialogFragment.rightBtnText = "继续切换"
                standardDialogFragment.onRightClick = {
                    switchDrugStatus(selectedDrugStates)
                }
                standardDialogFragment.show(childFragmentManager, "switchDrugStandardDialog")
            } else {
                switchDrugStatus(selectedDrugStates)
            }
        }
    }

    fun switchDrugStatus(
        selectedDrugStates: DrugStateStoreBean
    ) {
        // The clear-drugs decision compares type ids, not the process ids used for the no-change
        // check.
        val oldDrugTypeId = oldDrugStateStore?.drug_type_id ?: ""
        val newDrugTypeId = selectedDrugStates.drug_type_id ?: ""
        val oldDrugStoreId = oldDrugStateStore?.drugstore_id ?: ""
        val newDrugStoreId = selectedDrugStates.drugstore_id ?: ""
        if (OrdonnanceUtil.switchDrugTypeShowClearDrugDialog(
                oldDrugTypeId, newDrugTypeId, oldDrugStoreId, newDrugStoreId
            ) && oldDrugList.isNotEmpty()
        ) {
            // Choosing left closes this whole dialog; choosing right continues with both drugs and
            // auxiliary items marked for clearing.
            val drugsDialog = DrugsDialogFragment(DrugsDialogType.DRUGS12)
            drugsDialog.show(childFragmentManager, "drugsDialog12")
            drugsDialog.setClickListener(object : DrugsDialogFragment.ClickListener {
                override fun leftClick() {
                    dismiss()
                }

                override fun rightClick() {
                    continueSwitchCheckStore(
                        prescriptionNo, selectedDrugStates, clearDrug = true,
                        clearAuxiliary = true
                    )
                }
            })
        } else {
            // Without the prompt, nothing is marked for clearing.
            continueSwitchCheckStore(
                prescriptionNo,
                selectedDrugStates,
                clearDrug = false,
                clearAuxiliary = false
            )
        }
    }

    private fun continueSwitchCheckStore(
        prescriptionNo: Int,
        selectedDrugStates: DrugStateStoreBean,
        clearDrug: Boolean,
        clearAuxiliary: Boolean
    ) {
        // Copies the current prescription items and the old type and process ids onto the request
        // bean so the server can compare them.
        ordonnanceBean?.let {
            selectedDrugStates.prescription_items = it.prescription_items
            selectedDrugStates.old_drug_type_id = it.drug?.drug_type_id
            selectedDrugStates.old_drug_process_id = it.drug?.drug_process_id
        }
        selectedDrugStates.let {
            // Makes sure prescription_items exists so drugList can be set; the assignment shares
            // the oldDrugList instance rather than copying it.
            if (it.prescription_items == null) {
                it.prescription_items = StateStorePrescriptionItems(mutableListOf(), mutableListOf())
            }
            it.prescription_items?.drugList = oldDrugList
        }
        // When oCommonViewModel is null, no request is made and the chain stops silently.
        oCommonViewModel?.apply {
            confirmStateStore(ordonnanceBean?.doctorId, prescriptionNo, selectedDrugStates,
                clearDrug, clearAuxiliary, success = {
                    "确认药房药态接口请求成功".logi()
                    val lackValueDrugListNotNull = it.prescription_items?.drugList?.filter { item -> item.isLackValue }
                    if (lackValueDrugListNotNull.isNullOrEmpty()) {
                        // The server's response bean is passed both as the selected state and as
                        // responseDrugStateStore.
                        continueSwitchCheckAuxiliary(prescriptionNo, it, clearDrug, clearAuxiliary, it)
                    } else {
                        // Drugs flagged isLackValue in the response are listed; left only logs and
                        // leaves this dialog open, while right goes on to the auxiliary checks.
                        val drugsDialogFragment = DrugsDialogFragment(DrugsDialogType.DRUGS15)
                        val prescriptionInfo = PrescriptionInfo(drugsList = lackValueDrugListNotNull as ArrayList<XDrugBean>)
                        drugsDialogFragment.setData(prescriptionInfo)
                        drugsDialogFragment.show(childFragmentManager, "drugsDialog15")
                        drugsDialogFragment.setClickListener(object : DrugsDialogFragment.ClickListener {
                            override fun leftClick() {
                                "缺药弹框提示，不切换按钮".logi()
                            }
                            override fun rightClick() {
                                continueSwitchCheckAuxiliary(prescriptionNo, it, clearDrug, clearAuxiliary, it)
                            }
                        })
                    }
                }, failure = {
                    it.show()
                })
        }
    }

    fun continueSwitchCheckAuxiliary(
        prescriptionNo: Int,
        selectedDrugStates: DrugStateStoreBean,
        clearDrug: Boolean,
        clearAuxiliary: Boolean,
        responseDrugStateStore: DrugStateStoreBean
    ) {
        // The auxiliary branch is chosen from the current prescription's auxiliary list, not from
        // the response; if the current list is empty, the switch completes at once.
        val auxiliaryList = ordonnanceBean?.prescription_items?.auxiliaryList
        if (auxiliaryList.isNullOrEmpty()) {
            confirmStateStore(prescriptionNo, responseDrugStateStore, clearDrug, clearAuxiliary)
        } else {
            // When the response carries auxiliary values, lacking items are shown first; otherwise
            // the DRUGS16 prompt is shown, and its right button completes with clearAuxiliary
            // forced to true.
            if (responseDrugStateStore.hadAuxiliaryValue()) {
                val lackValueAuxiliaryListNotNull = responseDrugStateStore.prescription_items?.auxiliaryList?.filter { item -> item.isLackValue }
                if (lackValueAuxiliaryListNotNull.isNullOrEmpty()) {
                    showDoseAuxiliaryDialog(prescriptionNo, clearDrug, clearAuxiliary, responseDrugStateStore)
                } else {
                    // The left button does nothing, so the user stays on this dialog.
                    val drugsDialogFragment = DrugsDialogFragment(DrugsDialogType.DRUGS17)
                    val prescriptionInfo = PrescriptionInfo(drugsList = lackValueAuxiliaryListNotNull as ArrayList<XDrugBean>)
                    drugsDialogFragment.setData(prescriptionInfo)
                    drugsDialogFragment.show(childFragmentManager, "drugsDialog17")
                    drugsDialogFragment.setClickListener(object : DrugsDialogFragment.ClickListener {
                        override fun leftClick() {
                        }
                        override fun rightClick() {
                            showDoseAuxiliaryDialog(prescriptionNo, clearDrug, clearAuxiliary, responseDrugStateStore)
                        }
                    })
                }
            } else {
                val drugsDialogFragment = DrugsDialogFragment(DrugsDialogType.DRUGS16)
                drugsDialogFragment.show(childFragmentManager, "drugsDialog16")
                drugsDialogFragment.setClickListener(object : DrugsDialogFragment.ClickListener {
                    override fun leftClick() {}
                    override fun rightClick() {
                        confirmStateStore(prescriptionNo, responseDrugStateStore, clearDrug, true)
                    }
                })
            }
        }
    }

    private fun showDoseAuxiliaryDialog(
        prescriptionNo: Int,
        clearDrug: Boolean,
        clearAuxiliary: Boolean,
        responseDrugStateStore: DrugStateStoreBean
    ) {
        // Example: auxiliaries a (lacking), b (not lacking, label true) and c (not lacking, label
        // null) keep [b, c], and only c is shown for confirmation; if nothing needs confirming,
        // the kept list is applied directly.
        val lackValueDoseAuxiliaryListNotNull = responseDrugStateStore.prescription_items?.auxiliaryList?.filter { item -> !item.isLackValue }
        val disCheckedDoseAuxiliaryListNotNull = responseDrugStateStore.prescription_items?.auxiliaryList
            ?.filter { item -> !item.isLackValue && item.bearAuxiliaryLabelValue != true }
        if (disCheckedDoseAuxiliaryListNotNull.isNullOrEmpty()) {
            // Lacking auxiliary items are dropped from the response before it is reported.
            responseDrugStateStore.prescription_items?.auxiliaryList = lackValueDoseAuxiliaryListNotNull ?: listOf()
            confirmStateStore(prescriptionNo, responseDrugStateStore, clearDrug, clearAuxiliary)
        } else {
            val drugsDialogFragment = DrugsDialogFragment(DrugsDialogType.DRUGS18)
            val prescriptionInfo = PrescriptionInfo(drugsList = disCheckedDoseAuxiliaryListNotNull as ArrayList<XDrugBean>)
            drugsDialogFragment.setData(prescriptionInfo)
            drugsDialogFragment.show(childFragmentManager, "drugsDialog18")
            drugsDialogFragment.setClickListener(object : DrugsDialogFragment.ClickListener {
                override fun leftClick() {
                }
                override fun rightClick() {
                    // The filtered list replaces the response's auxiliary list only after the user
                    // accepts.
                    responseDrugStateStore.prescription_items?.auxiliaryList = lackValueDoseAuxiliaryListNotNull ?: listOf()
                    confirmStateStore(prescriptionNo, responseDrugStateStore, clearDrug, clearAuxiliary)
                }
            })
        }
    }

    /**
     * Reports the fragment's prescriptionNo field and does not dismiss this dialog itself.
     */
    private fun confirmStateStore(
        prescriptionNo: Int,
        selectedDrugStates: DrugStateStoreBean,
        clearDrug: Boolean,
        clearAuxiliary: Boolean
    ) {
        onSwitchStateStoreCompleteListener?.invoke(
            this@DrugStateStoreDialogFragment.prescriptionNo, selectedDrugStates, clearDrug, clearAuxiliary
        )
    }

    private fun initData() {

    }

    /**
     * Adds the fragment through its own transaction and commits with commitAllowingStateLoss, so
     * showing it after the host has saved its state does not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * The dismiss callback runs on destroy, so it fires on every teardown, including a no-change
     * close or a left-button dismiss, before the base cleanup.
     */
    override fun onDestroy() {
        onDismissListener?.invoke()
        super.onDestroy()
    }
}
