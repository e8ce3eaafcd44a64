/*
 * Four registration action codes starting at 0: create, add-on, register again and edit. The class
 * holds only these constants and their lint annotation.
 */
package com.sysavan.patient.bean.def;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RegistrationTypeDef {
    @IntDef({RegistrationTypeDef.CREATE_REGISTRATION, RegistrationTypeDef.DAY_PLUS, RegistrationTypeDef.REREGISTER, RegistrationTypeDef.EDITORIAL_AMENDMENT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RegistrationType {
    }

    public static final int CREATE_REGISTRATION = 0; //创建挂号
    public static final int DAY_PLUS = 1;    //加号
    public static final int REREGISTER = 2; //再挂
    public static final int EDITORIAL_AMENDMENT = 3; //编辑修改

}
