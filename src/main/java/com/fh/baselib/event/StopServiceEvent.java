/*
 * Carries one boolean saying whether to stop taking orders.
 */
package com.fh.baselib.event;

/**
 * 停止接单
 */
public class StopServiceEvent {

    private boolean stopService;

    public StopServiceEvent(boolean stopService) {
        this.stopService = stopService;
    }

    public boolean isStopService() {
        return stopService;
    }
}
