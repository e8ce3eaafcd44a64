/*
 * Carries the isFirstLoad and isRefresh flags, both fixed at construction. Nothing here stops both
 * from being true at once.
 */
package com.fh.baselib.event;

public class RefreshAssistantMessageEvent {

    private boolean isFirstLoad;
    private boolean isRefresh;

    public RefreshAssistantMessageEvent(boolean isFirstLoad, boolean isRefresh){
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
