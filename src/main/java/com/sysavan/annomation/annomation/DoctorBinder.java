/*
 * Its res value can be read through reflection at run time, and the compiler rejects the
 * annotation anywhere but on a method.
 */
package com.sysavan.annomation.annomation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注在方法上的运行时注解，res 为资源 id
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DoctorBinder {
    int res();
}
