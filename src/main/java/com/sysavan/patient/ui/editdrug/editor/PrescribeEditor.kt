/*
 * Holds one shared, editable drug list and the helpers that build, merge and server-check it.
 * parseTempList flattens the selected template entries from up to three lists into drugs.
 * drugDeduplication then folds them into an existing list, keeping one entry per matching drug
 * with the larger numeric drug_num. updateContent sends drug_id and unit_name pairs to the
 * drug_verify service and writes the returned unit, status and names back into the same bean
 * objects. addAllDrugList, clearDrugList and release change the private drugs list and
 * drugListData together, and doEditorActivity closes the editing screens.
 */
package com.sysavan.patient.ui.editdrug.editor

import android.app.Activity
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.sysavan.patient.bean.TempBean
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.ui.editdrug.DrugVerifyBean
import com.sysavan.patient.ui.editdrug.DrugVerifyRequestBean
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.sysavan.patient.ui.editdrug.EditDrugsEvent
import com.sysavan.patient.ui.workbench.template.QuoteTemplateActivity
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.Utils
import com.fh.baselib.net.entity.BaseEntity
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.LogUtil
import com.dralerix.common.utils.ActivityManagers

import gorden.rxbus2.RxBus

class PrescribeEditor {
    /**
     * Observers receive the internal drugs list itself from addAllDrugList, so later changes to
     * drugs show through that value without a new post.
     */
    val drugListData = MutableLiveData<List<DrugsBean>>()
    private val drugs = kotlin.collections.ArrayList<DrugsBean>()
    /**
     * Shared empty value posted on clearing, so observers get an empty list that is a different
     * object from drugs.
     */
    val emptyDrugList: List<DrugsBean> = kotlin.collections.ArrayList()

    fun release() {
        // Uses setValue rather than postValue, so release must run on the main thread, and the
        // value changes at once.
        drugListData.value = emptyDrugList
        drugs.clear()
    }

    fun addAllDrugList(list: List<DrugsBean>) {
        drugs.clear()
        // Copies the given references into drugs, so later changes to the caller's list itself do
        // not alter drugs.
        drugs.addAll(list)
        drugListData.postValue(drugs)
    }

    fun clearDrugList() {
        drugs.clear()
        drugListData.postValue(emptyDrugList)
    }

    fun getDrugsData(): List<DrugsBean> {
        // Returns the live internal list, not a copy.
        return drugs
    }

    @Suppress("UNCHECKED_CAST")
    fun parseTempList(
        commonTemp: List<Any?>? = null,
        classics: List<Any?>? = null,
        historyTemp: List<Any?>? = null
    ): List<DrugsBean> {
        // Order matters for ties: common templates come first, then classics, then history, and a
        // later entry for the same drug replaces an earlier one only if its drug_num is larger.
        val tempList = kotlin.collections.ArrayList<TempBean>()
        tempList.addAll(parseTemp(commonTemp))
        tempList.addAll(parseTemp(classics))
        tempList.addAll(parseTemp(historyTemp))
        return parseTemplate(tempList)
    }

    @Suppress("UNCHECKED_CAST")
    private fun parseTemp(temp: List<Any?>? = null): List<TempBean> {
        val t = kotlin.collections.ArrayList<TempBean>()
        temp?.forEach {
            // Every element must be a TempBean; unselected ones are dropped, and a null list
            // yields an empty result.
            if ((it as TempBean).isSelected) {
                t.add(it)
            }
        }
        return t
    }

    /***
     * 解析模板内容
     */
    fun parseTemplate(tmp: List<TempBean>): List<DrugsBean> {
        val tempDrugsList = kotlin.collections.ArrayList<DrugsBean>()
        tmp.forEach { tempItem ->
            val drug = tempItem.content
            // Each template's content is merged into the growing result, so duplicates across
            // templates collapse to one entry.
            drugDeduplication(tempDrugsList, drug)
        }
        return tempDrugsList
    }

    /***
     * 去重
     */
    fun drugDeduplication(
        drugsOld: MutableList<DrugsBean>,
        drugsNew: List<DrugsBean>
    ): List<DrugsBean> {
        // Mutates drugsOld in place and returns it. Example: old holds a drug with drug_num "5"; a
        // new entry with "8" replaces it, while one with "3" or a non-numeric value (read as 0.0)
        // is ignored. Entries with an empty drug_id are skipped.
        drugsNew.forEach { drugNew ->
            if (drugNew == null || TextUtils.isEmpty(drugNew.drug_id)) return@forEach
            // Matching relies on DrugsBean equality through contains and indexOf.
            if (drugsOld.contains(drugNew)) {
                val index = drugsOld.indexOf(drugNew)
                val num1 = drugsOld[index].drug_num.toDoubleOrNull() ?: 0.00
                val num2 = drugNew.drug_num.toDoubleOrNull() ?: 0.00
                if (num1 < num2) {
                    drugsOld[index] = drugNew
                }
                return@forEach
            }
            drugsOld.add(drugNew)
        }
        return drugsOld
    }

