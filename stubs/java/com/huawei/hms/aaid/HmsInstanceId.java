/*
 * Stand-in for Huawei Mobile Services (com.huawei.hms), which no registry serves: the push token
 * of this app instance. HMS Core can't be reached, so getToken() fails with an ApiException.
 */
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        // Always throws in this stub; the HMS method returns a push token.
        throw new ApiException(-1, "HMS Core is not available");
    }
}
