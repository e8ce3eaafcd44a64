/*
 * Fetches medical-record, history, patient and video-start data through the network API and hands
 * each result to caller-supplied callbacks. Five of the six methods pick one of two endpoint
 * families with isLibTypeDoctor(); startVideo always uses one endpoint. Each method runs a
 * launchFlow inside launchUI and collects the responses. A 200 response with non-null data goes to
 * success, and a 403 triggers AgainLogin. Any non-200 code also reaches failure, or for startVideo
 * a shown message. The class holds no state of its own, so calls are independent and can be made
 * in any order.
 */
package com.dralerix.prescription.ui.medicalrecord.data

import com.dralerix.prescription.bean.ErmDetailBean
import com.dralerix.prescription.bean.HistoryEmrDetailBean
import com.dralerix.prescription.bean.MdtPatientInfoBean
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.flow.collect

/**
 * Requests are started from BaseViewModel's launchUI scope, so their coroutines follow that base
 * class's lifecycle rather than anything held here.
 */
class MedicalRecordsViewModel : BaseViewModel() {

    /**
     * Loads one record's detail. The doctor branch sends four identifiers, and the other branch
     * also sends doctorId, so doctorId only matters on that second path.
     */
    fun getEmrDetail(
        pid: String,
        emrId: String,
        prescriptionOrderId: String,
        registerOrderId: String,
        doctorId: String,
        success: (preInfo: ErmDetailBean) -> Unit,
        failure: (code: String) -> Unit
    ) =
        launchUI {
            launchFlow {
                // The check runs inside the flow block, so it is evaluated when the request runs,
                // not when getEmrDetail is called.
                if (isLibTypeDoctor()) {
                    getRAPI().getEmrDetail(
                        pid,
                        emrId,
                        prescriptionOrderId,
                        registerOrderId
                    )

                } else {
                    getRAPI().getAssEmrdetail(
                        pid,
                        emrId,
                        prescriptionOrderId,
                        registerOrderId,
                        doctorId
                    )
                }
            }.collect {
                // The branches are exclusive and codes other than 200 and 403 match neither, so
                // those codes only reach the failure check below.
                when {
                    it.code == 200 -> {
                        // A 200 response with null data calls neither success nor failure, so the
                        // caller gets no callback at all in that case.
                        it.data?.let {
                            success(it)
                        }
                    }
                    // The next check is a separate if, not part of this when. A 403 response
                    // therefore runs againLogin(403) and then also failure(it.message).
                    403 == it.code -> {
                        //token过期，需要重新登录
                        AgainLogin.againLogin(it.code)
                    }
                }

                // Every non-200 code reports the server message. For example, 500 gives only
                // failure, while 403 gives re-login plus failure.
                if (it.code != 200) {
                    failure(it.message)
                }

            }
        }

    /**
     * The success callback is typed Any, so callers must cast the payload themselves. Response
     * handling is identical to getEmrDetail.
     */
    fun remindFillInfo(
        register_id: String,
        type: String,
        success: (preInfo: Any) -> Unit,
        failure: (code: String) -> Unit
    ) =
        launchUI {
            launchFlow {
                if (isLibTypeDoctor()) {
                    getRAPI().remindFillInfo(
                        register_id,
                        type,
                    )
                } else {
                    getRAPI().remindFillInfoAss(
                        register_id,
                        type,

                        )
                }
            }.collect {
                when {
                    it.code == 200 -> {
                        it.data?.let {
                            success(it)
                        }
                    }
                    403 == it.code -> {
                        //token过期，需要重新登录
                        AgainLogin.againLogin(it.code)
                    }
                }

                if (it.code != 200) {
                    failure(it.message)
                }

            }
        }

