/*
 * Stores strings and booleans in one private SharedPreferences file, and adds Gson-backed caches
 * of beans and bean lists on top of them. Each typed put method serialises to JSON and goes
 * through putString. Each typed get reads through getString and parses in getObject or getObjects,
 * which turn an empty or unparseable entry into null. Per-user keys append userId to a fixed
 * prefix, and the room notification key appends the current date, so entries for different users
 * or days never collide.
 */
package com.sysavan.patient.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.sysavan.patient.bean.BeanRoomNotify;
import com.sysavan.patient.bean.RegisterOrderBean;
import com.sysavan.patient.bean.RegistrationFloorBean;
import com.fh.baselib.entity.AssDoctorBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SPUtils {

    public static String DOCTOR_ONLINE = "getDoctorOnline"; // 医生在线情况
    public static String CACHENAME = "com.sysavan.patient.utils";
    /**
     * Suffix of the preferences file name, with every slash removed. Changing it at runtime points
     * all later reads and writes at a different file, so values saved under the old name are no
     * longer seen; for example, a value of "a/b" makes the file name end in "ab".
     */
    public static String HTTP = "";

    public static void putString(Context context, String key, String value) {
        Log.i("SPUtils", "put key:" + key + "  value:" + value);
        SharedPreferences sp = context.getSharedPreferences(CACHENAME + HTTP.replace("/", ""), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        // commit writes synchronously, and its boolean success result is ignored, so callers never
        // learn that a write failed.
        edit.commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(CACHENAME + HTTP.replace("/", ""), Context.MODE_PRIVATE);
        // A missing key yields an empty string, which getObject and getObjects treat as no stored
        // value.
        String value = sp.getString(key, "");
        Log.i("SPUtils", "get key:" + key + "  value:" + value);
        return value;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        Log.i("SPUtils", "put key:" + key + "  value:" + value);
        SharedPreferences sp = context.getSharedPreferences(CACHENAME + HTTP.replace("/", ""), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static boolean getBoolean(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(CACHENAME + HTTP.replace("/", ""), Context.MODE_PRIVATE);
        // A missing key reads as false.
        boolean value = sp.getBoolean(key, false);
        Log.i("SPUtils", "get key:" + key + "  value:" + value);
        return value;
    }

    public static ArrayList<AssDoctorBean> getDoctorOnline(Context con) {
        Type type = new TypeToken<ArrayList<AssDoctorBean>>() {
        }.getType();
        return getObjects(con, DOCTOR_ONLINE, type);
    }

    public static void putDoctorOnline(Context con, ArrayList<AssDoctorBean> beans) {
        // A null list serialises to the JSON text null, which parses back to null in getObjects.
        String json = new Gson().toJson(beans);
        SPUtils.putString(con, DOCTOR_ONLINE, json);
    }

    public static BeanRoomNotify getBeanRoomNotify(Context con) {
        // The key ends with the current date as eight digits for year, month and day in the
        // device's default time zone. A notification stored on one day is therefore not returned
        // on the next, and the keys of earlier days remain in the file.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String format = simpleDateFormat.format(System.currentTimeMillis());
        return getObject(con, "putBeanRoomNotify" + format, BeanRoomNotify.class);
    }

    public static void putBeanRoomNotify(Context con, BeanRoomNotify bean) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String format = simpleDateFormat.format(System.currentTimeMillis());
        String json = new Gson().toJson(bean);
        SPUtils.putString(con, "putBeanRoomNotify" + format, json);
    }


    /**
     * The userId is appended verbatim to the prefix, so a null userId produces a key ending in
     * null.
     */
    public static ArrayList<RegisterOrderBean> getDoctorRegisteredOrder(Context con, String userId) {
        Type type = new TypeToken<ArrayList<RegisterOrderBean>>() {
        }.getType();
        return getObjects(con, "putDoctorRegisteredOrder" + userId, type);
    }

    public static void putDoctorRegisteredOrder(Context con, ArrayList<RegisterOrderBean> beans, String userId) {
        String json = new Gson().toJson(beans);
        SPUtils.putString(con, "putDoctorRegisteredOrder" + userId, json);
    }

    public static ArrayList<RegistrationFloorBean> getDoctorFloors(Context con, String userId) {
        Type type = new TypeToken<ArrayList<RegistrationFloorBean>>() {
        }.getType();
        return getObjects(con, "putDoctorFloors" + userId, type);
    }

    public static void putDoctorFloors(Context con, ArrayList<RegistrationFloorBean> beans, String userId) {
        String json = new Gson().toJson(beans);
        SPUtils.putString(con, "putDoctorFloors" + userId, json);
    }

    public static RegistrationFloorBean getDoctorFloor(Context con, String userId) {
        return getObject(con, "putDoctorFloor" + userId, RegistrationFloorBean.class);
    }

    public static void putDoctorFloor(Context con, RegistrationFloorBean bean, String userId) {
        // Clearing stores an empty string rather than removing the key, and getDoctorFloor then
        // returns null.
        if (bean == null) {
            SPUtils.putString(con, "putDoctorFloor" + userId, "");
            return;
        }
        String json = new Gson().toJson(bean);
        SPUtils.putString(con, "putDoctorFloor" + userId, json);
    }

    public static ArrayList<RegistrationFloorBean> getDoctorRooms(Context con, String userId) {
        Type type = new TypeToken<ArrayList<RegistrationFloorBean>>() {
        }.getType();
        return getObjects(con, "putDoctorRooms" + userId, type);
    }

    /**
     * Uses the same JSON layout as putDoctorFloors under a separate prefix, so the floor and room
     * caches never overwrite each other.
     */
    public static void putDoctorRooms(Context con, ArrayList<RegistrationFloorBean> beans, String userId) {
        String json = new Gson().toJson(beans);
        SPUtils.putString(con, "putDoctorRooms" + userId, json);
    }

    public static RegistrationFloorBean getDoctorRoom(Context con, String userId) {
        return getObject(con, "putDoctorRoom" + userId, RegistrationFloorBean.class);
    }

    public static void putDoctorRoom(Context con, RegistrationFloorBean bean, String userId) {
        if (bean == null) {
            SPUtils.putString(con, "putDoctorRoom" + userId, "");
            return;
        }
        String json = new Gson().toJson(bean);
        SPUtils.putString(con, "putDoctorRoom" + userId, json);
    }

    public static ArrayList<RegistrationFloorBean> getDoctorCaseRooms(Context con, String userId) {
        Type type = new TypeToken<ArrayList<RegistrationFloorBean>>() {
        }.getType();
        return getObjects(con, "putDoctorCaseRooms" + userId, type);
    }

    public static void putDoctorCaseRooms(Context con, ArrayList<RegistrationFloorBean> beans, String userId) {
        String json = new Gson().toJson(beans);
        SPUtils.putString(con, "putDoctorCaseRooms" + userId, json);
    }

    public static RegistrationFloorBean getDoctorCaseRoom(Context con, String userId) {
        return getObject(con, "putDoctorCaseRoom" + userId, RegistrationFloorBean.class);
    }

    public static void putDoctorCaseRoom(Context con, RegistrationFloorBean bean, String userId) {
        if (bean == null) {
            SPUtils.putString(con, "putDoctorCaseRoom" + userId, "");
            return;
        }
        String json = new Gson().toJson(bean);
        SPUtils.putString(con, "putDoctorCaseRoom" + userId, json);
    }


    /**
     * Returns null when the key is absent or empty, or when it holds JSON that Gson cannot map
     * onto clazz, so callers must check for null.
     */
    public static <T> T getObject(Context context, String key, Class<T> clazz) {
        String json = getString(context, key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            T t = new Gson().fromJson(json, clazz);
            return t;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The type must describe an ArrayList of T, as the TypeToken callers above build; because the
     * assignment is unchecked, a mismatched type only fails later, when the elements are used.
     * Returns null, not an empty list, for absent, empty or unparseable data.
     */
    public static <T> ArrayList<T> getObjects(Context context, String key, Type type) {
        String json = getString(context, key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            ArrayList<T> objects = new Gson().fromJson(json, type);
            return objects;
        } catch (Exception e) {
            return null;
        }
    }

}
