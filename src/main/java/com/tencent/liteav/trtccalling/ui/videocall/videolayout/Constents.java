/*
 * Process-wide constants and mutable static fields shared by the video-call screens: call quality
 * levels, user id prefixes, float-window flags and the current patient.
 */
package com.tencent.liteav.trtccalling.ui.videocall.videolayout;

import android.app.Activity;

import com.fh.baselib.BaseApplication;

public class Constents {


    public static final int QUALITY_GOOD = 1;
    public static final int QUALITY_BAD = 2;
    public static final int QUALITY_DOWN = 3;


    public static Activity roomInfoActivity;

    public static final String TX_PATIENT = "patient_";
    public static final String TX_DOCTOR = "doctor_";
    public static boolean isShowFloatWindow = false;
    public static String showFloatUserId = "";
    public static String closeFloatUserId = "";

    /**
     * Read from BaseApplication once, when this class is first initialised. Later changes to that
     * value are not seen here.
     */
    public static final int TX_VIDEO_SDKID = BaseApplication.Companion.getTx_sdk_id();

    public static String mPatientId = "0";
    public static String mPatientName = "";   //当前患者姓名
    public static boolean isPatientRoom = false;  //当前是否是房间 默认false


}
