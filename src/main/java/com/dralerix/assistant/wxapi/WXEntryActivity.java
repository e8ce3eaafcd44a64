/*
 * Receives callbacks from the WeChat open SDK. onCreate builds an IWXAPI for the configured app id
 * and passes the launching intent to handleIntent, which calls back onReq for requests coming from
 * WeChat or onResp for results of earlier calls. A show-message request opens its extension string
 * as a URI in a browsable viewer. Any response closes this activity and, on a non-zero error code,
 * posts event 9013 on RxBus. The activity registers itself with RxBus on create and unregisters on
 * destroy.
 */
package com.dralerix.assistant.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sysavan.patient.common.AccountConfig;
import com.fh.baselib.utils.LogUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import gorden.rxbus2.RxBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Read when the instance is constructed, so onCreate creates and registers the API with the
     * app id set at that moment.
     */
    String wxId = AccountConfig.INSTANCE.getWX_APP_ID();

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);

        IWXAPI api = WXAPIFactory.createWXAPI(this, wxId, false);
        LogUtil.Companion.i("微信APP_ID:" + wxId);
        api.registerApp(wxId);
        // Routes the launching intent to onReq or onResp on this activity, which is passed as the
        // handler.
        api.handleIntent(getIntent(), this);
        RxBus.get().register(this);
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                if (req instanceof ShowMessageFromWX.Req) {
                    String messageExt =  ((ShowMessageFromWX.Req) req).message.messageExt;
                    Intent openIntent=new Intent();
                    openIntent.setAction(Intent.ACTION_VIEW);
                    openIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    openIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    openIntent.setData(Uri.parse(messageExt));
                    startActivity(openIntent);

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // finish and the failure event are queued on the UI thread, while the log line below runs
        // at once on the calling thread.
        this.runOnUiThread(() -> {
            finish();
            if (resp.errCode != 0) {
                // 分享失败事件
                RxBus.get().send(9013);
            }
        });
        LogUtil.Companion.i("分享成功回调响应码：" + resp.errCode + "---" + resp.errStr + "----" + resp.transaction);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }
}
