/*
 * Wraps isHaveData, which is kept as a String rather than a boolean.
 */
package com.fh.baselib.event;

public class UpdateTemplateViewEvent {

    String isHaveData;

    public UpdateTemplateViewEvent(String isHaveData) {
        this.isHaveData = isHaveData;
    }

    public String getIsHaveData() {
        return isHaveData;
    }
}
