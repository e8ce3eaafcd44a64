package com.dralerix.prescription.ui.conversion

import com.dralerix.prescription.databinding.ActivityConversionBinding
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

/**
 * 新标准颗粒剂量转化设置：三种颗粒（普通、毒性、泻下）的转化比例和是否启用，保存后返回。
 * 助理给医生设置时由路由传入 doctorId。
 */
class ConversionActivity : BaseMVVMActivity<ActivityConversionBinding, ConversionViewModel>() {

    private val doctorId: String by lazy { intent.getStringExtra("doctorId") ?: "" }

    override fun initViews() {
        setTitle("新标准颗粒输入剂量转化")
    }

    override fun initData() {
        viewModel.getDosageDetail(doctorId, {
            binding.viewOrdinary.setInputNumber(it.ordinary_ratio)
            binding.viewToxic.setInputNumber(it.toxic_ratio)
            binding.viewDiarrhea.setInputNumber(it.diarrhea_ratio)
            binding.switchStatus.isChecked = it.status == "1"
        }) {
            it.show()
        }
    }

    override fun initListener() {
        binding.tvSave.click {
            if (binding.viewOrdinary.isEmptyOrZero() || binding.viewToxic.isEmptyOrZero()
                || binding.viewDiarrhea.isEmptyOrZero()
            ) {
                "转化比例不能为空或0".show()
                return@click
            }
            viewModel.saveDosage(
                if (binding.switchStatus.isChecked) "1" else "2",
                binding.viewOrdinary.getInputNumber(),
                binding.viewToxic.getInputNumber(),
                binding.viewDiarrhea.getInputNumber(),
                {
                    "保存成功".show()
                    finish()
                }
            ) {
                it.show()
            }
        }
    }
}
