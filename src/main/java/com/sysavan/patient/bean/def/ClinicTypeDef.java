/*
 * Lists six fee type codes, 1 to 6, and maps each one to the label of its fee, such as 挂号费 for
 * registration.
 */
package com.sysavan.patient.bean.def;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ClinicTypeDef {


    /**
     * Only lint checks this annotation. A value outside 1–6 passed through a plain int variable
     * still compiles and then yields an empty string.
     */
    @IntDef({REGISTRATION, IMAGE_TEXT, PHONE, VIDEO, MEDICINE_FEE, HOSPITAL_FEE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClinicType {
    }

    public static final int REGISTRATION = 1; //挂号
    public static final int IMAGE_TEXT = 2; //图文
    public static final int PHONE = 3; //电话
    public static final int VIDEO = 4;  //视频
    public static final int MEDICINE_FEE = 5; //药费
    public static final int HOSPITAL_FEE = 6; //诊金

    /**
     * Most labels add 费 or 诊费 to the type name, e.g. 2 gives 图文诊费. Codes 5 and 6 return their name
     * unchanged as 药费 and 诊金. Unknown codes give "".
     */
    public String getClinicTypeDes(@ClinicType int type) {
        String string = "";
        switch (type) {
            case REGISTRATION:
                string = "挂号费";
                break;
            case IMAGE_TEXT:
                string = "图文诊费";
                break;
            case PHONE:
                string = "电话诊费";
                break;
            case VIDEO:
                string = "视频诊费";
                break;
            case MEDICINE_FEE:
                string = "药费";
                break;
            case HOSPITAL_FEE:
                string = "诊金";
                break;
            default:

                break;
        }
        return string;
    }
}
