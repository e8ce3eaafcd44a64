/*
 * Shows an empirical-prescription drug's details and lets the user add it to or remove it from a
 * prescription, returning the outcome to the caller. The caller's extras fill isSelect,
 * drugListSize and bean. initData fetches details by bean.sub_drug_id, the add button either opens
 * a dose dialog or clears the selection, and backResult closes the screen.
 */
package com.dralerix.prescription.ui.prescription.empirical

import android.content.Intent
import android.os.Parcelable
import android.widget.TextView

import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ActivityEmpiricalPrescriptionDetailsBinding
import com.dralerix.prescription.utils.img.XImgUtil
import com.dralerix.xbaselib.ext.leftClick
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import com.dralerix.prescription.ui.dialog.EmpiricalDialogFragment

/**
 * 经验方剂详情
 */
class EmpiricalPrescriptionDetailsActivity : BaseMVVMActivity<ActivityEmpiricalPrescriptionDetailsBinding, EmpiricalPrescriptionDetailsViewModel>() {
    /**
     * Whether the drug is already in the prescription; it sets the button's look, decides whether
     * a tap removes or adds, and is returned to the caller.
     */
    @JvmField
    var isSelect = false

    /**
     * Count of drugs already in the prescription; at 5 or more, adding is refused with a toast.
     */
    @JvmField
    var drugListSize = 0

    /**
     * Its sub_drug_id keys the detail request, and the dose dialog replaces it with the edited
     * bean that is returned.
     */
    @JvmField
    var bean = XDrugBean()


    /**
     * Set on the first accepted tap; until then backResult closes the screen without setting a
     * result.
     */
    var addClickFlag = false

    override fun initViews() {
        setTitle("药品详情")
        initAddBtn()
    }

    private fun initAddBtn() {
        // Drawn once from isSelect at startup; a later toggle closes the screen rather than
        // redrawing it.
        binding.btnAdd.setBackgroundResource(
                if (!isSelect) R.drawable.btn_empirical_add_selector else R.drawable.btn_empirical_add_remove
        )
        binding.tvText.isEnabled = !isSelect
        binding.tvText.text = if (isSelect) "移出处方" else "加入处方"
        binding.tvText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (!isSelect) R.drawable.ic_empirical_add_white else R.drawable.ic_empirical_add_gary, 0, 0, 0
        )
    }

    override fun initListener() {
        //防止重复点击，间隔1秒
        var lastTime = 0L
        // lastTime lives in this closure, so a tap counts only if more than 1000 ms have passed
        // since the last accepted one: after an accepted tap, taps 600 and 1200 ms later are
        // ignored and accepted.
        binding.btnAdd.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastTime > 1000L) {
                lastTime = tmpTime
                addClickFlag = true
                //如果药品已经加入了，再删除处理
                if (isSelect) {
                    //状态改变
                    isSelect = false
                    backResult()
                    "药品已成功移出处方".toast()
                } else {
                    if (drugListSize >= 5) {
                        mContext.getString(R.string.no_more_than_five_drugs).toast()
                    } else {
                        //剂量dialog
                        val addDialog = EmpiricalDialogFragment()
                        // On confirm the dialog hands back the edited bean, which is marked
                        // selected and returned at once through backResult.
                        addDialog.show(supportFragmentManager, "empiricalDialog")
                        //填充数据
                        addDialog.setData(bean)
                        addDialog.onAddClick = {
                            bean = it
                            //状态改变
                            isSelect = true
                            backResult()
                            "药品已成功加入处方".toast()
                        }
                    }
                }
            }
        }
        //返回事件
        leftClick {
            backResult()
        }
    }

    override fun onBackPressed() {
        backResult()
        super.onBackPressed()
    }

    /**
     * Closes the screen on every path. The result carries isSelect and bean as extras, and the
     * cast requires bean to be Parcelable.
     */
    private fun backResult() {
        if (addClickFlag) {
            //返回时传递过去
            val mIntent = Intent()
            //改变状态了
            mIntent.putExtra("isSelect", isSelect)
            mIntent.putExtra("bean", bean as Parcelable)
            setResult(RESULT_OK, mIntent)
        }
        finish()
    }

    override fun initData() {
        // On success each row shows its field, or "无" when that field is null or empty.
        viewModel.getEmpiricalDetail(bean.sub_drug_id, {
            binding.drug = it
            XImgUtil.loadImgWithPlaceHolderError(mContext, it.img, binding.img)
            binding.img.show(!it.img.isNullOrEmpty())
            binding.mgvSpec.findViewById<TextView>(R.id.tvValue).text = if (it.spec_name.isNullOrEmpty()) "无" else it.spec_name
            binding.mgvProcess.findViewById<TextView>(R.id.tvValue).text = if (it.formula_process.isNullOrEmpty()) "无" else it.formula_process
            binding.mgvIndications.findViewById<TextView>(R.id.tvValue).text = if (it.indications.isNullOrEmpty()) "无" else it.indications
            // Usage and amount share one row on two lines, and each falls back to "无" separately.
            binding.mgvDosage.findViewById<TextView>(R.id.tvValue).text = "用法：${if (it.formula_usage.isNullOrEmpty()) "无" else it.formula_usage}" +
                    "\n用量：${if (it.dosage.isNullOrEmpty()) "无" else it.dosage}"
            binding.mgvTaboo.findViewById<TextView>(R.id.tvValue).text = if (it.taboo.isNullOrEmpty()) "无" else it.taboo
            binding.mgvPrecautions.findViewById<TextView>(R.id.tvValue).text = if (it.precautions.isNullOrEmpty()) "无" else it.precautions
            //处理组成
            var send = StringBuilder()
            // Each drug is written as name, amount and unit followed by 、, and the trailing 、 is
            // then removed: A 10 g and B 5 g give A10g、B5g, while a null or empty list gives 无.
            it.formula.drugList?.let { drugList ->
                drugList.forEach { drugBean ->
                    send.append("${drugBean.sub_drug_name}${drugBean.drug_num}${drugBean.unit_name}、")
                }
            }
            var trim = send.toString().removeSuffix("、").trim()
            binding.mgvFormula.findViewById<TextView>(R.id.tvValue).text = if (trim.isNullOrEmpty()) "无" else trim
            //处理辅料
            send = StringBuilder()
            // Auxiliary materials use the same format and fallback in a fresh builder.
            it.formula.auxiliaryList?.let { sendList ->
                sendList.forEach { auxiliary ->
                    send.append("${auxiliary.sub_drug_name}${auxiliary.drug_num}${auxiliary.unit_name}、")
                }
            }
            trim = send.toString().removeSuffix("、").trim()
            binding.mgvAuxiliary.findViewById<TextView>(R.id.tvValue).text = if (trim.isNullOrEmpty()) "无" else trim
        }, {
        })
    }
}
