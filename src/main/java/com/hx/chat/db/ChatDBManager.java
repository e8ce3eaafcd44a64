/*
 * Wraps one SQLite database with an order table and a group table. Each row stores a few lookup
 * columns beside the whole OrderBean serialised with Gson, and reads return beans parsed back from
 * that JSON. Saving first deletes the row with the same key and then inserts, so a key has one row
 * and a re-saved bean moves to the end of the rowid order. Every public method is synchronized on
 * the single instance.
 */
package com.hx.chat.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.dralerix.common.bean.OrderBean;
import com.google.gson.Gson;
import com.hx.chat.ChatHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat module's local tables (orders and groups) that OrderDao and TeamDao forward to. A row is
 * keyed by its chat group id (the conversation id) and keeps the whole bean as JSON.
 */
public class ChatDBManager {
    private static final String DB_NAME = "hx_chat.db";
    private static final int DB_VERSION = 1;
    /** Which list an order row belongs to (the from argument of the DAO). */
    private static final String COLUMN_FROM = "order_from";
    private static final String COLUMN_DATA = "data";

    private static ChatDBManager instance;
    private final SQLiteOpenHelper dbHelper;
    private final Gson gson = new Gson();

    private ChatDBManager() {
        // The context comes from ChatHelper, so ChatHelper.init must have run before the first
        // getInstance call here; the file itself is opened only when a read or write asks for it.
        dbHelper = new SQLiteOpenHelper(ChatHelper.getInstance().getAppContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Every column is TEXT; the order table also has the patient id and the list name,
                // the group table has neither.
                db.execSQL("CREATE TABLE " + OrderDao.TABLE_NAME + " (" + OrderDao.TABLE_ID + " TEXT, "
                        + OrderDao.TABLE_HXGROUPID + " TEXT, " + OrderDao.TABLE_PATIENT_ID + " TEXT, "
                        + COLUMN_FROM + " TEXT, " + COLUMN_DATA + " TEXT)");
                db.execSQL("CREATE TABLE " + TeamDao.TEAM_INFO + " (" + TeamDao.TEAM_ID + " TEXT, "
                        + TeamDao.TEAM_HXGROUPID + " TEXT, " + COLUMN_DATA + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized ChatDBManager getInstance() {
        if (instance == null) {
            instance = new ChatDBManager();
        }
        return instance;
    }

    /**
     * All rows are written in one transaction, so a failure midway leaves none of the list saved;
     * a null list does nothing and an empty one commits nothing.
     */
    public synchronized void insertOrderList(List<OrderBean> orderBeans, String from) {
        if (orderBeans == null) {
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (OrderBean orderBean : orderBeans) {
                replaceOrder(db, orderBean, from);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns only rows saved under this from value, oldest first, and an empty list when none
     * match.
     */
    public synchronized List<OrderBean> getOrderList(String from) {
        return readBeans(dbHelper.getReadableDatabase().query(OrderDao.TABLE_NAME, new String[]{COLUMN_DATA},
                COLUMN_FROM + " = ?", new String[]{from}, null, null, "rowid"));
    }

    public synchronized void saveOrderBean(OrderBean orderBean, String from) {
        if (orderBean != null) {
            replaceOrder(dbHelper.getWritableDatabase(), orderBean, from);
        }
    }

    /**
     * If several rows share the group id, rowid DESC returns the most recently written one.
     */
    public synchronized OrderBean getOrderBean(String hxgroupid) {
        return firstBean(dbHelper.getReadableDatabase().query(OrderDao.TABLE_NAME, new String[]{COLUMN_DATA},
                OrderDao.TABLE_HXGROUPID + " = ?", new String[]{String.valueOf(hxgroupid)}, null, null, "rowid DESC"));
    }

    /**
     * Looks up by patient id, newest row first, so a patient with several orders gets the latest
     * saved.
     */
    public synchronized OrderBean getOrderBeanByPid(String pid) {
        return firstBean(dbHelper.getReadableDatabase().query(OrderDao.TABLE_NAME, new String[]{COLUMN_DATA},
                OrderDao.TABLE_PATIENT_ID + " = ?", new String[]{String.valueOf(pid)}, null, null, "rowid DESC"));
    }

    /**
     * Clears every order row whatever its from value.
     */
    public synchronized void delectOrderList() {
        dbHelper.getWritableDatabase().delete(OrderDao.TABLE_NAME, null, null);
    }

    public synchronized int getOrderListCount() {
        // Counts rows of all from values together.
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + OrderDao.TABLE_NAME, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Same all-or-nothing transaction as insertOrderList, for the group table.
     */
    public synchronized void saveTeamList(List<OrderBean> orderBeans) {
        if (orderBeans == null) {
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (OrderBean orderBean : orderBeans) {
                replaceTeam(db, orderBean);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Every group row, oldest first.
     */
    public synchronized List<OrderBean> getTeamList() {
        return readBeans(dbHelper.getReadableDatabase().query(TeamDao.TEAM_INFO, new String[]{COLUMN_DATA},
                null, null, null, null, "rowid"));
    }

    public synchronized void saveTeamBean(OrderBean orderBean) {
        if (orderBean != null) {
            replaceTeam(dbHelper.getWritableDatabase(), orderBean);
        }
    }

    public synchronized OrderBean getTeamBean(String hxgroupid) {
        return firstBean(dbHelper.getReadableDatabase().query(TeamDao.TEAM_INFO, new String[]{COLUMN_DATA},
                TeamDao.TEAM_HXGROUPID + " = ?", new String[]{String.valueOf(hxgroupid)}, null, null, "rowid DESC"));
    }

    public synchronized void delectTeamsList() {
        dbHelper.getWritableDatabase().delete(TeamDao.TEAM_INFO, null, null);
    }

    /** One row per chat group (or per order id when the order has no group yet); the newest wins. */
    private void replaceOrder(SQLiteDatabase db, OrderBean orderBean, String from) {
        // The key is the group id when there is one; an order without a group is keyed by its id
        // among group-less rows, e.g. saving order 7 twice with no group leaves one row for 7.
        if (!TextUtils.isEmpty(orderBean.getHxgroupid())) {
            db.delete(OrderDao.TABLE_NAME, OrderDao.TABLE_HXGROUPID + " = ?", new String[]{orderBean.getHxgroupid()});
        } else {
            db.delete(OrderDao.TABLE_NAME, OrderDao.TABLE_ID + " = ? AND " + OrderDao.TABLE_HXGROUPID + " IS NULL",
                    new String[]{String.valueOf(orderBean.getId())});
        }
        ContentValues values = new ContentValues();
        values.put(OrderDao.TABLE_ID, orderBean.getId());
        values.put(OrderDao.TABLE_HXGROUPID, orderBean.getHxgroupid());
        values.put(OrderDao.TABLE_PATIENT_ID, orderBean.getPatient_id());
        // The from value is overwritten, so re-saving a bean under another list moves it there.
        values.put(COLUMN_FROM, from);
        values.put(COLUMN_DATA, gson.toJson(orderBean));
        db.insert(OrderDao.TABLE_NAME, null, values);
    }

    private void replaceTeam(SQLiteDatabase db, OrderBean orderBean) {
        // Group rows are keyed by group id alone; any earlier row for it is removed before the
        // insert.
        db.delete(TeamDao.TEAM_INFO, TeamDao.TEAM_HXGROUPID + " = ?", new String[]{String.valueOf(orderBean.getHxgroupid())});
        ContentValues values = new ContentValues();
        values.put(TeamDao.TEAM_ID, orderBean.getId());
        values.put(TeamDao.TEAM_HXGROUPID, orderBean.getHxgroupid());
        values.put(COLUMN_DATA, gson.toJson(orderBean));
        db.insert(TeamDao.TEAM_INFO, null, values);
    }

    /**
     * Parses each row's JSON in cursor order and always closes the cursor, even when parsing
     * throws.
     */
    private List<OrderBean> readBeans(Cursor cursor) {
        List<OrderBean> beans = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                beans.add(gson.fromJson(cursor.getString(0), OrderBean.class));
            }
        } finally {
            cursor.close();
        }
        return beans;
    }

    private OrderBean firstBean(Cursor cursor) {
        List<OrderBean> beans = readBeans(cursor);
        // The callers' queries are already sorted, so the first bean is the preferred one; null
        // when nothing matched.
        return beans.isEmpty() ? null : beans.get(0);
    }
}
