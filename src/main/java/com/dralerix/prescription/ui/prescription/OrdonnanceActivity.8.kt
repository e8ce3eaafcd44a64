package com.dralerix.prescription.ui.prescription

import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.utils.ActivityManagers
import com.dralerix.common.utils.PaasLogUtils
import com.dralerix.common.utils.XCommonUtil
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgBean
import com.dralerix.prescription.databinding.ActivityOrdonnanceBinding
import com.dralerix.prescription.ui.assistant.PrescriptionDetailsActivity
import com.dralerix.prescription.ui.dialog.PrescriptionErrorDialogFragment
import com.dralerix.prescription.ui.dialog.PrescriptionErrorSignDialogFragment
import com.dralerix.prescription.ui.editor.OrdonnanceAdapterListener
import com.dralerix.prescription.ui.editor.OrdonnanceUtil
import com.dralerix.prescription.ui.prescription.disease.DebateDiseaseFragment
import com.dralerix.prescription.ui.prescription.patientinfo.PatientInfoFragment
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.ext.toastNotNull
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import gorden.rxbus2.RxBus

class OrdonnanceActivity :
    BaseMVVMActivity<ActivityOrdonnanceBinding, OrdonnanceViewModel>(),
    OrdonnanceAdapterListener {
    var debateDiseaseFragment: DebateDiseaseFragment? = null
    lateinit var patientInfoFragment: PatientInfoFragment
    private var sign = false
    var listOrdonnance: MutableList<OrdonnanceBean> = ArrayList()

    /**
     * 发送成功后提示并关闭页面
     */
    private fun assPageClose() {
        "发送成功，等待医生签名确认".show()
        // Broadcasts event 9061 on RxBus before closing; subscribers receive it while this page
        // and the details page are still open.
        RxBus.get().send(9061)
        // 关闭详情页面
        ActivityManagers.instance.finishActivity(PrescriptionDetailsActivity::class.java)
        // Calls super.finish() directly, skipping any finish override in this class hierarchy.
        super.finish()
    }

    /**
     * 显示弹窗dialog
     *
     */
    private fun showErrorDialog(listError: List<PrescriptionErrMsgBean>, index: Int) {
        val prescriptionCheckBeanOne = listError[index]
        // Codes that autoSignBool accepts show no dialog at all; the chain moves straight on to
        // the next entry.
        if (OrdonnanceUtil.autoSignBool(prescriptionCheckBeanOne.code)) {
            toNextErrorDialog(listError, index)
        } else if (
            OrdonnanceUtil.errorSignDailogBool(prescriptionCheckBeanOne.code) &&
            prescriptionCheckBeanOne.isSign
        ) {
            // 医生已签完名的情况 直接显示下一个错误弹窗
            toNextErrorDialog(listError, index)
        } else if (
            OrdonnanceUtil.errorSignDailogBool(prescriptionCheckBeanOne.code)
        ) {
            // 医生没签名，弹窗显示错误消息
            val errorDialog =
                PrescriptionErrorSignDialogFragment()
            errorDialog.list.clear()
            errorDialog.list.addAll(listError)
            errorDialog.show(supportFragmentManager, "errorSignDialog")
            // The left button has an empty handler, so the chain stops there and
            // signatureConfirmation is never reached for this pass.
            errorDialog.setOnLeftClick { }
            // Signing in this dialog marks every entry in the list as signed, not just this one,
            // so later entries of the sign-dialog kind are skipped via the isSign branch instead
            // of asking again.
            errorDialog.setOnSignClick {
                // 点击 医生签名
                for (i in listError) {
                    i.isSign = true
                }
                sign = true
                toNextErrorDialog(listError, index)
            }
        } else {
            val errorDialog =
                PrescriptionErrorDialogFragment(prescriptionCheckBeanOne)
            errorDialog.show(supportFragmentManager, "drugsDialogPrescrionption")
            errorDialog.setOnLeftClick {
                // Both buttons of the plain error dialog do the same thing: mark this entry signed
                // and continue the chain, so neither choice stops the signing flow.
                prescriptionCheckBeanOne.isSign = true
                toNextErrorDialog(listError, index)
            }
            errorDialog.setOnRightClick {
                prescriptionCheckBeanOne.isSign = true
                toNextErrorDialog(listError, index)
            }
        }
    }

    /**
     * 进入下一条异常校验弹窗
     */
    private fun  toNextErrorDialog(listError: List<PrescriptionErrMsgBean>, index: Int) {
        // Recursion ends at the last entry; only then does signing start, so every error is shown
        // in list order before signatureConfirmation runs. An empty list is not guarded:
        // showErrorDialog would throw on listError[0].
        if (index < listError.size - 1) {
            showErrorDialog(listError, index + 1)
        } else {
            sign = true
            // 已经是最后一条弹窗，则将sign设置为true
            // 进入签署流程
            signatureConfirmation()
        }
    }


    // 请求出错时恢复签名按钮
    override fun onErrorView() {
        super.onErrorView()
        val binding = binding
        // Re-enables the signing button after a failed request so the doctor can retry.
        binding.btnSignatureConfirmation.isEnabled = true

    }

    fun updateBtnSignatureConfirmation() {
    }

    /**
     * 是否可以点击签字按钮
     */
    private fun whetherClickBtnSignatureConfirmation(): Boolean {
        // 验证患者信息
        if (!patientInfoFragment.whetherSubmit()) {
            return false
        }
        // 验证主诉
        binding.let {
            if (it.edtComplaint.text.isNullOrEmpty()) {
                "主诉".toastNotNull()
                return false
            }
        }

        // 判断列表里面有没有有数据的处方单
        val list = listOrdonnance.filter {
            // At least one prescription must have drugs here; the per-prescription drug check
            // comes later in whetherListOrdonnanceRequiredFields.
            it.prescription_items?.drugList?.isNotEmpty() == true
        }
        if (list.isEmpty()) {
            "处方单不能为空".toast()
            return false
        }

        // 验证处方单是否完成
        listOrdonnance.let {
            for (i in it.indices) {
                try {
                    val ordonnanceBean = it[i]
                    //验证西药中成药用法用量是否存在空值
                    if (ordonnanceBean.drug?.drug_type_id == "3" || ordonnanceBean.drug?.drug_type_id == "4" || ordonnanceBean.drug?.drug_type_id == "5" || ordonnanceBean.drug?.drug_type_id == "6") {
                        val isEmpty = ordonnanceBean.prescription_items?.drugList?.any {
                            it.use_limit_text.isNullOrEmpty()
                        } ?: false
                        if (isEmpty) {
                            "${
                                XCommonUtil.getOrdonnanceNo(
                                    i,
                                    ordonnanceBean.drug?.drug_type_id,
                                )
                            }药品用法用量不能为空".toast()
                            return false
                        }
                    }
                    if (ordonnanceBean.drug?.drug_type_id == "1" || ordonnanceBean.drug?.drug_type_id == "2") {
                        val limit = ordonnanceBean.drug?.use_limit
                        // For type ids 1 and 2 with use_limit_id "1", the first dose value must be
                        // non-empty and not the literal "0"; every other value must be non-empty.
                        // A value like "0.0" passes the zero check.
                        if (limit?.use_limit_id == "1") {
                            val limitRequiredNumber = limit.use_limit
                            limitRequiredNumber?.let { limit ->
                                if (limit[0].isEmpty()) {
                                    "处方剂量不能为空".toast()
                                    return false
                                }
                                if (limit[0]=="0") {
                                    "处方剂量不能为0".toast()
                                    return false
                                }
                                limit.forEach { item ->
                                    if (item.isEmpty()) {
                                        "请填写用法用量".toast()
                                        return false
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    PaasLogUtils.eventOrdonnance(
                        "event_ordonnance",
                        "校验西药中成药用法用量不能为空异常：" + e.message
                    )
                }
            }
        }

        // 验证服药方式
        listOrdonnance.let {
            for (i in it) {
                // 草药编辑类处方需选择服药方式
                if (OrdonnanceUtil.isHerbalEditor(i.drug)) {
                    if (i.drug?.usage_arr?.any { item ->
                            item.selected
                        } != true) {
                        "请选择服药方式".toast()
                        return false
                    }
                }
            }
        }

        // 验证诊断信息和处方单必填项
        return if (debateDiseaseFragment?.whetherSubmit() != true) {
            false
        } else {
            whetherListOrdonnanceRequiredFields()
        }
    }

    /**
     * 验证列表中的必填字段是否有填写
     * @return true可以点击 false 不可以点击
     */
    private fun whetherListOrdonnanceRequiredFields(): Boolean {
        listOrdonnance.let {

            for (i in it.indices) {

                val ordonnance = it[i]
                // A null drug fails the first check; after that, bean is known to be non-null for
                // the store and drug checks.
                ordonnance.drug.let { bean ->
                    if (bean == null
                        || bean.drug_process_id.isNullOrEmpty()
                        || bean.drug_type_id.isNullOrEmpty()
                        || bean.drug_process_name.isNullOrEmpty()
                    ) {
                        "${
                            XCommonUtil.getOrdonnanceNo(
                                i,
                                ordonnance.drug?.drug_type_id
                            )
                        }药态".toastNotNull()
                        return false
                    }

                    if (bean.drugstore_id.isNullOrEmpty() ||
                        bean.drugstore_name.isNullOrEmpty()
                    ) {
                        "${
                            XCommonUtil.getOrdonnanceNo(
                                i,
                                ordonnance.drug?.drug_type_id
                            )
                        }药店".toastNotNull()
                        return false
                    }

                    // 验证每个处方单是否添加了药品
                    if (ordonnance.prescription_items?.drugList.isNullOrEmpty()) {
                        "${
                            XCommonUtil.getOrdonnanceNo(
                                i,
                                ordonnance.drug?.drug_type_id
                            )
                        }药品".toastNotNull()
                        return false
                    }

                }
            }
        }

        return true
    }

}
