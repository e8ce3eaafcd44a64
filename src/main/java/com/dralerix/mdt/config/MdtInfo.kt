/*
 * Singleton holding shared mutable state: a team list, the selected team id, and an accessor for
 * the application context.
 */
package com.dralerix.mdt.config

import android.content.Context
import com.fh.baselib.BaseApplication
import com.dralerix.common.bean.MdtTeamBean
import java.util.ArrayList

object MdtInfo {

    var mdtTeamList: List<MdtTeamBean> = ArrayList()
    var selectTeamId: String = ""

    fun getContext():Context{
        return BaseApplication.getAppContext()
    }

}
