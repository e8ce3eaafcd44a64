/*
 * Hosts the diagnosis section of a prescription as up to three child AilmentFragment panels:
 * Western diagnosis always, plus TCM diagnosis and TCM syndrome unless doctorType is 3. The
 * doctorType, oBean and pFromType fields must be set before initViews runs, because that is when
 * the panels are built and seeded with oBean's tag lists. Every panel's scroll callback is
 * forwarded through onScrollDebateView. Other methods read, reset, focus or replace the panels'
 * data for validation and sending, and do nothing for any panel that was never created.
 */
package com.dralerix.prescription.ui.prescription.disease

import com.dralerix.common.bean.AilmentBean
import com.dralerix.common.bean.OrdonnanceResponse
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.FragmentDetateDiseaseBinding
import com.dralerix.prescription.ui.dialog.DrugsDialogFragment
import com.dralerix.prescription.ui.dialog.DrugsDialogType
import com.dralerix.prescription.ui.prescription.condition.AilmentFragment
import com.dralerix.xbaselib.base.XBaseFragment
import com.dralerix.xbaselib.ext.addFragment
import com.dralerix.xbaselib.ext.toastNotNull

/**
 * home辩病论证分页面
 *
 */
class DebateDiseaseFragment : XBaseFragment<FragmentDetateDiseaseBinding>() {
    var doctorType = 2//处方的类型 0-全部 1-中成药 2-中药 3-西药成品 4-西药原料
    var oBean: OrdonnanceResponse? = null
    var pFromType = 1  //来源页（2-复诊，4-开药直接ir患者）
    var ailmentDiagnose: AilmentFragment? = null
    var ailmentDisease: AilmentFragment? = null
    var ailmentDialectics: AilmentFragment? = null

    /**
     * Receives the scroll value from whichever child panel reports it, so the host only needs this
     * one callback.
     */
    var onScrollDebateView: ((Int) -> Unit)? = null
    override fun initViews() {
        ailmentDiagnose =
            AilmentFragment().apply {
                doctorTypeAilment = doctorType//0-全部 1-中成药 2-中药 3-西药成品 4-西药原料
                ailmentType = 1//1-西医诊断 2-中医诊断 3-中医证型
                fromType = pFromType //来源页（2-复诊，4-开药直接ir患者）
                listTag.clear()
                listTag.addAll(oBean?.diagnosis_illness ?: arrayListOf())
            }
        addFragment(R.id.llytDiagnose,ailmentDiagnose!!)
        ailmentDiagnose?.onScrollAilmentView = {
            onScrollDebateView?.invoke(it)
        }
        // Clears children left in the two TCM containers from an earlier setup, so a doctorType 3
        // layout does not keep stale TCM panels; commitAllowingStateLoss lets this run even after
        // state was saved.
        childFragmentManager.findFragmentById(R.id.llytDisease)?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        childFragmentManager.findFragmentById(R.id.llytDialectics)?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }

