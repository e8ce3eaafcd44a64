/*
 * Wraps one info string. The field is public, so it can be read or changed directly as well as
 * through the getter.
 */
package com.fh.baselib.event;

public class WithdrawMessageEvent {

    public String info;

    public WithdrawMessageEvent(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

}
