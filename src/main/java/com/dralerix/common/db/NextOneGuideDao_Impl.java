/*
 * Stores and reads NextOneGuideBean rows in next_one_guide. An insertion adapter binds orderId and
 * popUp to an INSERT OR REPLACE, and queryByOrderId maps every matching row back to a new bean.
 * Inserts run in one transaction that rolls back if any bean fails, and the query closes its
 * cursor and returns its pooled statement in finally.
 */
package com.dralerix.common.db;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the guide pop-up flags (table next_one_guide, keyed by orderId).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NextOneGuideDao_Impl implements NextOneGuideDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NextOneGuideBean> __insertionAdapterOfNextOneGuideBean;

  public NextOneGuideDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNextOneGuideBean = new EntityInsertionAdapter<NextOneGuideBean>(__db) {
      @Override
      public String createQuery() {
        // REPLACE: a second insert for the same orderId overwrites the earlier popUp.
        return "INSERT OR REPLACE INTO `next_one_guide` (`orderId`,`popUp`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NextOneGuideBean value) {
        // The table declares orderId NOT NULL with no default, so a bean with a null orderId is
        // rejected by SQLite and the whole insert call fails.
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        stmt.bindLong(2, value.getPopUp());
      }
    };
  }

  @Override
  public void insertNextOne(final NextOneGuideBean... chunk) {
    // All beans of chunk go in one transaction: either all are written or, on an exception, none
    // are.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNextOneGuideBean.insert(chunk);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Never returns null: the list is empty when no row matches or when orderId is null, and since
  // orderId is the primary key it holds at most one bean.
  @Override
  public List<NextOneGuideBean> queryByOrderId(final String orderId) {
    final String _sql = "SELECT * from next_one_guide WHERE orderId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfPopUp = CursorUtil.getColumnIndexOrThrow(_cursor, "popUp");
      // Sized to the cursor's row count so the list does not grow while it is filled.
      final List<NextOneGuideBean> _result = new ArrayList<NextOneGuideBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NextOneGuideBean _item;
        _item = new NextOneGuideBean();
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final int _tmpPopUp;
        _tmpPopUp = _cursor.getInt(_cursorIndexOfPopUp);
        _item.setPopUp(_tmpPopUp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because both columns are plain text or integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
