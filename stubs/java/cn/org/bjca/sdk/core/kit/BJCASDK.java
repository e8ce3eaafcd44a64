/*
 * Stand-in for the BJCA signing SDK (cn.org.bjca.sdk), which no registry serves. The CA service
 * can't be reached, so no certificate is ever downloaded: there is none on the device, no PIN
 * exemption, and every request (download, stamp, PIN, user info, showing the certificate) answers
 * its listener, on the main thread, with a failure status and message. Nothing is ever signed.
 */
package cn.org.bjca.sdk.core.kit;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import cn.org.bjca.sdk.core.values.EnvType;

public final class BJCASDK {
    private static final BJCASDK INSTANCE = new BJCASDK();
    private static final String STATUS_UNAVAILABLE = "-1";
    private static final String MESSAGE_UNAVAILABLE = "CA服务不可用";

    private final Handler main = new Handler(Looper.getMainLooper());
    private EnvType envType = EnvType.PUBLIC;

    private BJCASDK() {
    }

    public static BJCASDK getInstance() {
        return INSTANCE;
    }

    public void setServerUrl(EnvType envType) {
        this.envType = envType;
    }

    public EnvType getServerEnvType() {
        return envType;
    }

    public boolean existsCert(Context context) {
        return false;
    }

    /** The open id of the certificate on the device; null as there is none. */
    public String getOpenId(Context context) {
        return null;
    }

    public boolean isPinExempt(Context context) {
        return false;
    }

    public void certDown(Activity activity, String clientId, String phone, YWXListener listener) {
        unavailable(listener);
    }

    public void drawStamp(Activity activity, String clientId, YWXListener listener) {
        unavailable(listener);
    }

    public void keepPin(Activity activity, String clientId, int days, YWXListener listener) {
        unavailable(listener);
    }

    public void getUserInfo(Activity activity, String clientId, YWXListener listener) {
        unavailable(listener);
    }

    public void showCertActivity(Activity activity, String clientId, YWXListener listener) {
        unavailable(listener);
    }

    private void unavailable(YWXListener listener) {
        if (listener == null) {
            return;
        }
        String result;
        try {
            result = new JSONObject().put("status", STATUS_UNAVAILABLE).put("message", MESSAGE_UNAVAILABLE).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.callback(result));
    }
}
