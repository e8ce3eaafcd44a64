/*
 * Holds two independent booleans, isFirstLoad and isRefresh, set only in the constructor.
 */
package com.fh.baselib.event;

public class RefreshMessageEvent {

    private boolean isFirstLoad;
    private boolean isRefresh;

    public RefreshMessageEvent(boolean isFirstLoad, boolean isRefresh){
        this.isFirstLoad = isFirstLoad;
        this.isRefresh = isRefresh;
    }

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
