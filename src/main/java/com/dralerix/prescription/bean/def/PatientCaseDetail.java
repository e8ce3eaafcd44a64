/*
 * Maps patient case codes 1 to 3 to Chinese labels, following the same switch pattern as
 * PrescriptionStatusDef.
 */
package com.dralerix.prescription.bean.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PatientCaseDetail {
    @Retention(RetentionPolicy.SOURCE)
    public @interface CaseStatus {
    }

    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;

    /**
     * Any code other than 1, 2 or 3 falls through the switch and returns an empty string.
     */
    public String getPatientCaseDetail(@CaseStatus int status) {
        String mDes = "";
        switch (status) {
            case STATE_ONE:
                mDes = "一般";
                break;
            case STATE_TWO:
                mDes = "中度";
                break;
            case STATE_THREE:
                mDes = "重度";
                break;
        }
        return mDes;
    }
}
