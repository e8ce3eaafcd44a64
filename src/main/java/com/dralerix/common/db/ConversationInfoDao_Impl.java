/*
 * Maps ConversationInfoBean objects to and from the conversation_info table through Room. An
 * insertion adapter and an update adapter bind a bean's three fields to positional parameters, and
 * a shared DELETE statement empties the table. Every write asserts it is not inside a suspending
 * transaction, opens a transaction, runs its statement and marks success, so an exception for any
 * bean of a batch rolls back the whole call. The single read binds the hxgroupid argument, maps at
 * most one row, and in finally closes its cursor and returns its pooled query.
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

import com.dralerix.common.bean.ConversationInfoBean;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the per-conversation drafts and unread counts (table
 * conversation_info, keyed by hxgroupid). Each write runs inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationInfoDao_Impl implements ConversationInfoDao {
  // Supplies the transactions and pooled statements that every method here uses.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConversationInfoBean> __insertionAdapterOfConversationInfoBean;

  private final EntityDeletionOrUpdateAdapter<ConversationInfoBean> __updateAdapterOfConversationInfoBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllConversationInfo;

  public ConversationInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // As a SharedSQLiteStatement, the adapter prepares this INSERT once and binds it again for
    // each bean passed to insert.
    this.__insertionAdapterOfConversationInfoBean = new EntityInsertionAdapter<ConversationInfoBean>(__db) {
      @Override
      public String createQuery() {
        // Plain @Insert: a second row with the same hxgroupid aborts the whole call.
        return "INSERT OR ABORT INTO `conversation_info` (`hxgroupid`,`drafts`,`unreadMessageCount`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationInfoBean value) {
        // Indexes follow the column list of the query: 1 hxgroupid, 2 drafts, 3
        // unreadMessageCount; a null string becomes SQL NULL instead of reaching bindString.
        if (value.getHxgroupid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHxgroupid());
        }
        if (value.getDrafts() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDrafts());
        }
        stmt.bindLong(3, value.getUnreadMessageCount());
      }
    };
    // Updates by primary key: the bean's hxgroupid fills both the SET slot and the WHERE slot, so
    // this changes drafts and the count but never moves a row to another id, and a bean with no
    // stored row is neither updated nor inserted.
    this.__updateAdapterOfConversationInfoBean = new EntityDeletionOrUpdateAdapter<ConversationInfoBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `conversation_info` SET `hxgroupid` = ?,`drafts` = ?,`unreadMessageCount` = ? WHERE `hxgroupid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationInfoBean value) {
        if (value.getHxgroupid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHxgroupid());
        }
        if (value.getDrafts() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDrafts());
        }
        stmt.bindLong(3, value.getUnreadMessageCount());
        // With a null id the WHERE reads hxgroupid = NULL, which SQL never treats as true, so no
        // row changes.
        if (value.getHxgroupid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHxgroupid());
        }
      }
    };
    this.__preparedStmtOfDeleteAllConversationInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM conversation_info";
        return _query;
      }
    };
  }

  @Override
  public void addOrder(final ConversationInfoBean... bean) {
    // Inserts every bean in one transaction; with OR ABORT a duplicate hxgroupid throws,
    // setTransactionSuccessful is skipped, and none of the beans stay stored.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationInfoBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addBatchConversationInfo(final List<? extends ConversationInfoBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as addOrder for a list; an empty list commits a transaction that writes nothing.
      __insertionAdapterOfConversationInfoBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateConversationInfo(final ConversationInfoBean... bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per bean; the changed-row count it returns is dropped.
      __updateAdapterOfConversationInfoBean.handleMultiple(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllConversationInfo() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the
    // statement goes back to the shared pool even when the DELETE throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllConversationInfo.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllConversationInfo.release(_stmt);
    }
  }

  // Returns the first matching row or null; a null argument binds SQL NULL and so always yields
  // null.
  @Override
  public ConversationInfoBean queryFindByHxgroupid(final String hxgroupid) {
    final String _sql = "SELECT * from conversation_info WHERE hxgroupid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hxgroupid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hxgroupid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfHxgroupid = CursorUtil.getColumnIndexOrThrow(_cursor, "hxgroupid");
      final int _cursorIndexOfDrafts = CursorUtil.getColumnIndexOrThrow(_cursor, "drafts");
      final int _cursorIndexOfUnreadMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessageCount");
      final ConversationInfoBean _result;
      if(_cursor.moveToFirst()) {
        _result = new ConversationInfoBean();
        final String _tmpHxgroupid;
        if (_cursor.isNull(_cursorIndexOfHxgroupid)) {
          _tmpHxgroupid = null;
        } else {
          _tmpHxgroupid = _cursor.getString(_cursorIndexOfHxgroupid);
        }
        _result.setHxgroupid(_tmpHxgroupid);
        final String _tmpDrafts;
        if (_cursor.isNull(_cursorIndexOfDrafts)) {
          _tmpDrafts = null;
        } else {
          _tmpDrafts = _cursor.getString(_cursorIndexOfDrafts);
        }
        _result.setDrafts(_tmpDrafts);
        final int _tmpUnreadMessageCount;
        _tmpUnreadMessageCount = _cursor.getInt(_cursorIndexOfUnreadMessageCount);
        _result.setUnreadMessageCount(_tmpUnreadMessageCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column is read as a String or an int, so no type converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
