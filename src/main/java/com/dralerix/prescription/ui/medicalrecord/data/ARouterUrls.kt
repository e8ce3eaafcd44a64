package com.dralerix.prescription.ui.medicalrecord.data

import com.fh.baselib.utils.dy.RouteUrl

/**
 * 病历页跳转的页面路径
 */
object ARouterUrls {
    /** 搜药开方（编辑药品）页 */
    const val SEARCHDRUGSACTIVITY = RouteUrl.editDrugs
}
