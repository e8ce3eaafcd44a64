/*
 * Defines the MVP contract for the workbench screen. The view receives a success or failure
 * callback for each kind of data, such as adverts, statistics, notifications, doctors, platforms
 * and teams. The presenter, bound to that view type through BasePresenter, exposes one request
 * method per kind of data.
 */
package com.sysavan.patient.ui.workbench

import com.sysavan.patient.bean.AdvertisingBean
import com.sysavan.patient.bean.MessageNotificationBean
import com.sysavan.patient.bean.StatisticsBean
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView
import com.dralerix.common.bean.MdtTeamBean

interface WorkbenchContract {
  interface WorkbenchContractView : BaseView {
    fun advertisingFailure(msg: String)

    fun advertisingSuccess(data: List<AdvertisingBean>)

    fun statisticsSuccess(data: StatisticsBean)

    fun messageNotificationSuccess(data: List<MessageNotificationBean>)

    fun messageNotificationFailure(msg: String)

    fun doctorListSuccess(data: List<AssDoctorBean>)

    fun doctorListFailure(msg: String)

    /**
     * Only a count of the platforms is passed to the view, not the list itself.
     */
    fun userSwitchPlatforListSuccess(size: Int)

    fun userSwitchPlatforListFailed(msg: String)

    fun getTeamListSuccess(t: List<MdtTeamBean>)

    fun getTeamListFailed(msg: String)
  }

  abstract class WorkbenchContractPresenter : BasePresenter<WorkbenchContractView>() {
    abstract fun advertising()
    abstract fun statistics()
    abstract fun messageNotification()
    abstract fun doctorList()
    abstract fun userSwitchPlatforList()
    abstract fun isMdtAss()
    abstract fun getTeamList()
  }
}
