package com.sysavan.patient.ui.editdrug.editor

import androidx.lifecycle.MutableLiveData

import com.sysavan.patient.bean.EditorPatientBean
import com.sysavan.patient.bean.MedicineAdvice
import com.sysavan.patient.bean.TempBean
import com.sysavan.patient.ui.editdrug.DrugsBean

class PrescriptionEditor private constructor() {
    companion object {
        private var instance: PrescriptionEditor? = null
        /**
         * Lazy singleton without synchronization, so it must only be called from one thread.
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

    var storeArea = StoreArea()


    /**
     * 模板药品列表
     */
    private var tempDrugsList: MutableList<DrugsBean>? = mutableListOf()
    val takeMedicineDrugsList: List<DrugsBean> = mutableListOf()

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
        // The list is nullable but can be reset here, so a null list is restored before adding.
        if (this.tempDrugsList == null) {
            this.tempDrugsList = mutableListOf()
        }
        tmp.forEach { temp ->
            storeArea.currentStore?.checkStock(temp.drugs)?.forEach { tempItem ->
                val index = tempDrugsList?.indexOf(tempItem)
                // A new drug goes at addAt when given, else at the end. addAt must lie within
                // 0..size or add throws.
                if (index == -1) {
                    if (addAt==null) {
                        tempDrugsList?.add(tempItem)
                    } else {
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
                    // For a drug already present, num takes the larger parsed count, with an
                    // unparsable count treated as 0. For example, 3 and 5 give "5.0".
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
        savedAdvice = (adviceTaboo.orEmpty() + adviceTime.orEmpty()).filter { it.isAdd }.mapNotNull { it.content }
    }

    /**
     * 不保存医嘱提醒：清空已保存的内容
     */
    fun notSaveAdvice() {
        savedAdvice = emptyList()
    }
}
