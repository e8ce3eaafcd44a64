/*
 * Backs a visit home screen with three loaders that run without a loading indicator, one patient
 * lookup that runs with it, and a local week builder. Each loader launches a UI coroutine, runs a
 * remote call through launchFlow, then branches on the response code. A 200 response with data
 * goes to the caller's success callback, and 403 goes to AgainLogin. dateNumPeople also copies its
 * map into the shared VisitSource.instance.calendarNum. getWeekList makes no network call and
 * builds seven consecutive days starting from the given date.
 */
package com.dralerix.visit.ui.home

import com.fh.baselib.utils.DateFormatUtils
import com.dralerix.common.bean.OrderBean
import com.dralerix.common.bean.VisitPatientBean
import com.dralerix.visit.bean.DoctorStreamBean
import com.dralerix.visit.bean.VisitWeekBean
import com.dralerix.visit.config.VisitSource
import com.dralerix.visit.net.getRAPI
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import java.text.SimpleDateFormat
import java.util.Calendar

class VisitHomeViewModel: BaseViewModel() {

    /**
     * 首页流程图
     */
    fun getDoctorStream(docId: String,success: (DoctorStreamBean) -> Unit) = launchUI {
        launchFlow(loading = false) {
            getRAPI().doctorStream(docId)
        }.collect { resp ->
            when {
                // A 200 response with null data matches none of the branches, so the callback is
                // not invoked.
                resp.code == 200 && resp.data != null  -> {
                    success(resp.data!!)
                }
                // Only the 403 code is passed on, to AgainLogin.againLogin.
                403 == resp.code -> AgainLogin.againLogin(resp.code)
                resp.code != 200 -> {
                    resp.message
                }
            }
        }
    }

    /**
     * 首页日历数量
     */
    fun dateNumPeople(docId: String,success: (HashMap<String, String>) -> Unit) = launchUI {
        launchFlow(loading = false) {
            getRAPI().dateNumPeople(docId)
        }.collect { resp ->
            when {
                resp.code == 200 && resp.data != null  -> {
                    val body = resp.data!!
                    // Clearing first keeps entries from an earlier response out of the shared map,
                    // so it holds exactly the latest body.
                    VisitSource.instance.calendarNum.apply {
                        clear()
                        putAll(body)
                    }
                    success(body)
                }

                403 == resp.code -> AgainLogin.againLogin(resp.code)

                resp.code != 200 -> {
                    resp.message
                }
            }
        }
    }

    /**
     * 首页右侧信息
     */
    fun homeOrderList(docId: String,arrange_date:String,inquiry_method:Int,inquiry_status:Int, success: (List<VisitPatientBean>) -> Unit) = launchUI {
        launchFlow(loading = false) {
            getRAPI().homeOrderList(docId,arrange_date,inquiry_method,inquiry_status,"")
        }.collect { resp ->
            when {
                resp.code == 200 && resp.data != null  -> {
                    val body = resp.data
                    success(body!!)
                }

                403 == resp.code -> AgainLogin.againLogin(resp.code)

                resp.code != 200 -> {
                    resp.message
                }
            }
        }
    }

    /**
     * 复诊患者详情
     */
    fun getPatientInfo(bean: VisitPatientBean,  success: (OrderBean) -> Unit) = launchUI {
        // This is the only call here that shows a loading indicator.
        launchFlow(loading = true) {
            getRAPI().getRevisitPatient(bean.patient_id, VisitSource.instance.visitDoctorId,bean.user_info_id)
        }.collect { resp ->
            when {
                resp.code == 200 && resp.data != null  -> {
                    success(resp.data!!)
                }

                403 == resp.code -> AgainLogin.againLogin(resp.code)

                resp.code != 200 -> {
                    resp.message
                }
            }

            // This check runs after the when, so a 403 response triggers re-login and also passes
            // its message to show().
            if (resp.code != 200) {
                resp.message.show()
            }
        }
    }

    /**
     * 拿一周的数据
     * @param day 当前所选位置
     * @return List
     */
    fun getWeekList(day: String): MutableList<VisitWeekBean> {
        // Today's string is computed once and compared against each generated date below.
        val currentDate = DateFormatUtils.long2Str(System.currentTimeMillis(), false)
        val format = SimpleDateFormat("yyyy-MM-dd")
        // The day must follow yyyy-MM-dd for parse to succeed.
        val date = format.parse(day)
        val c = Calendar.getInstance().apply { time = date }
        val list = mutableListOf<VisitWeekBean>()
        val currentYear = c.get(Calendar.YEAR)
        val currentMonth = c.get(Calendar.MONTH)
        val currentDay = c.get(Calendar.DAY_OF_MONTH)
        for (i in 0..6) {
            // The calendar is reset to the start date before adding i, so offsets do not
            // accumulate; clear also drops the time fields.
            c.clear()
            c.set(Calendar.YEAR, currentYear)
            c.set(Calendar.MONTH, currentMonth)
            c.set(Calendar.DAY_OF_MONTH, currentDay)
            // add rolls over month and year. For example, starting on the 30th of a 31-day month,
            // i = 2 gives the 1st of the next month.
            c.add(Calendar.DAY_OF_MONTH, i)
            val mYear = c[Calendar.YEAR]
            val mMouth = c[Calendar.MONTH]
            val mDay = c[Calendar.DAY_OF_MONTH]
            // Calendar.MONTH is zero-based. MONTH 8 becomes "09", while MONTH 9 becomes "10".
            val mMouthStr = if (mMouth < 9) {
                "0${mMouth + 1}"
            } else {
                (mMouth + 1).toString()
            }
            val mDayStr = if (mDay < 10) "0${mDay}" else mDay.toString()
            val mCalendarBean = VisitWeekBean().apply {
                this.date = "$mYear-$mMouthStr-$mDayStr"
                // Unlike date, this label is unpadded, so month 3 day 5 gives "3.5".
                monthDay = "${mMouth + 1}.$mDay"
                // The weekday is stored as Calendar's number, where 1 is Sunday and 7 is Saturday.
                week = c.get(Calendar.DAY_OF_WEEK).toString()
                month = (mMouth + 1).toString()
                // Only the first entry, the passed day itself, starts out selected.
                if (i == 0){
                    isSelected = true
                }
            }
            // When the generated date equals today's string, the short label is replaced with
            // "今日".
            if (currentDate == mCalendarBean.date) {
                mCalendarBean.monthDay = "今日"
            }
            list.add(mCalendarBean)
        }
        return list
    }

}
