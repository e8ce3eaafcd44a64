/*
 * Stand-in for the Umeng push SDK 6.x API (com.umeng.message), which no registry serves (the
 * served 6.0.1 has another API): the outcome of registering the device for push.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