    /**
     * Returns a list of history entries for a patient identified by doctor, pid, name and ID-card
     * number. An empty list still counts as non-null data and reaches success.
     */
    fun getHistoryEmrDetail(
        doctorId: String,
        pid: String,
        patientName: String,
        patientIdcard: String,
        success: (preInfo: List<HistoryEmrDetailBean>) -> Unit,
        failure: (code: String) -> Unit
    ) =
        launchUI {
            launchFlow {
                if (isLibTypeDoctor()) {
                    getRAPI().getHistoryEmrDetail(
                        doctorId,
                        pid,
                        patientName,
                        patientIdcard
                    )
                } else {
                    getRAPI().getAssHistoryEmrDetail(
                        doctorId,
                        pid,
                        patientName,
                        patientIdcard
                    )
                }
            }.collect {
                when {
                    it.code == 200 -> {
                        it.data?.let {
                            success(it)
                        }
                    }
                    403 == it.code -> {
                        //token过期，需要重新登录
                        AgainLogin.againLogin(it.code)
                    }
                }

                if (it.code != 200) {
                    failure(it.message)
                }

            }
        }

    /**
     * Looks up patient information by pid alone, with the same 200/403/failure routing as the
     * other calls.
     */
    fun getPatientInfo(
        pid: String,
        success: (preInfo: MdtPatientInfoBean) -> Unit,
        failure: (code: String) -> Unit
    ) =
        launchUI {
            launchFlow {
                if (isLibTypeDoctor()) {
                    getRAPI().getPatientInfo(
                        pid
                    )
                } else {
                    getRAPI().getAssPatientInfo(
                        pid

                    )
                }
            }.collect {
                when {
                    it.code == 200 -> {
                        it.data?.let {
                            success(it)
                        }
                    }
                    403 == it.code -> {
                        //token过期，需要重新登录
                        AgainLogin.againLogin(it.code)
                    }
                }

                if (it.code != 200) {
                    failure(it.message)
                }

            }
        }

    /**
     * Like getHistoryEmrDetail, but it adds consultation_id to scope the history to one
     * consultation.
     */
    fun getMdtHistoryEmrDetail(
        doctorId: String,
        pid: String,
        patientName: String,
        patientIdcard: String,
        consultation_id: String,
        success: (preInfo: List<HistoryEmrDetailBean>) -> Unit,
        failure: (code: String) -> Unit
    ) =
        launchUI {
            launchFlow {
                if (isLibTypeDoctor()) {
                    getRAPI().getMdtHistoryEmrDetail(
                        doctorId,
                        pid,
                        patientName,
                        patientIdcard,
                        consultation_id
                    )
                } else {
                    // Arguments here are passed as doctorId, pid, patientName, consultation_id,
                    // patientIdcard. That order differs from the doctor branch, so any edit must
                    // match each endpoint's own parameter order.
                    getRAPI().getAssMdtHistoryEmrDetail(
                        doctorId,
                        pid,
                        patientName,
                        consultation_id,
                        patientIdcard
                    )
                }
            }.collect {
                when {
                    it.code == 200 -> {
                        it.data?.let {
                            success(it)
                        }
                    }
                    403 == it.code -> {
                        //token过期，需要重新登录
                        AgainLogin.againLogin(it.code)
                    }
                }

                if (it.code != 200) {
                    failure(it.message)
                }

            }
        }

    /**
     * Starts a video session for a patient and registration and returns only the room identifier.
     * It takes no failure callback.
     */
    fun startVideo(patient_id: String, reg_id: String, success: (channelId: String) -> Unit) =
        launchUI {
            // Unlike the other methods, this one passes true to launchFlow and does not branch on
            // isLibTypeDoctor().
            launchFlow(true) {
                getRAPI().startVideo(patient_id, reg_id)
            }.collect {
                when {
                    it.code == 200 -> {
                        it.data?.let {
                            // The payload is read as a JSON object, and the "roomId" member is
                            // passed to success as a string.
                            val roomId = it.get("roomId").asString
                            success(roomId)
                        }
                    }
                    403 == it.code -> {
                        //token过期，需要重新登录
                        AgainLogin.againLogin(it.code)
                    }
                }
                // Failures are shown to the user through show() instead of a callback. A 403
                // therefore both triggers re-login and displays its message.
                if (it.code != 200) {
                    it.message.show()
                }

            }
        }
}
