/*
 * Shows how new-standard granule doses are converted, reloading the ordinary, toxic and diarrhea
 * ratios into three conversion views on every resume and linking to a settings screen and a web
 * guide.
 */
package com.dralerix.prescription.ui.conversion

import android.text.Html
import android.widget.TextView
import com.fh.baselib.net.DyApi
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.utils.dy.JumpUtil
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ActivityConversionDetailsBinding
import com.dralerix.prescription.widget.GranuleConversionView
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

class ConversionDetailsActivity : BaseMVVMActivity<ActivityConversionDetailsBinding, ConversionViewModel>() {

    override fun initViews() {
        setTitle("新标准颗粒输入剂量转化")
        // fromHtml renders the font tag, so only the guideline title appears in the given color.
        findViewById<TextView>(R.id.tvHint).text = Html.fromHtml(
            "新标准颗粒的工艺、质控要求上有全面提升，系统根据" +
                    "<font color='#901F23'>《中药配方颗粒国标省标产品临床使用指引》</font>" +
                    "对您输入的新标准颗粒剂量进行自动转化"
        )
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()

        // Fetched in onResume rather than initData, so coming back from the screen btnSetting
        // opens reloads all three ratios.
        viewModel.getDosageDetail("", {
            findViewById<GranuleConversionView>(R.id.viewOrdinary).setInputNumber(it.ordinary_ratio)
            findViewById<GranuleConversionView>(R.id.viewToxic).setInputNumber(it.toxic_ratio)
            findViewById<GranuleConversionView>(R.id.viewDiarrhea).setInputNumber(it.diarrhea_ratio)

        }) {
            it.show()
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.btnSetting).click {
            JumpUtil.jumpActivity("/conversion/conversion")
        }
        binding.tvWeb.click {
            // The web view's address is DO_MAIN_H5 with GRANULE_GUIDE appended as plain string
            // concatenation.
            JumpUtil.jumpActivityWithString(
                "/web/webView",
                DyApi.DO_MAIN_H5 + CommonParam.GRANULE_GUIDE,
            )
        }
    }
}
