/*
 * Receives WeChat OpenSDK callbacks for a subclass that provides wxId. onCreate builds an IWXAPI
 * for wxId, registers it and hands the launching intent to the SDK, which then calls onReq or
 * onResp on this activity. A message shown from WeChat is opened as a view intent on its
 * messageExt link, and any response closes the activity.
 */
package com.fh.baselib.generate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fh.baselib.utils.LogUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import gorden.rxbus2.RxBus;

/**
 * 微信回调页模板：子类在构造时给出 wxId
 */
public class WeChatTemplateActivity extends AppCompatActivity implements IWXAPIEventHandler {

    protected String wxId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api is a local, used only for this one handleIntent call, and wxId is read here, so
        // it must already be set.
        IWXAPI api = WXAPIFactory.createWXAPI(this, wxId, false);
        LogUtil.Companion.i("微信APP_ID:" + wxId);
        api.registerApp(wxId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Other request types are ignored; the instanceof check guards the cast on the next line.
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && req instanceof ShowMessageFromWX.Req) {
            String messageExt = ((ShowMessageFromWX.Req) req).message.messageExt;
            Intent openIntent = new Intent(Intent.ACTION_VIEW);
            openIntent.addCategory(Intent.CATEGORY_DEFAULT);
            openIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            // A null messageExt makes Uri.parse throw, and startActivity throws
            // ActivityNotFoundException when no app handles the link; both are RuntimeExceptions,
            // caught and logged so the callback does not crash.
            try {
                openIntent.setData(Uri.parse(messageExt));
                startActivity(openIntent);
            } catch (RuntimeException e) {
                LogUtil.Companion.i("无法打开微信消息链接:" + messageExt);
            }
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // finish runs first for every response; only a non-zero errCode also sends the event, so a
        // user cancel counts as a failure too.
        runOnUiThread(() -> {
            finish();
            if (resp.errCode != 0) {
                // 分享失败事件
                RxBus.get().send(9013);
            }
        });
    }
}
