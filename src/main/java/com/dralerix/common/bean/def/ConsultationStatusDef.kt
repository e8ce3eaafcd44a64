/*
 * Builds a consultation status line. The base description comes from InquiryStatusDef for the
 * numeric status. For phone, video and free quick consultations, a not-dialled note is appended
 * when the raw status is "2" or "3". With no method given, only the base description is returned.
 */
package com.dralerix.common.bean.def

class ConsultationStatusDef {
    fun getConsultationStatus(inquiryStatus: String?, inquiryMethod: String?): String {
        val inquiryStatusDef = InquiryStatusDef()
        // A null status counts as 1. A non-numeric string makes toInt throw NumberFormatException.
        var status = inquiryStatus?.toInt() ?: 1
        var observerStr = inquiryStatusDef.getInquiryStatusDes(status)
        if (inquiryMethod == null) {
            return observerStr
        }
        var addStr = ""
        val isNotDial: Boolean =
            (inquiryStatus == 2.toString() || inquiryStatus == 3.toString())
        when (inquiryMethod) {
            //图文问诊
            InquiryMethodDef.TXT -> {
                observerStr = "${observerStr}"
            }
            //电话
            InquiryMethodDef.PHONE, InquiryMethodDef.QUICK_PHONE -> {
                observerStr = "${observerStr}${if (isNotDial) ",未拨打电话" else addStr}"
            }
            //视频
            InquiryMethodDef.VIDEO, InquiryMethodDef.QUICK_VIDEO, InquiryMethodDef.SPECIAL_VIDEO -> {
                observerStr = "${observerStr}${if (isNotDial) ",未拨打视频" else addStr}"
            }
            //义诊
            InquiryMethodDef.QUICK_FREE -> {
                observerStr = "${observerStr}${if (isNotDial) ",未拨打电话/视频" else addStr}"
            }
        }
        return observerStr
    }
}
