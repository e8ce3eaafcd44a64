/*
 * Sets up the application on attach: it installs MultiDex, then configures and starts the Sophix
 * patch manager, using the app's version name and the three ID, key and RSA strings held in this
 * class. Patch-load results come back through a callback that only logs codes 1 and 12 and ignores
 * any other code. The empty nested class carries the SophixEntry annotation, which names
 * DpApplication as the entry class for Sophix.
 */
package com.sysavan.patient;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";
    private final String ALI_HOTFIX_ID = "YOUR_HOTFIX_APP_ID";
    private final String ALI_HOTFIX_KEY = "YOUR_HOTFIX_APP_SECRET";
    private final String ALI_HOTFIX_RSA = "YOUR_HOTFIX_RSA_SECRET";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed before initSophix so that classes the patch setup touches can be
        // loaded from secondary dex files.
        MultiDex.install(this);
        initSophix();

    }

    private void initSophix(){
        // Stays "0.0.0" if the package lookup throws, because the catch below swallows the
        // exception silently.
        String appVersion = "0.0.0";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        // The builder chain must end with initialize(); the settings made before it are what the
        // manager starts with.
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(ALI_HOTFIX_ID, ALI_HOTFIX_KEY, ALI_HOTFIX_RSA)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> {
                    // code 1: 补丁加载成功; code 12: 新补丁需要重启才生效
                    if (code == 1) {
                        Log.i(TAG, "表明补丁加载成功");
                    } else if (code == 12) {
                        Log.i(TAG, "表明新补丁生效需要重启. 开发者可提示用户或者强制重启");
                    }
                })
                .initialize();
    }
    @SophixEntry(DpApplication.class)
    static class RealApplicationStub{

    }
}
