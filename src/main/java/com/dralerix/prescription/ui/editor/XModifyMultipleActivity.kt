package com.dralerix.prescription.ui.editor

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.dralerix.prescription.databinding.ActivityXmodifyMultipleBinding
import com.dralerix.prescription.keyboard.action.KeyBoardActionListener
import com.dralerix.prescription.route.PassParam
import com.dralerix.prescription.ui.prescription.EmptyViewModel
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import java.math.BigDecimal

/**
 * 按倍改量：输入倍数（数字键盘），显示改后的总克数；“完成”把倍数（modifyMultiple）带回编辑器，
 * 编辑器把每味药的剂量乘上它。路由 /related/modifyMultiple，参数 currentTotalGrams（当前总克数）。
 */
class XModifyMultipleActivity : BaseMVVMActivity<ActivityXmodifyMultipleBinding, EmptyViewModel>() {

    private val currentTotalGrams: String by lazy {
        intent.getStringExtra("currentTotalGrams") ?: ""
    }

    override fun initViews() {
        binding.tvCurrentCount.text = "当前总克数：${currentTotalGrams}克"
        binding.tvModifyCount.show(currentTotalGrams.isNotEmpty())
        binding.digitKeyboard.setEditText(binding.edtDouble)
        binding.digitKeyboard.show()
    }

    override fun initListener() {
        binding.imgDeleteDialog.click { finish() }
        binding.edtDouble.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.tvModifyCount.text = "改后总克数：${modifiedGrams(currentTotalGrams, s.toString())}克"
            }
        })
        binding.digitKeyboard.setOnKeyboardActionListener(object : KeyBoardActionListener {
            override fun onComplete() {
                val multiple = binding.edtDouble.text.toString().trim()
                if (multiple.toBigDecimalOrNull()?.signum() != 1) {
                    "请输入大于0的倍数".show()
                    return
                }
                setResult(Activity.RESULT_OK, Intent().putExtra(PassParam.MODIFY_MULTIPLE, multiple))
                finish()
            }

            override fun onCancelKeyboard() {
                finish()
            }
        })
    }

    override fun initData() {
    }

    companion object {
        /**
         * 总克数 × 倍数，四舍五入到整数；任一项不是数字时为空。
         */
        @JvmStatic
        fun modifiedGrams(totalGrams: String, multiple: String): String {
            val total = totalGrams.trim().toBigDecimalOrNull() ?: return ""
            val times = multiple.trim().toBigDecimalOrNull() ?: return ""
            return total.multiply(times).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString()
        }
    }
}
