/*
 * Maps a confirmation-state code string ("1", "2" or "3") to a fixed display label through an
 * instance method, with the codes held as public string constants.
 */
package com.dralerix.mdt.bean.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ConfirmStateTypeDef {

    public static final String TO_BE_PAID = "1";
    public static final String PAID = "2";
    public static final String EXPIRED = "3";

    @Retention(RetentionPolicy.SOURCE)
    public @interface ConfirmStateType {
    }

    /**
     * Any other code falls through every case and yields the empty string; a null code throws
     * NullPointerException from the string switch.
     */
    public String getConfirmStateDesc(String type) {
        String desc = "";
        switch (type) {
            case TO_BE_PAID:
                desc = "医生待确认";
                break;
            case PAID:
                desc = "医生已确认";
                break;
            case EXPIRED:
                desc = "管理员整理中";
                break;
        }
        return desc;
    }

}
