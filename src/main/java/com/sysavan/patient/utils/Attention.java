/*
 * Runtime method annotation read by AttentionView: GET marks the boolean getter of the follow
 * state, SET marks its setter.
 */
package com.sysavan.patient.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Attention {

    public enum Method {
        GET,
        SET
    }

    public Method isFan() default Method.GET;

}
