/*
 * Holds the WeChat app id, chosen by the BuildConfig.isTest flag when the class initializes.
 */
package com.sysavan.patient.utils;

import com.sysavan.patient.BuildConfig;

public class WxConfig {

    public static final String WX_APP_ID = BuildConfig.isTest? "YOUR_WX_APP_ID":"YOUR_WX_APP_ID";

}
