/*
 * Tells Room how to build, check and open the two-table conversation database, and hands out its
 * two DAOs. createOpenHelper wraps a RoomOpenHelper.Delegate in the builder's open-helper factory.
 * The delegate creates or drops the tables and validates their shape after a migration. On open,
 * it stores the connection and starts invalidation tracking before the builder callbacks run. The
 * tables named in the CREATE statements, the validation maps, createInvalidationTracker and
 * clearAllTables must always stay in step. Each DAO is built once, on first request, and shared by
 * all later callers.
 */
package com.dralerix.common.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for AppDatabase (version 14): the conversation rows read and
 * written by ConversationBeanDao_Impl (table conversationTable, keyed by hxgroupid) and the
 * per-conversation drafts and unread counts (table conversation_info).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Built on the first call of conversationBeanDao and reused afterwards. It is volatile so that a
  // thread reading it without the lock sees a fully built instance.
  private volatile ConversationBeanDao _conversationBeanDao;

  // Follows the same lazy, build-once rule, through conversationInfoDao.
  private volatile ConversationInfoDao _conversationInfoDao;

  // Room calls this once while building the database. It only assembles the helper; the file is
  // opened later, on the first request for a readable or writable database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // When the file's stored version is lower than the one passed here, RoomOpenHelper runs the
    // builder's matching migrations and then onValidateSchema. Where only a destructive fallback
    // is allowed, it runs dropAllTables and then createAllTables instead.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs for a new file and after a destructive drop; IF NOT EXISTS keeps a rerun harmless.
        // Every column is nullable TEXT except timestamp, which is INTEGER NOT NULL, and hxgroupid
        // is the only key column, so a second row with the same hxgroupid hits the primary-key
        // constraint. Any column change here must also be made in onValidateSchema's map, or a
        // later migration fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversationTable` (`hxgroupid` TEXT, `status` TEXT, `prescription_status` TEXT, `type` TEXT, `id` TEXT, `doctor_id` TEXT, `doctor_name` TEXT, `hxaccount` TEXT, `doctor_avatar` TEXT, `remark` TEXT, `nickname` TEXT, `birthday` TEXT, `age` TEXT, `sex` TEXT, `patient_id` TEXT, `pid` TEXT, `user_info_id` TEXT, `avatar` TEXT, `fnum` TEXT, `ynum` TEXT, `consultation_plan_id` TEXT, `lastmsg` TEXT, `day` TEXT, `times_start_time` TEXT, `times_end_time` TEXT, `is_qtype` TEXT, `payment_at` TEXT, `new_time` TEXT, `inquiry_method` TEXT, `is_classes` TEXT, `wait_time` TEXT, `inquiry_status` TEXT, `is_day` TEXT, `doctor_patient_id` TEXT, `start_time` TEXT, `end_time` TEXT, `stop_time` TEXT, `order_inquiry_status` TEXT, `is_writ_inquiry` TEXT, `emr_status` TEXT, `emr_id` TEXT, `is_revisit` TEXT, `follow_up_time` TEXT, `telphone` TEXT, `created_at` TEXT, `register_orders_id` TEXT, `sendstatus` TEXT, `not_follow_up_reason_id` TEXT, `not_follow_up_reason` TEXT, `source` TEXT, `docid` TEXT, `ystatus` TEXT, `charge_status` TEXT, `consultation_id` TEXT, `consultation_name` TEXT, `consultation_type` TEXT, `consultation_status` TEXT, `consultation_class_id` TEXT, `consultation_class_time_id` TEXT, `cons_host_id` TEXT, `cons_edit_status` TEXT, `cr_report_url` TEXT, `yf_button` TEXT, `opinion_button` TEXT, `real_consultation_time` TEXT, `uid` TEXT, `allocation_status` TEXT, `allocation_source_status` TEXT, `student_id` TEXT, `student_case_status` TEXT, `student_name` TEXT, `timestamp` INTEGER NOT NULL, `lastMessageText` TEXT, `is_claim` TEXT, `ass_name` TEXT, `arrange_date` TEXT, `patient_name` TEXT, `room_id` TEXT, PRIMARY KEY(`hxgroupid`))");
        // Uses the same key as conversationTable, one info row per conversation. No foreign key
        // links the two tables, so deleting a conversation row leaves its info row in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation_info` (`hxgroupid` TEXT, `drafts` TEXT, `unreadMessageCount` INTEGER NOT NULL, PRIMARY KEY(`hxgroupid`))");
        // Creates room_master_table, which holds only the identity-hash row inserted next.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // On every later open, RoomOpenHelper compares this stored hash with the hashes passed at
        // the end of the delegate. A mismatch makes opening throw instead of reading tables of
        // another shape. INSERT OR REPLACE keeps a single row however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ffaf570e6e65497d3ccda58eccda4ea2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity tables are dropped. room_master_table survives, and createAllTables,
        // which the destructive fallback runs right after, rewrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `conversationTable`");
        _db.execSQL("DROP TABLE IF EXISTS `conversation_info`");
        // mCallbacks holds the callbacks added on the builder and is null when none were added.
        // Each callback is told only after the drop, so it sees the tables already gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables for a new file, so builder callbacks can insert starting rows
        // into tables that already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker starts, because the tracker and later queries work on
        // mDatabase. This runs on every open, whether the file is new or not.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before any builder callback runs.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room calls this before running migrations. It drops Room's FTS sync triggers, if any
        // exist, so the migration SQL does not fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because there are no FTS tables, as the empty shadow-table map shows, so no
      // sync triggers need recreating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Called after migrations, and for a file that has no room_master_table. It builds the
        // expected shape of each table and compares it with the shape read from the file. A false
        // result makes Room throw with the message built below, which names the entity class and
        // prints the expected and found shapes. The 78 is the column count and only sizes the map.
        final HashMap<String, TableInfo.Column> _columnsConversationTable = new HashMap<String, TableInfo.Column>(78);
        // The Column arguments are name, declared type, NOT NULL flag, position in the primary key
        // (0 for none) and default SQL. Here hxgroupid is key position 1 and not NOT NULL, which
        // matches the CREATE statement.
        _columnsConversationTable.put("hxgroupid", new TableInfo.Column("hxgroupid", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("prescription_status", new TableInfo.Column("prescription_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("doctor_id", new TableInfo.Column("doctor_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("doctor_name", new TableInfo.Column("doctor_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("hxaccount", new TableInfo.Column("hxaccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("doctor_avatar", new TableInfo.Column("doctor_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("sex", new TableInfo.Column("sex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("patient_id", new TableInfo.Column("patient_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("user_info_id", new TableInfo.Column("user_info_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("fnum", new TableInfo.Column("fnum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("ynum", new TableInfo.Column("ynum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("consultation_plan_id", new TableInfo.Column("consultation_plan_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("lastmsg", new TableInfo.Column("lastmsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("times_start_time", new TableInfo.Column("times_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("times_end_time", new TableInfo.Column("times_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("is_qtype", new TableInfo.Column("is_qtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("payment_at", new TableInfo.Column("payment_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("new_time", new TableInfo.Column("new_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("inquiry_method", new TableInfo.Column("inquiry_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("is_classes", new TableInfo.Column("is_classes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("wait_time", new TableInfo.Column("wait_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("inquiry_status", new TableInfo.Column("inquiry_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("is_day", new TableInfo.Column("is_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("doctor_patient_id", new TableInfo.Column("doctor_patient_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("stop_time", new TableInfo.Column("stop_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("order_inquiry_status", new TableInfo.Column("order_inquiry_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("is_writ_inquiry", new TableInfo.Column("is_writ_inquiry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("emr_status", new TableInfo.Column("emr_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("emr_id", new TableInfo.Column("emr_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("is_revisit", new TableInfo.Column("is_revisit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("follow_up_time", new TableInfo.Column("follow_up_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("telphone", new TableInfo.Column("telphone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("register_orders_id", new TableInfo.Column("register_orders_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("sendstatus", new TableInfo.Column("sendstatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("not_follow_up_reason_id", new TableInfo.Column("not_follow_up_reason_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("not_follow_up_reason", new TableInfo.Column("not_follow_up_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("docid", new TableInfo.Column("docid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("ystatus", new TableInfo.Column("ystatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("charge_status", new TableInfo.Column("charge_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("consultation_id", new TableInfo.Column("consultation_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("consultation_name", new TableInfo.Column("consultation_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("consultation_type", new TableInfo.Column("consultation_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("consultation_status", new TableInfo.Column("consultation_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("consultation_class_id", new TableInfo.Column("consultation_class_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("consultation_class_time_id", new TableInfo.Column("consultation_class_time_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("cons_host_id", new TableInfo.Column("cons_host_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("cons_edit_status", new TableInfo.Column("cons_edit_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("cr_report_url", new TableInfo.Column("cr_report_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("yf_button", new TableInfo.Column("yf_button", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("opinion_button", new TableInfo.Column("opinion_button", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("real_consultation_time", new TableInfo.Column("real_consultation_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("allocation_status", new TableInfo.Column("allocation_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("allocation_source_status", new TableInfo.Column("allocation_source_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("student_id", new TableInfo.Column("student_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("student_case_status", new TableInfo.Column("student_case_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("student_name", new TableInfo.Column("student_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only NOT NULL column of this table, matching INTEGER NOT NULL in createAllTables. A
        // mismatch on either side fails the comparison.
        _columnsConversationTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("lastMessageText", new TableInfo.Column("lastMessageText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("is_claim", new TableInfo.Column("is_claim", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("ass_name", new TableInfo.Column("ass_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("arrange_date", new TableInfo.Column("arrange_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("patient_name", new TableInfo.Column("patient_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTable.put("room_id", new TableInfo.Column("room_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the table must have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversationTable = new TableInfo("conversationTable", _columnsConversationTable, _foreignKeysConversationTable, _indicesConversationTable);
        // Reads the actual shape from the open file. When the table is missing, the result has no
        // columns and the comparison fails.
        final TableInfo _existingConversationTable = TableInfo.read(_db, "conversationTable");
        // The equality check includes each column's type, NOT NULL flag and key position, and the
        // foreign keys. The first table that differs ends the check, so conversation_info is only
        // examined once conversationTable matches.
        if (! _infoConversationTable.equals(_existingConversationTable)) {
          // The class in parentheses is the bean mapped to this table, so a failure here points at
          // OrderBean.
          return new RoomOpenHelper.ValidationResult(false, "conversationTable(com.dralerix.common.bean.OrderBean).\n"
                  + " Expected:\n" + _infoConversationTable + "\n"
                  + " Found:\n" + _existingConversationTable);
        }
        final HashMap<String, TableInfo.Column> _columnsConversationInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsConversationInfo.put("hxgroupid", new TableInfo.Column("hxgroupid", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationInfo.put("drafts", new TableInfo.Column("drafts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // As INTEGER NOT NULL with no default, an insert that leaves unreadMessageCount out fails.
        _columnsConversationInfo.put("unreadMessageCount", new TableInfo.Column("unreadMessageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversationInfo = new TableInfo("conversation_info", _columnsConversationInfo, _foreignKeysConversationInfo, _indicesConversationInfo);
        final TableInfo _existingConversationInfo = TableInfo.read(_db, "conversation_info");
        if (! _infoConversationInfo.equals(_existingConversationInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "conversation_info(com.dralerix.common.bean.ConversationInfoBean).\n"
                  + " Expected:\n" + _infoConversationInfo + "\n"
                  + " Found:\n" + _existingConversationInfo);
        }
        // Both tables matched, so the open or migration goes on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ffaf570e6e65497d3ccda58eccda4ea2", "ffaf570e6e65497d3ccda58eccda4ea2");
    // configuration.name is the file name given to the builder. A null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so the SQLite implementation is chosen there; this class
    // supplies only the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker watches exactly the two tables named
    // below. Observers of either table are notified after committed writes to it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversationTable","conversation_info");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs run in one transaction, so a failure in the second rolls back the first and
      // neither table is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `conversationTable`");
      _db.execSQL("DELETE FROM `conversation_info`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even when a DELETE threw; without setTransactionSuccessful it rolls
      // back.
      super.endTransaction();
      // The checkpoint moves WAL pages into the main file so that VACUUM can rebuild it and give
      // freed space back. The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller had opened an outer
      // transaction around clearAllTables.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are the DAO interfaces and values are the converter classes each implementation
    // reports. Room checks that an instance of every listed converter was supplied on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConversationBeanDao.class, ConversationBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationInfoDao.class, ConversationInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no auto-migrations, so moving from an older version depends only on migrations
    // added on the builder or on a destructive fallback.
    return Arrays.asList();
  }

  @Override
  public ConversationBeanDao conversationBeanDao() {
    // Fast path without the lock once the DAO exists.
    if (_conversationBeanDao != null) {
      return _conversationBeanDao;
    } else {
      // Locks on the database object itself, the same monitor that any other synchronized(this)
      // code on it uses.
      synchronized(this) {
        // Checked again under the lock, because two threads may both have seen null above. Only
        // the first thread to get the lock builds the DAO.
        if(_conversationBeanDao == null) {
          _conversationBeanDao = new ConversationBeanDao_Impl(this);
        }
        return _conversationBeanDao;
      }
    }
  }

  @Override
  public ConversationInfoDao conversationInfoDao() {
    // Same double-checked creation as conversationBeanDao, for the info table's DAO.
    if (_conversationInfoDao != null) {
      return _conversationInfoDao;
    } else {
      synchronized(this) {
        if(_conversationInfoDao == null) {
          _conversationInfoDao = new ConversationInfoDao_Impl(this);
        }
        return _conversationInfoDao;
      }
    }
  }
}
