/*
 * Creates an instance of a generic type argument declared on the object's class or an ancestor,
 * using its no-argument constructor.
 */
package com.fh.baselib.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 按父类的泛型参数创建实例（Presenter 注入）
 */
public class CreatUtil {

    public static Object getT(Object o, int i) {
        Class<?> c = o.getClass();
        // Climbs only to the first parameterized superclass and stops there. Example: for Foo
        // extends Base<P>, getT(foo, 0) returns new P(). An index out of range, an argument that
        // is not a plain class, or a failing constructor gives null.
        while (c != null) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (i < args.length && args[i] instanceof Class) {
                    try {
                        return ((Class<?>) args[i]).newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
