/*
 * Holds the details of an available app version: code, name, description, forced flag and download
 * address. It is Serializable so it can go through Java serialization.
 */
package com.fh.baselib.upload;

import java.io.Serializable;

/**
 * 新版本信息
 */
public class UploadBean implements Serializable {
    private int versionCode;
    private String versionName;
    private String desc;
    private boolean isForceUpdate;
    /**
     * downloadApk builds its request from this address.
     */
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    /**
     * By bean rules the boolean property is named forceUpdate, while the field keeps the is
     * prefix.
     */
    public void setForceUpdate(boolean isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
