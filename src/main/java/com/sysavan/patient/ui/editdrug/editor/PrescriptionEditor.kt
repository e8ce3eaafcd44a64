/*
 * Keeps the shared state of one prescription edit: doctor and patient ids, advice data, the chosen
 * drug store, template drugs waiting to be added, and the prescription's drugs in
 * takeMedicineDrugsList. Template drugs pass through the current store's checkStock before
 * entering tempDrugsList. obtainDrugsData merges the prescription and the templates into the edit
 * page's list, save writes that list back and posts it on takeMedicienObserver, and finish
 * discards the templates. Assigning storeArea.currentStore posts to storeObserer, so
 * onDrugStoreChange also refreshes the views bound through obsverDrugStore. The remaining methods
 * open the edit page, the template picker and the store dialog.
 */
package com.sysavan.patient.ui.editdrug.editor

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.fh.baselib.utils.dy.RouteUrl
import com.fh.baselib.base.BaseActivity
import com.sysavan.patient.bean.ResponseDrugStoreType
import com.sysavan.patient.ui.prescribe.template.TemplateActivity

import com.sysavan.patient.bean.EditorPatientBean
import com.sysavan.patient.bean.MedicineAdvice
import com.sysavan.patient.bean.TempBean
import com.sysavan.patient.ui.editdrug.DrugsBean

class PrescriptionEditor private constructor() {
    companion object {
        private var instance: PrescriptionEditor? = null
        /**
         * Returns the single shared instance, creating it on the first call, so its fields carry
         * over between edits until reset.
         */
        fun init(): PrescriptionEditor {
            if (instance == null) {
                instance = PrescriptionEditor()
            }
            return instance!!
        }
    }

    // 医生id
    var docid = ""

    // 患者id
    var pid = ""

    // 编辑器封装的患者信息
    var patient: EditorPatientBean? = null

    // 煎法列表
    var decotionList: List<String> = mutableListOf()

    //  医嘱
    var adviceInput: String? = null

    /**
     * 禁忌证注意事项数据
     */
    var adviceTaboo: List<MedicineAdvice>? = null

    /**
     * 服药时间数据
     */
    var adviceTime: List<MedicineAdvice>? = null

    /**
     * 是否审方
     */
    var isCheckMedicine = false

    /**
     * Assigning a store to storeArea.currentStore posts it to storeObserer and passes its type id
     * to onDrugStoreTypeChange.
     */
    var storeArea = StoreArea()


    /**
     * 模板药品列表
     */
    var tempDrugsList: MutableList<DrugsBean>? = mutableListOf()
    /**
     * The drugs on the prescription; this same object is what takeMedicienObserver posts, so
     * observers hold the live list.
     */
    val takeMedicineDrugsList: MutableList<DrugsBean> = mutableListOf()

    val takeMedicienObserver = MutableLiveData<List<DrugsBean>>()

    var onDrugStoreTypeChange: ((Int) -> Unit)? = null

    /**
     * 清除模板
     */
    fun clearTempList() {
        if (!tempDrugsList.isNullOrEmpty()) {
            tempDrugsList?.clear()
        }
    }

    /**
     * 添加药品
     *
     * @param tmp List<TempBean> 要添加到处方笺上的药品
     */
    fun addTemplate(tmp: List<TempBean>, addAt: Int? = null) {
        if (this.tempDrugsList == null) {
            this.tempDrugsList = mutableListOf()
        }
        // Drugs are added only as returned by the current store's checkStock; with no current
        // store nothing is added.
        tmp.forEach { temp ->
            storeArea.currentStore?.checkStock(temp.drugs)?.forEach { tempItem ->
                val index = tempDrugsList?.indexOf(tempItem)
                if (index == -1) {
                    if (addAt==null) {
                        tempDrugsList?.add(tempItem)
                    } else {
                        // Each new drug is inserted at the same position addAt, so new A then B at
                        // 0 read B, A; addAt must lie within 0..size.
                        tempDrugsList?.add(addAt,tempItem)
                    }
                    return@forEach
                }
                if (index == null) return@forEach
                tempDrugsList!![index].let {
                    // 已存在的药品保留较大的数量
                    val value =
                        if ((it.calculateNum().toDoubleOrNull() ?: 0.0) < (tempItem.calculateNum().toDoubleOrNull()
                                ?: 0.0)
                        ) tempItem.calculateNum().toString() else it.calculateNum().toString()
                    // Example: existing calculateNum "3" and incoming "6" set num to "6";
                    // non-numeric values count as 0.0.
                    it.num = value
                }
            }
        }
    }

