/*
 * Supplies a doctor id and whether its avatar should accept clicks.
 */
package com.sysavan.annomation;

public interface IDoctorBean{
    String getDoctorId();
    boolean isAvatarClickable();
}
