/*
 * Holds static state shared by the call screens for the whole process: the SDK app id read from
 * BaseApplication, the current user and activity references, the float-window flags, the patient
 * fields, the role strings and the call-quality codes.
 */
package com.tencent.liteav.trtccalling.ui.videocall.utils;

import android.app.Activity;

import com.fh.baselib.BaseApplication;
import com.dralerix.common.bean.MdtUserInfoBean;

public class Constents {
    public static final int TX_VIDEO_SDKID = BaseApplication.Companion.getTx_sdk_id();
    public static MdtUserInfoBean userInfo;
    public static Activity roomInfoActivity;
    public static Activity mdtListActivity;
    public static final String TX_DOCTOR = "doctor_";
    public static final String TX_ASS = "ass_";
    public static final String TX_SUP = "sup_";
    public static final String TX_PATIENT = "patient_";
    public static final String TX_PZ = "escort_";

    public static final int QUALITY_GOOD =   1 ;
    public static final int QUALITY_BAD  =  2;
    public static final int QUALITY_DOWN  = 3;

    /**
     * Set true by FloatVideoWindowService when the overlay starts and set false when the overlay
     * is removed.
     */
    public static boolean isShowFloatWindow = false;
    /**
     * Read when the overlay is bound, to choose which remote stream it shows.
     */
    public static String showFloatUserId="";
    public static String closeFloatUserId="";
    public static String mPatientId = "0" ;
    public static String mPatientName = "" ;
    public static boolean isPatientRoom = false;

}
