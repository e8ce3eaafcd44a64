/*
 * Holds one flag telling the receiver whether history is being loaded for the first time.
 */
package com.fh.baselib.event;

public class GetPullMessageEvent {

    private boolean isFirstLoadHistory;

    public GetPullMessageEvent(boolean isFirstLoadHistory){
        this.isFirstLoadHistory = isFirstLoadHistory;
    }

    public boolean isFirstLoadHistory() {
        return isFirstLoadHistory;
    }

}
