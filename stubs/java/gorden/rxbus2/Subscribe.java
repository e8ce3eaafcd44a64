/*
 * Stand-in for the RxBus library (gorden.rxbus2), which no registry serves: marks a method that
 * RxBus calls for events with the given code, on the thread named by threadMode.
 */
package gorden.rxbus2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /** Event code; without one the method receives events sent by send(Object), by type. */
    int code() default RxBus.NO_CODE;

    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;
}