        if(doctorType!=3){
            ailmentDisease =
                AilmentFragment().apply {
                    doctorTypeAilment = doctorType//0-全部 1-中成药 2-中药 3-西药成品 4-西药原料
                    ailmentType = 2//1-西医诊断 2-中医诊断 3-中医证型
                    fromType = pFromType //来源页（2-复诊，4-开药直接ir患者）
                    listTag.clear()
                    listTag.addAll(oBean?.diagnosis_sickness ?: arrayListOf())
                }
            ailmentDisease?.onScrollAilmentView = {
                onScrollDebateView?.invoke(it)
            }
            addFragment(R.id.llytDisease,ailmentDisease!!)

            ailmentDialectics =
                AilmentFragment().apply {
                    doctorTypeAilment = doctorType//0-全部 1-中成药 2-中药 3-西药成品 4-西药原料
                    ailmentType = 3//1-西医诊断 2-中医诊断 3-中医证型
                    fromType = pFromType //来源页（2-复诊，4-开药直接ir患者）
                    listTag.clear()
                    listTag.addAll(oBean?.diagnosis_disease ?: arrayListOf())
                }
            ailmentDialectics?.onScrollAilmentView = {
                onScrollDebateView?.invoke(it)
            }
            addFragment(R.id.llytDialectics,ailmentDialectics!!)
        }
        // Set to true only when the page source is 4.
        binding.cllyt.mIsIntercept=pFromType==4
    }

    override fun initListener() {

    }

    override fun initData() {
    }

    /**
     * 获取中医诊断信息
     */
    fun getListDisease(): List<AilmentBean> = ailmentDisease?.getListData() ?: arrayListOf()

    /**
     * 获取中医证型信息
     */
    fun getListDialectics(): List<AilmentBean> = ailmentDialectics?.getListData() ?: arrayListOf()

    /**
     * 获取西医的疾病诊断信息
     */
    fun getListDiagnose(): List<AilmentBean> = ailmentDiagnose?.getListData() ?: arrayListOf()

    /**
     * 是否还能提交:辩病论证模块的--中-诊断  中-证型  需要必填
     */
    fun whetherSubmit():Boolean{
        // Type 3 requires only the Western diagnosis. Other types require both TCM lists, and the
        // Western list may stay empty.
        if(doctorType == 3){
            if(getListDiagnose().isEmpty()){
                toastNotNull("西医诊断")
                return false
            }
        }else{
            if (getListDisease().isEmpty()) {
                toastNotNull("中医诊断")
                return false
            }
            if(getListDialectics().isEmpty()){
                toastNotNull("中医证型")
                return false
            }
        }
        return true
    }
    /**
     * 判断必填字段是否有值
     */
    fun requiredFieldsHasValue():Boolean{
    // Unlike whetherSubmit, the non-3 case checks only the TCM diagnosis list and ignores the
    // syndrome list.
    if(doctorType == 3){
        return getListDiagnose().isNotEmpty()
    }else{
        return getListDisease().isNotEmpty()
    }
    }

    /**
     * 设置数据到界面
     */
    fun setDebateDiseaseData(bean: OrdonnanceResponse) {
        // Only doctorType and the data change here; no panels are rebuilt. Switching from type 3
        // to another type leaves ailmentDisease null, so no TCM data is shown.
        doctorType = bean.doctor_type
        if(bean.doctor_type==3){
            ailmentDiagnose?.setListTagData(bean.diagnosis_illness?: arrayListOf())
        }else{
            ailmentDisease?.setListTagData(bean.diagnosis_sickness?: arrayListOf())
            ailmentDialectics?.setListTagData(bean.diagnosis_disease?: arrayListOf())
        }
    }

    /**
     * 执行发送之前的诊断标准弹框数据的集合
     */
    fun deagnosticCheck(noShowDialogFun: () -> Unit, sendFun: () -> Unit) {
        // The Western list is always included; the TCM lists are added only when doctorType is not
        // 3, matching which panels initViews creates.
        val checklist: MutableList<AilmentBean> = mutableListOf()
        ailmentDiagnose?.getListData()?.let { checklist.addAll(it) }
        if(doctorType != 3){
            ailmentDisease?.getListData()?.let { checklist.addAll(it) }
            ailmentDialectics?.getListData()?.let{checklist.addAll(it)}
        }

        // 有改过名称或没有编码的条目时弹框
        val showDialog = checklist.any {
            // An item passes only if its name was not renamed and it has a code. For example, name
            // "A" with updateName "B" triggers the dialog, and so does name "A" with code null;
            // updateName "A" with code "X1" passes.
            !((it.updateName.isNullOrEmpty() || it.updateName == it.name) &&
                    (!it.code.isNullOrEmpty()))
        }

        // With the dialog, sending happens only through rightClick, and noShowDialogFun is not
        // called. Without the dialog, only noShowDialogFun runs and sendFun is never called here.
        if (showDialog) {
            val drugsDialog = DrugsDialogFragment(DrugsDialogType.DRUGS13)
            drugsDialog.show(childFragmentManager, "drugsDialog13")
            drugsDialog.setClickListener(object : DrugsDialogFragment.ClickListener {
                override fun leftClick() {
                    // Refreshes all three panels once per checked item; the item itself is unused.
                    checklist.forEach { detail ->
                        ailmentDiagnose?.adapterNotifyModify()
                        ailmentDisease?.adapterNotifyModify()
                        ailmentDialectics?.adapterNotifyModify()
                    }
                }

                override fun rightClick() {
                    sendFun()
                }
            })

        } else {
            noShowDialogFun()
        }
    }

    /**
     * 设置聚焦的诊断栏：ailmentType 1-西医诊断 2-中医诊断 3-中医证型，其余（如 0）都不聚焦。
     */
    fun setFocus(ailmentType: Int) {
        // Panels match by their own ailmentType, so a value such as 0 unfocuses every panel. Under
        // doctorType 3, only the Western panel can take focus.
        listOfNotNull(ailmentDiagnose, ailmentDisease, ailmentDialectics).forEach {
            it.setFocus(it.ailmentType == ailmentType)
        }
    }

    /**
     * Panels not created for this doctorType are skipped by the safe calls.
     */
    fun clearDiseaseInfo(){
        ailmentDiagnose?.clearAilmentInfo()
        ailmentDisease?.clearAilmentInfo()
        ailmentDialectics?.clearAilmentInfo()
    }
}
