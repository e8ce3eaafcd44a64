/*
 * Holds the drug list of the prescription being edited in a single shared instance and merges
 * drugs from selected templates into it. drugs is the mutable store, and drugListData publishes it
 * to observers. addAllDrugList posts the drugs list object itself, so later changes to drugs are
 * visible through it. Merging flows from parseTempList to parseTemp, which keeps selected
 * templates, then to parseTemplate and drugDeduplication, which keeps one entry per equal drug.
 * doEditorActivity sends a list over RxBus and closes the screen.
 */
package com.dralerix.prescription.ui.prescription

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.qiniu.android.utils.LogUtil
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.bean.MergeTemplateDrugEvent
import com.dralerix.prescription.bean.XTemplateBean
import gorden.rxbus2.RxBus
import kotlin.LazyThreadSafetyMode

/**
 * 处方编辑器
 */

private const val TAG = "PrescribeEditor"

class XPrescribeEditor {
    companion object {
        /**
         * The instance is built on first access under a lock, so all threads share one editor.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { XPrescribeEditor() }
    }

    val drugListData = MutableLiveData<List<XDrugBean>>()
    private val drugs: MutableList<XDrugBean> = ArrayList()
    /**
     * This shared empty list is published on release and clear instead of drugs.
     */
    val emptyDrugList: List<XDrugBean> = ArrayList()
    fun release() {
        // setValue must run on the main thread, while the other two methods use postValue and can
        // be called from any thread.
        drugListData.value = emptyDrugList
        drugs.clear()
    }

    fun addAllDrugList(list: List<XDrugBean>) {
        drugs.clear()
        drugs.addAll(list)
        drugListData.postValue(drugs)
    }

    fun clearDrugList() {
        drugs.clear()
        drugListData.postValue(emptyDrugList)
    }

    fun getDrugsData(): List<XDrugBean> {
        // This returns the backing list itself, not a copy.
        return drugs
    }

    /**
     * 解析模板内容返回 List<XDrugBean>
     */
    fun parseTempList(
        commonTemp: List<XTemplateBean>? = null,
        classics: List<XTemplateBean>? = null,
        historyTemp: List<XTemplateBean>? = null,
    ): List<XDrugBean> {
        val tempList = arrayListOf<XTemplateBean>()
        tempList.addAll(parseTemp(commonTemp))
        tempList.addAll(parseTemp(classics))
        tempList.addAll(parseTemp(historyTemp))
        // Order matters: an earlier entry is kept unless a later equal drug has a strictly larger
        // drug_num.
        return parseTemplate(tempList)
    }

    /**
     * 仅返回选中的模板列表
     */
    private fun parseTemp(temp: List<XTemplateBean>? = null): List<XTemplateBean> {
        val t = arrayListOf<XTemplateBean>()
        temp?.forEach { if (it.selected) t.add(it) }
        return t
    }

    /**
     * 解析模板
     */
    fun parseTemplate(tmp: List<XTemplateBean>): List<XDrugBean> {
        val tempDrugsList = arrayListOf<XDrugBean>()
        tmp.forEach {
            drugDeduplication(tempDrugsList, it.content)
        }
        return tempDrugsList
    }

    /**
     * 去重
     */
    fun drugDeduplication(
        drugsOld: MutableList<XDrugBean>, drugsNew: List<XDrugBean?>
    ): List<XDrugBean> {
        drugsNew.forEach {
            it?.let drug@{ drug ->
                if (TextUtils.isEmpty(drug.drug_id)) return@drug
                // contains and indexOf match drugs through XDrugBean equality.
                if (drugsOld.contains(drug)) {
                    val index = drugsOld.indexOf(drug)
                    // If the old drug_num is "10" and the new one is "15", the new drug replaces
                    // the old but keeps its decoction fields. Non-numeric values count as 0.0, and
                    // equal values keep the old entry.
                    if (drugsOld[index].drug_num.toDoubleOrNull() ?: 0.0 < drug.drug_num.toDoubleOrNull() ?: 0.0) {
                        drug.decoction_name = drugsOld[index].decoction_name
                        drug.decoction_id = drugsOld[index].decoction_id
                        drugsOld[index] = drug
                    }
                } else drugsOld.add(drug)
            }
        }
        // drugsOld is changed in place and returned.
        return drugsOld
    }

    /**
     * 融合药品
     */
    fun meargeDrugList(
        drugsOld: List<XDrugBean>,
        commonTemp: List<XTemplateBean>? = null,
        classics: List<XTemplateBean>? = null,
        historyTemp: List<XTemplateBean>? = null,
    ): List<XDrugBean> {
        val drugsTemp = parseTempList(commonTemp, classics, historyTemp)
        // A non-empty drugsOld is merged into directly; an empty one is replaced by a new list.
        return drugDeduplication(drugsOld.takeIf { it.isNotEmpty() } as MutableList<XDrugBean>? ?: ArrayList<XDrugBean>(), drugsTemp)
    }

    /**
     * 去编辑
     */
    fun doEditorActivity(type: Int, activity: Activity, oldList: List<XDrugBean>) {
        LogUtil.i("PrescribeEditor doEditorActivity--> type: $type   ==== > oldList: $oldList")
        // Types 0 and 1 send the same event with id 9141. Any other type sends nothing.
        when(type) {
            0 -> RxBus.get().send(9141, MergeTemplateDrugEvent(oldList as ArrayList<XDrugBean>))
            1 -> RxBus.get().send(9141, MergeTemplateDrugEvent(oldList as ArrayList<XDrugBean>))
        }
        // The activity closes whatever the type.
        activity.finish()
    }
}
