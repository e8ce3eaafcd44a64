/*
 * Builds the Room database that holds next_one_guide. createOpenHelper wires a RoomOpenHelper
 * whose delegate creates the table, drops it for a destructive migration, checks the on-disk
 * schema on open and forwards create, open and destructive-migration events to the registered
 * callbacks. The identity hash passed alongside is written into room_master_table when the tables
 * are created and compared on later opens to detect a schema change. The invalidation tracker
 * watches next_one_guide so observers learn of writes, and getNextOneGuideDao lazily builds the
 * one DAO instance all callers share.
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
 * Room database implementation for XlDatabase (version 1): which orders have already shown their
 * "next one" guide pop-up (table next_one_guide, keyed by orderId).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XlDatabase_Impl extends XlDatabase {
  // Volatile so the double-checked creation in getNextOneGuideDao publishes a fully built DAO to
  // other threads.
  private volatile NextOneGuideDao _nextOneGuideDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; the open helper compares it with the version stored in the file
    // to choose between creating, migrating or a plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // orderId is the primary key and TEXT NOT NULL, so each order has at most one row; popUp
        // is a required INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `next_one_guide` (`orderId` TEXT NOT NULL, `popUp` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Records the identity hash so that a later open can tell whether the stored schema still
        // matches this code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '285b0c379504176d473a81d41fdae585')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when a destructive migration discards the old data; callbacks hear of it only after
        // the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `next_one_guide`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is set up and before callbacks run, so both
        // can already use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema: orderId TEXT, not null, first key column; popUp INTEGER, not null, not
        // in the key (0); no foreign keys or indices. Any difference from what TableInfo.read
        // finds fails validation with a message showing both.
        final HashMap<String, TableInfo.Column> _columnsNextOneGuide = new HashMap<String, TableInfo.Column>(2);
        _columnsNextOneGuide.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNextOneGuide.put("popUp", new TableInfo.Column("popUp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNextOneGuide = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNextOneGuide = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNextOneGuide = new TableInfo("next_one_guide", _columnsNextOneGuide, _foreignKeysNextOneGuide, _indicesNextOneGuide);
        final TableInfo _existingNextOneGuide = TableInfo.read(_db, "next_one_guide");
        if (! _infoNextOneGuide.equals(_existingNextOneGuide)) {
          return new RoomOpenHelper.ValidationResult(false, "next_one_guide(com.dralerix.common.db.NextOneGuideBean).\n"
                  + " Expected:\n" + _infoNextOneGuide + "\n"
                  + " Found:\n" + _existingNextOneGuide);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "285b0c379504176d473a81d41fdae585", "285b0c379504176d473a81d41fdae585");
    // The open helper gets the configured file name and the callback above, and the
    // configuration's factory builds it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only next_one_guide is tracked; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "next_one_guide");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `next_one_guide`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log back into the file and
      // VACUUM then shrinks it; VACUUM cannot run inside a transaction, so it is skipped while a
      // caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists each DAO with the converters it needs; NextOneGuideDao needs none.
    _typeConvertersMap.put(NextOneGuideDao.class, NextOneGuideDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set and the list from getAutoMigrations are both
    // empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public NextOneGuideDao getNextOneGuideDao() {
    // The unsynchronized read serves the common case, and the second check under the lock stops
    // two threads from each building a DAO.
    if (_nextOneGuideDao != null) {
      return _nextOneGuideDao;
    } else {
      synchronized(this) {
        if(_nextOneGuideDao == null) {
          _nextOneGuideDao = new NextOneGuideDao_Impl(this);
        }
        return _nextOneGuideDao;
      }
    }
  }
}
