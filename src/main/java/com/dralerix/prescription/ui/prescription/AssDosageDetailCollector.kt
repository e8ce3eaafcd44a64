/*
 * Handles the response for the conversion ratios of the doctor's institution. On 200 with data, it
 * saves the toxic, diarrhea and ordinary ratios and the status through XUser, then calls success.
 * On any non-200 code, it logs and toasts a failure message, and a 403 is passed to AgainLogin
 * before that.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.prescription.bean.GranuleDosageBean
import com.dralerix.xbaselib.bean.manager.XUser
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.net.BaseResp
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取医生所在机构药品转化系数
 */
class AssDosageDetailCollector(
    private val success: () -> Unit
) : FlowCollector<BaseResp<GranuleDosageBean>> {
    override suspend fun emit(value: BaseResp<GranuleDosageBean>) {
        when (value.code) {
            200 -> {
                if (value.data != null) {
                    val resp = value.data!!
                    "获取药品转换系数成功".logi()
                    // All four XUser saves finish before success() runs, so the callback runs only
                    // after the values have been stored.
                    XUser.saveDrugToxicConversionFraction(resp.toxic_ratio)
                    XUser.saveDrugDiarrheaConversionFraction(resp.diarrhea_ratio)
                    XUser.saveDrugNormalConversionFraction(resp.ordinary_ratio)
                    XUser.saveDrugConversionStatus(resp.status)
                    success()
                } else {
                    if (value.code != 200) {
                        value.message
                        value.message
                    }
                }
            }
            403 -> AgainLogin.againLogin(value.code)
            else -> if (value.code != 200) {
                value.message
                value.message
            }

        }
        // Every non-200 code ends here, 403 included, and success is never called on those paths.
        if (value.code != 200) {
            value.message
            "获取药品转换系数失败".logi()
            "获取药品转换系数失败".toast()
        }
    }
}