    /**
     * 已保存的医嘱提醒（禁忌与服药时间中选中的内容）
     */
    var savedAdvice: List<String> = emptyList()

    /**
     * 保存医嘱提醒：记下 isAdd 的禁忌与服药时间
     */
    fun saveAdvice() {
        // Taboo entries come before time entries; entries not marked isAdd, or with null content,
        // are dropped.
        savedAdvice = (adviceTaboo.orEmpty() + adviceTime.orEmpty()).filter { it.isAdd }.mapNotNull { it.content }
    }

    /**
     * 不保存医嘱提醒：清空已保存的内容
     */
    fun notSaveAdvice() {
        savedAdvice = emptyList()
    }

    /**
     * 编辑页正在编辑的药品列表（obtainDrugsData 交给编辑页的那一份）
     */
    private var editingDrugs: MutableList<DrugsBean>? = null

    /**
     * 编辑页取数据：处方笺上的药品（副本）加上所选模板的药品；同一药品保留较大的数量。
     * 返回的就是传入的列表，编辑页之后改的都是它，save 时写回处方笺。
     */
    fun obtainDrugsData(list: MutableList<DrugsBean>): MutableList<DrugsBean> {
        // Prescription drugs are cloned so edits leave takeMedicineDrugsList untouched until save;
        // drugs already in list are not added again.
        takeMedicineDrugsList.forEach { if (!list.contains(it)) list.add(it.clone()) }
        tempDrugsList?.forEach { temp ->
            val index = list.indexOf(temp)
            if (index == -1) {
                list.add(temp.clone())
            } else if ((list[index].calculateNum().toDoubleOrNull() ?: 0.0) < (temp.calculateNum().toDoubleOrNull() ?: 0.0)) {
                // Example: editing count 2 and template count 5 give num "5"; a smaller template
                // count leaves the entry as it is.
                list[index].num = temp.calculateNum().toString()
            }
        }
        // Remembers this exact list object, so save reads whatever the edit page changed in it.
        editingDrugs = list
        return list
    }

    /**
     * 保存编辑结果到处方笺（去掉空白的输入行）
     */
    fun save(emptyBean: DrugsBean?) {
        // Without a prior obtainDrugsData, or after finish, this is empty and save clears the
        // prescription.
        val edited = editingDrugs ?: mutableListOf()
        takeMedicineDrugsList.clear()
        // emptyBean is compared by identity, so only that blank input-row object is dropped, along
        // with any drug without a name.
        edited.forEach { if (it !== emptyBean && !it.name.isNullOrEmpty()) takeMedicineDrugsList.add(it) }
        takeMedicienObserver.postValue(takeMedicineDrugsList)
        finish()
    }

    /**
     * 结束本次编辑：丢掉所选模板与编辑中的列表
     */
    fun finish() {
        editingDrugs = null
        clearTempList()
    }

    /**
     * 清空处方笺上的药品
     */
    fun clearMedicineDrugsList() {
        takeMedicineDrugsList.clear()
        takeMedicienObserver.postValue(takeMedicineDrugsList)
    }

    /**
     * 当前药房的药态是否可选用法（饮片）
     */
    fun modeEnable(): Boolean {
        // False when no store is selected.
        return storeArea.currentStore?.modeEnable() ?: false
    }

