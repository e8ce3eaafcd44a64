package com.fh.baselib.entity;

import java.io.Serializable;

/**
 * 未付款等原因选项
 */
public class CauseBean implements Serializable {
    private String type;
    private String reason;
    private boolean isSelected;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
