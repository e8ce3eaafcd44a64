/*
 * Process-wide mutable holder for a loaded MdtTeamBean list and the selected team id, plus a
 * shortcut to the application context.
 */
package com.dralerix.mdt.config

import android.content.Context
import com.fh.baselib.BaseApplication
import com.dralerix.common.bean.MdtTeamBean
import java.util.ArrayList

object MdtConsultInfo {

    var mdtTeamList: List<MdtTeamBean> = ArrayList()
    var selectTeamId: String = ""

    fun getContext():Context{
        return BaseApplication.getAppContext()
    }

}