    /**
     * 药房、药态变化时更新显示
     */
    fun obsverDrugStore(owner: LifecycleOwner, tvStore: TextView?, tvStoreType: TextView?) {
        // The observer covers later store changes, and the direct fill below shows the current
        // store at once; the nickname is preferred over the name.
        storeArea.storeObserer.observe(owner) { store ->
            tvStore?.text = store?.nikename ?: store?.name ?: ""
            tvStoreType?.text = store?.storeType?.typename ?: ""
        }
        storeArea.currentStore?.let { store ->
            tvStore?.text = store.nikename ?: store.name ?: ""
            tvStoreType?.text = store.storeType?.typename ?: ""
        }
    }

    /**
     * 选择药房：打开药房对话框，typeid 非空时只看该药态
     */
    fun selectDrugStoreByType(activity: FragmentActivity, typeid: String) {
        // An empty typeid keeps the previous storeArea.typeId.
        if (typeid.isNotEmpty()) storeArea.typeId = typeid
        SelectDrugStoreDialog().apply {
            setData(this@PrescriptionEditor.storeArea, this@PrescriptionEditor.pid)
        }.show(activity.supportFragmentManager, "SelectDrugStoreDialog")
    }

    /**
     * 药房对话框确认：换成所选的药房与药态，按新药房核对处方笺上药品的库存
     */
    fun onDrugStoreChange(
        store: DrugStore, type: DrugStoreType, activity: BaseActivity,
        dialog: SelectDrugStoreDialog, hospital: ResponseDrugStoreType.HospitalsBean
    ) {
        store.did = hospital.id
        store.name = hospital.name
        store.nikename = hospital.nikename
        store.is_pack = hospital.is_pack
        store.storeType = type
        // Only the entries whose typeid matches the chosen type are flagged, so the dialog marks
        // that type.
        storeArea.stores.forEach { it.isYstatus = it.typeid == type.typeid }
        storeArea.typeId = type.typeid.toString()
        // The setter posts the store and fires onDrugStoreTypeChange before the stock check below.
        storeArea.currentStore = store
        // checkStock gets a copy, so clearing takeMedicineDrugsList next cannot empty the list it
        // was given.
        val checked = store.checkStock(takeMedicineDrugsList.toList())
        takeMedicineDrugsList.clear()
        takeMedicineDrugsList.addAll(checked)
        takeMedicienObserver.postValue(takeMedicineDrugsList)
        dialog.dismissAllowingStateLoss()
    }

    /**
     * 打开药品编辑页
     */
    fun startNewEditActivity(drugsId: String?, conversationId: String?, activity: Activity, fromType: Int) {
        ARouter.getInstance().build(RouteUrl.editDrugs)
            .withString("drugsId", drugsId)
            .withString("conversationId", conversationId)
            .withInt("fromType", fromType)
            .navigation(activity)
    }

    /**
     * 选择模板（只看当前药态的模板）
     */
    fun selectTemplate(activity: Activity, requestCode: Int, drugsSize: Int) {
        // The drug and conversation ids are sent empty here.
        activity.startActivityForResult(templateIntent(activity, drugsSize).apply {
            putExtra("fromType", 2)
            putExtra("drugsId", "")
            putExtra("conversationId", "")
        }, requestCode)
    }

    /**
     * 选择模板与历史处方
     */
    fun selectTemplateAndHistory(activity: Activity, requestCode: Int, drugsId: String?, conversationId: String?, drugsSize: Int) {
        activity.startActivityForResult(templateIntent(activity, drugsSize).apply {
            putExtra("fromType", 2)
            // Null ids are sent as empty strings.
            putExtra("drugsId", drugsId ?: "")
            putExtra("conversationId", conversationId ?: "")
        }, requestCode)
    }

    private fun templateIntent(activity: Activity, drugsSize: Int) = Intent(activity, TemplateActivity::class.java).apply {
        // With no current store or type, the picker gets type id 0 and an empty name.
        putExtra("typeid", storeArea.currentStore?.storeType?.typeid ?: 0)
        putExtra("typename", storeArea.currentStore?.storeType?.typename ?: "")
        putExtra("drugsSize", drugsSize)
    }
}
