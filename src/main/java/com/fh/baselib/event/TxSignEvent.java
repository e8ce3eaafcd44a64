/*
 * Holds a single signature string, null until setSign is called.
 */
package com.fh.baselib.event;

import java.io.Serializable;

/**
 * 腾讯云视频签名（UserSig）
 */
public class TxSignEvent implements Serializable {
    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
