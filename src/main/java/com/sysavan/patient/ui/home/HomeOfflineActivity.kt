/*
 * Changes only the page list: the third tab gets WorkbenchOfflineFragment. Tab order, events, the
 * start requests and the update flow all come from HomeActivity.
 */
package com.sysavan.patient.ui.home

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavan.patient.ui.consult.ConsultFragment
import com.sysavan.patient.ui.mine.MineFragment
import com.sysavan.patient.ui.patients.PatientsFragment
import com.sysavan.patient.ui.room.roomlist.RoomFragment
import com.sysavan.patient.ui.workbench.WorkbenchOfflineFragment

/**
 * Home of the offline (registration) platform: the same tab host, with the offline workbench.
 */
@Route(path = "/home/homeoffline")
class HomeOfflineActivity : HomeActivity() {

    /**
     * Must keep five pages in tab order, since tab i shows page i and TO_CONSULT selects index 1.
     */
    override fun createFragments(): List<Fragment> =
        listOf(PatientsFragment(), ConsultFragment(), WorkbenchOfflineFragment(), RoomFragment(), MineFragment())
}
