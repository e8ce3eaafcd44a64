/*
 * Fetches and updates data for a visit sort screen through getRAPI, collects each reply inside a
 * launchUI coroutine, and branches on the reply code. A 200 reply with data goes to the caller's
 * success callback, and a 403 reply is handed to AgainLogin.againLogin. dateNumPeople refills the
 * shared VisitSource.instance.calendarNum map. sortOrderList and sortReset read the doctor id from
 * that same shared source, and sortReset also reads the selected ids, so these must be set before
 * either call. Each method returns its Job so the caller can cancel the request.
 */
package com.dralerix.visit.ui.sort

import com.dralerix.common.bean.VisitPatientBean
import com.dralerix.visit.config.VisitSource
import com.dralerix.visit.net.getRAPI
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import kotlinx.coroutines.Job

class VisitSortViewModel : BaseViewModel() {

    fun dateNumPeople(docId: String,success : ((HashMap<String, String>)->Unit)): Job {
        return launchUI {
            launchFlow {
                getRAPI().dateNumPeople(docId)
            }.collect {
                when (it.code) {
                    200 -> {
                        if (it.data != null) {
                            val data = it.data!!
                            // Clearing before putAll keeps keys from an earlier reply from
                            // lingering: old {a:1, b:2} plus new {a:3} leaves {a:3}, and success
                            // then sees the same map the shared source holds.
                            VisitSource.instance.calendarNum.clear()
                            VisitSource.instance.calendarNum.putAll(data)
                            success.invoke(data)
                        } else {
                            if (200 != it.code) {
                                it.message
                            }
                        }
                    }

                    403 -> {
                        AgainLogin.againLogin(it.code)
                    }

                    else -> {
                        if (200 != it.code) {
                            it.message
                        }
                    }
                }
            }
        }
    }

    fun sortOrderList(inquiry_method : Int, turnPage : String, start_time : String,sort_id : String,
                      is_contain : Int,patientName : String,
                      failure:(()->Unit) = {},
                      success:((List<VisitPatientBean>)->Unit)
    ): Job {
        return launchUI {
            // This flag turns true only after success has received a list, and it is read once
            // collection of the flow has finished.
            var loaded = false
            launchFlow(false) {
                // patientName is sent before is_contain, the reverse of this method's parameter
                // order.
                getRAPI().sortOrderList(VisitSource.instance.visitDoctorId,inquiry_method,turnPage,start_time,sort_id,patientName,is_contain)
            }.collect {
                when (it.code) {
                    200 -> {
                        if (it.data != null) {
                            val data = it.data!!
                            // Flatten the groups into one list, tagging each patient with its group title
                            val arrayList = ArrayList<VisitPatientBean>()
                            data.forEach { sort ->
                                sort.list.forEach {
                                    // This writes into each bean in place, keeping group order:
                                    // groups A[p1, p2] and B[p3] become [p1(A), p2(A), p3(B)].
                                    it.groupName = sort.title
                                    arrayList.add(it)
                                }
                            }
                            // A 200 reply whose groups are all empty still counts as loaded, so
                            // success gets an empty list and failure does not run.
                            loaded = true
                            success.invoke(arrayList)
                        } else {
                            if (200 != it.code) {
                                it.message
                            }
                        }
                    }

                    403 -> {
                        AgainLogin.againLogin(it.code)
                    }

                    else -> {
                        if (200 != it.code) {
                            // Only this branch shows the text here; afterwards failure also runs,
                            // because loaded is still false.
                            it.message.show()
                        }
                    }
                }
            }
            // A reply that did not reach success, or a request that threw, reaches failure.
            if (!loaded) failure()
        }
    }


    /**
     * sortSelectIds must be non-null when this is called, or the !! throws before any request is
     * sent.
     */
    fun sortReset(sort_id : String, arrange_date : String,success:(()->Unit)): Job {
        return launchUI {
            launchFlow(true) {
                getRAPI().sortReset(VisitSource.instance.visitDoctorId,sort_id,arrange_date,VisitSource.instance.sortSelectIds!!)
            }.collect{
                when(it.code){
                    200 -> {
                        // success takes no argument, but it runs only when the reply carries
                        // non-null data.
                        if (it.data != null) {
                            success.invoke()
                        } else {
                            if (200 != it.code) {
                                it.message
                            }
                        }
                    }

                    403 -> {
                        AgainLogin.againLogin(it.code)
                    }

                    else -> {
                        if (200 != it.code){
                            it.message
                        }
                    }
                }
                // Every non-200 reply, 403 included, shows its failure text here; in dateNumPeople,
                // non-200 replies that are not 403 end silently because the bare it.message
                // expressions discard their value.
                if (it.code!=200){
                    it.message.show()
                }
            }
        }
    }

}
