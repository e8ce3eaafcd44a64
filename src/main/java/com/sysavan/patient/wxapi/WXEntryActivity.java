/*
 * WeChat callback entry activity that passes the configured app id to its template base class.
 */
package com.sysavan.patient.wxapi;

import com.sysavan.patient.utils.WxConfig;
import com.fh.baselib.generate.WeChatTemplateActivity;

public final class WXEntryActivity extends WeChatTemplateActivity {
    public WXEntryActivity() {
        // Set in the constructor, so wxId is in place before any lifecycle callback runs.
        wxId = WxConfig.WX_APP_ID;
    }

}
