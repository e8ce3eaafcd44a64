/*
 * Builds a device-specific UUID string from the hash codes of the IMEI and SIM serial number read
 * through TelephonyManager. Either reading falls back to an empty string when it is null or the
 * call throws, so a UUID is still produced.
 */
package com.fh.baselib.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.fh.baselib.BaseApplication;

import java.util.UUID;

public class UuidUtils {

    public static String getSim(Context context) {
        String iccid = "";
        try {
            if (getTm(context).getSimSerialNumber() != null) {
                iccid = getTm(context).getSimSerialNumber();
            }
        } catch (Exception e) {
            return "";
        }
        return iccid;
    }

    public static String getDeviceId(Context context) {
        String imei = "";
        try {
            if (getTm(context).getImei() != null) {
                imei = getTm(context).getImei();
            }
        } catch (Exception e) {
            return "";
        }
        return imei;
    }

    public static TelephonyManager getTm(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getUuid(Context context) {

        long num1 = (long) getDeviceId(context).hashCode();
        long num2 = (long) getSim(context).hashCode();

        // The high half is the IMEI hash and the low half is that hash shifted left 32 ORed with
        // the SIM hash, e.g. hashes 1 and 2 give low bits 0x0000000100000002; since int-to-long
        // casts sign-extend, a negative SIM hash fills all upper 32 low-half bits with ones.
        UUID udid = new UUID(num1, (num1 << 32) | num2);
        return udid.toString();
    }

    /**
     * Same result as getUuid(Context), using the application context held by BaseApplication.
     */
    public static String getUuid() {
        Context context = BaseApplication.Companion.getAppContext();


        long num1 = (long) getDeviceId(context).hashCode();
        long num2 = (long) getSim(context).hashCode();

        UUID udid = new UUID(num1, (num1 << 32) | num2);
        return udid.toString();
    }

}