    /***
     * 合并 药品、模板、经典方、历史处方
     */
    fun meargeDrugList(
        drugsOld: List<DrugsBean>, commonTemp: List<Any?>? = null,
        classics: List<Any?>? = null, historyTemp: List<Any?>? = null
    ): List<DrugsBean> {
        val drugsTemp = parseTempList(commonTemp, classics, historyTemp)
        // The template drugs are merged into drugsOld itself, which is also the returned list.
        return drugDeduplication(drugsOld as MutableList<DrugsBean>, drugsTemp)
    }

    /***
     * 解析需要校验的药品
     */
    private fun parseDrugVerify(list: List<DrugsBean>): List<DrugVerifyBean> {
        val verifyList = kotlin.collections.ArrayList<DrugVerifyBean>()
        list.forEach {
            // Drugs without a drug_id are left out of the request, so updateDrugVerify never
            // updates them.
            if (it.drug_id?.isNotEmpty() == true) {
                verifyList.add(DrugVerifyBean(it.drug_id, it.unit_name))
            }
        }
        return verifyList
    }

    /***
     * 更新内容
     */
    fun updateDrugVerify(vList: List<DrugVerifyBean>, tempList: List<DrugsBean>): List<DrugsBean> {
        if (vList.isNotEmpty()) {
            vList.forEach { verify ->
                val temp = DrugsBean()
                temp.drug_id = verify.drug_id
                if (tempList.contains(temp)) {
                    val index = tempList.indexOf(temp)
                    // Writes into the existing beans, so tempList and every holder of those beans
                    // see the new values; show_name fills both name and show_name.
                    tempList[index].unit_name = verify.unit_name
                    tempList[index].status = verify.status
                    tempList[index].name = verify.show_name
                    tempList[index].show_name = verify.show_name
                }
            }
        }
        return tempList
    }

    /***
     * 调用服务器检测，更新
     */
    fun updateContent(
        updataList: List<DrugsBean>,
        updateContentSuccess: ((data: List<DrugsBean>) -> Unit)? = null,
        updateContentFaile: ((msg: String) -> Unit)? = null
    ) {
        val requestBean = DrugVerifyRequestBean(parseDrugVerify(updataList))
        val body = Utils.createJson(GsonUtil.GsonString(requestBean))
        DyServiceFactory.getService().drug_verify(body)
            .subscribe(object : BaseObserver<List<DrugVerifyBean>>() {
                override fun onSuccess(t: List<DrugVerifyBean>?) {
                    // A successful call with no body is reported through the failure callback with
                    // a fixed message.
                    if (t == null) {
                        updateContentFaile?.invoke("数据异常无法访问")
                    } else {
                        val uDrugs = updateDrugVerify(t, updataList)
                        updateContentSuccess?.invoke(uDrugs)
                    }
                }

                override fun onFail(data: BaseEntity<List<DrugVerifyBean>>) {
                    super.onFail(data)
                    // Base handling runs first, then the server's message goes to the caller.
                    updateContentFaile?.invoke(data.message)
                }
            })
    }

    /***
     * type 为 2 或 3 时发送刷新编辑药品事件（9041）并关闭引用模板页，最后关闭当前页
     */
    fun doEditorActivity(type: Int, activity: Activity, oldList: List<DrugsBean>) {
        LogUtil.i("PrescribeEditor doEditorActivity--> type: $type   ==== > oldList: $oldList")
        // Types 2 and 3 do the same thing: post event code 9041 carrying oldList and close
        // QuoteTemplateActivity; other types only finish the given activity.
        when (type) {
            2 -> {
                RxBus.get().send(
                    9041,
                    EditDrugsEvent(oldList as java.util.ArrayList<DrugsBean>)
                )
                ActivityManagers.getInstance()
                    .finishActivity(QuoteTemplateActivity::class.java)
            }
            3 -> {
                RxBus.get().send(
                    9041,
                    EditDrugsEvent(oldList as java.util.ArrayList<DrugsBean>)
                )
                ActivityManagers.getInstance()
                    .finishActivity(QuoteTemplateActivity::class.java)
            }
        }
        // Runs for every type.
        activity.finish()
    }

    companion object {
        /**
         * One shared instance, created on first access under a lock.
         */
        val instance: PrescribeEditor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PrescribeEditor()
        }
    }
}
