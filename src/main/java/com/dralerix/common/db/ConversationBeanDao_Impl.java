/*
 * Moves conversation records between the SQLite table conversationTable and OrderBean objects, 78
 * columns at a time, all bound as strings except the long timestamp. The constructor builds four
 * helpers over one RoomDatabase: an insert-or-replace adapter, delete and update adapters that
 * match rows on hxgroupid, and a shared delete-all statement. Write methods commit only when their
 * helper finishes without throwing. Each read binds its arguments into a pooled RoomSQLiteQuery,
 * finds column positions by name, copies every column into a new OrderBean, then closes the cursor
 * and returns the query to the pool.
 */
package com.dralerix.common.db;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dralerix.common.bean.OrderBean;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for conversation order rows: each write runs inside a transaction.
 *
 * Maps rows of conversationTable onto OrderBean objects. The table name and the bean type differ,
 * so every column read below must have a matching OrderBean setter.
 *
 * Room data access implementation that reads conversation rows from the shared RoomDatabase into
 * OrderBean objects. Column names used here must stay in step with the table definition.
 *
 * Generated DAO implementation for conversations. The lookup by group id maps each
 * column of the conversation table onto an OrderBean.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationBeanDao_Impl implements ConversationBeanDao {
  /**
   * All work goes through this database instance: its transactions, its thread checks and its
   * statement cache.
   *
   * Every query in this class runs against this one database instance.
   */
  // Database that owns every connection and statement used here. All reads in this class go
  // through it, never through a raw SQLiteDatabase.
  private final RoomDatabase __db;

  // Writes whole beans for addOrder and addBatchOrderBean. Its statement uses INSERT OR REPLACE.
  // When a new row would break a uniqueness constraint of conversationTable, SQLite deletes the
  // clashing row and then inserts the new one. Storing a record twice therefore leaves one row
  // holding the later values, not a merge of old and new, and no constraint error reaches the
  // caller.
  private final EntityInsertionAdapter<OrderBean> __insertionAdapterOfOrderBean;

  // Backs deleteSingle and reads nothing from the bean but hxgroupid. A bean with only hxgroupid
  // filled in removes the same row as a fully loaded one. A bean whose hxgroupid is null removes
  // nothing, since `hxgroupid = NULL` is never true in SQL and the WHERE clause fails for every
  // row.
  private final EntityDeletionOrUpdateAdapter<OrderBean> __deletionAdapterOfOrderBean;

  // Backs updateOrder and updateOrserBeanList. It rewrites all 78 columns of the row whose
  // hxgroupid equals the bean's, so every field left null in the bean becomes NULL in the row. To
  // change one column without wiping the others, load the full row first, for instance with
  // queryFindByHxgroupid. Then change that field and pass the whole bean back.
  private final EntityDeletionOrUpdateAdapter<OrderBean> __updateAdapterOfOrderBean;

  // Backs deleteAllOrder. The compiled statement inside is lent out by acquire and must come back
  // through release once the call is done. While it is out, another acquire builds a separate
  // statement instead of reusing this one, so each borrow has to be paired with exactly one
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOrder;

  // Only stores the database and creates the four helpers; no SQL runs here, because each helper's
  // text comes from its createQuery and is used on demand. Every method below relies on __db being
  // the database that holds conversationTable with the 78 columns named in these statements,
  // either directly or through one of the helpers.
  public ConversationBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the INSERT text and bind fills it from one bean. insert calls bind once
    // per bean on the same statement and executes it each time, so the column order in the text
    // and the position numbers in bind must agree for every one of the 78 values.
    this.__insertionAdapterOfOrderBean = new EntityInsertionAdapter<OrderBean>(__db) {
      @Override
      public String createQuery() {
        // Names the 78 columns in the order bind fills them: the nth name pairs with the nth
        // question mark and with the bind call at position n. For example `lastmsg` is the 22nd
        // name, so getLastmsg is bound at 22. Adding a column takes a new name, one more `?` and a
        // bind at the next number here. The same change is needed in the UPDATE text and its bind,
        // and a new lookup and setter in every reader.
        return "INSERT OR REPLACE INTO `conversationTable` (`hxgroupid`,`status`,`prescription_status`,`type`,`id`,`doctor_id`,`doctor_name`,`hxaccount`,`doctor_avatar`,`remark`,`nickname`,`birthday`,`age`,`sex`,`patient_id`,`pid`,`user_info_id`,`avatar`,`fnum`,`ynum`,`consultation_plan_id`,`lastmsg`,`day`,`times_start_time`,`times_end_time`,`is_qtype`,`payment_at`,`new_time`,`inquiry_method`,`is_classes`,`wait_time`,`inquiry_status`,`is_day`,`doctor_patient_id`,`start_time`,`end_time`,`stop_time`,`order_inquiry_status`,`is_writ_inquiry`,`emr_status`,`emr_id`,`is_revisit`,`follow_up_time`,`telphone`,`created_at`,`register_orders_id`,`sendstatus`,`not_follow_up_reason_id`,`not_follow_up_reason`,`source`,`docid`,`ystatus`,`charge_status`,`consultation_id`,`consultation_name`,`consultation_type`,`consultation_status`,`consultation_class_id`,`consultation_class_time_id`,`cons_host_id`,`cons_edit_status`,`cr_report_url`,`yf_button`,`opinion_button`,`real_consultation_time`,`uid`,`allocation_status`,`allocation_source_status`,`student_id`,`student_case_status`,`student_name`,`timestamp`,`lastMessageText`,`is_claim`,`ass_name`,`arrange_date`,`patient_name`,`room_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds all 78 positions on every call, so nothing from the previous bean in a batch stays
      // on the reused statement. Each String getter turns into bindNull when it returns null and
      // bindString otherwise. An empty string is kept as an empty string, so SQL checks for NULL
      // will not find it and the list filters compare it like any other text.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderBean value) {
        // Position 1 is hxgroupid, the only value the delete and update statements match on. A
        // bean stored here with a null hxgroupid lands in a row that deleteSingle and the update
        // methods cannot select, because their WHERE clause uses `=`, which is never true against
        // NULL. Only deleteAllOrder removes such a row.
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
        // Position 5 is `id`, the fifth name in the column list; the counts line up only while the
        // four names before it keep their places. getId hands over a String, so even a
        // numeric-looking id is passed as text, and the column's declared type decides how SQLite
        // keeps it.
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
        // getAge yields a String, since bindString takes one, so an age of 42 arrives as "42". No
        // number parsing or range check happens in this class, and a missing age becomes NULL in
        // the row rather than 0, which the readers turn back into null.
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
        // lastmsg sits at position 22 and is a separate column from lastMessageText at 73. The two
        // are bound from different getters, and nothing in this class keeps them equal or copies
        // one into the other, so each must be set on the bean by whoever fills it.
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
        // inquiry_method, at position 29, is an exact-match filter in the two paged queries that
        // take an inquiry_method argument. A row is listed there only when this stored value
        // equals the argument. A NULL here keeps the row out of those two lists whatever argument
        // is passed.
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
        // inquiry_status, at position 32, is the column all five list queries test with `!=`. A
        // bean stored with a null inquiry_status never appears in any of those lists, because
        // `NULL != 'x'` is not true in SQL. It can still be fetched with queryFindByHxgroupid,
        // which does not look at this column.
        if (value.getInquiry_status() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getInquiry_status());
        }
        // is_day, at position 33, is an exact-match filter in all four paged queries, so its
        // stored value decides which of those pages can list the row. For example a row stored
        // with "1" shows up only in calls that pass "1" for is_day, and a NULL here keeps it out
        // of every paged list.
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
        // order_inquiry_status, at position 38, is the first filter of the two paged queries that
        // take it. Like the other filters it is compared with `=`, so a value stored as NULL is
        // never matched by those two queries, and only the is_day-based and unpaged readers can
        // return such a row.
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
        // The column is spelled `telphone` here, in the UPDATE text and in every reader's lookup.
        // All of these must change together, because the readers call getColumnIndexOrThrow with
        // this exact name and stop with an exception when the result has no such column.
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
        // docid at position 51 and doctor_id at position 6 are separate columns bound from
        // separate getters. This class keeps no link between them, so a bean may carry different
        // values in each and both are stored as given.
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
        // cr_report_url is bound as plain text; this class neither checks nor rewrites the value,
        // so whatever string the bean holds is stored exactly as is and read back the same way.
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
        // getTimestamp returns a primitive long, so there is no null branch and position 72 always
        // receives a number. Every paged query sorts on this column with `desc`, so a larger value
        // puts the row nearer the first page; for example a row with 1700 lists before one with
        // 1600.
        stmt.bindLong(72, value.getTimestamp());
        // Bound at 73 under the column name `lastMessageText`, the only mixed-case name in the
        // list. The UPDATE text and every reader use the same spelling, so renaming it in one
        // place without the others breaks the reads with a missing-column exception.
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
        // room_id is the 78th and last name, matching the 78th `?`. If the counts of names and
        // placeholders ever differ, SQLite rejects the statement when it is compiled, before any
        // row is written, so the mismatch shows up on the first insert.
        if (value.getRoom_id() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getRoom_id());
        }
      }
    };
    // Deletes one row set per bean. The adapter's handle executes the statement once per call and
    // reports how many rows changed. deleteSingle ignores that count, so deleting a record that is
    // not stored passes silently with nothing removed.
    this.__deletionAdapterOfOrderBean = new EntityDeletionOrUpdateAdapter<OrderBean>(__db) {
      @Override
      public String createQuery() {
        // Matches rows on hxgroupid alone. If several rows share one hxgroupid, all of them are
        // removed by a single call; if none does, zero rows change and no error is raised.
        return "DELETE FROM `conversationTable` WHERE `hxgroupid` = ?";
      }

      // Binds only position 1, since the statement has a single placeholder; no other bean field
      // is read here, so stale or empty fields in the passed bean have no effect on which row
      // goes.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderBean value) {
        if (value.getHxgroupid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHxgroupid());
        }
      }
    };
    // Rewrites an existing row from one bean. The adapter binds the bean, executes, and adds up
    // the changed-row counts across beans. Both update methods in this class discard that total,
    // so updating a bean with no matching row does nothing and reports nothing.
    this.__updateAdapterOfOrderBean = new EntityDeletionOrUpdateAdapter<OrderBean>(__db) {
      @Override
      public String createQuery() {
        // SETs all 78 columns in the same order as the INSERT text, then matches on hxgroupid
        // through a 79th placeholder. OR ABORT means a constraint failure stops this statement and
        // undoes its own change. The exception then rolls back the surrounding transaction as
        // well, so earlier beans in the same batch are not kept either.
        return "UPDATE OR ABORT `conversationTable` SET `hxgroupid` = ?,`status` = ?,`prescription_status` = ?,`type` = ?,`id` = ?,`doctor_id` = ?,`doctor_name` = ?,`hxaccount` = ?,`doctor_avatar` = ?,`remark` = ?,`nickname` = ?,`birthday` = ?,`age` = ?,`sex` = ?,`patient_id` = ?,`pid` = ?,`user_info_id` = ?,`avatar` = ?,`fnum` = ?,`ynum` = ?,`consultation_plan_id` = ?,`lastmsg` = ?,`day` = ?,`times_start_time` = ?,`times_end_time` = ?,`is_qtype` = ?,`payment_at` = ?,`new_time` = ?,`inquiry_method` = ?,`is_classes` = ?,`wait_time` = ?,`inquiry_status` = ?,`is_day` = ?,`doctor_patient_id` = ?,`start_time` = ?,`end_time` = ?,`stop_time` = ?,`order_inquiry_status` = ?,`is_writ_inquiry` = ?,`emr_status` = ?,`emr_id` = ?,`is_revisit` = ?,`follow_up_time` = ?,`telphone` = ?,`created_at` = ?,`register_orders_id` = ?,`sendstatus` = ?,`not_follow_up_reason_id` = ?,`not_follow_up_reason` = ?,`source` = ?,`docid` = ?,`ystatus` = ?,`charge_status` = ?,`consultation_id` = ?,`consultation_name` = ?,`consultation_type` = ?,`consultation_status` = ?,`consultation_class_id` = ?,`consultation_class_time_id` = ?,`cons_host_id` = ?,`cons_edit_status` = ?,`cr_report_url` = ?,`yf_button` = ?,`opinion_button` = ?,`real_consultation_time` = ?,`uid` = ?,`allocation_status` = ?,`allocation_source_status` = ?,`student_id` = ?,`student_case_status` = ?,`student_name` = ?,`timestamp` = ?,`lastMessageText` = ?,`is_claim` = ?,`ass_name` = ?,`arrange_date` = ?,`patient_name` = ?,`room_id` = ? WHERE `hxgroupid` = ?";
      }

      // Binds positions 1 to 78 exactly as the insert adapter does, then the key again at 79.
      // Keeping the two bind methods identical through position 78 is what lets one bean shape
      // serve both statements; a shift in either one would write values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderBean value) {
        // Position 1 sets hxgroupid to the bean's own value, the same value bound at 79 for the
        // match, so the row's hxgroupid never changes through this statement. Moving a record to a
        // new hxgroupid takes a delete of the old row and a fresh insert.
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
        // The bind steps here repeat the insert adapter's order; for example `lastmsg` again lands
        // on 22. Any change to one list must be copied to the other, since the UPDATE's SET clause
        // and the INSERT's column list are written out separately and nothing checks them against
        // each other.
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
        // timestamp is again bound with no null branch at 72, so an update always rewrites the
        // stored sort value with whatever long the bean holds. A bean built fresh for an update
        // therefore needs its timestamp set, or the row moves in the sorted pages.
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
        // Position 79 fills the WHERE placeholder with the same hxgroupid as position 1. When it
        // is null, no row satisfies `hxgroupid = NULL`, so the update changes nothing and raises
        // no error.
        if (value.getHxgroupid() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, value.getHxgroupid());
        }
      }
    };
    // One statement per DAO instance, shared between calls. createQuery gives the text, and
    // deleteAllOrder borrows and returns the statement around each run.
    this.__preparedStmtOfDeleteAllOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause and no placeholders, so it removes every row of conversationTable at
        // once and needs no bind step before it runs.
        final String _query = "delete from conversationTable";
        return _query;
      }
    };
  }

  // Inserts each given bean in turn, all inside one transaction, so either every bean is stored
  // or, when one insert throws, none are. With no arguments the varargs array is empty and the
  // transaction commits with nothing written.
  @Override
  public void addOrder(OrderBean... orderBean) {
    // Room's guard against running this blocking call inside a suspending (coroutine) transaction
    // from a context that does not own it. It throws IllegalStateException before any write
    // starts, so no transaction is left half open.
    __db.assertNotSuspendingTransaction();
    // Opens the transaction before the insert so a failure part way through a batch can be undone
    // as a whole. When the caller already holds a transaction, this one nests in it and nothing is
    // committed until the outer one ends successfully.
    __db.beginTransaction();
    try {
      // Binds and executes the INSERT OR REPLACE statement once per bean, in array order. If two
      // beans in one call clash on the same unique value, the later one wins, because its insert
      // replaces the row the earlier one just wrote.
      __insertionAdapterOfOrderBean.insert(orderBean);
      // Reached only when every insert returned. Marking success here is what makes endTransaction
      // commit instead of roll back; with this line gone, every call would silently undo its own
      // writes.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, even after an exception. When setTransactionSuccessful was not reached it
      // rolls back everything written since beginTransaction, and the exception then continues to
      // the caller.
      __db.endTransaction();
    }
  }

  // Same flow as addOrder but takes a List; `? extends OrderBean` lets callers pass a list typed
  // with any OrderBean subtype. An empty list opens and commits a transaction with no row written.
  @Override
  public void addBatchOrderBean(List<? extends OrderBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Walks the list in its own iteration order and runs one insert per element, so duplicates
      // within the list resolve to the last one through the REPLACE rule, and a failure at element
      // n undoes elements 0 to n-1.
      __insertionAdapterOfOrderBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the rows matched by the bean's hxgroupid inside their own transaction. Other fields
  // are not compared, so a stale copy of a bean still removes the current row with that hxgroupid.
  @Override
  public void deleteSingle(OrderBean orderBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once; the number of rows removed is dropped, so callers cannot tell from
      // this method whether a row existed.
      __deletionAdapterOfOrderBean.handle(orderBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies each bean as a full-row update in one transaction. An exception from any bean, such as
  // a constraint failure under OR ABORT, rolls back all beans given in this call, including those
  // already applied.
  @Override
  public void updateOrder(OrderBean... orderBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per element and adds up the changed counts; the sum is
      // discarded here, so zero matches and full success look the same to the caller.
      __updateAdapterOfOrderBean.handleMultiple(orderBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of updateOrder with the same transaction rules. An empty list commits without
  // touching any row, and one throwing element undoes all the others in the list.
  @Override
  public void updateOrserBeanList(List<? extends OrderBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element rewrites its row in full. Elements whose hxgroupid has no stored row are
      // passed over without error, as the UPDATE simply changes zero rows for them.
      __updateAdapterOfOrderBean.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties conversationTable in one statement inside its own transaction. It borrows the shared
  // statement before opening the transaction and gives it back only after the transaction has
  // ended, whatever the outcome.
  @Override
  public void deleteAllOrder() {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the try block: if acquire itself throws, there is nothing to release and no
    // transaction to end, so the finally block below is never entered.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOrder.acquire();
    // Opened after the statement is in hand. Inside a caller's transaction this nests, so the
    // emptied table becomes final only when the outer transaction commits.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed; the count is discarded, and
      // running it on an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Commits when the delete finished, or rolls back after an exception, before the shared
      // statement is handed back.
      __db.endTransaction();
      // Releasing inside finally returns the shared statement even when the delete throws. Without
      // it the statement would stay marked as lent, and each later call would compile a fresh one.
      __preparedStmtOfDeleteAllOrder.release(_stmt);
    }
  }

  // Reads every conversation row whose inquiry_status differs from the given one and maps it onto an OrderBean.
  @Override
  public List<OrderBean> queryOrderWithoutEndService(final String inquiry_status) {
    // One placeholder and no ORDER BY or LIMIT, so it returns every matching row in whatever order
    // SQLite produces. Rows whose inquiry_status is NULL are left out as well, because `NULL != ?`
    // is not true for any argument.
    final String _sql = "select * from conversationTable where inquiry_status != ?";
    // Takes a pooled query object with room for 1 argument. It must go back to the pool through
    // release, which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, which makes `inquiry_status != NULL` unknown for every
    // row, so the list comes back empty rather than unfiltered.
    if (inquiry_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inquiry_status);
    }
    // Checked before the query runs, so a call from a context that inherited a suspending
    // transaction fails without opening a cursor or leaving anything to close.
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null means no cancellation
    // signal. The cursor stays open until the finally block closes it, so all rows are copied out
    // while it is live.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Everything from here reads from the open cursor; the finally block pairs with this try so
    // the cursor and the pooled query are let go on both the normal and the exception path.
    try {
      // Column positions are looked up by name once, before the loop, then reused for every row.
      // getColumnIndexOrThrow throws IllegalArgumentException when the result has no column of
      // that name, so a table missing any of the 78 columns fails here instead of producing
      // half-filled beans.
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
      // inquiry_status is read back like every other column even though it was the filter, so each
      // bean carries the stored value that passed the `!=` test.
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
      // timestamp is the only column the readers take with getLong; every other lookup feeds a
      // getString call in the loop.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageText");
      final int _cursorIndexOfIsClaim = CursorUtil.getColumnIndexOrThrow(_cursor, "is_claim");
      final int _cursorIndexOfAssName = CursorUtil.getColumnIndexOrThrow(_cursor, "ass_name");
      final int _cursorIndexOfArrangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrange_date");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_name");
      // room_id is the last of the 78 lookups. Since columns are found by name, the order of these
      // lookups does not have to follow the table's column order; only the names must exist.
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      // Sized from the cursor's row count so the list does not have to grow while the rows are
      // added one by one.
      final List<OrderBean> _result = new ArrayList<OrderBean>(_cursor.getCount());
      // moveToNext returns false at once on an empty result, so the method then returns an empty
      // list, never null. For 3 matching rows the body runs 3 times and yields 3 beans.
      while (_cursor.moveToNext()) {
        final OrderBean _item;
        // A new bean per row; values are set through setters one column at a time, so OrderBean
        // must offer a no-argument constructor and a setter for each of the 78 fields.
        _item = new OrderBean();
        final String _tmpHxgroupid;
        // Each text column follows the same two-step read: isNull first, then getString only when
        // a value is present, so NULL in the table becomes null in the bean rather than an empty
        // string.
        if (_cursor.isNull(_cursorIndexOfHxgroupid)) {
          _tmpHxgroupid = null;
        } else {
          _tmpHxgroupid = _cursor.getString(_cursorIndexOfHxgroupid);
        }
        _item.setHxgroupid(_tmpHxgroupid);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpPrescription_status;
        if (_cursor.isNull(_cursorIndexOfPrescriptionStatus)) {
          _tmpPrescription_status = null;
        } else {
          _tmpPrescription_status = _cursor.getString(_cursorIndexOfPrescriptionStatus);
        }
        _item.setPrescription_status(_tmpPrescription_status);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDoctor_id;
        if (_cursor.isNull(_cursorIndexOfDoctorId)) {
          _tmpDoctor_id = null;
        } else {
          _tmpDoctor_id = _cursor.getString(_cursorIndexOfDoctorId);
        }
        _item.setDoctor_id(_tmpDoctor_id);
        final String _tmpDoctor_name;
        if (_cursor.isNull(_cursorIndexOfDoctorName)) {
          _tmpDoctor_name = null;
        } else {
          _tmpDoctor_name = _cursor.getString(_cursorIndexOfDoctorName);
        }
        _item.setDoctor_name(_tmpDoctor_name);
        final String _tmpHxaccount;
        if (_cursor.isNull(_cursorIndexOfHxaccount)) {
          _tmpHxaccount = null;
        } else {
          _tmpHxaccount = _cursor.getString(_cursorIndexOfHxaccount);
        }
        _item.setHxaccount(_tmpHxaccount);
        final String _tmpDoctor_avatar;
        if (_cursor.isNull(_cursorIndexOfDoctorAvatar)) {
          _tmpDoctor_avatar = null;
        } else {
          _tmpDoctor_avatar = _cursor.getString(_cursorIndexOfDoctorAvatar);
        }
        _item.setDoctor_avatar(_tmpDoctor_avatar);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _item.setNickname(_tmpNickname);
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        _item.setBirthday(_tmpBirthday);
        final String _tmpAge;
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getString(_cursorIndexOfAge);
        }
        _item.setAge(_tmpAge);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        _item.setSex(_tmpSex);
        final String _tmpPatient_id;
        if (_cursor.isNull(_cursorIndexOfPatientId)) {
          _tmpPatient_id = null;
        } else {
          _tmpPatient_id = _cursor.getString(_cursorIndexOfPatientId);
        }
        _item.setPatient_id(_tmpPatient_id);
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        _item.setPid(_tmpPid);
        final String _tmpUser_info_id;
        if (_cursor.isNull(_cursorIndexOfUserInfoId)) {
          _tmpUser_info_id = null;
        } else {
          _tmpUser_info_id = _cursor.getString(_cursorIndexOfUserInfoId);
        }
        _item.setUser_info_id(_tmpUser_info_id);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item.setAvatar(_tmpAvatar);
        final String _tmpFnum;
        if (_cursor.isNull(_cursorIndexOfFnum)) {
          _tmpFnum = null;
        } else {
          _tmpFnum = _cursor.getString(_cursorIndexOfFnum);
        }
        _item.setFnum(_tmpFnum);
        final String _tmpYnum;
        if (_cursor.isNull(_cursorIndexOfYnum)) {
          _tmpYnum = null;
        } else {
          _tmpYnum = _cursor.getString(_cursorIndexOfYnum);
        }
        _item.setYnum(_tmpYnum);
        final String _tmpConsultation_plan_id;
        if (_cursor.isNull(_cursorIndexOfConsultationPlanId)) {
          _tmpConsultation_plan_id = null;
        } else {
          _tmpConsultation_plan_id = _cursor.getString(_cursorIndexOfConsultationPlanId);
        }
        _item.setConsultation_plan_id(_tmpConsultation_plan_id);
        final String _tmpLastmsg;
        if (_cursor.isNull(_cursorIndexOfLastmsg)) {
          _tmpLastmsg = null;
        } else {
          _tmpLastmsg = _cursor.getString(_cursorIndexOfLastmsg);
        }
        _item.setLastmsg(_tmpLastmsg);
        final String _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
        }
        _item.setDay(_tmpDay);
        final String _tmpTimes_start_time;
        if (_cursor.isNull(_cursorIndexOfTimesStartTime)) {
          _tmpTimes_start_time = null;
        } else {
          _tmpTimes_start_time = _cursor.getString(_cursorIndexOfTimesStartTime);
        }
        _item.setTimes_start_time(_tmpTimes_start_time);
        final String _tmpTimes_end_time;
        if (_cursor.isNull(_cursorIndexOfTimesEndTime)) {
          _tmpTimes_end_time = null;
        } else {
          _tmpTimes_end_time = _cursor.getString(_cursorIndexOfTimesEndTime);
        }
        _item.setTimes_end_time(_tmpTimes_end_time);
        final String _tmpIs_qtype;
        if (_cursor.isNull(_cursorIndexOfIsQtype)) {
          _tmpIs_qtype = null;
        } else {
          _tmpIs_qtype = _cursor.getString(_cursorIndexOfIsQtype);
        }
        _item.setIs_qtype(_tmpIs_qtype);
        final String _tmpPayment_at;
        if (_cursor.isNull(_cursorIndexOfPaymentAt)) {
          _tmpPayment_at = null;
        } else {
          _tmpPayment_at = _cursor.getString(_cursorIndexOfPaymentAt);
        }
        _item.setPayment_at(_tmpPayment_at);
        final String _tmpNew_time;
        if (_cursor.isNull(_cursorIndexOfNewTime)) {
          _tmpNew_time = null;
        } else {
          _tmpNew_time = _cursor.getString(_cursorIndexOfNewTime);
        }
        _item.setNew_time(_tmpNew_time);
        final String _tmpInquiry_method;
        if (_cursor.isNull(_cursorIndexOfInquiryMethod)) {
          _tmpInquiry_method = null;
        } else {
          _tmpInquiry_method = _cursor.getString(_cursorIndexOfInquiryMethod);
        }
        _item.setInquiry_method(_tmpInquiry_method);
        final String _tmpIs_classes;
        if (_cursor.isNull(_cursorIndexOfIsClasses)) {
          _tmpIs_classes = null;
        } else {
          _tmpIs_classes = _cursor.getString(_cursorIndexOfIsClasses);
        }
        _item.setIs_classes(_tmpIs_classes);
        final String _tmpWait_time;
        if (_cursor.isNull(_cursorIndexOfWaitTime)) {
          _tmpWait_time = null;
        } else {
          _tmpWait_time = _cursor.getString(_cursorIndexOfWaitTime);
        }
        _item.setWait_time(_tmpWait_time);
        final String _tmpInquiry_status;
        if (_cursor.isNull(_cursorIndexOfInquiryStatus)) {
          _tmpInquiry_status = null;
        } else {
          _tmpInquiry_status = _cursor.getString(_cursorIndexOfInquiryStatus);
        }
        _item.setInquiry_status(_tmpInquiry_status);
        final String _tmpIs_day;
        if (_cursor.isNull(_cursorIndexOfIsDay)) {
          _tmpIs_day = null;
        } else {
          _tmpIs_day = _cursor.getString(_cursorIndexOfIsDay);
        }
        _item.setIs_day(_tmpIs_day);
        final String _tmpDoctor_patient_id;
        if (_cursor.isNull(_cursorIndexOfDoctorPatientId)) {
          _tmpDoctor_patient_id = null;
        } else {
          _tmpDoctor_patient_id = _cursor.getString(_cursorIndexOfDoctorPatientId);
        }
        _item.setDoctor_patient_id(_tmpDoctor_patient_id);
        final String _tmpStart_time;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStart_time = null;
        } else {
          _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        }
        _item.setStart_time(_tmpStart_time);
        final String _tmpEnd_time;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEnd_time = null;
        } else {
          _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.setEnd_time(_tmpEnd_time);
        final String _tmpStop_time;
        if (_cursor.isNull(_cursorIndexOfStopTime)) {
          _tmpStop_time = null;
        } else {
          _tmpStop_time = _cursor.getString(_cursorIndexOfStopTime);
        }
        _item.setStop_time(_tmpStop_time);
        final String _tmpOrder_inquiry_status;
        if (_cursor.isNull(_cursorIndexOfOrderInquiryStatus)) {
          _tmpOrder_inquiry_status = null;
        } else {
          _tmpOrder_inquiry_status = _cursor.getString(_cursorIndexOfOrderInquiryStatus);
        }
        _item.setOrder_inquiry_status(_tmpOrder_inquiry_status);
        final String _tmpIs_writ_inquiry;
        if (_cursor.isNull(_cursorIndexOfIsWritInquiry)) {
          _tmpIs_writ_inquiry = null;
        } else {
          _tmpIs_writ_inquiry = _cursor.getString(_cursorIndexOfIsWritInquiry);
        }
        _item.setIs_writ_inquiry(_tmpIs_writ_inquiry);
        final String _tmpEmr_status;
        if (_cursor.isNull(_cursorIndexOfEmrStatus)) {
          _tmpEmr_status = null;
        } else {
          _tmpEmr_status = _cursor.getString(_cursorIndexOfEmrStatus);
        }
        _item.setEmr_status(_tmpEmr_status);
        final String _tmpEmr_id;
        if (_cursor.isNull(_cursorIndexOfEmrId)) {
          _tmpEmr_id = null;
        } else {
          _tmpEmr_id = _cursor.getString(_cursorIndexOfEmrId);
        }
        _item.setEmr_id(_tmpEmr_id);
        final String _tmpIs_revisit;
        if (_cursor.isNull(_cursorIndexOfIsRevisit)) {
          _tmpIs_revisit = null;
        } else {
          _tmpIs_revisit = _cursor.getString(_cursorIndexOfIsRevisit);
        }
        _item.setIs_revisit(_tmpIs_revisit);
        final String _tmpFollow_up_time;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollow_up_time = null;
        } else {
          _tmpFollow_up_time = _cursor.getString(_cursorIndexOfFollowUpTime);
        }
        _item.setFollow_up_time(_tmpFollow_up_time);
        final String _tmpTelphone;
        if (_cursor.isNull(_cursorIndexOfTelphone)) {
          _tmpTelphone = null;
        } else {
          _tmpTelphone = _cursor.getString(_cursorIndexOfTelphone);
        }
        _item.setTelphone(_tmpTelphone);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpRegister_orders_id;
        if (_cursor.isNull(_cursorIndexOfRegisterOrdersId)) {
          _tmpRegister_orders_id = null;
        } else {
          _tmpRegister_orders_id = _cursor.getString(_cursorIndexOfRegisterOrdersId);
        }
        _item.setRegister_orders_id(_tmpRegister_orders_id);
        final String _tmpSendstatus;
        if (_cursor.isNull(_cursorIndexOfSendstatus)) {
          _tmpSendstatus = null;
        } else {
          _tmpSendstatus = _cursor.getString(_cursorIndexOfSendstatus);
        }
        _item.setSendstatus(_tmpSendstatus);
        final String _tmpNot_follow_up_reason_id;
        if (_cursor.isNull(_cursorIndexOfNotFollowUpReasonId)) {
          _tmpNot_follow_up_reason_id = null;
        } else {
          _tmpNot_follow_up_reason_id = _cursor.getString(_cursorIndexOfNotFollowUpReasonId);
        }
        _item.setNot_follow_up_reason_id(_tmpNot_follow_up_reason_id);
        final String _tmpNot_follow_up_reason;
        if (_cursor.isNull(_cursorIndexOfNotFollowUpReason)) {
          _tmpNot_follow_up_reason = null;
        } else {
          _tmpNot_follow_up_reason = _cursor.getString(_cursorIndexOfNotFollowUpReason);
        }
        _item.setNot_follow_up_reason(_tmpNot_follow_up_reason);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpDocid;
        if (_cursor.isNull(_cursorIndexOfDocid)) {
          _tmpDocid = null;
        } else {
          _tmpDocid = _cursor.getString(_cursorIndexOfDocid);
        }
        _item.setDocid(_tmpDocid);
        final String _tmpYstatus;
        if (_cursor.isNull(_cursorIndexOfYstatus)) {
          _tmpYstatus = null;
        } else {
          _tmpYstatus = _cursor.getString(_cursorIndexOfYstatus);
        }
        _item.setYstatus(_tmpYstatus);
        final String _tmpCharge_status;
        if (_cursor.isNull(_cursorIndexOfChargeStatus)) {
          _tmpCharge_status = null;
        } else {
          _tmpCharge_status = _cursor.getString(_cursorIndexOfChargeStatus);
        }
        _item.setCharge_status(_tmpCharge_status);
        final String _tmpConsultation_id;
        if (_cursor.isNull(_cursorIndexOfConsultationId)) {
          _tmpConsultation_id = null;
        } else {
          _tmpConsultation_id = _cursor.getString(_cursorIndexOfConsultationId);
        }
        _item.setConsultation_id(_tmpConsultation_id);
        final String _tmpConsultation_name;
        if (_cursor.isNull(_cursorIndexOfConsultationName)) {
          _tmpConsultation_name = null;
        } else {
          _tmpConsultation_name = _cursor.getString(_cursorIndexOfConsultationName);
        }
        _item.setConsultation_name(_tmpConsultation_name);
        final String _tmpConsultation_type;
        if (_cursor.isNull(_cursorIndexOfConsultationType)) {
          _tmpConsultation_type = null;
        } else {
          _tmpConsultation_type = _cursor.getString(_cursorIndexOfConsultationType);
        }
        _item.setConsultation_type(_tmpConsultation_type);
        final String _tmpConsultation_status;
        if (_cursor.isNull(_cursorIndexOfConsultationStatus)) {
          _tmpConsultation_status = null;
        } else {
          _tmpConsultation_status = _cursor.getString(_cursorIndexOfConsultationStatus);
        }
        _item.setConsultation_status(_tmpConsultation_status);
        final String _tmpConsultation_class_id;
        if (_cursor.isNull(_cursorIndexOfConsultationClassId)) {
          _tmpConsultation_class_id = null;
        } else {
          _tmpConsultation_class_id = _cursor.getString(_cursorIndexOfConsultationClassId);
        }
        _item.setConsultation_class_id(_tmpConsultation_class_id);
        final String _tmpConsultation_class_time_id;
        if (_cursor.isNull(_cursorIndexOfConsultationClassTimeId)) {
          _tmpConsultation_class_time_id = null;
        } else {
          _tmpConsultation_class_time_id = _cursor.getString(_cursorIndexOfConsultationClassTimeId);
        }
        _item.setConsultation_class_time_id(_tmpConsultation_class_time_id);
        final String _tmpCons_host_id;
        if (_cursor.isNull(_cursorIndexOfConsHostId)) {
          _tmpCons_host_id = null;
        } else {
          _tmpCons_host_id = _cursor.getString(_cursorIndexOfConsHostId);
        }
        _item.setCons_host_id(_tmpCons_host_id);
        final String _tmpCons_edit_status;
        if (_cursor.isNull(_cursorIndexOfConsEditStatus)) {
          _tmpCons_edit_status = null;
        } else {
          _tmpCons_edit_status = _cursor.getString(_cursorIndexOfConsEditStatus);
        }
        _item.setCons_edit_status(_tmpCons_edit_status);
        final String _tmpCr_report_url;
        if (_cursor.isNull(_cursorIndexOfCrReportUrl)) {
          _tmpCr_report_url = null;
        } else {
          _tmpCr_report_url = _cursor.getString(_cursorIndexOfCrReportUrl);
        }
        _item.setCr_report_url(_tmpCr_report_url);
        final String _tmpYf_button;
        if (_cursor.isNull(_cursorIndexOfYfButton)) {
          _tmpYf_button = null;
        } else {
          _tmpYf_button = _cursor.getString(_cursorIndexOfYfButton);
        }
        _item.setYf_button(_tmpYf_button);
        final String _tmpOpinion_button;
        if (_cursor.isNull(_cursorIndexOfOpinionButton)) {
          _tmpOpinion_button = null;
        } else {
          _tmpOpinion_button = _cursor.getString(_cursorIndexOfOpinionButton);
        }
        _item.setOpinion_button(_tmpOpinion_button);
        final String _tmpReal_consultation_time;
        if (_cursor.isNull(_cursorIndexOfRealConsultationTime)) {
          _tmpReal_consultation_time = null;
        } else {
          _tmpReal_consultation_time = _cursor.getString(_cursorIndexOfRealConsultationTime);
        }
        _item.setReal_consultation_time(_tmpReal_consultation_time);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpAllocation_status;
        if (_cursor.isNull(_cursorIndexOfAllocationStatus)) {
          _tmpAllocation_status = null;
        } else {
          _tmpAllocation_status = _cursor.getString(_cursorIndexOfAllocationStatus);
        }
        _item.setAllocation_status(_tmpAllocation_status);
        final String _tmpAllocation_source_status;
        if (_cursor.isNull(_cursorIndexOfAllocationSourceStatus)) {
          _tmpAllocation_source_status = null;
        } else {
          _tmpAllocation_source_status = _cursor.getString(_cursorIndexOfAllocationSourceStatus);
        }
        _item.setAllocation_source_status(_tmpAllocation_source_status);
        final String _tmpStudent_id;
        if (_cursor.isNull(_cursorIndexOfStudentId)) {
          _tmpStudent_id = null;
        } else {
          _tmpStudent_id = _cursor.getString(_cursorIndexOfStudentId);
        }
        _item.setStudent_id(_tmpStudent_id);
        final String _tmpStudent_case_status;
        if (_cursor.isNull(_cursorIndexOfStudentCaseStatus)) {
          _tmpStudent_case_status = null;
        } else {
          _tmpStudent_case_status = _cursor.getString(_cursorIndexOfStudentCaseStatus);
        }
        _item.setStudent_case_status(_tmpStudent_case_status);
        final String _tmpStudent_name;
        if (_cursor.isNull(_cursorIndexOfStudentName)) {
          _tmpStudent_name = null;
        } else {
          _tmpStudent_name = _cursor.getString(_cursorIndexOfStudentName);
        }
        _item.setStudent_name(_tmpStudent_name);
        // timestamp is read without an isNull check because the bean's field is a primitive long;
        // the bean keeps whatever getLong returns for the row.
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpLastMessageText;
        if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
          _tmpLastMessageText = null;
        } else {
          _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
        }
        _item.setLastMessageText(_tmpLastMessageText);
        final String _tmpIs_claim;
        if (_cursor.isNull(_cursorIndexOfIsClaim)) {
          _tmpIs_claim = null;
        } else {
          _tmpIs_claim = _cursor.getString(_cursorIndexOfIsClaim);
        }
        _item.setIs_claim(_tmpIs_claim);
        final String _tmpAss_name;
        if (_cursor.isNull(_cursorIndexOfAssName)) {
          _tmpAss_name = null;
        } else {
          _tmpAss_name = _cursor.getString(_cursorIndexOfAssName);
        }
        _item.setAss_name(_tmpAss_name);
        final String _tmpArrange_date;
        if (_cursor.isNull(_cursorIndexOfArrangeDate)) {
          _tmpArrange_date = null;
        } else {
          _tmpArrange_date = _cursor.getString(_cursorIndexOfArrangeDate);
        }
        _item.setArrange_date(_tmpArrange_date);
        final String _tmpPatient_name;
        if (_cursor.isNull(_cursorIndexOfPatientName)) {
          _tmpPatient_name = null;
        } else {
          _tmpPatient_name = _cursor.getString(_cursorIndexOfPatientName);
        }
        _item.setPatient_name(_tmpPatient_name);
        final String _tmpRoom_id;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoom_id = null;
        } else {
          _tmpRoom_id = _cursor.getString(_cursorIndexOfRoomId);
        }
        _item.setRoom_id(_tmpRoom_id);
        // Appended in the order the cursor yields rows. Since the query has no ORDER BY, callers
        // that need a fixed order must sort the list themselves, for example by the timestamp each
        // bean carries.
        _result.add(_item);
      }
      // The list is built in full before return, so it stays usable after the cursor is closed in
      // the finally block below.
      return _result;
    } finally {
      // Closed in finally so an exception from a lookup or a setter does not leave the cursor
      // open.
      _cursor.close();
      // Returned to the pool only after the cursor is closed. The same object can then be handed
      // to a later query, so nothing may touch _statement after this line.
      _statement.release();
    }
  }

  // Returns one page of rows matching two exact values and excluding one inquiry_status, newest
  // timestamp first. start and end fill `limit ?, ?`, which SQLite reads as offset, then row
  // count. With start "20" and end "10" it skips the 20 newest matches and returns at most the
  // next 10, the 21st to 30th.
  @Override
  public List<OrderBean> queryAllOrderByStatusWithoutEndService(String order_inquiry_status,
      String is_day, String inquiry_status, String start, String end) {
    // Five placeholders, numbered left to right: order_inquiry_status, is_day, inquiry_status,
    // then the offset and the count. Rows with equal timestamps have no set order among
    // themselves, so their relative position may vary between calls and across page boundaries.
    final String _sql = "select * from conversationTable where order_inquiry_status = ? and is_day = ? and inquiry_status != ? order by timestamp desc limit ?, ?";
    // The 5 passed here must equal the number of `?` in the text; each slot is then bound by
    // position below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // _argIndex is reassigned before every bind, so each argument's slot is fixed by its number
    // and not by how many blocks came before it.
    int _argIndex = 1;
    if (order_inquiry_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_inquiry_status);
    }
    // is_day is compared with `=`, so a null is_day binds NULL and the page is empty whatever the
    // other arguments are.
    _argIndex = 2;
    if (is_day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, is_day);
    }
    _argIndex = 3;
    // The third argument is the excluded inquiry_status; passing null empties the result, because
    // `!=` against NULL is never true.
    if (inquiry_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inquiry_status);
    }
    _argIndex = 4;
    // start is bound as text and becomes the OFFSET. SQLite converts text such as "40" to the
    // integer 40. A value that is not a whole number, or null, makes the query fail with an error
    // instead of returning rows.
    if (start == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start);
    }
    _argIndex = 5;
    // end is the LIMIT count, not a last-row position: start "40" with end "20" returns rows 41 to
    // 60 of the sorted matches. A count of "-1" removes the upper bound, so every match after the
    // offset is returned.
    if (end == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the page query. LIMIT applies after the ORDER BY, so the page is cut from the fully
    // sorted match set, not from rows in table order.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same 78 name lookups as in queryOrderWithoutEndService. `select *` returns every column,
      // so all of them are present even though the WHERE clause uses only a few.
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
      // Holds at most the requested page size, since the cursor already stops at the LIMIT count.
      final List<OrderBean> _result = new ArrayList<OrderBean>(_cursor.getCount());
      // Rows arrive newest first, as sorted by the query, and are appended in that order, so index
      // 0 of the result is the row with the largest timestamp on this page.
      while(_cursor.moveToNext()) {
        final OrderBean _item;
        // One bean per row of the page; no bean is shared between rows, so callers may change one
        // without affecting another.
        _item = new OrderBean();
        final String _tmpHxgroupid;
        if (_cursor.isNull(_cursorIndexOfHxgroupid)) {
          _tmpHxgroupid = null;
        } else {
          _tmpHxgroupid = _cursor.getString(_cursorIndexOfHxgroupid);
        }
        _item.setHxgroupid(_tmpHxgroupid);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpPrescription_status;
        if (_cursor.isNull(_cursorIndexOfPrescriptionStatus)) {
          _tmpPrescription_status = null;
        } else {
          _tmpPrescription_status = _cursor.getString(_cursorIndexOfPrescriptionStatus);
        }
        _item.setPrescription_status(_tmpPrescription_status);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDoctor_id;
        if (_cursor.isNull(_cursorIndexOfDoctorId)) {
          _tmpDoctor_id = null;
        } else {
          _tmpDoctor_id = _cursor.getString(_cursorIndexOfDoctorId);
        }
        _item.setDoctor_id(_tmpDoctor_id);
        final String _tmpDoctor_name;
        if (_cursor.isNull(_cursorIndexOfDoctorName)) {
          _tmpDoctor_name = null;
        } else {
          _tmpDoctor_name = _cursor.getString(_cursorIndexOfDoctorName);
        }
        _item.setDoctor_name(_tmpDoctor_name);
        final String _tmpHxaccount;
        if (_cursor.isNull(_cursorIndexOfHxaccount)) {
          _tmpHxaccount = null;
        } else {
          _tmpHxaccount = _cursor.getString(_cursorIndexOfHxaccount);
        }
        _item.setHxaccount(_tmpHxaccount);
        final String _tmpDoctor_avatar;
        if (_cursor.isNull(_cursorIndexOfDoctorAvatar)) {
          _tmpDoctor_avatar = null;
        } else {
          _tmpDoctor_avatar = _cursor.getString(_cursorIndexOfDoctorAvatar);
        }
        _item.setDoctor_avatar(_tmpDoctor_avatar);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _item.setNickname(_tmpNickname);
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        _item.setBirthday(_tmpBirthday);
        final String _tmpAge;
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getString(_cursorIndexOfAge);
        }
        _item.setAge(_tmpAge);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        _item.setSex(_tmpSex);
        final String _tmpPatient_id;
        if (_cursor.isNull(_cursorIndexOfPatientId)) {
          _tmpPatient_id = null;
        } else {
          _tmpPatient_id = _cursor.getString(_cursorIndexOfPatientId);
        }
        _item.setPatient_id(_tmpPatient_id);
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        _item.setPid(_tmpPid);
        final String _tmpUser_info_id;
        if (_cursor.isNull(_cursorIndexOfUserInfoId)) {
          _tmpUser_info_id = null;
        } else {
          _tmpUser_info_id = _cursor.getString(_cursorIndexOfUserInfoId);
        }
        _item.setUser_info_id(_tmpUser_info_id);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item.setAvatar(_tmpAvatar);
        final String _tmpFnum;
        if (_cursor.isNull(_cursorIndexOfFnum)) {
          _tmpFnum = null;
        } else {
          _tmpFnum = _cursor.getString(_cursorIndexOfFnum);
        }
        _item.setFnum(_tmpFnum);
        final String _tmpYnum;
        if (_cursor.isNull(_cursorIndexOfYnum)) {
          _tmpYnum = null;
        } else {
          _tmpYnum = _cursor.getString(_cursorIndexOfYnum);
        }
        _item.setYnum(_tmpYnum);
        final String _tmpConsultation_plan_id;
        if (_cursor.isNull(_cursorIndexOfConsultationPlanId)) {
          _tmpConsultation_plan_id = null;
        } else {
          _tmpConsultation_plan_id = _cursor.getString(_cursorIndexOfConsultationPlanId);
        }
        _item.setConsultation_plan_id(_tmpConsultation_plan_id);
        final String _tmpLastmsg;
        if (_cursor.isNull(_cursorIndexOfLastmsg)) {
          _tmpLastmsg = null;
        } else {
          _tmpLastmsg = _cursor.getString(_cursorIndexOfLastmsg);
        }
        _item.setLastmsg(_tmpLastmsg);
        final String _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
        }
        _item.setDay(_tmpDay);
        final String _tmpTimes_start_time;
        if (_cursor.isNull(_cursorIndexOfTimesStartTime)) {
          _tmpTimes_start_time = null;
        } else {
          _tmpTimes_start_time = _cursor.getString(_cursorIndexOfTimesStartTime);
        }
        _item.setTimes_start_time(_tmpTimes_start_time);
        final String _tmpTimes_end_time;
        if (_cursor.isNull(_cursorIndexOfTimesEndTime)) {
          _tmpTimes_end_time = null;
        } else {
          _tmpTimes_end_time = _cursor.getString(_cursorIndexOfTimesEndTime);
        }
        _item.setTimes_end_time(_tmpTimes_end_time);
        final String _tmpIs_qtype;
        if (_cursor.isNull(_cursorIndexOfIsQtype)) {
          _tmpIs_qtype = null;
        } else {
          _tmpIs_qtype = _cursor.getString(_cursorIndexOfIsQtype);
        }
        _item.setIs_qtype(_tmpIs_qtype);
        final String _tmpPayment_at;
        if (_cursor.isNull(_cursorIndexOfPaymentAt)) {
          _tmpPayment_at = null;
        } else {
          _tmpPayment_at = _cursor.getString(_cursorIndexOfPaymentAt);
        }
        _item.setPayment_at(_tmpPayment_at);
        final String _tmpNew_time;
        if (_cursor.isNull(_cursorIndexOfNewTime)) {
          _tmpNew_time = null;
        } else {
          _tmpNew_time = _cursor.getString(_cursorIndexOfNewTime);
        }
        _item.setNew_time(_tmpNew_time);
        final String _tmpInquiry_method;
        if (_cursor.isNull(_cursorIndexOfInquiryMethod)) {
          _tmpInquiry_method = null;
        } else {
          _tmpInquiry_method = _cursor.getString(_cursorIndexOfInquiryMethod);
        }
        _item.setInquiry_method(_tmpInquiry_method);
        final String _tmpIs_classes;
        if (_cursor.isNull(_cursorIndexOfIsClasses)) {
          _tmpIs_classes = null;
        } else {
          _tmpIs_classes = _cursor.getString(_cursorIndexOfIsClasses);
        }
        _item.setIs_classes(_tmpIs_classes);
        final String _tmpWait_time;
        if (_cursor.isNull(_cursorIndexOfWaitTime)) {
          _tmpWait_time = null;
        } else {
          _tmpWait_time = _cursor.getString(_cursorIndexOfWaitTime);
        }
        _item.setWait_time(_tmpWait_time);
        final String _tmpInquiry_status;
        if (_cursor.isNull(_cursorIndexOfInquiryStatus)) {
          _tmpInquiry_status = null;
        } else {
          _tmpInquiry_status = _cursor.getString(_cursorIndexOfInquiryStatus);
        }
        _item.setInquiry_status(_tmpInquiry_status);
        final String _tmpIs_day;
        if (_cursor.isNull(_cursorIndexOfIsDay)) {
          _tmpIs_day = null;
        } else {
          _tmpIs_day = _cursor.getString(_cursorIndexOfIsDay);
        }
        _item.setIs_day(_tmpIs_day);
        final String _tmpDoctor_patient_id;
        if (_cursor.isNull(_cursorIndexOfDoctorPatientId)) {
          _tmpDoctor_patient_id = null;
        } else {
          _tmpDoctor_patient_id = _cursor.getString(_cursorIndexOfDoctorPatientId);
        }
        _item.setDoctor_patient_id(_tmpDoctor_patient_id);
        final String _tmpStart_time;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStart_time = null;
        } else {
          _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        }
        _item.setStart_time(_tmpStart_time);
        final String _tmpEnd_time;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEnd_time = null;
        } else {
          _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.setEnd_time(_tmpEnd_time);
        final String _tmpStop_time;
        if (_cursor.isNull(_cursorIndexOfStopTime)) {
          _tmpStop_time = null;
        } else {
          _tmpStop_time = _cursor.getString(_cursorIndexOfStopTime);
        }
        _item.setStop_time(_tmpStop_time);
        final String _tmpOrder_inquiry_status;
        if (_cursor.isNull(_cursorIndexOfOrderInquiryStatus)) {
          _tmpOrder_inquiry_status = null;
        } else {
          _tmpOrder_inquiry_status = _cursor.getString(_cursorIndexOfOrderInquiryStatus);
        }
        _item.setOrder_inquiry_status(_tmpOrder_inquiry_status);
        final String _tmpIs_writ_inquiry;
        if (_cursor.isNull(_cursorIndexOfIsWritInquiry)) {
          _tmpIs_writ_inquiry = null;
        } else {
          _tmpIs_writ_inquiry = _cursor.getString(_cursorIndexOfIsWritInquiry);
        }
        _item.setIs_writ_inquiry(_tmpIs_writ_inquiry);
        final String _tmpEmr_status;
        if (_cursor.isNull(_cursorIndexOfEmrStatus)) {
          _tmpEmr_status = null;
        } else {
          _tmpEmr_status = _cursor.getString(_cursorIndexOfEmrStatus);
        }
        _item.setEmr_status(_tmpEmr_status);
        final String _tmpEmr_id;
        if (_cursor.isNull(_cursorIndexOfEmrId)) {
          _tmpEmr_id = null;
        } else {
          _tmpEmr_id = _cursor.getString(_cursorIndexOfEmrId);
        }
        _item.setEmr_id(_tmpEmr_id);
        final String _tmpIs_revisit;
        if (_cursor.isNull(_cursorIndexOfIsRevisit)) {
          _tmpIs_revisit = null;
        } else {
          _tmpIs_revisit = _cursor.getString(_cursorIndexOfIsRevisit);
        }
        _item.setIs_revisit(_tmpIs_revisit);
        final String _tmpFollow_up_time;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollow_up_time = null;
        } else {
          _tmpFollow_up_time = _cursor.getString(_cursorIndexOfFollowUpTime);
        }
        _item.setFollow_up_time(_tmpFollow_up_time);
        final String _tmpTelphone;
        if (_cursor.isNull(_cursorIndexOfTelphone)) {
          _tmpTelphone = null;
        } else {
          _tmpTelphone = _cursor.getString(_cursorIndexOfTelphone);
        }
        _item.setTelphone(_tmpTelphone);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpRegister_orders_id;
        if (_cursor.isNull(_cursorIndexOfRegisterOrdersId)) {
          _tmpRegister_orders_id = null;
        } else {
          _tmpRegister_orders_id = _cursor.getString(_cursorIndexOfRegisterOrdersId);
        }
        _item.setRegister_orders_id(_tmpRegister_orders_id);
        final String _tmpSendstatus;
        if (_cursor.isNull(_cursorIndexOfSendstatus)) {
          _tmpSendstatus = null;
        } else {
          _tmpSendstatus = _cursor.getString(_cursorIndexOfSendstatus);
        }
        _item.setSendstatus(_tmpSendstatus);
        final String _tmpNot_follow_up_reason_id;
        if (_cursor.isNull(_cursorIndexOfNotFollowUpReasonId)) {
          _tmpNot_follow_up_reason_id = null;
        } else {
          _tmpNot_follow_up_reason_id = _cursor.getString(_cursorIndexOfNotFollowUpReasonId);
        }
        _item.setNot_follow_up_reason_id(_tmpNot_follow_up_reason_id);
        final String _tmpNot_follow_up_reason;
        if (_cursor.isNull(_cursorIndexOfNotFollowUpReason)) {
          _tmpNot_follow_up_reason = null;
        } else {
          _tmpNot_follow_up_reason = _cursor.getString(_cursorIndexOfNotFollowUpReason);
        }
        _item.setNot_follow_up_reason(_tmpNot_follow_up_reason);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpDocid;
        if (_cursor.isNull(_cursorIndexOfDocid)) {
          _tmpDocid = null;
        } else {
          _tmpDocid = _cursor.getString(_cursorIndexOfDocid);
        }
        _item.setDocid(_tmpDocid);
        final String _tmpYstatus;
        if (_cursor.isNull(_cursorIndexOfYstatus)) {
          _tmpYstatus = null;
        } else {
          _tmpYstatus = _cursor.getString(_cursorIndexOfYstatus);
        }
        _item.setYstatus(_tmpYstatus);
        final String _tmpCharge_status;
        if (_cursor.isNull(_cursorIndexOfChargeStatus)) {
          _tmpCharge_status = null;
        } else {
          _tmpCharge_status = _cursor.getString(_cursorIndexOfChargeStatus);
        }
        _item.setCharge_status(_tmpCharge_status);
        final String _tmpConsultation_id;
        if (_cursor.isNull(_cursorIndexOfConsultationId)) {
          _tmpConsultation_id = null;
        } else {
          _tmpConsultation_id = _cursor.getString(_cursorIndexOfConsultationId);
        }
        _item.setConsultation_id(_tmpConsultation_id);
        final String _tmpConsultation_name;
        if (_cursor.isNull(_cursorIndexOfConsultationName)) {
          _tmpConsultation_name = null;
        } else {
          _tmpConsultation_name = _cursor.getString(_cursorIndexOfConsultationName);
        }
        _item.setConsultation_name(_tmpConsultation_name);
        final String _tmpConsultation_type;
        if (_cursor.isNull(_cursorIndexOfConsultationType)) {
          _tmpConsultation_type = null;
        } else {
          _tmpConsultation_type = _cursor.getString(_cursorIndexOfConsultationType);
        }
        _item.setConsultation_type(_tmpConsultation_type);
        final String _tmpConsultation_status;
        if (_cursor.isNull(_cursorIndexOfConsultationStatus)) {
          _tmpConsultation_status = null;
        } else {
          _tmpConsultation_status = _cursor.getString(_cursorIndexOfConsultationStatus);
        }
        _item.setConsultation_status(_tmpConsultation_status);
        final String _tmpConsultation_class_id;
        if (_cursor.isNull(_cursorIndexOfConsultationClassId)) {
          _tmpConsultation_class_id = null;
        } else {
          _tmpConsultation_class_id = _cursor.getString(_cursorIndexOfConsultationClassId);
        }
        _item.setConsultation_class_id(_tmpConsultation_class_id);
        final String _tmpConsultation_class_time_id;
        if (_cursor.isNull(_cursorIndexOfConsultationClassTimeId)) {
          _tmpConsultation_class_time_id = null;
        } else {
          _tmpConsultation_class_time_id = _cursor.getString(_cursorIndexOfConsultationClassTimeId);
        }
        _item.setConsultation_class_time_id(_tmpConsultation_class_time_id);
        final String _tmpCons_host_id;
        if (_cursor.isNull(_cursorIndexOfConsHostId)) {
          _tmpCons_host_id = null;
        } else {
          _tmpCons_host_id = _cursor.getString(_cursorIndexOfConsHostId);
        }
        _item.setCons_host_id(_tmpCons_host_id);
        final String _tmpCons_edit_status;
        if (_cursor.isNull(_cursorIndexOfConsEditStatus)) {
          _tmpCons_edit_status = null;
        } else {
          _tmpCons_edit_status = _cursor.getString(_cursorIndexOfConsEditStatus);
        }
        _item.setCons_edit_status(_tmpCons_edit_status);
        final String _tmpCr_report_url;
        if (_cursor.isNull(_cursorIndexOfCrReportUrl)) {
          _tmpCr_report_url = null;
        } else {
          _tmpCr_report_url = _cursor.getString(_cursorIndexOfCrReportUrl);
        }
        _item.setCr_report_url(_tmpCr_report_url);
        final String _tmpYf_button;
        if (_cursor.isNull(_cursorIndexOfYfButton)) {
          _tmpYf_button = null;
        } else {
          _tmpYf_button = _cursor.getString(_cursorIndexOfYfButton);
        }
        _item.setYf_button(_tmpYf_button);
        final String _tmpOpinion_button;
        if (_cursor.isNull(_cursorIndexOfOpinionButton)) {
          _tmpOpinion_button = null;
        } else {
          _tmpOpinion_button = _cursor.getString(_cursorIndexOfOpinionButton);
        }
        _item.setOpinion_button(_tmpOpinion_button);
        final String _tmpReal_consultation_time;
        if (_cursor.isNull(_cursorIndexOfRealConsultationTime)) {
          _tmpReal_consultation_time = null;
        } else {
          _tmpReal_consultation_time = _cursor.getString(_cursorIndexOfRealConsultationTime);
        }
        _item.setReal_consultation_time(_tmpReal_consultation_time);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpAllocation_status;
        if (_cursor.isNull(_cursorIndexOfAllocationStatus)) {
          _tmpAllocation_status = null;
        } else {
          _tmpAllocation_status = _cursor.getString(_cursorIndexOfAllocationStatus);
        }
        _item.setAllocation_status(_tmpAllocation_status);
        final String _tmpAllocation_source_status;
        if (_cursor.isNull(_cursorIndexOfAllocationSourceStatus)) {
          _tmpAllocation_source_status = null;
        } else {
          _tmpAllocation_source_status = _cursor.getString(_cursorIndexOfAllocationSourceStatus);
        }
        _item.setAllocation_source_status(_tmpAllocation_source_status);
        final String _tmpStudent_id;
        if (_cursor.isNull(_cursorIndexOfStudentId)) {
          _tmpStudent_id = null;
        } else {
          _tmpStudent_id = _cursor.getString(_cursorIndexOfStudentId);
        }
        _item.setStudent_id(_tmpStudent_id);
        final String _tmpStudent_case_status;
        if (_cursor.isNull(_cursorIndexOfStudentCaseStatus)) {
          _tmpStudent_case_status = null;
        } else {
          _tmpStudent_case_status = _cursor.getString(_cursorIndexOfStudentCaseStatus);
        }
        _item.setStudent_case_status(_tmpStudent_case_status);
        final String _tmpStudent_name;
        if (_cursor.isNull(_cursorIndexOfStudentName)) {
          _tmpStudent_name = null;
        } else {
          _tmpStudent_name = _cursor.getString(_cursorIndexOfStudentName);
        }
        _item.setStudent_name(_tmpStudent_name);
        // The sort key is copied into the bean as well, so callers can order or merge pages in
        // memory by the same value SQL sorted on.
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpLastMessageText;
        if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
          _tmpLastMessageText = null;
        } else {
          _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
        }
        _item.setLastMessageText(_tmpLastMessageText);
        final String _tmpIs_claim;
        if (_cursor.isNull(_cursorIndexOfIsClaim)) {
          _tmpIs_claim = null;
        } else {
          _tmpIs_claim = _cursor.getString(_cursorIndexOfIsClaim);
        }
        _item.setIs_claim(_tmpIs_claim);
        final String _tmpAss_name;
        if (_cursor.isNull(_cursorIndexOfAssName)) {
          _tmpAss_name = null;
        } else {
          _tmpAss_name = _cursor.getString(_cursorIndexOfAssName);
        }
        _item.setAss_name(_tmpAss_name);
        final String _tmpArrange_date;
        if (_cursor.isNull(_cursorIndexOfArrangeDate)) {
          _tmpArrange_date = null;
        } else {
          _tmpArrange_date = _cursor.getString(_cursorIndexOfArrangeDate);
        }
        _item.setArrange_date(_tmpArrange_date);
        final String _tmpPatient_name;
        if (_cursor.isNull(_cursorIndexOfPatientName)) {
          _tmpPatient_name = null;
        } else {
          _tmpPatient_name = _cursor.getString(_cursorIndexOfPatientName);
        }
        _item.setPatient_name(_tmpPatient_name);
        final String _tmpRoom_id;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoom_id = null;
        } else {
          _tmpRoom_id = _cursor.getString(_cursorIndexOfRoomId);
        }
        _item.setRoom_id(_tmpRoom_id);
        _result.add(_item);
      }
      // An empty list means either no match or an offset past the last match; the method does not
      // tell the two apart.
      return _result;
    } finally {
      // Cursor first, then the pooled query, so the query object is reused only after nothing
      // reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  // Like queryAllOrderByStatusWithoutEndService with one more exact-match filter on
  // inquiry_method, so it pages through a subset of the rows that method would match. Six
  // arguments in all; the last two page the sorted matches, so start "0" and end "15" give the 15
  // newest.
  @Override
  public List<OrderBean> queryAllOrderByStatusAndInquiryMethodWithoutEndService(
      final java.lang.String order_inquiry_status, final java.lang.String is_day,
      final java.lang.String inquiry_method, final java.lang.String inquiry_status,
      final java.lang.String start, final java.lang.String end) {
    // Six placeholders in order: order_inquiry_status, is_day, inquiry_method, inquiry_status,
    // offset, count. The three `=` tests and the `!=` test must all hold for a row to be listed.
    final String _sql = "select * from conversationTable where order_inquiry_status = ? and is_day = ? and inquiry_method = ? and inquiry_status != ? order by timestamp desc limit ?, ?";
    // Pool slot for six arguments, one per placeholder above, returned in the finally block once
    // the rows are copied.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (order_inquiry_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_inquiry_status);
    }
    _argIndex = 2;
    if (is_day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, is_day);
    }
    _argIndex = 3;
    // inquiry_method takes the third slot, between is_day and inquiry_status, which moves offset
    // and count to positions 5 and 6 compared with the five-argument version.
    if (inquiry_method == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inquiry_method);
    }
    _argIndex = 4;
    // Excluded inquiry_status at position 4; like every filter argument in these queries, null
    // leaves the page empty.
    if (inquiry_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inquiry_status);
    }
    _argIndex = 5;
    // Offset at position 5. The same text-to-integer rule applies: "0" starts at the newest match,
    // and text that is not a whole number makes the query fail when it runs.
    if (start == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start);
    }
    _argIndex = 6;
    // Count at position 6. With start "30" and end "15" it yields the 31st to 45th matches, or
    // fewer when the matches run out.
    if (end == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end);
    }
    // Guard placed after binding and before the cursor opens, so a refused call leaves no cursor
    // behind; the pooled query is then not released.
    __db.assertNotSuspendingTransaction();
    // Runs the six-argument page query; LIMIT is applied after all four filters and the sort.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The readers share no code, so a new column needs its lookup here and its copy step below
      // in each reader separately.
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
      // Sized to the rows actually on this page, which is never more than the count argument.
      final List<OrderBean> _result = new ArrayList<OrderBean>(_cursor.getCount());
      // Each pass builds one bean from the current row; the loop ends when the cursor moves past
      // the last row of the page.
      while(_cursor.moveToNext()) {
        final OrderBean _item;
        _item = new OrderBean();
        final String _tmpHxgroupid;
        if (_cursor.isNull(_cursorIndexOfHxgroupid)) {
          _tmpHxgroupid = null;
        } else {
          _tmpHxgroupid = _cursor.getString(_cursorIndexOfHxgroupid);
        }
        _item.setHxgroupid(_tmpHxgroupid);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpPrescription_status;
        if (_cursor.isNull(_cursorIndexOfPrescriptionStatus)) {
          _tmpPrescription_status = null;
        } else {
          _tmpPrescription_status = _cursor.getString(_cursorIndexOfPrescriptionStatus);
        }
        _item.setPrescription_status(_tmpPrescription_status);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDoctor_id;
        if (_cursor.isNull(_cursorIndexOfDoctorId)) {
          _tmpDoctor_id = null;
        } else {
          _tmpDoctor_id = _cursor.getString(_cursorIndexOfDoctorId);
        }
        _item.setDoctor_id(_tmpDoctor_id);
        final String _tmpDoctor_name;
        if (_cursor.isNull(_cursorIndexOfDoctorName)) {
          _tmpDoctor_name = null;
        } else {
          _tmpDoctor_name = _cursor.getString(_cursorIndexOfDoctorName);
        }
        _item.setDoctor_name(_tmpDoctor_name);
        final String _tmpHxaccount;
        if (_cursor.isNull(_cursorIndexOfHxaccount)) {
          _tmpHxaccount = null;
        } else {
          _tmpHxaccount = _cursor.getString(_cursorIndexOfHxaccount);
        }
        _item.setHxaccount(_tmpHxaccount);
        final String _tmpDoctor_avatar;
        if (_cursor.isNull(_cursorIndexOfDoctorAvatar)) {
          _tmpDoctor_avatar = null;
        } else {
          _tmpDoctor_avatar = _cursor.getString(_cursorIndexOfDoctorAvatar);
        }
        _item.setDoctor_avatar(_tmpDoctor_avatar);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _item.setNickname(_tmpNickname);
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        _item.setBirthday(_tmpBirthday);
        final String _tmpAge;
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getString(_cursorIndexOfAge);
        }
        _item.setAge(_tmpAge);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        _item.setSex(_tmpSex);
        final String _tmpPatient_id;
        if (_cursor.isNull(_cursorIndexOfPatientId)) {
          _tmpPatient_id = null;
        } else {
          _tmpPatient_id = _cursor.getString(_cursorIndexOfPatientId);
        }
        _item.setPatient_id(_tmpPatient_id);
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        _item.setPid(_tmpPid);
        final String _tmpUser_info_id;
        if (_cursor.isNull(_cursorIndexOfUserInfoId)) {
          _tmpUser_info_id = null;
        } else {
          _tmpUser_info_id = _cursor.getString(_cursorIndexOfUserInfoId);
        }
        _item.setUser_info_id(_tmpUser_info_id);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item.setAvatar(_tmpAvatar);
        final String _tmpFnum;
        if (_cursor.isNull(_cursorIndexOfFnum)) {
          _tmpFnum = null;
        } else {
          _tmpFnum = _cursor.getString(_cursorIndexOfFnum);
        }
        _item.setFnum(_tmpFnum);
        final String _tmpYnum;
        if (_cursor.isNull(_cursorIndexOfYnum)) {
          _tmpYnum = null;
        } else {
          _tmpYnum = _cursor.getString(_cursorIndexOfYnum);
        }
        _item.setYnum(_tmpYnum);
        final String _tmpConsultation_plan_id;
        if (_cursor.isNull(_cursorIndexOfConsultationPlanId)) {
          _tmpConsultation_plan_id = null;
        } else {
          _tmpConsultation_plan_id = _cursor.getString(_cursorIndexOfConsultationPlanId);
        }
        _item.setConsultation_plan_id(_tmpConsultation_plan_id);
        final String _tmpLastmsg;
        if (_cursor.isNull(_cursorIndexOfLastmsg)) {
          _tmpLastmsg = null;
        } else {
          _tmpLastmsg = _cursor.getString(_cursorIndexOfLastmsg);
        }
        _item.setLastmsg(_tmpLastmsg);
        final String _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
        }
        _item.setDay(_tmpDay);
        final String _tmpTimes_start_time;
        if (_cursor.isNull(_cursorIndexOfTimesStartTime)) {
          _tmpTimes_start_time = null;
        } else {
          _tmpTimes_start_time = _cursor.getString(_cursorIndexOfTimesStartTime);
        }
        _item.setTimes_start_time(_tmpTimes_start_time);
        final String _tmpTimes_end_time;
        if (_cursor.isNull(_cursorIndexOfTimesEndTime)) {
          _tmpTimes_end_time = null;
        } else {
          _tmpTimes_end_time = _cursor.getString(_cursorIndexOfTimesEndTime);
        }
        _item.setTimes_end_time(_tmpTimes_end_time);
        final String _tmpIs_qtype;
        if (_cursor.isNull(_cursorIndexOfIsQtype)) {
          _tmpIs_qtype = null;
        } else {
          _tmpIs_qtype = _cursor.getString(_cursorIndexOfIsQtype);
        }
        _item.setIs_qtype(_tmpIs_qtype);
        final String _tmpPayment_at;
        if (_cursor.isNull(_cursorIndexOfPaymentAt)) {
          _tmpPayment_at = null;
        } else {
          _tmpPayment_at = _cursor.getString(_cursorIndexOfPaymentAt);
        }
        _item.setPayment_at(_tmpPayment_at);
        final String _tmpNew_time;
        if (_cursor.isNull(_cursorIndexOfNewTime)) {
          _tmpNew_time = null;
        } else {
          _tmpNew_time = _cursor.getString(_cursorIndexOfNewTime);
        }
        _item.setNew_time(_tmpNew_time);
        final String _tmpInquiry_method;
        if (_cursor.isNull(_cursorIndexOfInquiryMethod)) {
          _tmpInquiry_method = null;
        } else {
          _tmpInquiry_method = _cursor.getString(_cursorIndexOfInquiryMethod);
        }
        // The inquiry_method read back equals the argument for every row here, since the query
        // lets only exact matches through.
        _item.setInquiry_method(_tmpInquiry_method);
        final String _tmpIs_classes;
        if (_cursor.isNull(_cursorIndexOfIsClasses)) {
          _tmpIs_classes = null;
        } else {
          _tmpIs_classes = _cursor.getString(_cursorIndexOfIsClasses);
        }
        _item.setIs_classes(_tmpIs_classes);
        final String _tmpWait_time;
        if (_cursor.isNull(_cursorIndexOfWaitTime)) {
          _tmpWait_time = null;
        } else {
          _tmpWait_time = _cursor.getString(_cursorIndexOfWaitTime);
        }
        _item.setWait_time(_tmpWait_time);
        final String _tmpInquiry_status;
        if (_cursor.isNull(_cursorIndexOfInquiryStatus)) {
          _tmpInquiry_status = null;
        } else {
          _tmpInquiry_status = _cursor.getString(_cursorIndexOfInquiryStatus);
        }
        _item.setInquiry_status(_tmpInquiry_status);
        final String _tmpIs_day;
        if (_cursor.isNull(_cursorIndexOfIsDay)) {
          _tmpIs_day = null;
        } else {
          _tmpIs_day = _cursor.getString(_cursorIndexOfIsDay);
        }
        _item.setIs_day(_tmpIs_day);
        final String _tmpDoctor_patient_id;
        if (_cursor.isNull(_cursorIndexOfDoctorPatientId)) {
          _tmpDoctor_patient_id = null;
        } else {
          _tmpDoctor_patient_id = _cursor.getString(_cursorIndexOfDoctorPatientId);
        }
        _item.setDoctor_patient_id(_tmpDoctor_patient_id);
        final String _tmpStart_time;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStart_time = null;
        } else {
          _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        }
        _item.setStart_time(_tmpStart_time);
        final String _tmpEnd_time;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEnd_time = null;
        } else {
          _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.setEnd_time(_tmpEnd_time);
        final String _tmpStop_time;
        if (_cursor.isNull(_cursorIndexOfStopTime)) {
          _tmpStop_time = null;
        } else {
          _tmpStop_time = _cursor.getString(_cursorIndexOfStopTime);
        }
        _item.setStop_time(_tmpStop_time);
        final String _tmpOrder_inquiry_status;
        if (_cursor.isNull(_cursorIndexOfOrderInquiryStatus)) {
          _tmpOrder_inquiry_status = null;
        } else {
          _tmpOrder_inquiry_status = _cursor.getString(_cursorIndexOfOrderInquiryStatus);
        }
        _item.setOrder_inquiry_status(_tmpOrder_inquiry_status);
        final String _tmpIs_writ_inquiry;
        if (_cursor.isNull(_cursorIndexOfIsWritInquiry)) {
          _tmpIs_writ_inquiry = null;
        } else {
          _tmpIs_writ_inquiry = _cursor.getString(_cursorIndexOfIsWritInquiry);
        }
        _item.setIs_writ_inquiry(_tmpIs_writ_inquiry);
        final String _tmpEmr_status;
        if (_cursor.isNull(_cursorIndexOfEmrStatus)) {
          _tmpEmr_status = null;
        } else {
          _tmpEmr_status = _cursor.getString(_cursorIndexOfEmrStatus);
        }
        _item.setEmr_status(_tmpEmr_status);
        final String _tmpEmr_id;
        if (_cursor.isNull(_cursorIndexOfEmrId)) {
          _tmpEmr_id = null;
        } else {
          _tmpEmr_id = _cursor.getString(_cursorIndexOfEmrId);
        }
        _item.setEmr_id(_tmpEmr_id);
        final String _tmpIs_revisit;
        if (_cursor.isNull(_cursorIndexOfIsRevisit)) {
          _tmpIs_revisit = null;
        } else {
          _tmpIs_revisit = _cursor.getString(_cursorIndexOfIsRevisit);
        }
        _item.setIs_revisit(_tmpIs_revisit);
        final String _tmpFollow_up_time;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollow_up_time = null;
        } else {
          _tmpFollow_up_time = _cursor.getString(_cursorIndexOfFollowUpTime);
        }
        _item.setFollow_up_time(_tmpFollow_up_time);
        final String _tmpTelphone;
        if (_cursor.isNull(_cursorIndexOfTelphone)) {
          _tmpTelphone = null;
        } else {
          _tmpTelphone = _cursor.getString(_cursorIndexOfTelphone);
        }
        _item.setTelphone(_tmpTelphone);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpRegister_orders_id;
        if (_cursor.isNull(_cursorIndexOfRegisterOrdersId)) {
          _tmpRegister_orders_id = null;
        } else {
          _tmpRegister_orders_id = _cursor.getString(_cursorIndexOfRegisterOrdersId);
        }
        _item.setRegister_orders_id(_tmpRegister_orders_id);
        final String _tmpSendstatus;
        if (_cursor.isNull(_cursorIndexOfSendstatus)) {
          _tmpSendstatus = null;
        } else {
          _tmpSendstatus = _cursor.getString(_cursorIndexOfSendstatus);
        }
        _item.setSendstatus(_tmpSendstatus);
        final String _tmpNot_follow_up_reason_id;
        if (_cursor.isNull(_cursorIndexOfNotFollowUpReasonId)) {
          _tmpNot_follow_up_reason_id = null;
        } else {
          _tmpNot_follow_up_reason_id = _cursor.getString(_cursorIndexOfNotFollowUpReasonId);
        }
        _item.setNot_follow_up_reason_id(_tmpNot_follow_up_reason_id);
        final String _tmpNot_follow_up_reason;
        if (_cursor.isNull(_cursorIndexOfNotFollowUpReason)) {
          _tmpNot_follow_up_reason = null;
        } else {
          _tmpNot_follow_up_reason = _cursor.getString(_cursorIndexOfNotFollowUpReason);
        }
        _item.setNot_follow_up_reason(_tmpNot_follow_up_reason);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpDocid;
        if (_cursor.isNull(_cursorIndexOfDocid)) {
          _tmpDocid = null;
        } else {
          _tmpDocid = _cursor.getString(_cursorIndexOfDocid);
        }
        _item.setDocid(_tmpDocid);
        final String _tmpYstatus;
        if (_cursor.isNull(_cursorIndexOfYstatus)) {
          _tmpYstatus = null;
        } else {
          _tmpYstatus = _cursor.getString(_cursorIndexOfYstatus);
        }
        _item.setYstatus(_tmpYstatus);
        final String _tmpCharge_status;
        if (_cursor.isNull(_cursorIndexOfChargeStatus)) {
          _tmpCharge_status = null;
        } else {
          _tmpCharge_status = _cursor.getString(_cursorIndexOfChargeStatus);
        }
        _item.setCharge_status(_tmpCharge_status);
        final String _tmpConsultation_id;
        if (_cursor.isNull(_cursorIndexOfConsultationId)) {
          _tmpConsultation_id = null;
        } else {
          _tmpConsultation_id = _cursor.getString(_cursorIndexOfConsultationId);
        }
        _item.setConsultation_id(_tmpConsultation_id);
        final String _tmpConsultation_name;
        if (_cursor.isNull(_cursorIndexOfConsultationName)) {
          _tmpConsultation_name = null;
        } else {
          _tmpConsultation_name = _cursor.getString(_cursorIndexOfConsultationName);
        }
        _item.setConsultation_name(_tmpConsultation_name);
        final String _tmpConsultation_type;
        if (_cursor.isNull(_cursorIndexOfConsultationType)) {
          _tmpConsultation_type = null;
        } else {
          _tmpConsultation_type = _cursor.getString(_cursorIndexOfConsultationType);
        }
        _item.setConsultation_type(_tmpConsultation_type);
        final String _tmpConsultation_status;
        if (_cursor.isNull(_cursorIndexOfConsultationStatus)) {
          _tmpConsultation_status = null;
        } else {
          _tmpConsultation_status = _cursor.getString(_cursorIndexOfConsultationStatus);
        }
        _item.setConsultation_status(_tmpConsultation_status);
        final String _tmpConsultation_class_id;
        if (_cursor.isNull(_cursorIndexOfConsultationClassId)) {
          _tmpConsultation_class_id = null;
        } else {
          _tmpConsultation_class_id = _cursor.getString(_cursorIndexOfConsultationClassId);
        }
        _item.setConsultation_class_id(_tmpConsultation_class_id);
        final String _tmpConsultation_class_time_id;
        if (_cursor.isNull(_cursorIndexOfConsultationClassTimeId)) {
          _tmpConsultation_class_time_id = null;
        } else {
          _tmpConsultation_class_time_id = _cursor.getString(_cursorIndexOfConsultationClassTimeId);
        }
        _item.setConsultation_class_time_id(_tmpConsultation_class_time_id);
        final String _tmpCons_host_id;
        if (_cursor.isNull(_cursorIndexOfConsHostId)) {
          _tmpCons_host_id = null;
        } else {
          _tmpCons_host_id = _cursor.getString(_cursorIndexOfConsHostId);
        }
        _item.setCons_host_id(_tmpCons_host_id);
        final String _tmpCons_edit_status;
        if (_cursor.isNull(_cursorIndexOfConsEditStatus)) {
          _tmpCons_edit_status = null;
        } else {
          _tmpCons_edit_status = _cursor.getString(_cursorIndexOfConsEditStatus);
        }
        _item.setCons_edit_status(_tmpCons_edit_status);
        final String _tmpCr_report_url;
        if (_cursor.isNull(_cursorIndexOfCrReportUrl)) {
          _tmpCr_report_url = null;
        } else {
          _tmpCr_report_url = _cursor.getString(_cursorIndexOfCrReportUrl);
        }
        _item.setCr_report_url(_tmpCr_report_url);
        final String _tmpYf_button;
        if (_cursor.isNull(_cursorIndexOfYfButton)) {
          _tmpYf_button = null;
        } else {
          _tmpYf_button = _cursor.getString(_cursorIndexOfYfButton);
        }
        _item.setYf_button(_tmpYf_button);
        final String _tmpOpinion_button;
        if (_cursor.isNull(_cursorIndexOfOpinionButton)) {
          _tmpOpinion_button = null;
        } else {
          _tmpOpinion_button = _cursor.getString(_cursorIndexOfOpinionButton);
        }
        _item.setOpinion_button(_tmpOpinion_button);
        final String _tmpReal_consultation_time;
        if (_cursor.isNull(_cursorIndexOfRealConsultationTime)) {
          _tmpReal_consultation_time = null;
        } else {
          _tmpReal_consultation_time = _cursor.getString(_cursorIndexOfRealConsultationTime);
        }
        _item.setReal_consultation_time(_tmpReal_consultation_time);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpAllocation_status;
        if (_cursor.isNull(_cursorIndexOfAllocationStatus)) {
          _tmpAllocation_status = null;
        } else {
          _tmpAllocation_status = _cursor.getString(_cursorIndexOfAllocationStatus);
        }
        _item.setAllocation_status(_tmpAllocation_status);
        final String _tmpAllocation_source_status;
        if (_cursor.isNull(_cursorIndexOfAllocationSourceStatus)) {
          _tmpAllocation_source_status = null;
        } else {
          _tmpAllocation_source_status = _cursor.getString(_cursorIndexOfAllocationSourceStatus);
        }
        _item.setAllocation_source_status(_tmpAllocation_source_status);
        final String _tmpStudent_id;
        if (_cursor.isNull(_cursorIndexOfStudentId)) {
          _tmpStudent_id = null;
        } else {
          _tmpStudent_id = _cursor.getString(_cursorIndexOfStudentId);
        }
        _item.setStudent_id(_tmpStudent_id);
        final String _tmpStudent_case_status;
        if (_cursor.isNull(_cursorIndexOfStudentCaseStatus)) {
          _tmpStudent_case_status = null;
        } else {
          _tmpStudent_case_status = _cursor.getString(_cursorIndexOfStudentCaseStatus);
        }
        _item.setStudent_case_status(_tmpStudent_case_status);
        final String _tmpStudent_name;
        if (_cursor.isNull(_cursorIndexOfStudentName)) {
          _tmpStudent_name = null;
        } else {
          _tmpStudent_name = _cursor.getString(_cursorIndexOfStudentName);
        }
        _item.setStudent_name(_tmpStudent_name);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpLastMessageText;
        if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
          _tmpLastMessageText = null;
        } else {
          _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
        }
        _item.setLastMessageText(_tmpLastMessageText);
        final String _tmpIs_claim;
        if (_cursor.isNull(_cursorIndexOfIsClaim)) {
          _tmpIs_claim = null;
        } else {
          _tmpIs_claim = _cursor.getString(_cursorIndexOfIsClaim);
        }
        _item.setIs_claim(_tmpIs_claim);
        final String _tmpAss_name;
        if (_cursor.isNull(_cursorIndexOfAssName)) {
          _tmpAss_name = null;
        } else {
          _tmpAss_name = _cursor.getString(_cursorIndexOfAssName);
        }
        _item.setAss_name(_tmpAss_name);
        final String _tmpArrange_date;
        if (_cursor.isNull(_cursorIndexOfArrangeDate)) {
          _tmpArrange_date = null;
        } else {
          _tmpArrange_date = _cursor.getString(_cursorIndexOfArrangeDate);
        }
        _item.setArrange_date(_tmpArrange_date);
        final String _tmpPatient_name;
        if (_cursor.isNull(_cursorIndexOfPatientName)) {
          _tmpPatient_name = null;
        } else {
          _tmpPatient_name = _cursor.getString(_cursorIndexOfPatientName);
        }
        _item.setPatient_name(_tmpPatient_name);
        final String _tmpRoom_id;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoom_id = null;
        } else {
          _tmpRoom_id = _cursor.getString(_cursorIndexOfRoomId);
        }
        _item.setRoom_id(_tmpRoom_id);
        // Appended in sorted order, so the list mirrors the page the query produced, newest first.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  // Pages rows by is_day alone, excluding one inquiry_status, newest first. Unlike the two methods
  // above it ignores order_inquiry_status and inquiry_method, so rows with any values there, NULL
  // included, can be listed.
  @Override
  public List<OrderBean> queryAllOrderByIsDayWithoutEndService(String is_day,
      String inquiry_status, String start, String end) {
    // Four placeholders: is_day, inquiry_status, then offset and count, so here start binds at 3
    // and end at 4.
    final String _sql = "select * from conversationTable where is_day = ? and inquiry_status != ? order by timestamp desc limit ?, ?";
    // Pool slot for four arguments, matching the four `?` in the text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // is_day at position 1; null means `is_day = NULL`, which matches no row.
    if (is_day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, is_day);
    }
    _argIndex = 2;
    // The excluded inquiry_status at 2. A row whose stored inquiry_status equals this text is left
    // out, and so is a row storing NULL.
    if (inquiry_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inquiry_status);
    }
    _argIndex = 3;
    // Offset at 3. Paging forward means raising start by the page size each time: with end "10",
    // pages start at "0", "10", "20" and so on.
    if (start == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start);
    }
    _argIndex = 4;
    // Count at 4. With start "10" and end "10", a table with 14 matches yields only the last 4.
    if (end == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the page query once all four arguments are bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final List<OrderBean> _result = new ArrayList<OrderBean>(_cursor.getCount());
      // Rows come back newest first and the loop keeps that order, so the list is already sorted
      // for display.
      while(_cursor.moveToNext()) {
        final OrderBean _item;
        _item = new OrderBean();
        final String _tmpHxgroupid;
        if (_cursor.isNull(_cursorIndexOfHxgroupid)) {
          _tmpHxgroupid = null;
        } else {
          _tmpHxgroupid = _cursor.getString(_cursorIndexOfHxgroupid);
        }
        _item.setHxgroupid(_tmpHxgroupid);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpPrescription_status;
        if (_cursor.isNull(_cursorIndexOfPrescriptionStatus)) {
          _tmpPrescription_status = null;
        } else {
          _tmpPrescription_status = _cursor.getString(_cursorIndexOfPrescriptionStatus);
        }
        _item.setPrescription_status(_tmpPrescription_status);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDoctor_id;
        if (_cursor.isNull(_cursorIndexOfDoctorId)) {
          _tmpDoctor_id = null;
        } else {
          _tmpDoctor_id = _cursor.getString(_cursorIndexOfDoctorId);
        }
        _item.setDoctor_id(_tmpDoctor_id);
        final String _tmpDoctor_name;
        if (_cursor.isNull(_cursorIndexOfDoctorName)) {
          _tmpDoctor_name = null;
        } else {
          _tmpDoctor_name = _cursor.getString(_cursorIndexOfDoctorName);
        }
        _item.setDoctor_name(_tmpDoctor_name);
        final String _tmpHxaccount;
        if (_cursor.isNull(_cursorIndexOfHxaccount)) {
          _tmpHxaccount = null;
        } else {
          _tmpHxaccount = _cursor.getString(_cursorIndexOfHxaccount);
        }
        _item.setHxaccount(_tmpHxaccount);
        final String _tmpDoctor_avatar;
        if (_cursor.isNull(_cursorIndexOfDoctorAvatar)) {
          _tmpDoctor_avatar = null;
        } else {
          _tmpDoctor_avatar = _cursor.getString(_cursorIndexOfDoctorAvatar);
        }
        _item.setDoctor_avatar(_tmpDoctor_avatar);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _item.setNickname(_tmpNickname);
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        _item.setBirthday(_tmpBirthday);
        final String _tmpAge;
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getString(_cursorIndexOfAge);
        }
        _item.setAge(_tmpAge);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        _item.setSex(_tmpSex);
        final String _tmpPatient_id;
        if (_cursor.isNull(_cursorIndexOfPatientId)) {
          _tmpPatient_id = null;
        } else {
          _tmpPatient_id = _cursor.getString(_cursorIndexOfPatientId);
        }
        _item.setPatient_id(_tmpPatient_id);
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        _item.setPid(_tmpPid);
        final String _tmpUser_info_id;
        if (_cursor.isNull(_cursorIndexOfUserInfoId)) {
          _tmpUser_info_id = null;
        } else {
          _tmpUser_info_id = _cursor.getString(_cursorIndexOfUserInfoId);
        }
        _item.setUser_info_id(_tmpUser_info_id);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item.setAvatar(_tmpAvatar);
        final String _tmpFnum;
        if (_cursor.isNull(_cursorIndexOfFnum)) {
          _tmpFnum = null;
        } else {
          _tmpFnum = _cursor.getString(_cursorIndexOfFnum);
        }
        _item.setFnum(_tmpFnum);
        final String _tmpYnum;
        if (_cursor.isNull(_cursorIndexOfYnum)) {
          _tmpYnum = null;
        } else {
          _tmpYnum = _cursor.getString(_cursorIndexOfYnum);
        }
        _item.setYnum(_tmpYnum);
        final String _tmpConsultation_plan_id;
        if (_cursor.isNull(_cursorIndexOfConsultationPlanId)) {
          _tmpConsultation_plan_id = null;
        } else {
          _tmpConsultation_plan_id = _cursor.getString(_cursorIndexOfConsultationPlanId);
        }
        _item.setConsultation_plan_id(_tmpConsultation_plan_id);
        final String _tmpLastmsg;
        if (_cursor.isNull(_cursorIndexOfLastmsg)) {
          _tmpLastmsg = null;
        } else {
          _tmpLastmsg = _cursor.getString(_cursorIndexOfLastmsg);
        }
        _item.setLastmsg(_tmpLastmsg);
        final String _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
        }
        _item.setDay(_tmpDay);
        final String _tmpTimes_start_time;
        if (_cursor.isNull(_cursorIndexOfTimesStartTime)) {
          _tmpTimes_start_time = null;
        } else {
          _tmpTimes_start_time = _cursor.getString(_cursorIndexOfTimesStartTime);
        }
        _item.setTimes_start_time(_tmpTimes_start_time);
        final String _tmpTimes_end_time;
        if (_cursor.isNull(_cursorIndexOfTimesEndTime)) {
          _tmpTimes_end_time = null;
        } else {
          _tmpTimes_end_time = _cursor.getString(_cursorIndexOfTimesEndTime);
        }
        _item.setTimes_end_time(_tmpTimes_end_time);
        final String _tmpIs_qtype;
        if (_cursor.isNull(_cursorIndexOfIsQtype)) {
          _tmpIs_qtype = null;
        } else {
          _tmpIs_qtype = _cursor.getString(_cursorIndexOfIsQtype);
        }
        _item.setIs_qtype(_tmpIs_qtype);
        final String _tmpPayment_at;
        if (_cursor.isNull(_cursorIndexOfPaymentAt)) {
          _tmpPayment_at = null;
        } else {
          _tmpPayment_at = _cursor.getString(_cursorIndexOfPaymentAt);
        }
        _item.setPayment_at(_tmpPayment_at);
        final String _tmpNew_time;
        if (_cursor.isNull(_cursorIndexOfNewTime)) {
          _tmpNew_time = null;
        } else {
          _tmpNew_time = _cursor.getString(_cursorIndexOfNewTime);
        }
        _item.setNew_time(_tmpNew_time);
        final String _tmpInquiry_method;
        if (_cursor.isNull(_cursorIndexOfInquiryMethod)) {
          _tmpInquiry_method = null;
        } else {
          _tmpInquiry_method = _cursor.getString(_cursorIndexOfInquiryMethod);
        }
        _item.setInquiry_method(_tmpInquiry_method);
        final String _tmpIs_classes;
        if (_cursor.isNull(_cursorIndexOfIsClasses)) {
          _tmpIs_classes = null;
        } else {
          _tmpIs_classes = _cursor.getString(_cursorIndexOfIsClasses);
        }
        _item.setIs_classes(_tmpIs_classes);
        final String _tmpWait_time;
        if (_cursor.isNull(_cursorIndexOfWaitTime)) {
          _tmpWait_time = null;
        } else {
          _tmpWait_time = _cursor.getString(_cursorIndexOfWaitTime);
        }
        _item.setWait_time(_tmpWait_time);
        final String _tmpInquiry_status;
        if (_cursor.isNull(_cursorIndexOfInquiryStatus)) {
          _tmpInquiry_status = null;
        } else {
          _tmpInquiry_status = _cursor.getString(_cursorIndexOfInquiryStatus);
        }
        _item.setInquiry_status(_tmpInquiry_status);
        final String _tmpIs_day;
        if (_cursor.isNull(_cursorIndexOfIsDay)) {
          _tmpIs_day = null;
        } else {
          _tmpIs_day = _cursor.getString(_cursorIndexOfIsDay);
        }
        // is_day is read back and equals the argument for each row listed here.
        _item.setIs_day(_tmpIs_day);
        final String _tmpDoctor_patient_id;
        if (_cursor.isNull(_cursorIndexOfDoctorPatientId)) {
          _tmpDoctor_patient_id = null;
        } else {
          _tmpDoctor_patient_id = _cursor.getString(_cursorIndexOfDoctorPatientId);
        }
        _item.setDoctor_patient_id(_tmpDoctor_patient_id);
        final String _tmpStart_time;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStart_time = null;
        } else {
          _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        }
        _item.setStart_time(_tmpStart_time);
        final String _tmpEnd_time;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEnd_time = null;
        } else {
          _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.setEnd_time(_tmpEnd_time);
        final String _tmpStop_time;
        if (_cursor.isNull(_cursorIndexOfStopTime)) {
          _tmpStop_time = null;
        } else {
          _tmpStop_time = _cursor.getString(_cursorIndexOfStopTime);
        }
        _item.setStop_time(_tmpStop_time);
        final String _tmpOrder_inquiry_status;
        if (_cursor.isNull(_cursorIndexOfOrderInquiryStatus)) {
          _tmpOrder_inquiry_status = null;
        } else {
          _tmpOrder_inquiry_status = _cursor.getString(_cursorIndexOfOrderInquiryStatus);
        }
        _item.setOrder_inquiry_status(_tmpOrder_inquiry_status);
        final String _tmpIs_writ_inquiry;
        if (_cursor.isNull(_cursorIndexOfIsWritInquiry)) {
          _tmpIs_writ_inquiry = null;
        } else {
          _tmpIs_writ_inquiry = _cursor.getString(_cursorIndexOfIsWritInquiry);
        }
        _item.setIs_writ_inquiry(_tmpIs_writ_inquiry);
        final String _tmpEmr_status;
        if (_cursor.isNull(_cursorIndexOfEmrStatus)) {
          _tmpEmr_status = null;
        } else {
          _tmpEmr_status = _cursor.getString(_cursorIndexOfEmrStatus);
        }
        _item.setEmr_status(_tmpEmr_status);
        final String _tmpEmr_id;
        if (_cursor.isNull(_cursorIndexOfEmrId)) {
          _tmpEmr_id = null;
        } else {
          _tmpEmr_id = _cursor.getString(_cursorIndexOfEmrId);
        }
        _item.setEmr_id(_tmpEmr_id);
        final String _tmpIs_revisit;
        if (_cursor.isNull(_cursorIndexOfIsRevisit)) {
          _tmpIs_revisit = null;
        } else {
          _tmpIs_revisit = _cursor.getString(_cursorIndexOfIsRevisit);
        }
        _item.setIs_revisit(_tmpIs_revisit);
        final String _tmpFollow_up_time;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollow_up_time = null;
        } else {
          _tmpFollow_up_time = _cursor.getString(_cursorIndexOfFollowUpTime);
        }
        _item.setFollow_up_time(_tmpFollow_up_time);
        final String _tmpTelphone;
        if (_cursor.isNull(_cursorIndexOfTelphone)) {
          _tmpTelphone = null;
        } else {
          _tmpTelphone = _cursor.getString(_cursorIndexOfTelphone);
        }
        _item.setTelphone(_tmpTelphone);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpRegister_orders_id;
        if (_cursor.isNull(_cursorIndexOfRegisterOrdersId)) {
          _tmpRegister_orders_id = null;
        } else {
          _tmpRegister_orders_id = _cursor.getString(_cursorIndexOfRegisterOrdersId);
        }
        _item.setRegister_orders_id(_tmpRegister_orders_id);
        final String _tmpSendstatus;
        if (_cursor.isNull(_cursorIndexOfSendstatus)) {
          _tmpSendstatus = null;
        } else {
          _tmpSendstatus = _cursor.getString(_cursorIndexOfSendstatus);
        }
        _item.setSendstatus(_tmpSendstatus);
        final String _tmpNot_follow_up_reason_id;
        if (_cursor.isNull(_cursorIndexOfNotFollowUpReasonId)) {
          _tmpNot_follow_up_reason_id = null;
        } else {
          _tmpNot_follow_up_reason_id = _cursor.getString(_cursorIndexOfNotFollowUpReasonId);
        }
        _item.setNot_follow_up_reason_id(_tmpNot_follow_up_reason_id);
        final String _tmpNot_follow_up_reason;
        if (_cursor.isNull(_cursorIndexOfNotFollowUpReason)) {
          _tmpNot_follow_up_reason = null;
        } else {
          _tmpNot_follow_up_reason = _cursor.getString(_cursorIndexOfNotFollowUpReason);
        }
        _item.setNot_follow_up_reason(_tmpNot_follow_up_reason);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpDocid;
        if (_cursor.isNull(_cursorIndexOfDocid)) {
          _tmpDocid = null;
        } else {
          _tmpDocid = _cursor.getString(_cursorIndexOfDocid);
        }
        _item.setDocid(_tmpDocid);
        final String _tmpYstatus;
        if (_cursor.isNull(_cursorIndexOfYstatus)) {
          _tmpYstatus = null;
        } else {
          _tmpYstatus = _cursor.getString(_cursorIndexOfYstatus);
        }
        _item.setYstatus(_tmpYstatus);
        final String _tmpCharge_status;
        if (_cursor.isNull(_cursorIndexOfChargeStatus)) {
          _tmpCharge_status = null;
        } else {
          _tmpCharge_status = _cursor.getString(_cursorIndexOfChargeStatus);
        }
        _item.setCharge_status(_tmpCharge_status);
        final String _tmpConsultation_id;
        if (_cursor.isNull(_cursorIndexOfConsultationId)) {
          _tmpConsultation_id = null;
        } else {
          _tmpConsultation_id = _cursor.getString(_cursorIndexOfConsultationId);
        }
        _item.setConsultation_id(_tmpConsultation_id);
        final String _tmpConsultation_name;
        if (_cursor.isNull(_cursorIndexOfConsultationName)) {
          _tmpConsultation_name = null;
        } else {
          _tmpConsultation_name = _cursor.getString(_cursorIndexOfConsultationName);
        }
        _item.setConsultation_name(_tmpConsultation_name);
        final String _tmpConsultation_type;
        if (_cursor.isNull(_cursorIndexOfConsultationType)) {
          _tmpConsultation_type = null;
        } else {
          _tmpConsultation_type = _cursor.getString(_cursorIndexOfConsultationType);
        }
        _item.setConsultation_type(_tmpConsultation_type);
        final String _tmpConsultation_status;
        if (_cursor.isNull(_cursorIndexOfConsultationStatus)) {
          _tmpConsultation_status = null;
        } else {
          _tmpConsultation_status = _cursor.getString(_cursorIndexOfConsultationStatus);
        }
        _item.setConsultation_status(_tmpConsultation_status);
        final String _tmpConsultation_class_id;
        if (_cursor.isNull(_cursorIndexOfConsultationClassId)) {
          _tmpConsultation_class_id = null;
        } else {
          _tmpConsultation_class_id = _cursor.getString(_cursorIndexOfConsultationClassId);
        }
        _item.setConsultation_class_id(_tmpConsultation_class_id);
        final String _tmpConsultation_class_time_id;
        if (_cursor.isNull(_cursorIndexOfConsultationClassTimeId)) {
          _tmpConsultation_class_time_id = null;
        } else {
          _tmpConsultation_class_time_id = _cursor.getString(_cursorIndexOfConsultationClassTimeId);
        }
        _item.setConsultation_class_time_id(_tmpConsultation_class_time_id);
        final String _tmpCons_host_id;
        if (_cursor.isNull(_cursorIndexOfConsHostId)) {
          _tmpCons_host_id = null;
        } else {
          _tmpCons_host_id = _cursor.getString(_cursorIndexOfConsHostId);
        }
        _item.setCons_host_id(_tmpCons_host_id);
        final String _tmpCons_edit_status;
        if (_cursor.isNull(_cursorIndexOfConsEditStatus)) {
          _tmpCons_edit_status = null;
        } else {
          _tmpCons_edit_status = _cursor.getString(_cursorIndexOfConsEditStatus);
        }
        _item.setCons_edit_status(_tmpCons_edit_status);
        final String _tmpCr_report_url;
        if (_cursor.isNull(_cursorIndexOfCrReportUrl)) {
          _tmpCr_report_url = null;
        } else {
          _tmpCr_report_url = _cursor.getString(_cursorIndexOfCrReportUrl);
        }
        _item.setCr_report_url(_tmpCr_report_url);
        final String _tmpYf_button;
        if (_cursor.isNull(_cursorIndexOfYfButton)) {
          _tmpYf_button = null;
        } else {
          _tmpYf_button = _cursor.getString(_cursorIndexOfYfButton);
        }
        _item.setYf_button(_tmpYf_button);
        final String _tmpOpinion_button;
        if (_cursor.isNull(_cursorIndexOfOpinionButton)) {
          _tmpOpinion_button = null;
        } else {
          _tmpOpinion_button = _cursor.getString(_cursorIndexOfOpinionButton);
        }
        _item.setOpinion_button(_tmpOpinion_button);
        final String _tmpReal_consultation_time;
        if (_cursor.isNull(_cursorIndexOfRealConsultationTime)) {
          _tmpReal_consultation_time = null;
        } else {
          _tmpReal_consultation_time = _cursor.getString(_cursorIndexOfRealConsultationTime);
        }
        _item.setReal_consultation_time(_tmpReal_consultation_time);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpAllocation_status;
        if (_cursor.isNull(_cursorIndexOfAllocationStatus)) {
          _tmpAllocation_status = null;
        } else {
          _tmpAllocation_status = _cursor.getString(_cursorIndexOfAllocationStatus);
        }
        _item.setAllocation_status(_tmpAllocation_status);
        final String _tmpAllocation_source_status;
        if (_cursor.isNull(_cursorIndexOfAllocationSourceStatus)) {
          _tmpAllocation_source_status = null;
        } else {
          _tmpAllocation_source_status = _cursor.getString(_cursorIndexOfAllocationSourceStatus);
        }
        _item.setAllocation_source_status(_tmpAllocation_source_status);
        final String _tmpStudent_id;
        if (_cursor.isNull(_cursorIndexOfStudentId)) {
          _tmpStudent_id = null;
        } else {
          _tmpStudent_id = _cursor.getString(_cursorIndexOfStudentId);
        }
        _item.setStudent_id(_tmpStudent_id);
        final String _tmpStudent_case_status;
        if (_cursor.isNull(_cursorIndexOfStudentCaseStatus)) {
          _tmpStudent_case_status = null;
        } else {
          _tmpStudent_case_status = _cursor.getString(_cursorIndexOfStudentCaseStatus);
        }
        _item.setStudent_case_status(_tmpStudent_case_status);
        final String _tmpStudent_name;
        if (_cursor.isNull(_cursorIndexOfStudentName)) {
          _tmpStudent_name = null;
        } else {
          _tmpStudent_name = _cursor.getString(_cursorIndexOfStudentName);
        }
        _item.setStudent_name(_tmpStudent_name);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpLastMessageText;
        if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
          _tmpLastMessageText = null;
        } else {
          _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
        }
        _item.setLastMessageText(_tmpLastMessageText);
        final String _tmpIs_claim;
        if (_cursor.isNull(_cursorIndexOfIsClaim)) {
          _tmpIs_claim = null;
        } else {
          _tmpIs_claim = _cursor.getString(_cursorIndexOfIsClaim);
        }
        _item.setIs_claim(_tmpIs_claim);
        final String _tmpAss_name;
        if (_cursor.isNull(_cursorIndexOfAssName)) {
          _tmpAss_name = null;
        } else {
          _tmpAss_name = _cursor.getString(_cursorIndexOfAssName);
        }
        _item.setAss_name(_tmpAss_name);
        final String _tmpArrange_date;
        if (_cursor.isNull(_cursorIndexOfArrangeDate)) {
          _tmpArrange_date = null;
        } else {
          _tmpArrange_date = _cursor.getString(_cursorIndexOfArrangeDate);
        }
        _item.setArrange_date(_tmpArrange_date);
        final String _tmpPatient_name;
        if (_cursor.isNull(_cursorIndexOfPatientName)) {
          _tmpPatient_name = null;
        } else {
          _tmpPatient_name = _cursor.getString(_cursorIndexOfPatientName);
        }
        _item.setPatient_name(_tmpPatient_name);
        final String _tmpRoom_id;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoom_id = null;
        } else {
          _tmpRoom_id = _cursor.getString(_cursorIndexOfRoomId);
        }
        _item.setRoom_id(_tmpRoom_id);
        _result.add(_item);
      }
      // Empty when no row matches or when the offset is past the last match.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages rows by is_day and inquiry_method, excluding one inquiry_status, newest first. It leaves
  // order_inquiry_status unfiltered, which sets it apart from
  // queryAllOrderByStatusAndInquiryMethodWithoutEndService.
  @Override
  public List<OrderBean> queryAllOrderByIsDayAndInquiryMethodWithoutEndService(String is_day,
      String inquiry_method, String inquiry_status, String start, String end) {
    // Five placeholders: is_day, inquiry_method, inquiry_status, offset, count. That is the same
    // slot count as queryAllOrderByStatusWithoutEndService, but positions 1 to 3 mean different
    // things, so arguments cannot be passed between the two in the same order.
    final String _sql = "select * from conversationTable where is_day = ? and inquiry_method = ? and inquiry_status != ? order by timestamp desc limit ?, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // is_day first; a null here matches nothing.
    if (is_day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, is_day);
    }
    _argIndex = 2;
    // inquiry_method second; both it and is_day must equal the stored values for a row to be
    // listed.
    if (inquiry_method == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inquiry_method);
    }
    _argIndex = 3;
    if (inquiry_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inquiry_status);
    }
    _argIndex = 4;
    // Offset at position 4; "0" starts at the newest match.
    if (start == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start);
    }
    _argIndex = 5;
    // Count at position 5; "25" caps the page at 25 rows.
    if (end == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end);
    }
    __db.assertNotSuspendingTransaction();
    // Room's query method also refuses calls on the main thread unless the database was built to
    // allow them, so callers need a worker thread here, as with every reader in this class.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Last of the name lookups; all 78 must be present in conversationTable or the call fails
      // before any bean is built.
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final List<OrderBean> _result = new ArrayList<OrderBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderBean _item;
        _item = new OrderBean();
        final String _tmpHxgroupid;
        if (_cursor.isNull(_cursorIndexOfHxgroupid)) {
          _tmpHxgroupid = null;
        } else {
          _tmpHxgroupid = _cursor.getString(_cursorIndexOfHxgroupid);
        }
        _item.setHxgroupid(_tmpHxgroupid);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpPrescription_status;
        if (_cursor.isNull(_cursorIndexOfPrescriptionStatus)) {
          _tmpPrescription_status = null;
        } else {
          _tmpPrescription_status = _cursor.getString(_cursorIndexOfPrescriptionStatus);
        }
        _item.setPrescription_status(_tmpPrescription_status);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDoctor_id;
        if (_cursor.isNull(_cursorIndexOfDoctorId)) {
          _tmpDoctor_id = null;
        } else {
          _tmpDoctor_id = _cursor.getString(_cursorIndexOfDoctorId);
        }
        _item.setDoctor_id(_tmpDoctor_id);
        final String _tmpDoctor_name;
        if (_cursor.isNull(_cursorIndexOfDoctorName)) {
          _tmpDoctor_name = null;
        } else {
          _tmpDoctor_name = _cursor.getString(_cursorIndexOfDoctorName);
        }
        _item.setDoctor_name(_tmpDoctor_name);
        final String _tmpHxaccount;
        if (_cursor.isNull(_cursorIndexOfHxaccount)) {
          _tmpHxaccount = null;
        } else {
          _tmpHxaccount = _cursor.getString(_cursorIndexOfHxaccount);
        }
        _item.setHxaccount(_tmpHxaccount);
        final String _tmpDoctor_avatar;
        if (_cursor.isNull(_cursorIndexOfDoctorAvatar)) {
          _tmpDoctor_avatar = null;
        } else {
          _tmpDoctor_avatar = _cursor.getString(_cursorIndexOfDoctorAvatar);
        }
        _item.setDoctor_avatar(_tmpDoctor_avatar);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _item.setNickname(_tmpNickname);
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        _item.setBirthday(_tmpBirthday);
        final String _tmpAge;
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getString(_cursorIndexOfAge);
        }
        _item.setAge(_tmpAge);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfSex);
        }
        _item.setSex(_tmpSex);
        final String _tmpPatient_id;
        if (_cursor.isNull(_cursorIndexOfPatientId)) {
          _tmpPatient_id = null;
        } else {
          _tmpPatient_id = _cursor.getString(_cursorIndexOfPatientId);
        }
        _item.setPatient_id(_tmpPatient_id);
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        _item.setPid(_tmpPid);
        final String _tmpUser_info_id;
        if (_cursor.isNull(_cursorIndexOfUserInfoId)) {
          _tmpUser_info_id = null;
        } else {
          _tmpUser_info_id = _cursor.getString(_cursorIndexOfUserInfoId);
        }
        _item.setUser_info_id(_tmpUser_info_id);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item.setAvatar(_tmpAvatar);
        final String _tmpFnum;
        if (_cursor.isNull(_cursorIndexOfFnum)) {
          _tmpFnum = null;
        } else {
          _tmpFnum = _cursor.getString(_cursorIndexOfFnum);
        }
        _item.setFnum(_tmpFnum);
        final String _tmpYnum;
        if (_cursor.isNull(_cursorIndexOfYnum)) {
          _tmpYnum = null;
        } else {
          _tmpYnum = _cursor.getString(_cursorIndexOfYnum);
        }
        _item.setYnum(_tmpYnum);
        final String _tmpConsultation_plan_id;
        if (_cursor.isNull(_cursorIndexOfConsultationPlanId)) {
          _tmpConsultation_plan_id = null;
        } else {
          _tmpConsultation_plan_id = _cursor.getString(_cursorIndexOfConsultationPlanId);
        }
        _item.setConsultation_plan_id(_tmpConsultation_plan_id);
        final String _tmpLastmsg;
        if (_cursor.isNull(_cursorIndexOfLastmsg)) {
          _tmpLastmsg = null;
        } else {
          _tmpLastmsg = _cursor.getString(_cursorIndexOfLastmsg);
        }
        _item.setLastmsg(_tmpLastmsg);
        final String _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
        }
        _item.setDay(_tmpDay);
        final String _tmpTimes_start_time;
        if (_cursor.isNull(_cursorIndexOfTimesStartTime)) {
          _tmpTimes_start_time = null;
        } else {
          _tmpTimes_start_time = _cursor.getString(_cursorIndexOfTimesStartTime);
        }
        _item.setTimes_start_time(_tmpTimes_start_time);
        final String _tmpTimes_end_time;
        if (_cursor.isNull(_cursorIndexOfTimesEndTime)) {
          _tmpTimes_end_time = null;
        } else {
          _tmpTimes_end_time = _cursor.getString(_cursorIndexOfTimesEndTime);
        }
        _item.setTimes_end_time(_tmpTimes_end_time);
        final String _tmpIs_qtype;
        if (_cursor.isNull(_cursorIndexOfIsQtype)) {
          _tmpIs_qtype = null;
        } else {
          _tmpIs_qtype = _cursor.getString(_cursorIndexOfIsQtype);
        }
        _item.setIs_qtype(_tmpIs_qtype);
        final String _tmpPayment_at;
        if (_cursor.isNull(_cursorIndexOfPaymentAt)) {
          _tmpPayment_at = null;
        } else {
          _tmpPayment_at = _cursor.getString(_cursorIndexOfPaymentAt);
        }
        _item.setPayment_at(_tmpPayment_at);
        final String _tmpNew_time;
        if (_cursor.isNull(_cursorIndexOfNewTime)) {
          _tmpNew_time = null;
        } else {
          _tmpNew_time = _cursor.getString(_cursorIndexOfNewTime);
        }
        _item.setNew_time(_tmpNew_time);
        final String _tmpInquiry_method;
        if (_cursor.isNull(_cursorIndexOfInquiryMethod)) {
          _tmpInquiry_method = null;
        } else {
          _tmpInquiry_method = _cursor.getString(_cursorIndexOfInquiryMethod);
        }
        // inquiry_method read back equals the argument for every row listed.
        _item.setInquiry_method(_tmpInquiry_method);
        final String _tmpIs_classes;
        if (_cursor.isNull(_cursorIndexOfIsClasses)) {
          _tmpIs_classes = null;
        } else {
          _tmpIs_classes = _cursor.getString(_cursorIndexOfIsClasses);
        }
        _item.setIs_classes(_tmpIs_classes);
        final String _tmpWait_time;
        if (_cursor.isNull(_cursorIndexOfWaitTime)) {
          _tmpWait_time = null;
        } else {
          _tmpWait_time = _cursor.getString(_cursorIndexOfWaitTime);
        }
        _item.setWait_time(_tmpWait_time);
        final String _tmpInquiry_status;
        if (_cursor.isNull(_cursorIndexOfInquiryStatus)) {
          _tmpInquiry_status = null;
        } else {
          _tmpInquiry_status = _cursor.getString(_cursorIndexOfInquiryStatus);
        }
        _item.setInquiry_status(_tmpInquiry_status);
        final String _tmpIs_day;
        if (_cursor.isNull(_cursorIndexOfIsDay)) {
          _tmpIs_day = null;
        } else {
          _tmpIs_day = _cursor.getString(_cursorIndexOfIsDay);
        }
        _item.setIs_day(_tmpIs_day);
        final String _tmpDoctor_patient_id;
        if (_cursor.isNull(_cursorIndexOfDoctorPatientId)) {
          _tmpDoctor_patient_id = null;
        } else {
          _tmpDoctor_patient_id = _cursor.getString(_cursorIndexOfDoctorPatientId);
        }
        _item.setDoctor_patient_id(_tmpDoctor_patient_id);
        final String _tmpStart_time;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStart_time = null;
        } else {
          _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        }
        _item.setStart_time(_tmpStart_time);
        final String _tmpEnd_time;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEnd_time = null;
        } else {
          _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.setEnd_time(_tmpEnd_time);
        final String _tmpStop_time;
        if (_cursor.isNull(_cursorIndexOfStopTime)) {
          _tmpStop_time = null;
        } else {
          _tmpStop_time = _cursor.getString(_cursorIndexOfStopTime);
        }
        _item.setStop_time(_tmpStop_time);
        final String _tmpOrder_inquiry_status;
        if (_cursor.isNull(_cursorIndexOfOrderInquiryStatus)) {
          _tmpOrder_inquiry_status = null;
        } else {
          _tmpOrder_inquiry_status = _cursor.getString(_cursorIndexOfOrderInquiryStatus);
        }
        _item.setOrder_inquiry_status(_tmpOrder_inquiry_status);
        final String _tmpIs_writ_inquiry;
        if (_cursor.isNull(_cursorIndexOfIsWritInquiry)) {
          _tmpIs_writ_inquiry = null;
        } else {
          _tmpIs_writ_inquiry = _cursor.getString(_cursorIndexOfIsWritInquiry);
        }
        _item.setIs_writ_inquiry(_tmpIs_writ_inquiry);
        final String _tmpEmr_status;
        if (_cursor.isNull(_cursorIndexOfEmrStatus)) {
          _tmpEmr_status = null;
        } else {
          _tmpEmr_status = _cursor.getString(_cursorIndexOfEmrStatus);
        }
        _item.setEmr_status(_tmpEmr_status);
        final String _tmpEmr_id;
        if (_cursor.isNull(_cursorIndexOfEmrId)) {
          _tmpEmr_id = null;
        } else {
          _tmpEmr_id = _cursor.getString(_cursorIndexOfEmrId);
        }
        _item.setEmr_id(_tmpEmr_id);
        final String _tmpIs_revisit;
        if (_cursor.isNull(_cursorIndexOfIsRevisit)) {
          _tmpIs_revisit = null;
        } else {
          _tmpIs_revisit = _cursor.getString(_cursorIndexOfIsRevisit);
        }
        _item.setIs_revisit(_tmpIs_revisit);
        final String _tmpFollow_up_time;
        if (_cursor.isNull(_cursorIndexOfFollowUpTime)) {
          _tmpFollow_up_time = null;
        } else {
          _tmpFollow_up_time = _cursor.getString(_cursorIndexOfFollowUpTime);
        }
        _item.setFollow_up_time(_tmpFollow_up_time);
        final String _tmpTelphone;
        if (_cursor.isNull(_cursorIndexOfTelphone)) {
          _tmpTelphone = null;
        } else {
          _tmpTelphone = _cursor.getString(_cursorIndexOfTelphone);
        }
        _item.setTelphone(_tmpTelphone);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpRegister_orders_id;
        if (_cursor.isNull(_cursorIndexOfRegisterOrdersId)) {
          _tmpRegister_orders_id = null;
        } else {
          _tmpRegister_orders_id = _cursor.getString(_cursorIndexOfRegisterOrdersId);
        }
        _item.setRegister_orders_id(_tmpRegister_orders_id);
        final String _tmpSendstatus;
        if (_cursor.isNull(_cursorIndexOfSendstatus)) {
          _tmpSendstatus = null;
        } else {
          _tmpSendstatus = _cursor.getString(_cursorIndexOfSendstatus);
        }
        _item.setSendstatus(_tmpSendstatus);
        final String _tmpNot_follow_up_reason_id;
        if (_cursor.isNull(_cursorIndexOfNotFollowUpReasonId)) {
          _tmpNot_follow_up_reason_id = null;
        } else {
          _tmpNot_follow_up_reason_id = _cursor.getString(_cursorIndexOfNotFollowUpReasonId);
        }
        _item.setNot_follow_up_reason_id(_tmpNot_follow_up_reason_id);
        final String _tmpNot_follow_up_reason;
        if (_cursor.isNull(_cursorIndexOfNotFollowUpReason)) {
          _tmpNot_follow_up_reason = null;
        } else {
          _tmpNot_follow_up_reason = _cursor.getString(_cursorIndexOfNotFollowUpReason);
        }
        _item.setNot_follow_up_reason(_tmpNot_follow_up_reason);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpDocid;
        if (_cursor.isNull(_cursorIndexOfDocid)) {
          _tmpDocid = null;
        } else {
          _tmpDocid = _cursor.getString(_cursorIndexOfDocid);
        }
        _item.setDocid(_tmpDocid);
        final String _tmpYstatus;
        if (_cursor.isNull(_cursorIndexOfYstatus)) {
          _tmpYstatus = null;
        } else {
          _tmpYstatus = _cursor.getString(_cursorIndexOfYstatus);
        }
        _item.setYstatus(_tmpYstatus);
        final String _tmpCharge_status;
        if (_cursor.isNull(_cursorIndexOfChargeStatus)) {
          _tmpCharge_status = null;
        } else {
          _tmpCharge_status = _cursor.getString(_cursorIndexOfChargeStatus);
        }
        _item.setCharge_status(_tmpCharge_status);
        final String _tmpConsultation_id;
        if (_cursor.isNull(_cursorIndexOfConsultationId)) {
          _tmpConsultation_id = null;
        } else {
          _tmpConsultation_id = _cursor.getString(_cursorIndexOfConsultationId);
        }
        _item.setConsultation_id(_tmpConsultation_id);
        final String _tmpConsultation_name;
        if (_cursor.isNull(_cursorIndexOfConsultationName)) {
          _tmpConsultation_name = null;
        } else {
          _tmpConsultation_name = _cursor.getString(_cursorIndexOfConsultationName);
        }
        _item.setConsultation_name(_tmpConsultation_name);
        final String _tmpConsultation_type;
        if (_cursor.isNull(_cursorIndexOfConsultationType)) {
          _tmpConsultation_type = null;
        } else {
          _tmpConsultation_type = _cursor.getString(_cursorIndexOfConsultationType);
        }
        _item.setConsultation_type(_tmpConsultation_type);
        final String _tmpConsultation_status;
        if (_cursor.isNull(_cursorIndexOfConsultationStatus)) {
          _tmpConsultation_status = null;
        } else {
          _tmpConsultation_status = _cursor.getString(_cursorIndexOfConsultationStatus);
        }
        _item.setConsultation_status(_tmpConsultation_status);
        final String _tmpConsultation_class_id;
        if (_cursor.isNull(_cursorIndexOfConsultationClassId)) {
          _tmpConsultation_class_id = null;
        } else {
          _tmpConsultation_class_id = _cursor.getString(_cursorIndexOfConsultationClassId);
        }
        _item.setConsultation_class_id(_tmpConsultation_class_id);
        final String _tmpConsultation_class_time_id;
        if (_cursor.isNull(_cursorIndexOfConsultationClassTimeId)) {
          _tmpConsultation_class_time_id = null;
        } else {
          _tmpConsultation_class_time_id = _cursor.getString(_cursorIndexOfConsultationClassTimeId);
        }
        _item.setConsultation_class_time_id(_tmpConsultation_class_time_id);
        final String _tmpCons_host_id;
        if (_cursor.isNull(_cursorIndexOfConsHostId)) {
          _tmpCons_host_id = null;
        } else {
          _tmpCons_host_id = _cursor.getString(_cursorIndexOfConsHostId);
        }
        _item.setCons_host_id(_tmpCons_host_id);
        final String _tmpCons_edit_status;
        if (_cursor.isNull(_cursorIndexOfConsEditStatus)) {
          _tmpCons_edit_status = null;
        } else {
          _tmpCons_edit_status = _cursor.getString(_cursorIndexOfConsEditStatus);
        }
        _item.setCons_edit_status(_tmpCons_edit_status);
        final String _tmpCr_report_url;
        if (_cursor.isNull(_cursorIndexOfCrReportUrl)) {
          _tmpCr_report_url = null;
        } else {
          _tmpCr_report_url = _cursor.getString(_cursorIndexOfCrReportUrl);
        }
        _item.setCr_report_url(_tmpCr_report_url);
        final String _tmpYf_button;
        if (_cursor.isNull(_cursorIndexOfYfButton)) {
          _tmpYf_button = null;
        } else {
          _tmpYf_button = _cursor.getString(_cursorIndexOfYfButton);
        }
        _item.setYf_button(_tmpYf_button);
        final String _tmpOpinion_button;
        if (_cursor.isNull(_cursorIndexOfOpinionButton)) {
          _tmpOpinion_button = null;
        } else {
          _tmpOpinion_button = _cursor.getString(_cursorIndexOfOpinionButton);
        }
        _item.setOpinion_button(_tmpOpinion_button);
        final String _tmpReal_consultation_time;
        if (_cursor.isNull(_cursorIndexOfRealConsultationTime)) {
          _tmpReal_consultation_time = null;
        } else {
          _tmpReal_consultation_time = _cursor.getString(_cursorIndexOfRealConsultationTime);
        }
        _item.setReal_consultation_time(_tmpReal_consultation_time);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpAllocation_status;
        if (_cursor.isNull(_cursorIndexOfAllocationStatus)) {
          _tmpAllocation_status = null;
        } else {
          _tmpAllocation_status = _cursor.getString(_cursorIndexOfAllocationStatus);
        }
        _item.setAllocation_status(_tmpAllocation_status);
        final String _tmpAllocation_source_status;
        if (_cursor.isNull(_cursorIndexOfAllocationSourceStatus)) {
          _tmpAllocation_source_status = null;
        } else {
          _tmpAllocation_source_status = _cursor.getString(_cursorIndexOfAllocationSourceStatus);
        }
        _item.setAllocation_source_status(_tmpAllocation_source_status);
        final String _tmpStudent_id;
        if (_cursor.isNull(_cursorIndexOfStudentId)) {
          _tmpStudent_id = null;
        } else {
          _tmpStudent_id = _cursor.getString(_cursorIndexOfStudentId);
        }
        _item.setStudent_id(_tmpStudent_id);
        final String _tmpStudent_case_status;
        if (_cursor.isNull(_cursorIndexOfStudentCaseStatus)) {
          _tmpStudent_case_status = null;
        } else {
          _tmpStudent_case_status = _cursor.getString(_cursorIndexOfStudentCaseStatus);
        }
        _item.setStudent_case_status(_tmpStudent_case_status);
        final String _tmpStudent_name;
        if (_cursor.isNull(_cursorIndexOfStudentName)) {
          _tmpStudent_name = null;
        } else {
          _tmpStudent_name = _cursor.getString(_cursorIndexOfStudentName);
        }
        _item.setStudent_name(_tmpStudent_name);
        // timestamp read with getLong and no NULL check, in step with the primitive long field on
        // the bean.
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpLastMessageText;
        if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
          _tmpLastMessageText = null;
        } else {
          _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
        }
        _item.setLastMessageText(_tmpLastMessageText);
        final String _tmpIs_claim;
        if (_cursor.isNull(_cursorIndexOfIsClaim)) {
          _tmpIs_claim = null;
        } else {
          _tmpIs_claim = _cursor.getString(_cursorIndexOfIsClaim);
        }
        _item.setIs_claim(_tmpIs_claim);
        final String _tmpAss_name;
        if (_cursor.isNull(_cursorIndexOfAssName)) {
          _tmpAss_name = null;
        } else {
          _tmpAss_name = _cursor.getString(_cursorIndexOfAssName);
        }
        _item.setAss_name(_tmpAss_name);
        final String _tmpArrange_date;
        if (_cursor.isNull(_cursorIndexOfArrangeDate)) {
          _tmpArrange_date = null;
        } else {
          _tmpArrange_date = _cursor.getString(_cursorIndexOfArrangeDate);
        }
        _item.setArrange_date(_tmpArrange_date);
        final String _tmpPatient_name;
        if (_cursor.isNull(_cursorIndexOfPatientName)) {
          _tmpPatient_name = null;
        } else {
          _tmpPatient_name = _cursor.getString(_cursorIndexOfPatientName);
        }
        _item.setPatient_name(_tmpPatient_name);
        final String _tmpRoom_id;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoom_id = null;
        } else {
          _tmpRoom_id = _cursor.getString(_cursorIndexOfRoomId);
        }
        _item.setRoom_id(_tmpRoom_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches the row for one hxgroupid, or null when none exists. The cursor is placed with
  // moveToFirst and only that row is copied. If several rows shared the value, one of them is
  // returned, and which one is not fixed, as the query has no ORDER BY.
  @Override
  public OrderBean queryFindByHxgroupid(final String hxgroupid) {
    // One placeholder, with no ORDER BY and no LIMIT.
    final String _sql = "select * from conversationTable where hxgroupid = ?";
    // Pool slot for one argument, returned in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null hxgroupid binds NULL; `hxgroupid = NULL` matches no row, so the method returns null
    // rather than rows stored without an hxgroupid.
    if (hxgroupid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hxgroupid);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor may hold more than one row, but only the first is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same lookups as the list readers; a missing column throws here even when no row
      // matches, because the column names exist on an empty result too.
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
      // Declared final without a value, so each branch below must assign it exactly once: a new
      // bean when a row exists, null otherwise.
      final OrderBean _result;
      // moveToFirst returns false for an empty result, which leads to the null branch instead of
      // an exception.
      if (_cursor.moveToFirst()) {
        _result = new OrderBean();
        // hxgroupid is read back too, so the returned bean can go straight to updateOrder or
        // deleteSingle and match the same row.
        final String _tmpHxgroupid;
        if (_cursor.isNull(_cursorIndexOfHxgroupid)) {
          _tmpHxgroupid = null;
        } else {
          _tmpHxgroupid = _cursor.getString(_cursorIndexOfHxgroupid);
        }
        _result.setHxgroupid(_tmpHxgroupid);
        // These thirteen fields use a one-line conditional instead of the two-step form elsewhere.
        // The result is the same: NULL gives null and any value gives the stored string.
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
        // From patient_id on, the longer two-step form returns; each field still reads NULL as
        // null.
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
        // timestamp read straight into the primitive field, with no null branch.
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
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
        // room_id is the last field set; the bean is complete here.
        _result.setRoom_id(_tmpRoom_id);
      } else {
        // Reached when no row has this hxgroupid; callers must check for null before using the
        // result.
        _result = null;
      }
      // Returned after the copy, so it does not depend on the cursor closed below.
      return _result;
    } finally {
      // Closed in finally whether a bean was built, null was chosen or a lookup threw.
      _cursor.close();
      // The pooled query goes back last, after the cursor is closed.
      _statement.release();
    }
  }

  // Returns an empty list, since every column here is read and written as a String or a long,
  // which SQLite handles directly; this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
