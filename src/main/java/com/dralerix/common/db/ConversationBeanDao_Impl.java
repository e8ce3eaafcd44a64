package com.dralerix.common.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dralerix.common.bean.OrderBean;
import java.util.List;

/**
 * Room DAO implementation for conversation order rows: each write runs inside a transaction.
 */
public final class ConversationBeanDao_Impl implements ConversationBeanDao {
  /**
   * All work goes through this database instance: its transactions, its thread checks and its
   * statement cache.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderBean> __insertionAdapterOfOrderBean;

  private final EntityDeletionOrUpdateAdapter<OrderBean> __deletionAdapterOfOrderBean;

  private final EntityDeletionOrUpdateAdapter<OrderBean> __updateAdapterOfOrderBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOrder;

  /**
   * Room builds the DAO with the database it belongs to. Each adapter is tied to that same
   * instance, so statements are never shared across databases.
   */
  public ConversationBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapters are built once per DAO and hold their SQL for reuse. Each one writes
    // conversationTable through the OrderBean getters, with the column order fixed by its query
    // text.
    this.__insertionAdapterOfOrderBean = new EntityInsertionAdapter<OrderBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row whose key already exists is deleted and written again from
        // this bean, not merged. Columns the bean leaves null end up NULL. The 78 placeholders
        // must stay in the same order as the bind indices below; adding or moving a column means
        // changing both together.
        return "INSERT OR REPLACE INTO `conversationTable` (`hxgroupid`,`status`,`prescription_status`,`type`,`id`,`doctor_id`,`doctor_name`,`hxaccount`,`doctor_avatar`,`remark`,`nickname`,`birthday`,`age`,`sex`,`patient_id`,`pid`,`user_info_id`,`avatar`,`fnum`,`ynum`,`consultation_plan_id`,`lastmsg`,`day`,`times_start_time`,`times_end_time`,`is_qtype`,`payment_at`,`new_time`,`inquiry_method`,`is_classes`,`wait_time`,`inquiry_status`,`is_day`,`doctor_patient_id`,`start_time`,`end_time`,`stop_time`,`order_inquiry_status`,`is_writ_inquiry`,`emr_status`,`emr_id`,`is_revisit`,`follow_up_time`,`telphone`,`created_at`,`register_orders_id`,`sendstatus`,`not_follow_up_reason_id`,`not_follow_up_reason`,`source`,`docid`,`ystatus`,`charge_status`,`consultation_id`,`consultation_name`,`consultation_type`,`consultation_status`,`consultation_class_id`,`consultation_class_time_id`,`cons_host_id`,`cons_edit_status`,`cr_report_url`,`yf_button`,`opinion_button`,`real_consultation_time`,`uid`,`allocation_status`,`allocation_source_status`,`student_id`,`student_case_status`,`student_name`,`timestamp`,`lastMessageText`,`is_claim`,`ass_name`,`arrange_date`,`patient_name`,`room_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderBean value) {
        // Each nullable string column is bound as SQL NULL when the getter returns null, because
        // bindString does not take a null value. The index here is the column's position in the
        // INSERT column list.
        if (value.getHxgroupid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHxgroupid());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        if (value.getPrescription_status() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrescription_status());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        if (value.getDoctor_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDoctor_id());
        }
        if (value.getDoctor_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDoctor_name());
        }
        if (value.getHxaccount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHxaccount());
        }
        if (value.getDoctor_avatar() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDoctor_avatar());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemark());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNickname());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBirthday());
        }
        if (value.getAge() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAge());
        }
        if (value.getSex() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSex());
        }
        if (value.getPatient_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPatient_id());
        }
        if (value.getPid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPid());
        }
        if (value.getUser_info_id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUser_info_id());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAvatar());
        }
        if (value.getFnum() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFnum());
        }
        if (value.getYnum() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getYnum());
        }
        if (value.getConsultation_plan_id() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getConsultation_plan_id());
        }
        if (value.getLastmsg() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLastmsg());
        }
        if (value.getDay() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDay());
        }
        if (value.getTimes_start_time() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTimes_start_time());
        }
        if (value.getTimes_end_time() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTimes_end_time());
        }
        if (value.getIs_qtype() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getIs_qtype());
        }
        if (value.getPayment_at() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPayment_at());
        }
        if (value.getNew_time() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getNew_time());
        }
        if (value.getInquiry_method() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getInquiry_method());
        }
        if (value.getIs_classes() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getIs_classes());
        }
        if (value.getWait_time() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getWait_time());
        }
        if (value.getInquiry_status() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getInquiry_status());
        }
        if (value.getIs_day() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getIs_day());
        }
        if (value.getDoctor_patient_id() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDoctor_patient_id());
        }
        if (value.getStart_time() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getStart_time());
        }
        if (value.getEnd_time() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getEnd_time());
        }
        if (value.getStop_time() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getStop_time());
        }
        if (value.getOrder_inquiry_status() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getOrder_inquiry_status());
        }
        if (value.getIs_writ_inquiry() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getIs_writ_inquiry());
        }
        if (value.getEmr_status() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getEmr_status());
        }
        if (value.getEmr_id() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getEmr_id());
        }
        if (value.getIs_revisit() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getIs_revisit());
        }
        if (value.getFollow_up_time() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getFollow_up_time());
        }
        if (value.getTelphone() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getTelphone());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getCreated_at());
        }
        if (value.getRegister_orders_id() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getRegister_orders_id());
        }
        if (value.getSendstatus() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getSendstatus());
        }
        if (value.getNot_follow_up_reason_id() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getNot_follow_up_reason_id());
        }
        if (value.getNot_follow_up_reason() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getNot_follow_up_reason());
        }
        if (value.getSource() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getSource());
        }
        if (value.getDocid() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getDocid());
        }
        if (value.getYstatus() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getYstatus());
        }
        if (value.getCharge_status() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getCharge_status());
        }
        if (value.getConsultation_id() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getConsultation_id());
        }
        if (value.getConsultation_name() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getConsultation_name());
        }
        if (value.getConsultation_type() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getConsultation_type());
        }
        if (value.getConsultation_status() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getConsultation_status());
        }
        if (value.getConsultation_class_id() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getConsultation_class_id());
        }
        if (value.getConsultation_class_time_id() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getConsultation_class_time_id());
        }
        if (value.getCons_host_id() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getCons_host_id());
        }
        if (value.getCons_edit_status() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getCons_edit_status());
        }
        if (value.getCr_report_url() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getCr_report_url());
        }
        if (value.getYf_button() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getYf_button());
        }
        if (value.getOpinion_button() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getOpinion_button());
        }
        if (value.getReal_consultation_time() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getReal_consultation_time());
        }
        if (value.getUid() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getUid());
        }
        if (value.getAllocation_status() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getAllocation_status());
        }
        if (value.getAllocation_source_status() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getAllocation_source_status());
        }
        if (value.getStudent_id() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getStudent_id());
        }
        if (value.getStudent_case_status() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getStudent_case_status());
        }
        if (value.getStudent_name() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getStudent_name());
        }
        // Timestamp is the only column bound as a number with no null check, because its getter
        // returns a primitive. Rows that never set it store 0.
        stmt.bindLong(72, value.getTimestamp());
        if (value.getLastMessageText() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getLastMessageText());
        }
        if (value.getIs_claim() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getIs_claim());
        }
        if (value.getAss_name() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getAss_name());
        }
        if (value.getArrange_date() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getArrange_date());
        }
        if (value.getPatient_name() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getPatient_name());
        }
        if (value.getRoom_id() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getRoom_id());
        }
      }
    };
    // Deletion goes by the key column alone, and the bean is used only for its hxgroupid.
    this.__deletionAdapterOfOrderBean = new EntityDeletionOrUpdateAdapter<OrderBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by hxgroupid, so any other field in the bean is ignored. A null
        // key binds NULL, `= NULL` matches nothing, and no row is deleted.
        return "DELETE FROM `conversationTable` WHERE `hxgroupid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderBean value) {
        // Binding index 1 is the only placeholder in the delete statement.
        if (value.getHxgroupid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHxgroupid());
        }
      }
    };
    // The update reuses the insert's column order plus one trailing key placeholder.
    this.__updateAdapterOfOrderBean = new EntityDeletionOrUpdateAdapter<OrderBean>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten from the bean, so a field left null in the bean overwrites the
        // stored value with NULL. This is not a partial update. OR ABORT means a constraint
        // failure throws, and the surrounding transaction is rolled back.
        return "UPDATE OR ABORT `conversationTable` SET `hxgroupid` = ?,`status` = ?,`prescription_status` = ?,`type` = ?,`id` = ?,`doctor_id` = ?,`doctor_name` = ?,`hxaccount` = ?,`doctor_avatar` = ?,`remark` = ?,`nickname` = ?,`birthday` = ?,`age` = ?,`sex` = ?,`patient_id` = ?,`pid` = ?,`user_info_id` = ?,`avatar` = ?,`fnum` = ?,`ynum` = ?,`consultation_plan_id` = ?,`lastmsg` = ?,`day` = ?,`times_start_time` = ?,`times_end_time` = ?,`is_qtype` = ?,`payment_at` = ?,`new_time` = ?,`inquiry_method` = ?,`is_classes` = ?,`wait_time` = ?,`inquiry_status` = ?,`is_day` = ?,`doctor_patient_id` = ?,`start_time` = ?,`end_time` = ?,`stop_time` = ?,`order_inquiry_status` = ?,`is_writ_inquiry` = ?,`emr_status` = ?,`emr_id` = ?,`is_revisit` = ?,`follow_up_time` = ?,`telphone` = ?,`created_at` = ?,`register_orders_id` = ?,`sendstatus` = ?,`not_follow_up_reason_id` = ?,`not_follow_up_reason` = ?,`source` = ?,`docid` = ?,`ystatus` = ?,`charge_status` = ?,`consultation_id` = ?,`consultation_name` = ?,`consultation_type` = ?,`consultation_status` = ?,`consultation_class_id` = ?,`consultation_class_time_id` = ?,`cons_host_id` = ?,`cons_edit_status` = ?,`cr_report_url` = ?,`yf_button` = ?,`opinion_button` = ?,`real_consultation_time` = ?,`uid` = ?,`allocation_status` = ?,`allocation_source_status` = ?,`student_id` = ?,`student_case_status` = ?,`student_name` = ?,`timestamp` = ?,`lastMessageText` = ?,`is_claim` = ?,`ass_name` = ?,`arrange_date` = ?,`patient_name` = ?,`room_id` = ? WHERE `hxgroupid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderBean value) {
        // The indices 1 to 78 follow the SET list in the same order as the insert binding, so the
        // two binders must be changed together.
        if (value.getHxgroupid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHxgroupid());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        if (value.getPrescription_status() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrescription_status());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        if (value.getDoctor_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDoctor_id());
        }
        if (value.getDoctor_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDoctor_name());
        }
        if (value.getHxaccount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHxaccount());
        }
        if (value.getDoctor_avatar() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDoctor_avatar());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemark());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNickname());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBirthday());
        }
        if (value.getAge() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAge());
        }
        if (value.getSex() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSex());
        }
        if (value.getPatient_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPatient_id());
        }
        if (value.getPid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPid());
        }
        if (value.getUser_info_id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUser_info_id());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAvatar());
        }
        if (value.getFnum() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFnum());
        }
        if (value.getYnum() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getYnum());
        }
        if (value.getConsultation_plan_id() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getConsultation_plan_id());
        }
        if (value.getLastmsg() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLastmsg());
        }
        if (value.getDay() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDay());
        }
        if (value.getTimes_start_time() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTimes_start_time());
        }
        if (value.getTimes_end_time() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTimes_end_time());
        }
        if (value.getIs_qtype() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getIs_qtype());
        }
        if (value.getPayment_at() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPayment_at());
        }
        if (value.getNew_time() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getNew_time());
        }
        if (value.getInquiry_method() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getInquiry_method());
        }
        if (value.getIs_classes() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getIs_classes());
        }
        if (value.getWait_time() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getWait_time());
        }
        if (value.getInquiry_status() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getInquiry_status());
        }
        if (value.getIs_day() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getIs_day());
        }
        if (value.getDoctor_patient_id() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDoctor_patient_id());
        }
        if (value.getStart_time() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getStart_time());
        }
        if (value.getEnd_time() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getEnd_time());
        }
        if (value.getStop_time() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getStop_time());
        }
        if (value.getOrder_inquiry_status() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getOrder_inquiry_status());
        }
        if (value.getIs_writ_inquiry() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getIs_writ_inquiry());
        }
        if (value.getEmr_status() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getEmr_status());
        }
        if (value.getEmr_id() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getEmr_id());
        }
        if (value.getIs_revisit() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getIs_revisit());
        }
        if (value.getFollow_up_time() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getFollow_up_time());
        }
        if (value.getTelphone() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getTelphone());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getCreated_at());
        }
        if (value.getRegister_orders_id() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getRegister_orders_id());
        }
        if (value.getSendstatus() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getSendstatus());
        }
        if (value.getNot_follow_up_reason_id() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getNot_follow_up_reason_id());
        }
        if (value.getNot_follow_up_reason() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getNot_follow_up_reason());
        }
        if (value.getSource() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getSource());
        }
        if (value.getDocid() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getDocid());
        }
        if (value.getYstatus() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getYstatus());
        }
        if (value.getCharge_status() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getCharge_status());
        }
        if (value.getConsultation_id() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getConsultation_id());
        }
        if (value.getConsultation_name() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getConsultation_name());
        }
        if (value.getConsultation_type() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getConsultation_type());
        }
        if (value.getConsultation_status() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getConsultation_status());
        }
        if (value.getConsultation_class_id() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getConsultation_class_id());
        }
        if (value.getConsultation_class_time_id() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getConsultation_class_time_id());
        }
        if (value.getCons_host_id() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getCons_host_id());
        }
        if (value.getCons_edit_status() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getCons_edit_status());
        }
        if (value.getCr_report_url() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getCr_report_url());
        }
        if (value.getYf_button() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getYf_button());
        }
        if (value.getOpinion_button() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getOpinion_button());
        }
        if (value.getReal_consultation_time() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getReal_consultation_time());
        }
        if (value.getUid() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getUid());
        }
        if (value.getAllocation_status() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getAllocation_status());
        }
        if (value.getAllocation_source_status() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getAllocation_source_status());
        }
        if (value.getStudent_id() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getStudent_id());
        }
        if (value.getStudent_case_status() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getStudent_case_status());
        }
        if (value.getStudent_name() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getStudent_name());
        }
        // Same as the insert binding: timestamp is a primitive long and is always written. An
        // update therefore resets it to 0 unless the bean carries the current value.
        stmt.bindLong(72, value.getTimestamp());
        if (value.getLastMessageText() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getLastMessageText());
        }
        if (value.getIs_claim() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getIs_claim());
        }
        if (value.getAss_name() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getAss_name());
        }
        if (value.getArrange_date() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getArrange_date());
        }
        if (value.getPatient_name() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getPatient_name());
        }
        if (value.getRoom_id() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getRoom_id());
        }
        // The last placeholder, number 79, is the WHERE key, so the primary key is bound a second
        // time after all 78 SET values. With a null key, `hxgroupid = NULL` is never true in SQL,
        // so the update changes no row.
        if (value.getHxgroupid() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, value.getHxgroupid());
        }
      }
    };
    // The delete-all statement is compiled once and reused through acquire and release, instead of
    // being prepared on each call.
    this.__preparedStmtOfDeleteAllOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from conversationTable";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces every given bean. Passing no beans is allowed and leaves the table
   * unchanged.
   */
  @Override
  public void addOrder(OrderBean... orderBean) {
    // Room checks here that the call is not made inside a suspending transaction, which this
    // blocking method cannot join. Each public write method repeats the same check before
    // beginning its own transaction.
    __db.assertNotSuspendingTransaction();
    // The whole varargs batch runs in one transaction. If any row fails, endTransaction rolls back
    // every row of this call. An empty array writes nothing and commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderBean.insert(orderBean);
      // The write is committed only if this line is reached. If insert throws, endTransaction in
      // finally runs without the success mark and rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, even on an exception,
      // leaving the database usable for the next caller.
      __db.endTransaction();
    }
  }

  /**
   * List form of addOrder, with the same replace-on-key behaviour.
   */
  @Override
  public void addBatchOrderBean(List<OrderBean> list) {
    __db.assertNotSuspendingTransaction();
    // Same all-or-nothing rule as addOrder, applied to a list. One failing row undoes the whole
    // list, and an empty list changes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes one row by key. The method does not report whether a row was found.
   */
  @Override
  public void deleteSingle(OrderBean orderBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // Deletes at most the row with this bean's hxgroupid. If no row has that key, the call
    // completes quietly with nothing removed.
    try {
      __deletionAdapterOfOrderBean.handle(orderBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of each matching row. The method does not report how many rows changed.
   */
  @Override
  public void updateOrder(OrderBean... orderBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each bean updates only the row with its own hxgroupid. Beans with no matching row are
      // skipped without error, and all updates commit or roll back together.
      __updateAdapterOfOrderBean.handleMultiple(orderBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of updateOrder. It returns nothing about how many rows matched.
   */
  @Override
  public void updateOrserBeanList(List<OrderBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as updateOrder, but for a list. The list is handled in one transaction, so a
      // constraint failure on any element rolls back the earlier ones too.
      __updateAdapterOfOrderBean.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the whole table in one transaction.
   */
  @Override
  public void deleteAllOrder() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts, and it must be given back on
    // every path. That is why release follows endTransaction inside the same finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOrder.acquire();
    __db.beginTransaction();
    try {
      // This has no WHERE clause, so it removes every row in conversationTable. It runs in a
      // transaction, so a failure leaves the table unchanged.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is returned for reuse only once the
      // transaction is closed, whether it committed or rolled back.
      __preparedStmtOfDeleteAllOrder.release(_stmt);
    }
  }
}
