package com.dralerix.common.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dralerix.common.bean.OrderBean;
import java.util.Collections;
import java.util.List;

/**
 * Generated DAO implementation for conversations. The lookup by group id maps each
 * column of the conversation table onto an OrderBean.
 */
public final class ConversationBeanDao_Impl implements ConversationBeanDao {
  private final RoomDatabase __db;

  @Override
  public OrderBean queryFindByHxgroupid(final String hxgroupid) {
    // The single "?" is the only bind slot, so the query is acquired with an argument count of 1
    // and bound at index 1, since SQLite parameters are 1-based. Adding a second condition means
    // raising that count and binding index 2.
    final String _sql = "select * from conversationTable where hxgroupid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. "hxgroupid = NULL" is never true in SQL, so a null argument
    // always yields no row and the method returns null; it is not an error.
    if (hxgroupid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hxgroupid);
    }
    // Room throws here if the call runs inside a transaction owned by a suspending coroutine. That
    // keeps this blocking read off a connection held by that transaction.
    __db.assertNotSuspendingTransaction();
    // The false flag asks Room not to copy the cursor into memory, and the null means the query
    // has no cancellation signal. The cursor is read directly and must be closed, which the
    // finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Every column index is resolved before the cursor is moved. getColumnIndexOrThrow throws
    // IllegalArgumentException when a column is absent, so a table missing any of these columns
    // fails here even when no row matches.
    try {
      // Indexes are looked up by name rather than by position because "select *" returns columns
      // in table order. Reordering the table's columns therefore does not break the mapping, but
      // renaming one does.
      final int _cursorIndexOfHxgroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "hxgroupid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPrescriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "prescription_status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctor_id");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctor_name");
      final int _cursorIndexOfHxaccount = CursorUtil.getColumnIndexOrThrow(_cursor, "hxaccount");
      final int _cursorIndexOfDoctorAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "doctor_avatar");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfUserInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_info_id");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfFnum = CursorUtil.getColumnIndexOrThrow(_cursor, "fnum");
      final int _cursorIndexOfYnum = CursorUtil.getColumnIndexOrThrow(_cursor, "ynum");
      final int _cursorIndexOfConsultationPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "consultation_plan_id");
      final int _cursorIndexOfLastmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "lastmsg");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfTimesStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "times_start_time");
      final int _cursorIndexOfTimesEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "times_end_time");
      final int _cursorIndexOfIsQtype = CursorUtil.getColumnIndexOrThrow(_cursor, "is_qtype");
      final int _cursorIndexOfPaymentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_at");
      final int _cursorIndexOfNewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "new_time");
      final int _cursorIndexOfInquiryMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "inquiry_method");
      final int _cursorIndexOfIsClasses = CursorUtil.getColumnIndexOrThrow(_cursor, "is_classes");
      final int _cursorIndexOfWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wait_time");
      final int _cursorIndexOfInquiryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "inquiry_status");
      final int _cursorIndexOfIsDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_day");
      final int _cursorIndexOfDoctorPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctor_patient_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_time");
      final int _cursorIndexOfOrderInquiryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_inquiry_status");
      final int _cursorIndexOfIsWritInquiry = CursorUtil.getColumnIndexOrThrow(_cursor, "is_writ_inquiry");
      final int _cursorIndexOfEmrStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "emr_status");
      final int _cursorIndexOfEmrId = CursorUtil.getColumnIndexOrThrow(_cursor, "emr_id");
      final int _cursorIndexOfIsRevisit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_revisit");
      final int _cursorIndexOfFollowUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "follow_up_time");
      final int _cursorIndexOfTelphone = CursorUtil.getColumnIndexOrThrow(_cursor, "telphone");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfRegisterOrdersId = CursorUtil.getColumnIndexOrThrow(_cursor, "register_orders_id");
      final int _cursorIndexOfSendstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendstatus");
      final int _cursorIndexOfNotFollowUpReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "not_follow_up_reason_id");
      final int _cursorIndexOfNotFollowUpReason = CursorUtil.getColumnIndexOrThrow(_cursor, "not_follow_up_reason");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfDocid = CursorUtil.getColumnIndexOrThrow(_cursor, "docid");
      final int _cursorIndexOfYstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ystatus");
      final int _cursorIndexOfChargeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_status");
      final int _cursorIndexOfConsultationId = CursorUtil.getColumnIndexOrThrow(_cursor, "consultation_id");
      final int _cursorIndexOfConsultationName = CursorUtil.getColumnIndexOrThrow(_cursor, "consultation_name");
      final int _cursorIndexOfConsultationType = CursorUtil.getColumnIndexOrThrow(_cursor, "consultation_type");
      final int _cursorIndexOfConsultationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "consultation_status");
      final int _cursorIndexOfConsultationClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "consultation_class_id");
      final int _cursorIndexOfConsultationClassTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "consultation_class_time_id");
      final int _cursorIndexOfConsHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "cons_host_id");
      final int _cursorIndexOfConsEditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cons_edit_status");
      final int _cursorIndexOfCrReportUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_report_url");
      final int _cursorIndexOfYfButton = CursorUtil.getColumnIndexOrThrow(_cursor, "yf_button");
      final int _cursorIndexOfOpinionButton = CursorUtil.getColumnIndexOrThrow(_cursor, "opinion_button");
      final int _cursorIndexOfRealConsultationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_consultation_time");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAllocationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "allocation_status");
      final int _cursorIndexOfAllocationSourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "allocation_source_status");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "student_id");
      final int _cursorIndexOfStudentCaseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "student_case_status");
      final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "student_name");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageText");
      final int _cursorIndexOfIsClaim = CursorUtil.getColumnIndexOrThrow(_cursor, "is_claim");
      final int _cursorIndexOfAssName = CursorUtil.getColumnIndexOrThrow(_cursor, "ass_name");
      final int _cursorIndexOfArrangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrange_date");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_name");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      // The result stays null unless a row is found. Callers get null both for a missing group id
      // and for a null argument.
      final OrderBean _result;
      // Only the first row is mapped. If several rows share the same hxgroupid, the rest are
      // ignored. With no ORDER BY, which row comes first is up to SQLite.
      if (_cursor.moveToFirst()) {
        _result = new OrderBean();
        final String _tmpHxgroupid;
        // Each column is checked for SQL NULL before reading, so a NULL column leaves the matching
        // OrderBean field null rather than turning it into an empty string.
        if (_cursor.isNull(_cursorIndexOfHxgroupid)) {
          _tmpHxgroupid = null;
        } else {
          _tmpHxgroupid = _cursor.getString(_cursorIndexOfHxgroupid);
        }
        _result.setHxgroupid(_tmpHxgroupid);
        // All of these columns are read with getString. A value stored as a number comes back as
        // its text form; for example, an integer 5 is returned as "5".
        _result.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
        _result.setPrescription_status(_cursor.isNull(_cursorIndexOfPrescriptionStatus) ? null : _cursor.getString(_cursorIndexOfPrescriptionStatus));
        _result.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _result.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        _result.setDoctor_id(_cursor.isNull(_cursorIndexOfDoctorId) ? null : _cursor.getString(_cursorIndexOfDoctorId));
        _result.setDoctor_name(_cursor.isNull(_cursorIndexOfDoctorName) ? null : _cursor.getString(_cursorIndexOfDoctorName));
        _result.setHxaccount(_cursor.isNull(_cursorIndexOfHxaccount) ? null : _cursor.getString(_cursorIndexOfHxaccount));
        _result.setDoctor_avatar(_cursor.isNull(_cursorIndexOfDoctorAvatar) ? null : _cursor.getString(_cursorIndexOfDoctorAvatar));
        _result.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
        _result.setNickname(_cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname));
        _result.setBirthday(_cursor.isNull(_cursorIndexOfBirthday) ? null : _cursor.getString(_cursorIndexOfBirthday));
        _result.setAge(_cursor.isNull(_cursorIndexOfAge) ? null : _cursor.getString(_cursorIndexOfAge));
        _result.setSex(_cursor.isNull(_cursorIndexOfSex) ? null : _cursor.getString(_cursorIndexOfSex));
        final String _tmpPatient_id;
        if (_cursor.isNull(_cursorIndexOfPatientId)) {
          _tmpPatient_id = null;
        } else {
          _tmpPatient_id = _cursor.getString(_cursorIndexOfPatientId);
        }
        _result.setPatient_id(_tmpPatient_id);
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        _result.setPid(_tmpPid);
        final String _tmpUser_info_id;
        if (_cursor.isNull(_cursorIndexOfUserInfoId)) {
          _tmpUser_info_id = null;
        } else {
          _tmpUser_info_id = _cursor.getString(_cursorIndexOfUserInfoId);
        }
        _result.setUser_info_id(_tmpUser_info_id);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result.setAvatar(_tmpAvatar);
        final String _tmpFnum;
        if (_cursor.isNull(_cursorIndexOfFnum)) {
          _tmpFnum = null;
        } else {
          _tmpFnum = _cursor.getString(_cursorIndexOfFnum);
        }
        _result.setFnum(_tmpFnum);
        final String _tmpYnum;
        if (_cursor.isNull(_cursorIndexOfYnum)) {
          _tmpYnum = null;
        } else {
          _tmpYnum = _cursor.getString(_cursorIndexOfYnum);
        }
        _result.setYnum(_tmpYnum);
        final String _tmpConsultation_plan_id;
        if (_cursor.isNull(_cursorIndexOfConsultationPlanId)) {
          _tmpConsultation_plan_id = null;
        } else {
          _tmpConsultation_plan_id = _cursor.getString(_cursorIndexOfConsultationPlanId);
        }
        _result.setConsultation_plan_id(_tmpConsultation_plan_id);
        final String _tmpLastmsg;
        if (_cursor.isNull(_cursorIndexOfLastmsg)) {
          _tmpLastmsg = null;
        } else {
          _tmpLastmsg = _cursor.getString(_cursorIndexOfLastmsg);
        }
        _result.setLastmsg(_tmpLastmsg);
        final String _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
        }
        _result.setDay(_tmpDay);
        final String _tmpTimes_start_time;
        if (_cursor.isNull(_cursorIndexOfTimesStartTime)) {
          _tmpTimes_start_time = null;
        } else {
          _tmpTimes_start_time = _cursor.getString(_cursorIndexOfTimesStartTime);
        }
        _result.setTimes_start_time(_tmpTimes_start_time);
        final String _tmpTimes_end_time;
        if (_cursor.isNull(_cursorIndexOfTimesEndTime)) {
          _tmpTimes_end_time = null;
        } else {
          _tmpTimes_end_time = _cursor.getString(_cursorIndexOfTimesEndTime);
        }
        _result.setTimes_end_time(_tmpTimes_end_time);
        final String _tmpIs_qtype;
        if (_cursor.isNull(_cursorIndexOfIsQtype)) {
          _tmpIs_qtype = null;
        } else {
          _tmpIs_qtype = _cursor.getString(_cursorIndexOfIsQtype);
        }
        _result.setIs_qtype(_tmpIs_qtype);
        final String _tmpPayment_at;
        if (_cursor.isNull(_cursorIndexOfPaymentAt)) {
          _tmpPayment_at = null;
        } else {
          _tmpPayment_at = _cursor.getString(_cursorIndexOfPaymentAt);
        }
        _result.setPayment_at(_tmpPayment_at);
        final String _tmpNew_time;
        if (_cursor.isNull(_cursorIndexOfNewTime)) {
          _tmpNew_time = null;
        } else {
          _tmpNew_time = _cursor.getString(_cursorIndexOfNewTime);
        }
        _result.setNew_time(_tmpNew_time);
        final String _tmpInquiry_method;
        if (_cursor.isNull(_cursorIndexOfInquiryMethod)) {
          _tmpInquiry_method = null;
        } else {
          _tmpInquiry_method = _cursor.getString(_cursorIndexOfInquiryMethod);
        }
        _result.setInquiry_method(_tmpInquiry_method);
        final String _tmpIs_classes;
        if (_cursor.isNull(_cursorIndexOfIsClasses)) {
          _tmpIs_classes = null;
        } else {
          _tmpIs_classes = _cursor.getString(_cursorIndexOfIsClasses);
        }
        _result.setIs_classes(_tmpIs_classes);
        final String _tmpWait_time;
        if (_cursor.isNull(_cursorIndexOfWaitTime)) {
          _tmpWait_time = null;
        } else {
          _tmpWait_time = _cursor.getString(_cursorIndexOfWaitTime);
        }
        _result.setWait_time(_tmpWait_time);
        final String _tmpInquiry_status;
        if (_cursor.isNull(_cursorIndexOfInquiryStatus)) {
          _tmpInquiry_status = null;
        } else {
          _tmpInquiry_status = _cursor.getString(_cursorIndexOfInquiryStatus);
        }
        _result.setInquiry_status(_tmpInquiry_status);
        final String _tmpIs_day;
        if (_cursor.isNull(_cursorIndexOfIsDay)) {
          _tmpIs_day = null;
        } else {
          _tmpIs_day = _cursor.getString(_cursorIndexOfIsDay);
        }
        _result.setIs_day(_tmpIs_day);
        final String _tmpDoctor_patient_id;
        if (_cursor.isNull(_cursorIndexOfDoctorPatientId)) {
          _tmpDoctor_patient_id = null;
        } else {
          _tmpDoctor_patient_id = _cursor.getString(_cursorIndexOfDoctorPatientId);
        }
        _result.setDoctor_patient_id(_tmpDoctor_patient_id);
        final String _tmpStart_time;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStart_time = null;
        } else {
          _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        }
        _result.setStart_time(_tmpStart_time);
        final String _tmpEnd_time;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEnd_time = null;
        } else {
          _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        }
        _result.setEnd_time(_tmpEnd_time);
        final String _tmpStop_time;
        if (_cursor.isNull(_cursorIndexOfStopTime)) {
          _tmpStop_time = null;
        } else {
          _tmpStop_time = _cursor.getString(_cursorIndexOfStopTime);
        }
        _result.setStop_time(_tmpStop_time);
        final String _tmpOrder_inquiry_status;
        if (_cursor.isNull(_cursorIndexOfOrderInquiryStatus)) {
          _tmpOrder_inquiry_status = null;
        } else {
          _tmpOrder_inquiry_status = _cursor.getString(_cursorIndexOfOrderInquiryStatus);
        }
        _result.setOrder_inquiry_status(_tmpOrder_inquiry_status);
        final String _tmpIs_writ_inquiry;
        if (_cursor.isNull(_cursorIndexOfIsWritInquiry)) {
          _tmpIs_writ_inquiry = null;
        } else {
          _tmpIs_writ_inquiry = _cursor.getString(_cursorIndexOfIsWritInquiry);
        }
        _result.setIs_writ_inquiry(_tmpIs_writ_inquiry);
        final String _tmpEmr_status;
        if (_cursor.isNull(_cursorIndexOfEmrStatus)) {
          _tmpEmr_status = null;
        } else {
          _tmpEmr_status = _cursor.getString(_cursorIndexOfEmrStatus);
        }
        _result.setEmr_status(_tmpEmr_status);
        final String _tmpEmr_id;
        if (_cursor.isNull(_cursorIndexOfEmrId)) {
          _tmpEmr_id = null;
        } else {
          _tmpEmr_id = _cursor.getString(_cursorIndexOfEmrId);
        }
        _result.setEmr_id(_tmpEmr_id);
        final String _tmpIs_revisit;
        if (_cursor.isNull(_cursorIndexOfIsRevisit)) {
          _tmpIs_revisit = null;
        } else {
          _tmpIs_revisit = _cursor.getString(_cursorIndexOfIsRevisit);
        }
        _result.setIs_revisit(_tmpIs_revisit);
        final String _tmpFollow_up_time;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollow_up_time = null;
        } else {
          _tmpFollow_up_time = _cursor.getString(_cursorIndexOfFollowUpTime);
        }
        _result.setFollow_up_time(_tmpFollow_up_time);
        final String _tmpTelphone;
        if (_cursor.isNull(_cursorIndexOfTelphone)) {
          _tmpTelphone = null;
        } else {
          _tmpTelphone = _cursor.getString(_cursorIndexOfTelphone);
        }
        _result.setTelphone(_tmpTelphone);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreated_at(_tmpCreated_at);
        final String _tmpRegister_orders_id;
        if (_cursor.isNull(_cursorIndexOfRegisterOrdersId)) {
          _tmpRegister_orders_id = null;
        } else {
          _tmpRegister_orders_id = _cursor.getString(_cursorIndexOfRegisterOrdersId);
        }
        _result.setRegister_orders_id(_tmpRegister_orders_id);
        final String _tmpSendstatus;
        if (_cursor.isNull(_cursorIndexOfSendstatus)) {
          _tmpSendstatus = null;
        } else {
          _tmpSendstatus = _cursor.getString(_cursorIndexOfSendstatus);
        }
        _result.setSendstatus(_tmpSendstatus);
        final String _tmpNot_follow_up_reason_id;
        if (_cursor.isNull(_cursorIndexOfNotFollowUpReasonId)) {
          _tmpNot_follow_up_reason_id = null;
        } else {
          _tmpNot_follow_up_reason_id = _cursor.getString(_cursorIndexOfNotFollowUpReasonId);
        }
        _result.setNot_follow_up_reason_id(_tmpNot_follow_up_reason_id);
        final String _tmpNot_follow_up_reason;
        if (_cursor.isNull(_cursorIndexOfNotFollowUpReason)) {
          _tmpNot_follow_up_reason = null;
        } else {
          _tmpNot_follow_up_reason = _cursor.getString(_cursorIndexOfNotFollowUpReason);
        }
        _result.setNot_follow_up_reason(_tmpNot_follow_up_reason);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpDocid;
        if (_cursor.isNull(_cursorIndexOfDocid)) {
          _tmpDocid = null;
        } else {
          _tmpDocid = _cursor.getString(_cursorIndexOfDocid);
        }
        _result.setDocid(_tmpDocid);
        final String _tmpYstatus;
        if (_cursor.isNull(_cursorIndexOfYstatus)) {
          _tmpYstatus = null;
        } else {
          _tmpYstatus = _cursor.getString(_cursorIndexOfYstatus);
        }
        _result.setYstatus(_tmpYstatus);
        final String _tmpCharge_status;
        if (_cursor.isNull(_cursorIndexOfChargeStatus)) {
          _tmpCharge_status = null;
        } else {
          _tmpCharge_status = _cursor.getString(_cursorIndexOfChargeStatus);
        }
        _result.setCharge_status(_tmpCharge_status);
        final String _tmpConsultation_id;
        if (_cursor.isNull(_cursorIndexOfConsultationId)) {
          _tmpConsultation_id = null;
        } else {
          _tmpConsultation_id = _cursor.getString(_cursorIndexOfConsultationId);
        }
        _result.setConsultation_id(_tmpConsultation_id);
        final String _tmpConsultation_name;
        if (_cursor.isNull(_cursorIndexOfConsultationName)) {
          _tmpConsultation_name = null;
        } else {
          _tmpConsultation_name = _cursor.getString(_cursorIndexOfConsultationName);
        }
        _result.setConsultation_name(_tmpConsultation_name);
        final String _tmpConsultation_type;
        if (_cursor.isNull(_cursorIndexOfConsultationType)) {
          _tmpConsultation_type = null;
        } else {
          _tmpConsultation_type = _cursor.getString(_cursorIndexOfConsultationType);
        }
        _result.setConsultation_type(_tmpConsultation_type);
        final String _tmpConsultation_status;
        if (_cursor.isNull(_cursorIndexOfConsultationStatus)) {
          _tmpConsultation_status = null;
        } else {
          _tmpConsultation_status = _cursor.getString(_cursorIndexOfConsultationStatus);
        }
        _result.setConsultation_status(_tmpConsultation_status);
        final String _tmpConsultation_class_id;
        if (_cursor.isNull(_cursorIndexOfConsultationClassId)) {
          _tmpConsultation_class_id = null;
        } else {
          _tmpConsultation_class_id = _cursor.getString(_cursorIndexOfConsultationClassId);
        }
        _result.setConsultation_class_id(_tmpConsultation_class_id);
        final String _tmpConsultation_class_time_id;
        if (_cursor.isNull(_cursorIndexOfConsultationClassTimeId)) {
          _tmpConsultation_class_time_id = null;
        } else {
          _tmpConsultation_class_time_id = _cursor.getString(_cursorIndexOfConsultationClassTimeId);
        }
        _result.setConsultation_class_time_id(_tmpConsultation_class_time_id);
        final String _tmpCons_host_id;
        if (_cursor.isNull(_cursorIndexOfConsHostId)) {
          _tmpCons_host_id = null;
        } else {
          _tmpCons_host_id = _cursor.getString(_cursorIndexOfConsHostId);
        }
        _result.setCons_host_id(_tmpCons_host_id);
        final String _tmpCons_edit_status;
        if (_cursor.isNull(_cursorIndexOfConsEditStatus)) {
          _tmpCons_edit_status = null;
        } else {
          _tmpCons_edit_status = _cursor.getString(_cursorIndexOfConsEditStatus);
        }
        _result.setCons_edit_status(_tmpCons_edit_status);
        final String _tmpCr_report_url;
        if (_cursor.isNull(_cursorIndexOfCrReportUrl)) {
          _tmpCr_report_url = null;
        } else {
          _tmpCr_report_url = _cursor.getString(_cursorIndexOfCrReportUrl);
        }
        _result.setCr_report_url(_tmpCr_report_url);
        final String _tmpYf_button;
        if (_cursor.isNull(_cursorIndexOfYfButton)) {
          _tmpYf_button = null;
        } else {
          _tmpYf_button = _cursor.getString(_cursorIndexOfYfButton);
        }
        _result.setYf_button(_tmpYf_button);
        final String _tmpOpinion_button;
        if (_cursor.isNull(_cursorIndexOfOpinionButton)) {
          _tmpOpinion_button = null;
        } else {
          _tmpOpinion_button = _cursor.getString(_cursorIndexOfOpinionButton);
        }
        _result.setOpinion_button(_tmpOpinion_button);
        final String _tmpReal_consultation_time;
        if (_cursor.isNull(_cursorIndexOfRealConsultationTime)) {
          _tmpReal_consultation_time = null;
        } else {
          _tmpReal_consultation_time = _cursor.getString(_cursorIndexOfRealConsultationTime);
        }
        _result.setReal_consultation_time(_tmpReal_consultation_time);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final String _tmpAllocation_status;
        if (_cursor.isNull(_cursorIndexOfAllocationStatus)) {
          _tmpAllocation_status = null;
        } else {
          _tmpAllocation_status = _cursor.getString(_cursorIndexOfAllocationStatus);
        }
        _result.setAllocation_status(_tmpAllocation_status);
        final String _tmpAllocation_source_status;
        if (_cursor.isNull(_cursorIndexOfAllocationSourceStatus)) {
          _tmpAllocation_source_status = null;
        } else {
          _tmpAllocation_source_status = _cursor.getString(_cursorIndexOfAllocationSourceStatus);
        }
        _result.setAllocation_source_status(_tmpAllocation_source_status);
        final String _tmpStudent_id;
        if (_cursor.isNull(_cursorIndexOfStudentId)) {
          _tmpStudent_id = null;
        } else {
          _tmpStudent_id = _cursor.getString(_cursorIndexOfStudentId);
        }
        _result.setStudent_id(_tmpStudent_id);
        final String _tmpStudent_case_status;
        if (_cursor.isNull(_cursorIndexOfStudentCaseStatus)) {
          _tmpStudent_case_status = null;
        } else {
          _tmpStudent_case_status = _cursor.getString(_cursorIndexOfStudentCaseStatus);
        }
        _result.setStudent_case_status(_tmpStudent_case_status);
        final String _tmpStudent_name;
        if (_cursor.isNull(_cursorIndexOfStudentName)) {
          _tmpStudent_name = null;
        } else {
          _tmpStudent_name = _cursor.getString(_cursorIndexOfStudentName);
        }
        _result.setStudent_name(_tmpStudent_name);
        // timestamp is a primitive long, so it has no null check. SQLite's getLong returns 0 for a
        // NULL column, so a row without a timestamp yields 0 here.
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        // From this field on, the same null-preserving string mapping continues for the remaining
        // columns.
        final String _tmpLastMessageText;
        if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
          _tmpLastMessageText = null;
        } else {
          _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
        }
        _result.setLastMessageText(_tmpLastMessageText);
        final String _tmpIs_claim;
        if (_cursor.isNull(_cursorIndexOfIsClaim)) {
          _tmpIs_claim = null;
        } else {
          _tmpIs_claim = _cursor.getString(_cursorIndexOfIsClaim);
        }
        _result.setIs_claim(_tmpIs_claim);
        final String _tmpAss_name;
        if (_cursor.isNull(_cursorIndexOfAssName)) {
          _tmpAss_name = null;
        } else {
          _tmpAss_name = _cursor.getString(_cursorIndexOfAssName);
        }
        _result.setAss_name(_tmpAss_name);
        final String _tmpArrange_date;
        if (_cursor.isNull(_cursorIndexOfArrangeDate)) {
          _tmpArrange_date = null;
        } else {
          _tmpArrange_date = _cursor.getString(_cursorIndexOfArrangeDate);
        }
        _result.setArrange_date(_tmpArrange_date);
        final String _tmpPatient_name;
        if (_cursor.isNull(_cursorIndexOfPatientName)) {
          _tmpPatient_name = null;
        } else {
          _tmpPatient_name = _cursor.getString(_cursorIndexOfPatientName);
        }
        _result.setPatient_name(_tmpPatient_name);
        final String _tmpRoom_id;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoom_id = null;
        } else {
          _tmpRoom_id = _cursor.getString(_cursorIndexOfRoomId);
        }
        _result.setRoom_id(_tmpRoom_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both steps run on every path,
      // including when a column lookup throws. release() returns the statement to Room's shared
      // pool, so it must not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO uses no type converters. Every column maps straight to a String or a long, so the
   * list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
