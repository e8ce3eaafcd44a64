/*
 * Holds the status and message strings plus a device flag. The strings stay null and the flag
 * false until set.
 */
package com.dralerix.common.bean;

/**
 * Result JSON of a CA (BJCA) SDK call: status "0" means success, message explains a failure.
 */
public class UndefinedBean {
    private String status;
    private String message;
    /**
     * The field keeps its "is" prefix, while the accessors isDeviceFit and setDeviceFit expose the
     * bean property deviceFit.
     */
    private boolean isDeviceFit;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isDeviceFit() {
        return isDeviceFit;
    }

    public void setDeviceFit(boolean deviceFit) {
        isDeviceFit = deviceFit;
    }
}
