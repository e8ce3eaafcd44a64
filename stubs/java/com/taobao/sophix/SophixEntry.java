/*
 * Stand-in for Aliyun's Sophix hot-fix SDK (com.taobao.sophix), which no registry serves: names the
 * real Application class behind a SophixApplication stub.
 */
package com.taobao.sophix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {
    Class<?> value();
}
